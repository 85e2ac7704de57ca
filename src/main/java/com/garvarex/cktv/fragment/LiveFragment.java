/*
 * Shows the live room: a Player for the stream, a user header, and five tabbed sub-pages under a
 * MagicIndicator. onCreateView inflates and binds the layout. initView then wires the player,
 * pager and indicator, and initData fills the header and replays the last saved room. EventBus
 * events for logout, login, profile edits and socket messages update the header and player in
 * place. The subscription lasts from onCreate to onDestroy, which is longer than the views exist.
 */
package com.garvarex.cktv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.UserActivity;
import com.garvarex.cktv.adapter.FragmentAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.LiveRoomBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.LoginOutEvent;
import com.garvarex.cktv.eventbus.RefreshLoginEvent;
import com.garvarex.cktv.eventbus.UpdateUserEvent;
import com.garvarex.cktv.eventbus.WebSocketEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.ImageLoader;
import com.garvarex.cktv.utils.PrefUtils;
import com.garvarex.cktv.widget.Player;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播: MainActivity's body as the live tab of MainActivityNew, which keeps the version check,
 * permissions and back-key exit.
 */
public class LiveFragment extends Fragment implements View.OnClickListener {

    /**
     * Bound in onCreateView, so these fields are null before it runs. That is why onPause checks
     * video_rl.
     */
    @BindView(R.id.user_top_ll)
    LinearLayout user_top_ll;
    @BindView(R.id.title_one)
    RelativeLayout title_one;
    @BindView(R.id.user_iv)
    ImageView user_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.video_rl)
    Player video_rl;
    @BindView(R.id.title_tv)
    TextView title_tv;

    private View rootView;

    /**
     * Takes no arguments and sets none, so it is the same as calling the constructor.
     */
    public static LiveFragment openFragment() {
        LiveFragment fragment = new LiveFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered until onDestroy, so the events below still arrive while the tab is hidden.
        EventBusHelper.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.activity_main, container, false);
        // Binding must come before initView and initData, which both use the bound fields.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        //View  List  viewPlay   地址，图标，按钮。启动播放。
        List<View> list = new ArrayList<>();
        list.add(title_one);
        // bottom_layout is looked up in the host activity, not in this layout, so the activity's
        // content must already be set.
        list.add(getActivity().findViewById(R.id.bottom_layout));
        // The player receives the title bar and bottom bar. onBackPressed treats title_one being
        // GONE as full screen.
        video_rl.setActivity(getActivity(), list);//重点
        // Fragments and titles are matched by index: tab i shows titles[i] and opens fragments[i].
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InteractFragment());
        fragments.add(new TeacherFragment());
        fragments.add(new RankingFragment());
        fragments.add(new BusinessFragment());
        fragments.add(new VideoFragment());
        // Final because the navigator adapter below reads it. Its five entries must match the five
        // fragments.
        final List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.list_hd));
        titles.add(getString(R.string.list_js));
        titles.add(getString(R.string.list_dsb));
        titles.add(getString(R.string.list_jyzf));
        titles.add(getString(R.string.video_center));
        // The child manager is used because the pages are nested inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();

        FragmentAdapter adapter = new FragmentAdapter(fragmentManager, fragments, titles);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, so it stays equal to the pager's count only
                // while both lists have the same length (five here).
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(getActivity());
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.my_white));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.font_color_yellow));
                titleView.setText(titles.get(index));
                // TextView.setTextSize with one argument uses sp units.
                titleView.setTextSize(10);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title moves the pager. ViewPagerHelper.bind handles the
                        // opposite direction.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getActivity());
                indicator.setColors(ContextCompat.getColor(context, R.color.font_color_yellow));
                // MODE_MATCH_EDGE makes the line as wide as the selected title view.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        // In adjust mode the titles split the navigator's width evenly instead of scrolling.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so the colours and
        // line follow a swipe.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initData() {
        UserBean userBean = MyApp.getUserBean();//没登录时为NULL（显示未登录）
        // The cached profile is shown at once. getUserInfo then overwrites the cache and both
        // views when the server answers.
        if (userBean != null) {
            name_tv.setText(userBean.getNickName());
            ImageLoader.withCircle(getActivity(), userBean.getHeadPic(), user_iv);
            getUserInfo();//更新用户信息
        }
        // The live socket is opened at start, so the room may have come before this tab: show the saved one.
        String roomChange = PrefUtils.getString(MyApp.app, "RoomChange", "");
        if (!DataUtil.isNullorEmpty(roomChange)) {
            // The saved payload goes through the same handler as a live socket message, so both
            // paths set the title and player identically.
            posting(new WebSocketEvent("RoomChange", roomChange));
        }
    }

    /**
     * Also called by MainActivityNew whenever it hides this tab, possibly before the view exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (video_rl != null) {
            video_rl.onPause();
        }
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);//销毁时解除订阅
        super.onDestroy();
    }

    /**
     * 返回键：全屏时回到竖屏并返回 true（离开时 onPause 暂停直播视频）
     */
    public boolean onBackPressed() {
        if (title_one.getVisibility() == View.GONE) {//全屏时隐藏了标题栏
            // performClick runs the player's own listener on video_full_iv, so leaving full screen
            // follows the same path as a tap.
            video_rl.findViewById(R.id.video_full_iv).performClick();
            return true;
        }
        // false leaves the back key to the caller.
        return false;
    }

    @Override
    @OnClick({R.id.user_top_ll})
    public void onClick(View view) {
        // Reached both through @OnClick and as the View.OnClickListener. Only user_top_ll is
        // handled.
        if (view.getId() == R.id.user_top_ll) {
            // With no cached user the tap opens login. Otherwise it opens the user page.
            if (MyApp.getUserBean() == null) {
                LoginActivity.openActivity(getActivity());
            } else {
                UserActivity.openActivity(getActivity());
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Asynchronous. The header updates only when the response arrives.
        Service.getApiManager().getUserInfoEnergy().enqueue(new CBImpl<BaseBean<UserBean>>() {
            @Override
            protected void success(BaseBean<UserBean> bean) {
                // A null body or any code other than 1 leaves both the cache and the header
                // unchanged.
                if (bean != null && bean.getCode() == 1) {
                    // Replaces the cached JSON under MyApp.USER with the fresh profile before the
                    // views are updated.
                    PrefUtils.putString(MyApp.app, MyApp.USER, GsonUtil.defaultGson().toJson(bean.getData()));
                    name_tv.setText(bean.getData().getNickName());
                    ImageLoader.withCircle(getActivity(), bean.getData().getHeadPic(), user_iv);//更新头像（只展示）
                }
            }

            @Override
            protected void error(AppError e) {
                // Only delegates to CBImpl's default error handling. No state here changes on
                // failure.
                super.error(e);
            }
        });
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(LoginOutEvent event) {
        // Resets the header to the login prompt. The cached user is not touched here.
        name_tv.setText(getResources().getString(R.string.user_login));
        ImageLoader.withCircle(getActivity(), "", user_iv);
    }

    /**
     * 登录
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(RefreshLoginEvent event) {
        // Fetches only when an access_token is stored. Without one, the header keeps its current
        // text.
        if (!DataUtil.isNullorEmpty(PrefUtils.getString(MyApp.app, "access_token", ""))) {
            getUserInfo();
        }
    }

    /**
     * 修改信息
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(UpdateUserEvent event) {
        // Rereads the cached user without a network call, so the editor must save the cache before
        // posting this event.
        UserBean userBean = MyApp.getUserBean();
        if (userBean != null) {
            name_tv.setText(userBean.getNickName());
            ImageLoader.withCircle(getActivity(), userBean.getHeadPic(), user_iv);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(final WebSocketEvent msg) {
        // Socket messages arrive off the main thread, so views and player are updated on the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only RoomChange is handled. Any other key is ignored.
                switch (msg.key) {
                    case "RoomChange": {
                        // A JSON null payload gives a null item, and nothing changes. Malformed
                        // JSON makes Gson throw JsonSyntaxException.
                        LiveRoomBean item = new Gson().fromJson(msg.msg, LiveRoomBean.class);
                        if (item != null) {
                            title_tv.setText(item.getRoomName());
                            // The source is set and playing is enabled before playVideo starts the
                            // stream.
                            video_rl.setData(item.getPushUrl(), item.getPushImg());
                            video_rl.setCanPlay(true);
                            video_rl.playVideo();
                        }
                        break;
                    }
                }
            }
        });
    }
}
