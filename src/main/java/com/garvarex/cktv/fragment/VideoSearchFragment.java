/*
 * Shows a paged list of videos filtered by order, category, teacher and source, and lets the user
 * change those filters through three pop-up dialogs. onCreateView builds the list and starts the
 * first video and teacher requests; getVideoList is the single loader, called again by the
 * load-more footer, by every filter change and by a matching LoadMoreDataEvent. All of these share
 * videoBeanList, pageNum and the filter fields, and a filter change clears the list and resets
 * pageNum before it requests again. requestSeq ties each reply to the latest request, so a reply
 * from a replaced request is dropped.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.VideoListAdapter;
import com.garvarex.cktv.adapter.VideoListAdapterNew;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.TeacherBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.bean.VideoDataBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.dialog.VideoCenterDialogOne;
import com.garvarex.cktv.dialog.VideoCenterDialogThree;
import com.garvarex.cktv.dialog.VideoCenterDialogTwo;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.LoadMoreDataEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.listener.BaseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSearchFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.dialog_ll1)
    LinearLayout dialog_ll1;
    @BindView(R.id.dialog_ll2)
    LinearLayout dialog_ll2;
    @BindView(R.id.dialog_ll3)
    LinearLayout dialog_ll3;
    @BindView(R.id.video_one_tv)
    TextView video_one_tv;
    @BindView(R.id.video_two_tv)
    TextView video_two_tv;
    @BindView(R.id.video_three_tv)
    TextView video_three_tv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.search_ll)
    LinearLayout search_ll;

    /**
     * Kept after the first onCreateView so that a later call returns the same view without
     * inflating, binding or loading again.
     */
    private View rootView;
    /**
     * The same list object is handed to whichever adapter initView picks, so adding to or clearing
     * it here and then calling notifyDataSetChanged is how rows reach the screen.
     */
    private List<VideoBean> videoBeanList;
    /**
     * Filled only by getTeacherList and handed to the teacher dialog; the dialog's choice sets
     * TeacherId.
     */
    private List<TeacherBean> teacherBeanList;

    private VideoListAdapterNew videoListAdapterNew;

    /**
     * Sent with every video request and also part of the event type that posting matches, so two
     * instances with different sources react to different load-more events.
     */
    private String VideoSource = "1";

    /**
     * Filter values sent as strings with each request: Tid comes from dialog two ("0", "1" or
     * "2"), TeacherId from dialog three ("0" for all), and OrderBy from dialog one ("0" for new,
     * "1" otherwise).
     */
    private String Tid = "0", TeacherId = "0",OrderBy = "1";
    private int pageNum = 1;
    /** Number of the latest getVideoList request; replies to earlier ones are dropped. */
    private int requestSeq = 0;
    /**
     * "yes" selects the one-column layout with the search bar; any other value gives two columns
     * and hides the bar.
     */
    private String isShowSearch = "yes";

    /**
     * Packs the three settings into the fragment's arguments, so onCreate can read them back even
     * when the system recreates the fragment.
     */
    public static VideoSearchFragment openFragment(String VideoSource, String TeacherId,String isShowSearch) {
        VideoSearchFragment videoFragment = new VideoSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("VideoSource", VideoSource);
        bundle.putString("TeacherId", TeacherId);
        bundle.putString("isShowSearch", isShowSearch);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so posting can receive LoadMoreDataEvents
        // for the whole life of the fragment, even while it has no view.
        EventBusHelper.register(this);

        // Without arguments the field defaults remain: source "1", teacher "0", search bar shown.
        if (getArguments() != null) {
            VideoSource = getArguments().getString("VideoSource");
            TeacherId = getArguments().getString("TeacherId");
            isShowSearch = getArguments().getString("isShowSearch");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because of this guard, inflation, binding, initView and initData run once per fragment
        // instance, so the teacher list is fetched only once and is not appended twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_search, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            initData();
        }
        return rootView;
    }

    private void initView() {
        videoBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        // Both branches attach a new adapter over videoBeanList; later code reaches it only
        // through recyclerview.getAdapter(), so it does not matter which of the two adapter types
        // is in use.
        if("yes".equals(isShowSearch)){
            search_ll.setVisibility(View.VISIBLE);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recyclerview.setLayoutManager(manager);
            videoListAdapterNew = new VideoListAdapterNew(getActivity(),videoBeanList);
            recyclerview.setAdapter(videoListAdapterNew);
        }else{
            search_ll.setVisibility(View.GONE);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            recyclerview.setLayoutManager(manager);
            VideoListAdapter videoListAdapter = new VideoListAdapter(getActivity(), videoBeanList);
            recyclerview.setAdapter(videoListAdapter);
        }

        teacherBeanList = new ArrayList<>();

        refresh_layout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_layout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh is switched off, so only the footer's load-more path requests data.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The footer spinner stops after 2000 ms whatever happens to the request; it is
                // not tied to the reply.
                refresh_layout.finishLoadmore(2000);
                getVideoList();
            }
        });
    }

    private void initData() {
        getVideoList();
        getTeacherList();
    }

    @OnClick({R.id.dialog_ll1, R.id.dialog_ll2, R.id.dialog_ll3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_ll1:
                VideoCenterDialogOne videoCenterDialogOne = new VideoCenterDialogOne(getActivity(), new BaseListener() {
                    @Override
                    public void onSuccess(String key) {
                        super.onSuccess(key);
                        // The old rows are cleared and the list redrawn before the new request
                        // goes out, so the previous filter's results vanish at once and page 1 of
                        // the new filter lands in an empty list.
                        videoBeanList.clear();
                        recyclerview.getAdapter().notifyDataSetChanged();
                        pageNum = 1;
                        // Only the key "new" selects OrderBy "0"; any other key, including an
                        // unexpected one, falls back to "1".
                        if ("new".equals(key)) {
                            OrderBy = "0";
                            video_one_tv.setText(getResources().getString(R.string.video_new));
                            getVideoList();
                        } else {
                            OrderBy = "1";
                            video_one_tv.setText(getResources().getString(R.string.video_hot));
                            getVideoList();
                        }
                    }
                });
                videoCenterDialogOne.show();
                break;
            case R.id.dialog_ll2:
                VideoCenterDialogTwo videoCenterDialogTwo = new VideoCenterDialogTwo(getActivity(), new BaseListener() {
                    @Override
                    public void onSuccess(String key) {
                        super.onSuccess(key);
                        videoBeanList.clear();
                        recyclerview.getAdapter().notifyDataSetChanged();
                        pageNum = 1;
                        // "vip" maps to Tid "1", "before" to "2", and any other key to "0" (all).
                        if ("vip".equals(key)) {
                            Tid = "1";
                            video_two_tv.setText(getResources().getString(R.string.video_vip));
                            getVideoList();
                        } else if ("before".equals(key)) {
                            Tid = "2";
                            video_two_tv.setText(getResources().getString(R.string.video_before));
                            getVideoList();
                        } else {
                            Tid = "0";
                            video_two_tv.setText(getResources().getString(R.string.video_all));
                            getVideoList();
                        }
                    }
                });
                videoCenterDialogTwo.show();
                break;
            case R.id.dialog_ll3:
                VideoCenterDialogThree videoCenterDialogThree = new VideoCenterDialogThree(getActivity(), new BaseListener() {
                    @Override
                    public void onSuccess(String key) {
                        super.onSuccess(key);
                        videoBeanList.clear();
                        recyclerview.getAdapter().notifyDataSetChanged();
                        // The list is cleared for every key, but the page reset, filter change and
                        // new request happen only for "all_teacher", which sets TeacherId back to
                        // "0".
                        if ("all_teacher".equals(key)) {
                            pageNum = 1;
                            TeacherId = "0";
                            video_three_tv.setText(getResources().getString(R.string.list_js));
                            getVideoList();
                        }
                    }

                    @Override
                    public void onTeacher(String name, String id) {
                        super.onTeacher(name, id);
                        videoBeanList.clear();
                        recyclerview.getAdapter().notifyDataSetChanged();
                        pageNum = 1;
                        TeacherId = id;
                        video_three_tv.setText(name);
                        getVideoList();
                    }
                });
                // Gets the fragment's own teacher list; at the time of the click it holds whatever
                // getTeacherList has added so far, and nothing if that request has not returned.
                videoCenterDialogThree.setData(teacherBeanList);
                videoCenterDialogThree.show();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused and resumed together with the fragment so that video does not keep
        // playing while the screen is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        // The fragment unregisters first so that no event can start a load while playback and the
        // fragment are being torn down.
        EventBusHelper.unregister(this);

        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Requests the current page, with page size "10", using the present filters. pageNum only
     * advances when the response carries a data list, so a failed request, or one without data,
     * asks for the same page next time. A reply to a request that a later one (a new filter or
     * another load-more) has replaced is dropped.
     */
    private void getVideoList() {
        MyApp.LogE("===Tid=" + Tid + "===TeacherId=" + TeacherId + "===OrderBy=" + OrderBy + "===VideoSource=" + VideoSource);
        // Every call takes a new number. For example, a load-more request holds seq 3; the user
        // picks "vip", which clears the list and sends seq 4; when the seq-3 reply arrives, 3 != 4
        // and it is ignored, so rows from the old filter never enter the cleared list.
        final int seq = ++requestSeq;
        Service.getApiManager().getVideoListTuijian(pageNum + "", Tid, TeacherId, OrderBy, VideoSource, "10").enqueue(new CBImpl<BaseBean<VideoDataBean>>() {
            @Override
            protected void success(BaseBean<VideoDataBean> bean) {
                if (seq != requestSeq) {
                    return;
                }
                // Each of the three levels can be missing; in that case nothing is added and
                // pageNum stays as it is.
                if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                    videoBeanList.addAll(bean.getData().getData());
                    recyclerview.getAdapter().notifyDataSetChanged();
                    pageNum += 1;
                }
            }

            @Override
            protected void error(AppError error) {
                // Failures are left to the base callback; the list and pageNum are not touched, so
                // the next load asks for the same page.
                super.error(error);
            }
        });
    }

    /**
     * 老师列表
     */
    private void getTeacherList() {
        Service.getApiManager().getTeacherList().enqueue(new CBImpl<BaseBean<List<TeacherBean>>>() {
            @Override
            protected void success(BaseBean<List<TeacherBean>> bean) {
                //获取数据结果
                if (bean != null && bean.getData() != null) {
                    // Appends without clearing; this holds up because the request is made only
                    // once per instance.
                    teacherBeanList.addAll(bean.getData());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(LoadMoreDataEvent event) {
        if(getActivity() == null){
            return;
        }
        // For example, with VideoSource "1" and isShowSearch "yes" only events whose type is
        // "VideoSearchFragment1yes" trigger a load.
        String type = "VideoSearchFragment" + VideoSource + isShowSearch;
        MyApp.LogE("========msg.type=" + event.type + "===type=" + type);
        if (event.type.equals(type)) {
            getVideoList();//加载更多
        }
    }
}
