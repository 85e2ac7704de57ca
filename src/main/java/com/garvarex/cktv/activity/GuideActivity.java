/*
 * Shows three GuideFragment pages, made with "1", "2" and "3", in a ViewPager with a row of
 * circles underneath. The circles come from a CircleNavigator inside a MagicIndicator: a tap on a
 * circle moves the pager, and page events from the pager move the highlight. initView builds
 * everything; initData does no work.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.FragmentAdapter;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    public static void openActivity(Context context){
        Intent intent = new Intent(context,GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(GuideFragment.openFragment("1"));
        fragmentList.add(GuideFragment.openFragment("2"));
        fragmentList.add(GuideFragment.openFragment("3"));
        List<String> list = new ArrayList<>();
        // One empty title per page keeps the title list the same length as the fragment list
        // passed to FragmentAdapter.
        list.add("");
        list.add("");
        list.add("");
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList,list);
        viewPager.setAdapter(adapter);

        CircleNavigator circleNavigator = new CircleNavigator(this);
        // The count comes from the fragment list, so adding a page also adds a circle.
        circleNavigator.setCircleCount(fragmentList.size());
        circleNavigator.setCircleColor(MyApp.app.getResources().getColor(R.color.font_color_yellow));
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                // A tap on circle index jumps to the same index in the pager; the two share
                // positions 0 to 2.
                viewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator,viewPager);
        // Passes each scroll, selection and state change from the pager to the indicator, so the
        // highlighted circle follows the page being swiped.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position,positionOffset,positionOffsetPixels);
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
    }

    private void initData(){

    }
}
