/*
 * Hosts a five-tab screen: a ViewPager filled by a FragmentAdapter with one VideoFragmentNew page
 * and four VideoSearchFragment pages, plus a MagicIndicator tab strip labelled from string
 * resources. onCreateView inflates the layout and binds the views through ButterKnife before
 * initViewPager uses them. The fragment registers with the event bus in onCreate and unregisters
 * in onDestroy, so a SelectViewPagerEvent can switch tabs. Every page change posts a
 * CloseVideoEvent. Tapping the search text opens SearchActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.SearchActivity;
import com.garvarex.cktv.adapter.FragmentAdapter;
import com.garvarex.cktv.eventbus.CloseVideoEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.SelectViewPagerEvent;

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

public class MainFragment extends Fragment implements View.OnClickListener{

    private View rootView;
    private String text;

    /**
     * Bound fields are not private because the generated binding class assigns them directly.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.search_tv)
    TextView search_tv;

    /**
     * Sets no arguments, so a new instance is built the same way as the no-argument constructor.
     */
    public static MainFragment openFragment(){
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, not in onCreateView, keeps the subscriber active from creation to
        // destruction, even while the view is being rebuilt.
        EventBusHelper.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Must run before initView, because initViewPager reads viewPager and magicIndicator,
        // which are null until bound.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        initViewPager();
    }

    private void initData() {
    }

    @Override
    public void onDestroy() {
        // Unregisters before calling super, matching the register call in onCreate.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * The generated binding routes only search_tv clicks here, through a debouncing listener.
     */
    @OnClick(R.id.search_tv)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_tv:
                SearchActivity.openActivity(getActivity());
                break;
        }
    }

    private void initViewPager() {
        // Fragments and titles are matched by position, so index i in both lists is the same tab.
        // Reordering one list without the other mislabels the tabs.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new VideoFragmentNew());
        // The four search pages differ only in their first argument, "1" through "4".
        fragments.add(VideoSearchFragment.openFragment("1", "0", "yes"));
        fragments.add(VideoSearchFragment.openFragment("2", "0", "yes"));
        fragments.add(VideoSearchFragment.openFragment("3", "0", "yes"));
        fragments.add(VideoSearchFragment.openFragment("4", "0", "yes"));

        final List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.main));
        titles.add(getResources().getString(R.string.tuijian));
        titles.add(getResources().getString(R.string.zhuanti_hot));
        titles.add(getResources().getString(R.string.jisufenxi));
        titles.add(getResources().getString(R.string.jiaoyixitong));

        // The child fragment manager ties the page fragments to this fragment's lifecycle, not the
        // activity's.
        FragmentManager manager = getChildFragmentManager();
        FragmentAdapter adapter = new FragmentAdapter(manager, fragments, titles);
        viewPager.setAdapter(adapter);

        // The navigator builds its tabs from the titles list that the pager adapter also uses.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This returns 5 here, one tab for each page.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // As the pager scrolls, the colour shifts between white for unselected tabs and
                // yellow for the selected one.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(getActivity());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.my_white));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.font_color_yellow));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(10);
                // The final index is captured, so tapping tab 3 calls setCurrentItem(3).
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getActivity());
                indicator.setColors(ContextCompat.getColor(context, R.color.font_color_yellow));
                // MODE_MATCH_EDGE stretches the underline across the whole tab width.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        // With adjust mode on, the tabs share the strip width equally and do not scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards each scroll callback from the pager to the indicator.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Posted on every page change, including tab taps and SelectViewPagerEvent
                // switches.
                EventBusHelper.post(new CloseVideoEvent("close"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // ViewPagerHelper.bind adds its own pager listener, which forwards the same three
        // callbacks to the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    //提醒eventbus 切换 viewpager 当前view
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(SelectViewPagerEvent event) {
        // event.type is used as the page index, so the valid values are 0 to 4. POSTING mode runs
        // this on the poster's thread, so the event must be posted from the main thread.
        viewPager.setCurrentItem(event.type);
    }
}
