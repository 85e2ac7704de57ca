/*
 * Shows three RankingDayFragment pages, created with types "1", "2" and "3", in a ViewPager with a
 * strip of tappable titles above it. The layout and pages are built only on the first
 * onCreateView, and later calls return the cached rootView. One titles list supplies both the
 * pager adapter and the navigator, so title i always matches page i. Tapping a title moves the
 * pager, and the pager's scroll and selection events update the strip.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.FragmentAdapter;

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

public class RankingFragment extends Fragment  {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    private View rootView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Building only once keeps the same pager, adapter and child pages when the view is
        // requested again, instead of creating three new pages.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
            ButterKnife.bind(this,rootView);

            initView();
            initData();
        }

        return rootView;
    }
    private void initView(){

        // The order here sets the page order and must stay in step with titles below; for example,
        // index 1 is the type "2" page and pairs with the weekly title.
        final List<Fragment> list = new ArrayList<Fragment>();
        list.add(RankingDayFragment.openFragment("1"));
        list.add(RankingDayFragment.openFragment("2"));
        list.add(RankingDayFragment.openFragment("3"));

        final List<String> titles = new ArrayList<String>();
        titles.add(getString(R.string.list_day));
        titles.add(getString(R.string.list_week));
        titles.add(getString(R.string.list_month));


        // The child manager makes the pages belong to this fragment, so they are kept and removed
        // along with it.
        FragmentManager fm = getChildFragmentManager();

        FragmentAdapter adapter = new FragmentAdapter(fm, list,titles);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());

        // Title views and the indicator are built from titles, so the strip has as many entries as
        // there are pages.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(getActivity());
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.my_white));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.font_color_yellow_light));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(14);

                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selects the page at this title's position; the strip then follows
                        // through the pager events.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(getActivity());
                indicator.setColors(ContextCompat.getColor(context,R.color.bg_base));
                // The line is drawn as wide as the selected title view.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);

                return indicator;
            }
        });


        // Adjust mode makes the three titles share the strip's width instead of scrolling
        // sideways.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);

        // Passes each scroll, selection and state change to the indicator, so the line and colours
        // move with a swipe.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        ViewPagerHelper.bind(magicIndicator,viewPager);


    }
    private void initData(){


    }


}
