/*
 * Video home screen with an ad banner and two two-column grids, one for videos with Tid "1" and
 * one for Tid "2", each filled from the first page of the video list. The banner and the Tid-2
 * section start hidden and appear only when their request returns data. The two "more" links open
 * the video center for the matching Tid, filtered by the teacher ID and name that TeacherFragment
 * saves in preferences. All data loads once, when the view is first created.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.VideoCenterActivity;
import com.garvarex.cktv.activity.WebActivity;
import com.garvarex.cktv.adapter.VideoListAdapter;
import com.garvarex.cktv.bean.AdBean;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.bean.VideoDataBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.PrefUtils;
import com.garvarex.cktv.widget.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

//视频界面
public class VideoFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.banner)
    Banner banner;//轮播图
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//视频列表
    @BindView(R.id.recyclerview_before)
    RecyclerView recyclerview_before;//Tid为2的视频列表
    @BindView(R.id.more_before_tv)
    TextView more_before_tv;//查看更多
    @BindView(R.id.more_tv)
    TextView more_tv;//查看更多
    @BindView(R.id.video_before_ll)
    LinearLayout video_before_ll;

    /**
     * Cached so that inflating, binding and the three requests happen only on the first
     * onCreateView.
     */
    private View rootView;
    /**
     * The banner click handler indexes this list by position, so it must stay in the same order as
     * the image list passed to the banner.
     */
    private List<AdBean> adBeanList;
    private List<VideoBean> videoBeanList;//Tid为1的视频
    private List<VideoBean> videoBeanBeforeList;//Tid为2的视频

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        return rootView;
    }

    private void initView() {
        videoBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);         //固定大小
        recyclerview.setNestedScrollingEnabled(false);  //禁止嵌套滑动
        //GridLayoutManager网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerview.setLayoutManager(layoutManager);
        VideoListAdapter videoListAdapter = new VideoListAdapter(getContext(), videoBeanList);
        recyclerview.setAdapter(videoListAdapter);

        //Tid为2的视频
        videoBeanBeforeList = new ArrayList<>();
        recyclerview_before.setHasFixedSize(true);         //固定大小
        recyclerview_before.setNestedScrollingEnabled(false);  //禁止嵌套滑动
        //GridLayoutManager网格布局
        GridLayoutManager layoutManager_before = new GridLayoutManager(getContext(), 2);
        recyclerview_before.setLayoutManager(layoutManager_before);
        VideoListAdapter videoListAdapter_before = new VideoListAdapter(getContext(), videoBeanBeforeList);
        recyclerview_before.setAdapter(videoListAdapter_before);

        // Hidden until a Tid "2" request returns at least one video.
        video_before_ll.setVisibility(View.GONE);


        adBeanList = new ArrayList<>();
        // Shown only once the ad request succeeds.
        banner.setVisibility(View.GONE);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position of the clicked banner image selects the ad whose link opens in
                // WebActivity.
                WebActivity.openActivity(getContext(), adBeanList.get(position).getLinkUrl());
            }
        });
    }

    private void initData() {
        // The three requests run at the same time. Each callback writes only to its own list and
        // view, so the order they finish in doesn't matter.
        getAdByCode();
        //Tid为1的视频
        getVideoList("1", "0", "0");
        //Tid为2的视频
        getVideoList("2", "0", "0");
    }

    @OnClick({R.id.more_before_tv, R.id.more_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_before_tv:
                // Falls back to "0" when no teacher ID has been saved, while the name then stays
                // the empty default.
                String TEACHER_ID = PrefUtils.getString(MyApp.app, MyApp.TEACHER_ID, "");
                String TEACHER_NAME = PrefUtils.getString(MyApp.app, MyApp.TEACHER_NAME, "");
                if (DataUtil.isNullorEmpty(TEACHER_ID)) {
                    TEACHER_ID = "0";
                }
                VideoCenterActivity.openActivity(getContext(), "2", TEACHER_ID, TEACHER_NAME);
                break;
            case R.id.more_tv:
                String TEACHER_ID2 = PrefUtils.getString(MyApp.app, MyApp.TEACHER_ID, "");
                String TEACHER_NAME2 = PrefUtils.getString(MyApp.app, MyApp.TEACHER_NAME, "");
                if (DataUtil.isNullorEmpty(TEACHER_ID2)) {
                    TEACHER_ID2 = "0";
                }
                VideoCenterActivity.openActivity(getContext(), "1", TEACHER_ID2, TEACHER_NAME2);
                break;
        }
    }

    //视频列表
    private void getVideoList(String Tid, String TeacherId, String OrderBy) {
        MyApp.LogE("===Tid=" + "0" + "===TeacherId=" + TeacherId + "===OrderBy=" + "1");
        // Always asks for page "1" with no further paging here; more results are reached through
        // VideoCenterActivity.
        Service.getApiManager().getVideoList("1", Tid, TeacherId, OrderBy).enqueue(new CBImpl<BaseBean<VideoDataBean>>() {
            @Override
            protected void success(BaseBean<VideoDataBean> response) {
                if (response != null && response.getData() != null && response.getData().getData() != null) {
                    // Tid decides which list and adapter get the results, and a Tid other than "1"
                    // or "2" is ignored.
                    if ("1".equals(Tid)) {
                        videoBeanList.addAll(response.getData().getData());
                        recyclerview.getAdapter().notifyDataSetChanged();
                    } else if ("2".equals(Tid)) {
                        // An empty Tid-2 page leaves the section hidden.
                        if (response.getData().getData().size() > 0) {
                            video_before_ll.setVisibility(View.VISIBLE);
                        }
                        videoBeanBeforeList.addAll(response.getData().getData());
                        recyclerview_before.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    private void getAdByCode() {
        Service.getApiManager().getAdByCode("1").enqueue(new CBImpl<BaseBean<List<AdBean>>>() {
            @Override
            protected void success(BaseBean<List<AdBean>> response) {
                // Every ad is added. An image URL without "http" gets the static host prefixed, so
                // "a.png" becomes the host path followed by "a.png".
                if (response != null && response.getData() != null) {
                    adBeanList.addAll(response.getData());
                    List<String> imgList = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        String imgurl = response.getData().get(i).getImgUrl();
                        if (!imgurl.contains("http")) {
                            imgurl = "https://static.example/" + imgurl;
                        }
                        imgList.add(imgurl);
                    }
                    // A non-null but empty ad list still makes the banner visible and starts it
                    // with no images.
                    banner.setVisibility(View.VISIBLE);
                    banner.setImages(imgList);
                    banner.start();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }
}
