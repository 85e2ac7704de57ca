/*
 * Placeholder fragment that inflates fragment_test once, binds test_tv and logs the "type"
 * argument passed through openFragment; its init methods and click case have empty bodies.
 */
package com.garvarex.cktv.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.core.MyApp;

//测试
public class TestFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.test_tv)
    TextView test_tv;

    private View rootView;
    private String type;

    /**
     * Use this instead of the constructor: the type goes into the arguments bundle, which the
     * framework keeps when it recreates the fragment, so onCreate can always read it back.
     */
    public static TestFragment openFragment(String type) {
        TestFragment testFragment = new TestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without openFragment, and type then stays
        // null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            MyApp.LogE("===type=" + type);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and binding happen only on the first onCreateView; later calls reuse the
        // cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_test, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        return rootView;
    }

    private void initView() {
    }

    private void initData() {
    }

    @OnClick({R.id.test_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_tv:
                break;
        }
    }
}
