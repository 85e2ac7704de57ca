/*
 * Shows one ranking list for a type string passed in through the fragment arguments. The
 * openFragment factory stores the type, onCreate reads it back, and onCreateView inflates and
 * binds the layout, sets up the list, and then requests the data. When the request succeeds, the
 * contents of the list the adapter already holds are replaced in place and the adapter is
 * notified, so the new rows appear without a new adapter.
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
import com.garvarex.cktv.adapter.RankingAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.RankingBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;

import java.util.ArrayList;
import java.util.List;

public class RankingDayFragment extends Fragment  {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private View rootView;
    private String type;
    private List<RankingBean> rankingBeanList;

    /**
     * Stores type in the arguments rather than a field, so the value is still there when the
     * system recreates the fragment.
     */
    public static RankingDayFragment openFragment(String type){

        RankingDayFragment fragment = new RankingDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null if the fragment was created without the factory, and then type stays
        // null and is sent as-is in the request.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            MyApp.LogE("=====RankingDayFragment==type="+type);
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ranking_day, container, false);
        ButterKnife.bind(this,rootView);


        // initView must run before initData, because the request callback fills rankingBeanList
        // and notifies the adapter that initView creates.
        initView();
        initData();
        return rootView;
    }
    private void initView(){
        // The same list object is handed to the adapter, which is why the success callback clears
        // and refills it instead of replacing it.
        rankingBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        // Turning off nested scrolling lets an enclosing scrolling view take over the scroll.
        recyclerview.setNestedScrollingEnabled(false);

        RankingAdapter adapter = new RankingAdapter(getActivity(),rankingBeanList);
        recyclerview.setAdapter(adapter);


    }
    private void initData(){
        Service.getApiManager().getPropExchange("1",type).enqueue(new CBImpl<BaseBean<List<RankingBean>>>() {
            @Override
            protected void success(BaseBean<List<RankingBean>> bean) {
                // A null body or null data leaves the rows already shown unchanged.
                if(bean != null && bean.getData() != null){
                    rankingBeanList.clear();
                    rankingBeanList.addAll(bean.getData());
                    recyclerview.getAdapter().notifyDataSetChanged();
                }

            }

            @Override
            protected void error(AppError e) {
                // Failures are left to the base callback; the list keeps whatever it showed
                // before.
                super.error(e);
            }
        });
    }


}
