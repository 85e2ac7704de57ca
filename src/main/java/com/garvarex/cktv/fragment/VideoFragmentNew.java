/*
 * Shows a video home screen with an ad banner and four two-column video grids, and it loads their
 * content from the API. onCreateView inflates and binds the layout once and caches it. initView
 * then creates four lists, each held by its own adapter, and initData sends one ad request and
 * four list requests. Each callback writes into the same list objects in place and then notifies
 * that section's adapter. Refresh buttons replace one section's videos through a second endpoint.
 * "More" buttons post a SelectViewPagerEvent carrying the section number, 1 to 4.
 */
package com.garvarex.cktv.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.VideoDetailActivity;
import com.garvarex.cktv.activity.WebActivity;
import com.garvarex.cktv.adapter.VideoListAdapter;
import com.garvarex.cktv.bean.AdBean;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.bean.VideoDataBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.SelectViewPagerEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.widget.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that onClick is an override; the click bindings call it with
 * the clicked view.
 */
public class VideoFragmentNew extends Fragment implements View.OnClickListener{
    /**
     * Holds the inflated hierarchy for the life of this instance, so a repeat onCreateView returns
     * the same views and does not load the data again.
     */
    private View rootView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_before)
    RecyclerView recyclerview_before;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.more_before_tv)
    TextView more_before_tv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerview3)
    RecyclerView recyclerview3;
    @BindView(R.id.recyclerview_before4)
    RecyclerView recyclerview_before4;
    @BindView(R.id.refresh_tv1)
    TextView refresh_tv1;
    @BindView(R.id.refresh_tv2)
    TextView refresh_tv2;
    @BindView(R.id.refresh_tv3)
    TextView refresh_tv3;
    @BindView(R.id.refresh_tv4)
    TextView refresh_tv4;
    @BindView(R.id.more_tv3)
    TextView more_tv3;
    @BindView(R.id.more_before_tv4)
    TextView more_before_tv4;
    /**
     * Each of these lists is handed to one adapter in initView and is only changed in place.
     * Assigning a new list to the field would leave the adapter drawing the old one.
     */
    private List<VideoBean> videoBeanList;
    private List<VideoBean> videoBeanBeforeList;
    /**
     * Kept in the same index order as the banner's image URLs, so a banner click position can be
     * looked up directly here.
     */
    private List<AdBean> adBeanList;
    private List<VideoBean> videoBeanList3;
    private List<VideoBean> videoBeanBeforeList4;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts loading. Later calls return the cached
        // view unchanged.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_video_new, container, false);
            ButterKnife.bind(this, rootView);
            // Must run before initData, because the request callbacks write into the lists and
            // adapters created here.
            initView();
            initData();
        }
        return rootView;
    }

    private void initView() {

        videoBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        // With nested scrolling off, this grid does not pass nested scroll events to a scrolling
        // parent.
        recyclerview.setNestedScrollingEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(manager);
        VideoListAdapter adapter = new VideoListAdapter(getContext(), videoBeanList);
        recyclerview.setAdapter(adapter);

        videoBeanBeforeList = new ArrayList<>();
        recyclerview_before.setHasFixedSize(true);
        recyclerview_before.setNestedScrollingEnabled(false);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 2);
        recyclerview_before.setLayoutManager(manager1);
        VideoListAdapter adapter1 = new VideoListAdapter(getContext(), videoBeanBeforeList);
        recyclerview_before.setAdapter(adapter1);

        adBeanList = new ArrayList<>();
        // The banner stays hidden until getAdByCode succeeds with non-null data. A failed or empty
        // response leaves it hidden.
        banner.setVisibility(View.GONE);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes adBeanList, which is filled in the same order as the image
                // list given to the banner. Skip type "1" opens a video detail by skip ID. Any
                // other value, including null, opens the link URL in a web page.
                if("1".equals(adBeanList.get(position).getSkipType())){
                    VideoDetailActivity.openActivity(getActivity(),adBeanList.get(position).getSkipID());
                }else{
                    WebActivity.openActivity(getContext(),adBeanList.get(position).getLinkUrl());
                }
            }
        });



        videoBeanList3= new ArrayList<>();
        recyclerview3.setHasFixedSize(true);
        recyclerview3.setNestedScrollingEnabled(false);
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 2);
        recyclerview3.setLayoutManager(manager2);
        VideoListAdapter adapter2 = new VideoListAdapter(getContext(), videoBeanList3);
        recyclerview3.setAdapter(adapter2);

        videoBeanBeforeList4 = new ArrayList<>();
        recyclerview_before4.setHasFixedSize(true);
        recyclerview_before4.setNestedScrollingEnabled(false);
        GridLayoutManager manager3 = new GridLayoutManager(getContext(), 2);
        recyclerview_before4.setLayoutManager(manager3);
        VideoListAdapter adapter3 = new VideoListAdapter(getContext(), videoBeanBeforeList4);
        recyclerview_before4.setAdapter(adapter3);


    }

    /**
     * Five requests are enqueued at once, and their callbacks can arrive in any order. Each
     * callback touches only its own section, so the order does not matter.
     */
    private void initData() {
        getAdByCode();
        getVideoListTuijian("1");
        getVideoListTuijian("2");
        getVideoListTuijian("3");
        getVideoListTuijian("4");
    }

    @Override
    @OnClick({R.id.more_tv, R.id.more_before_tv, R.id.more_tv3, R.id.more_before_tv4,
            R.id.refresh_tv1, R.id.refresh_tv2, R.id.refresh_tv3, R.id.refresh_tv4})
    public void onClick(View view) {
        // Each refresh_tvN reloads source "N", which feeds the matching grid. Each "more" view
        // posts its section number. Any other id does nothing.
        switch (view.getId()) {
            case R.id.more_tv:
                EventBusHelper.post(new SelectViewPagerEvent(1));
                break;
            case R.id.more_before_tv:
                EventBusHelper.post(new SelectViewPagerEvent(2));
                break;
            case R.id.refresh_tv1:
                getVideoListTuijianByType("1");
                break;
            case R.id.refresh_tv2:
                getVideoListTuijianByType("2");
                break;
            case R.id.refresh_tv3:
                getVideoListTuijianByType("3");
                break;
            case R.id.refresh_tv4:
                getVideoListTuijianByType("4");
                break;
            case R.id.more_tv3:
                EventBusHelper.post(new SelectViewPagerEvent(3));
                break;
            case R.id.more_before_tv4:
                EventBusHelper.post(new SelectViewPagerEvent(4));
                break;
        }
    }

    /**
     * 获取视频列表
     */
    private void getVideoListTuijian(final String VideoSource){
        // The other arguments are the same for all four sections; only VideoSource selects the
        // section.
        MyApp.LogE("===VideoSource=" + VideoSource);
        Service.getApiManager().getVideoListTuijian("1", "0", "0", "1", VideoSource,"4")
                .enqueue(new CBImpl<BaseBean<VideoDataBean>>() {

                    @Override
                    protected void success(BaseBean<VideoDataBean> bean) {

                        // A null at any level (the response, its data, or the inner list) leaves
                        // the section as it was. A VideoSource outside "1" to "4" matches no
                        // branch and the result is dropped.
                        if (bean != null && bean.getData()!=null && bean.getData().getData() != null) {
                            MyApp.LogE("===video=size=" + bean.getData().getData().size());
                            if("1".equals(VideoSource)){
                                // This appends rather than replaces. It runs once per view
                                // creation, so the list starts empty: a response of 4 videos takes
                                // it from 0 to 4 items.
                                videoBeanList.addAll(bean.getData().getData());
                                recyclerview.getAdapter().notifyDataSetChanged();
                            }else if("2".equals(VideoSource)){
                                videoBeanBeforeList.addAll(bean.getData().getData());
                                recyclerview_before.getAdapter().notifyDataSetChanged();
                            }else if("3".equals(VideoSource)){
                                videoBeanList3.addAll(bean.getData().getData());
                                recyclerview3.getAdapter().notifyDataSetChanged();
                            }else if("4".equals(VideoSource)){
                                videoBeanBeforeList4.addAll(bean.getData().getData());
                                recyclerview_before4.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        // Failures get only the base callback's handling, and the section keeps
                        // what it already shows.
                        super.error(e);
                    }
                });
    }
    /**
     * 获取视频列表
     */
    private void getVideoListTuijianByType(final String VideoSource){
        MyApp.LogE("===VideoSource=" + VideoSource);
        // Unlike the first load, this endpoint returns a plain list, and success replaces the
        // section's contents.
        Service.getApiManager().getVideoListTuijianByType(VideoSource)
                .enqueue(new CBImpl<BaseBean<List<VideoBean>>>() {

                    @Override
                    protected void success(BaseBean<List<VideoBean>> bean) {

                        if (bean != null  && bean.getData() != null) {
                            MyApp.LogE("===video=size=" + bean.getData().size());
                            if("1".equals(VideoSource)){
                                // The list is cleared and refilled, not swapped for a new one, so
                                // the adapter keeps the same list. If section 1 shows 4 videos and
                                // the reply holds 6, it then shows those 6. An empty reply empties
                                // the section.
                                videoBeanList.clear();
                                videoBeanList.addAll(bean.getData());
                                recyclerview.getAdapter().notifyDataSetChanged();
                            }else if("2".equals(VideoSource)){
                                videoBeanBeforeList.clear();
                                videoBeanBeforeList.addAll(bean.getData());
                                recyclerview_before.getAdapter().notifyDataSetChanged();
                            }else if("3".equals(VideoSource)){
                                videoBeanList3.clear();
                                videoBeanList3.addAll(bean.getData());
                                recyclerview3.getAdapter().notifyDataSetChanged();
                            }else if("4".equals(VideoSource)){
                                videoBeanBeforeList4.clear();
                                videoBeanBeforeList4.addAll(bean.getData());
                                recyclerview_before4.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }
    /**
     * Loads the ads for code "1", appends them to adBeanList, and builds a matching list of image
     * URLs in the same order.
     */
    private void getAdByCode() {
        Service.getApiManager().getAdByCode("1")
                .enqueue(new CBImpl<BaseBean<List<AdBean>>>() {

                    @Override
                    protected void success(BaseBean<List<AdBean>> bean) {

                        if (bean != null && bean.getData() != null) {
                            adBeanList.addAll(bean.getData());

                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                String imgUrl = bean.getData().get(i).getImgUrl();
                                // A URL that contains "http" anywhere is kept as it is. Otherwise
                                // a fixed base is put in front, so "a/b.jpg" becomes that base
                                // followed by "a/b.jpg".
                                if (!imgUrl.contains("http"))
                                    imgUrl = "https://media.example/" + imgUrl;
                                list.add(imgUrl);
                            }

                            // The banner is shown and started even when the reply is an empty
                            // list.
                            banner.setVisibility(View.VISIBLE);
                            banner.setImages(list);
                            banner.start();
                        }
                    }

                    @Override
                    protected void error(AppError e) {
                        super.error(e);
                    }
                });
    }
}
