/*
 * Renders one onboarding page chosen by a "type" argument, "1" or "2", which openFragment stores
 * in the fragment's arguments and onCreate reads back. onCreateView inflates and binds the layout
 * once, then initView sets the page's image and texts and hides the skip, register and login
 * views. Clicks on those three views all finish the host activity. For register and login,
 * RegisterActivity or LoginActivity is opened first.
 */
package com.garvarex.cktv.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.RegisterActivity;
import com.garvarex.cktv.core.MyApp;

public class GuideFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.jump_tv)
    TextView jump_tv;
    @BindView(R.id.image_iv)
    ImageView image_iv;
    @BindView(R.id.guide_title_tv)
    TextView guide_title_tv;
    @BindView(R.id.guide_content_tv)
    TextView guide_content_tv;
    @BindView(R.id.register_tv)
    TextView register_tv;
    @BindView(R.id.login_tv)
    TextView login_tv;

    private View rootView;
    private String type;       //  引导页序号 "1" 或 "2"

    //创建fragment
    public static GuideFragment openFragment(String type) {
        GuideFragment fragment = new GuideFragment();
        // Arguments are kept by the framework when the fragment is recreated, unlike constructor
        // parameters, so type survives a restore.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // type stays null without arguments or without a "type" key; initView then matches
            // neither branch and leaves the layout's own image, texts and visibility.
            type = getArguments().getString("type");
            MyApp.LogE("===type="+type);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_guide, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        return rootView;
    }

    private void initView(){
        // Literal-first equals is null-safe, and any value other than "1" or "2" changes nothing.
        if ("1".equals(type)) {
            jump_tv.setVisibility(View.INVISIBLE);         //    3个 都隐藏
            register_tv.setVisibility(View.INVISIBLE);
            login_tv.setVisibility(View.INVISIBLE);
            image_iv.setImageResource(R.mipmap.pic_yindao01);
            guide_title_tv.setText(MyApp.app.getResources().getString(R.string.guide_titile_one));
            guide_content_tv.setText(MyApp.app.getResources().getString(R.string.guide_content_one));
        }else if("2".equals(type)){
            jump_tv.setVisibility(View.INVISIBLE);         //    3个 都隐藏
            register_tv.setVisibility(View.INVISIBLE);
            login_tv.setVisibility(View.INVISIBLE);
            image_iv.setImageResource(R.mipmap.pic_yindao02);
            guide_title_tv.setText(MyApp.app.getResources().getString(R.string.guide_titile_two));
            guide_content_tv.setText(MyApp.app.getResources().getString(R.string.guide_content_two));

        }
    }

    /**
     * The generated ButterKnife binding attaches the listeners that route clicks on these three
     * ids here.
     */
    @OnClick({R.id.jump_tv, R.id.register_tv, R.id.login_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_tv:
                getActivity().finish();

                break;
            case R.id.register_tv:
                // The next screen is started before finishing, so the host activity is still alive
                // when it launches.
                RegisterActivity.openActivity(getActivity());
                getActivity().finish();

                break;
            case R.id.login_tv:
                LoginActivity.openActivity(getActivity());
                getActivity().finish();

                break;
        }
    }

    private void initData(){

    }
}
