/*
 * Shows one teacher's name, avatar and description above a five-tab pager of VideoSearchFragment
 * pages, each created with the teacher id. openActivity packs the teacher data into Intent extras
 * and onCreate reads them back. initView then fills the header, builds the pager and its
 * MagicIndicator tab strip, and sets up the pull layout for load-more only. curFragment tracks the
 * selected tab index as a string, tab clicks and swipes both update it, and a load-more gesture
 * posts a LoadMoreDataEvent tagged with that index. The activity is registered on the event bus
 * from onCreate to onDestroy and closes itself when a CloseActivityEvent of its own type arrives.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.FragmentAdapter;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.eventbus.CloseActivityEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.LoadMoreDataEvent;
import com.garvarex.cktv.fragment.VideoSearchFragment;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.ImageLoader;
import com.garvarex.cktv.widget.MyViewPager;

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
 * 老师详情
 */

public class TeacherDetailsActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.close_iv)
    ImageView     close_iv;
    @BindView(R.id.close_tv)
    TextView      close_tv;
    @BindView(R.id.image_iv)
    ImageView     image_iv;
    @BindView(R.id.name_tv)
    TextView      name_tv;
    @BindView(R.id.description_tv)
    TextView      description_tv;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    MyViewPager   viewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * onCreate replaces these with the Intent extras, and getStringExtra returns null for a
     * missing key, so they can end up null rather than empty.
     */
    private String teacherId     = "";
    private String teacherName   = "";
    private String teacherImage  = "";
    private String description   = "";
    private String Tid           = "0";
    private String OrderBy       = "1";
    private String VideoSource   = "0";
    private int    pageNum       = 1;
    /**
     * Index of the selected tab as a decimal string from "0" to "4"; it starts at "0" to match the
     * pager's first page.
     */
    private String curFragment   = "0";
    /**
     * Aligned by index with the tab titles: pager position i, title i and fragment i all describe
     * the same tab.
     */
    private List<Fragment> fragments;
    private List<VideoBean> videoBeanList;

    /**
     * When DataUtil.isNullorEmpty rejects the teacher id, nothing starts and no error is reported.
     * The four extra keys must match the ones onCreate reads.
     */
    public static void openActivity(Context context, String teacherId, String teacherName, String teacherImage, String teacherDescription)
    {
        if (DataUtil.isNullorEmpty(teacherId))
        {
            return;
        }
        Intent intent = new Intent(context, TeacherDetailsActivity.class);
        intent.putExtra("teacherId", teacherId);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("teacherImage", teacherImage);
        intent.putExtra("description", teacherDescription);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // The activity is registered here and unregistered in onDestroy, so posting can receive a
        // CloseActivityEvent only while the activity exists.
        EventBusHelper.register(this);
        if (getIntent() != null)
        {
            teacherId = getIntent().getStringExtra("teacherId");
            teacherName = getIntent().getStringExtra("teacherName");
            teacherImage = getIntent().getStringExtra("teacherImage");
            description = getIntent().getStringExtra("description");
        }
        // initView must run after the extras are read, because it shows teacherName and passes
        // teacherId to every fragment.
        initView();
        initData();
    }

    private void initView()
    {
        close_tv.setText(teacherName);
        // A value without "http" is treated as a path and given a fixed server prefix, so
        // "img/t.png" becomes that prefix followed by "img/t.png". A full address is used
        // unchanged, and null is passed to ImageLoader as is.
        if (teacherImage != null && !teacherImage.contains("http"))
        {
            teacherImage = "https://admin.media.example/" + teacherImage;
        }
        ImageLoader.withCircle(this, teacherImage, image_iv);
        name_tv.setText(teacherName);
        description_tv.setText(description);
        initViewPager();
        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh is off, so the only callback a gesture can reach is load-more below.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout)
            {
                // The footer closes on a 2000 ms timer whether or not any fragment delivers data.
                refresh_layout.finishLoadmore(2000);
                // The tag joins the selected index with the same "no" flag passed to openFragment;
                // on the third tab it reads "VideoSearchFragment2no".
                EventBusHelper.post(new LoadMoreDataEvent("VideoSearchFragment" + curFragment + "no"));
            }
        });
    }

    private void initData()
    {
        getVideoList();
    }

    /**
     * Both close views are routed here, but only close_iv finishes the screen; a tap on close_tv
     * matches no branch and does nothing.
     */
    @OnClick({R.id.close_iv,R.id.close_tv})
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.close_iv)
        {
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Unregistering before super.onDestroy stops a finishing activity from handling further
        // events.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    private void getVideoList() {
    }

    /**
     * The five fragments get indexes "0" to "4" in the same order as the five titles below.
     * getCount uses titles.size() while clicks use fragments.get(index), so both lists must stay
     * the same length.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(VideoSearchFragment.openFragment("0", teacherId,"no"));
        fragments.add(VideoSearchFragment.openFragment("1", teacherId,"no"));
        fragments.add(VideoSearchFragment.openFragment("2", teacherId,"no"));
        fragments.add(VideoSearchFragment.openFragment("3", teacherId,"no"));
        fragments.add(VideoSearchFragment.openFragment("4", teacherId,"no"));

        final List<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.main));
        titles.add(getString(R.string.tuijian));
        titles.add(getString(R.string.zhuanti_hot));
        titles.add(getString(R.string.jisufenxi));
        titles.add(getString(R.string.jiaoyixitong));

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentAdapter adapter = new FragmentAdapter(fragmentManager, fragments, titles);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter(){
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(TeacherDetailsActivity.this);
                // The title colour moves between white when normal and yellow when selected.
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.my_white));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.font_color_yellow));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(10);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                        viewPager.setCurView(fragments.get(index));
                        curFragment = index + "";
                    }
                });
                return colorTransitionPagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(TeacherDetailsActivity.this);
                indicator.setColors(ContextCompat.getColor(context,R.color.font_color_yellow));
                // MODE_MATCH_EDGE makes the underline span the full width of the title view.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        // Adjust mode spreads the five titles across the indicator's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                viewPager.setCurView(fragments.get(position));
                curFragment = position + "";
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * POSTING runs this on whichever thread posted the event; only an event whose type is exactly
     * "TeacherDetailsActivity" closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(CloseActivityEvent event)
    {
        if ("TeacherDetailsActivity".equals(event.type))
        {
            finish();
        }
    }
}
