/*
 * Shows the list returned by getTranList in a RecyclerView. onCreateView inflates and binds the
 * layout only while rootView is null, then runs initView before initData. initView creates
 * businessBeanList and hands it to BusinessAdapter, and the request callback later appends to that
 * same list and notifies the adapter. A reused rootView skips both steps, so the request is sent
 * once per fragment instance.
 */
package com.garvarex.cktv.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.BusinessAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BusinessBean;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private View rootView;
    private List<BusinessBean> businessBeanList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_business, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        return rootView;
    }

    private void initView() {
        businessBeanList = new ArrayList<>();
        // Fixed size lets item changes skip re-measuring the RecyclerView itself, and nested
        // scrolling is turned off for this list.
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        BusinessAdapter adapter = new BusinessAdapter(getActivity(), businessBeanList);
        recyclerview.setAdapter(adapter);
    }

    private void initData() {
        Service.getApiManager().getTranList().enqueue(new CBImpl<BaseBean<List<BusinessBean>>>() {
            @Override
            protected void success(BaseBean<List<BusinessBean>> model) {
                // A null body or null data leaves the list empty; otherwise items are appended,
                // never replaced.
                if (model != null){
                    if (model.getData() != null){
                        businessBeanList.addAll(model.getData());
                        recyclerview.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void error(AppError er) {
                // Errors go to CBImpl's default handling and leave the list unchanged.
                super.error(er);
            }
        });

    }
}
