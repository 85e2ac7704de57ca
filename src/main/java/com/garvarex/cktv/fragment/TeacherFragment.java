/*
 * Shows the current teacher's name, description and round avatar above a two-column grid of that
 * teacher's videos, which is paged in by pulling up. The teacher is a LiveRoomBean parsed from
 * JSON. On first view creation it comes from the "RoomChange" preference, and afterwards from any
 * WebSocketEvent with key "RoomChange" delivered through EventBus. Both paths save the name and ID
 * to preferences, reset paging and fetch page one again. getVideoList appends each page to
 * videoBeanList, the list the grid adapter shows, and requestSeq lets a reset discard replies
 * still in flight for the previous teacher.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.TeacherDetailsActivity;
import com.garvarex.cktv.adapter.VideoListAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.LiveRoomBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.bean.VideoDataBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.WebSocketEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.ImageLoader;
import com.garvarex.cktv.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//老师资料
public class TeacherFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.name_tv)
    TextView name_tv;//老师名字
    @BindView(R.id.desc_tv)
    TextView desc_tv;//老师描述
    @BindView(R.id.user_iv)
    ImageView user_iv;//老师头像
    @BindView(R.id.user_rl)
    RelativeLayout user_rl;//老师点击区域
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//老师其他视频
    /**
     * Pull-to-refresh is turned off in initView, so only the load-more footer drives paging.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Cached so that inflating, binding and the first load happen once per fragment instance;
     * later onCreateView calls return this same view.
     */
    private View rootView;
    /**
     * The adapter holds this same list, so it must be changed in place with clear or addAll and
     * then notified, never reassigned.
     */
    private List<VideoBean> videoBeanList;
    /**
     * Null until a RoomChange JSON parses; until then the avatar click does nothing.
     */
    private LiveRoomBean liveRoomBean;

    /**
     * Filters sent as-is to the video list request. Only TeacherId changes, set from the teacher's
     * ID on each room change, while Tid and OrderBy stay "0".
     */
    private String Tid = "0";
    private String TeacherId = "0";
    private String OrderBy = "0";
    /**
     * The 1-based page to request next. It is reset to 1 on a teacher change and incremented only
     * after a reply with data, so a failed reply makes the next load-more ask for the same page.
     */
    private int pageNum = 1;
    /** Number of the latest getVideoList request; replies to earlier ones are dropped. */
    private int requestSeq = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the subscription lasts for the fragment's
        // lifetime rather than its view's.
        EventBusHelper.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teacher, container, false);
            ButterKnife.bind(this, rootView);
            // initView must run first, because initData clears videoBeanList and notifies the
            // adapter that initView creates.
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

        refresh_layout.setRefreshHeader(new ClassicsHeader(getContext()));   //设置拉动刷新头部
        refresh_layout.setRefreshFooter(new ClassicsFooter(getContext()));   //设置拉动加载尾部
        refresh_layout.setEnableRefresh(false);      //是否屏蔽下拉刷新
        // The refresh callback can't fire while refresh is disabled. The load-more callback stops
        // the footer animation after 2000 ms, whenever the request actually finishes, and requests
        // pageNum.
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {  // 下拉刷新回调
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {       // 上拉加载回调
                refresh_layout.finishLoadmore(2000);
                getVideoList();
            }
        });
    }

    private void initData() {
        // The empty default means no saved room; the header then stays blank and no videos are
        // requested until a RoomChange event arrives.
        String roomChange = PrefUtils.getString(MyApp.app, "RoomChange", "");
        if (!DataUtil.isNullorEmpty(roomChange)) {
            liveRoomBean = new Gson().fromJson(roomChange, LiveRoomBean.class);
            if (liveRoomBean != null) {
                if (DataUtil.isNullorEmpty(liveRoomBean.getName())) {
                    name_tv.setText(MyApp.app.getResources().getString(R.string.teacher_no));
                } else {
                    name_tv.setText(liveRoomBean.getName());
                }
                desc_tv.setText(liveRoomBean.getDescription());
                // Saved so VideoFragment's "more" links can open the video center filtered by this
                // teacher.
                PrefUtils.putString(MyApp.app, MyApp.TEACHER_NAME, liveRoomBean.getName());
                PrefUtils.putString(MyApp.app, MyApp.TEACHER_ID, liveRoomBean.getID() + "");
                String headImg = liveRoomBean.getHeadImg();
                // A relative path gets the static host prefixed. A value containing "http"
                // anywhere is used unchanged, and null is passed through to the image loader.
                if (headImg != null && !headImg.contains("http")) {
                    headImg = "https://static.example/" + headImg;
                }
                //加载成圆形头像
                ImageLoader.withCircle(getContext(), headImg, user_iv);
                TeacherId = liveRoomBean.getID() + "";
                // The reset and notify happen before the fetch, so the new teacher's first page
                // lands in an empty grid.
                pageNum = 1;
                videoBeanList.clear();
                recyclerview.getAdapter().notifyDataSetChanged();
                getVideoList();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }


    @OnClick({R.id.user_rl})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_rl:
                if (liveRoomBean != null) {
                    TeacherDetailsActivity.openActivity(getActivity(), liveRoomBean.getID() + "", liveRoomBean.getName(), liveRoomBean.getHeadImg(), liveRoomBean.getDescription());
                }
                break;
        }
    }

    //视频列表
    private void getVideoList() {
        MyApp.LogE("===Tid=" + Tid + "===TeacherId=" + TeacherId + "===OrderBy=" + OrderBy);
        // Each call takes a new number, and a reply whose number is no longer current is dropped.
        // For example, if teacher A's page-2 reply has seq 3 but a switch to teacher B has already
        // raised requestSeq to 4, it is discarded instead of adding A's videos to B's grid and
        // advancing B's pageNum.
        final int seq = ++requestSeq;
        Service.getApiManager().getVideoList(pageNum + "", Tid, TeacherId, OrderBy).enqueue(new CBImpl<BaseBean<VideoDataBean>>() {
            @Override
            protected void success(BaseBean<VideoDataBean> response) {
                if (seq != requestSeq) {
                    return;
                }
                // All three levels must be non-null. An empty but non-null page still advances
                // pageNum.
                if (response != null && response.getData() != null && response.getData().getData() != null) {
                    videoBeanList.addAll(response.getData().getData());
                    recyclerview.getAdapter().notifyDataSetChanged();
                    pageNum = pageNum + 1;
                }
            }

            @Override
            protected void error(AppError error) {
                // Failures go to the base callback and pageNum is left alone, so the next
                // load-more retries the same page.
                super.error(error);
            }
        });
    }

    //接收WebSocket事件
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(WebSocketEvent event) {
        // Events arrive on the posting thread, so the work moves to the UI thread before touching
        // views. Only "RoomChange" is handled, the same way as initData except that the JSON comes
        // from event.msg.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (event.key) {
                    case "RoomChange":
                        liveRoomBean = new Gson().fromJson(event.msg, LiveRoomBean.class);
                        if (liveRoomBean != null) {
                            if (DataUtil.isNullorEmpty(liveRoomBean.getName())) {
                                name_tv.setText(MyApp.app.getResources().getString(R.string.teacher_no));
                            } else {
                                name_tv.setText(liveRoomBean.getName());
                            }
                            desc_tv.setText(liveRoomBean.getDescription());
                            PrefUtils.putString(MyApp.app, MyApp.TEACHER_NAME, liveRoomBean.getName());
                            PrefUtils.putString(MyApp.app, MyApp.TEACHER_ID, liveRoomBean.getID() + "");
                            String headImg = liveRoomBean.getHeadImg();
                            if (headImg != null && !headImg.contains("http")) {
                                headImg = "https://static.example/" + headImg;
                            }
                            //加载成圆形头像
                            ImageLoader.withCircle(getContext(), headImg, user_iv);
                            TeacherId = liveRoomBean.getID() + "";
                            pageNum = 1;
                            videoBeanList.clear();
                            recyclerview.getAdapter().notifyDataSetChanged();
                            getVideoList();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
