/*
 * Runs a three-page onboarding ViewPager with a row of indicator dots, previous and next buttons,
 * and skip and final buttons. Both the skip and final buttons open LoginActivity, store false
 * through saveFirstSkipBool and close this screen. currentIndex is shared between the buttons and
 * the page listener, and both redraw the dots through setUpIndicator. layoutParams is built in
 * initView and must exist before initData first calls setUpIndicator.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.adapter.OnboardingAdapter;
import com.sellelia.eldly.databinding.ActivityOnboardingBinding;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import rx.functions.Action1;

/**
 * @ClassName OnboardingActivity
 * @Description 登录页面之前的引导页
 */
public class OnboardingActivity extends BaseActivity<ActivityOnboardingBinding> {


    //  用来显示余下未滑动到的小圆点
    final int dot_width = 50; //指示器默认宽度
    /**
     * These sizes are pixels, as TextView.setWidth and setHeight take them; the selected dot uses
     * width 32 instead of 50.
     */
    final int dot_height = 15;//指示器默认长度
    final int dot_margin = 12;//指示器默认间隔
    final int dot_width_select = 32;//选中指示器宽度
    //  代表小圆点
    private TextView[] dots;
    /**
     * One LayoutParams instance is shared by every dot; its 12 px margins on each side leave 24 px
     * between neighbouring dots.
     */
    private LinearLayout.LayoutParams layoutParams;

    //  当前页面的index
    private int currentIndex = 0;

    private OnboardingAdapter viewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 将状态栏设置为透明
        QMUIStatusBarHelper.translucent(this);

        // 设置小圆点布局大小及排布
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only left and right margins are set, so the dots sit in a single row with no vertical
        // spacing.
        layoutParams.setMargins(dot_margin,0,dot_margin,0);

    }

    @Override
    protected void initData() {
        // 点击跳过按钮
        ToolUtil.throttleClick(dataBindingUtil.skipButton, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                Intent intent = new Intent(OnboardingActivity.this, LoginActivity.class);
                startActivity(intent);

                // The flag is saved and the activity finished so that back from the login screen
                // does not return to onboarding.
                SharedPreferencesUtil.saveFirstSkipBool(getApplicationContext(),false);

                finish();
            }
        });

        //点击结束按钮
        ToolUtil.throttleClick(dataBindingUtil.finalButton, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                //跳转到登录页面
                Intent intent = new Intent(OnboardingActivity.this, LoginActivity.class);
                startActivity(intent);

                SharedPreferencesUtil.saveFirstSkipBool(getApplicationContext(),false);

                finish();
            }
        });

        //点击上一个按钮
        ToolUtil.throttleClick(dataBindingUtil.preBtn, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // No bounds check is made here; the range 0–2 depends on the page listener hiding
                // preBtn on page 0 and nextBtn on page 2.
                currentIndex--;//改变当前index
                // setCurrentItem also triggers onPageSelected for the new page, which sets
                // currentIndex and redraws the dots again.
                dataBindingUtil.slideViewPager.setCurrentItem(currentIndex);
                setUpIndicator(currentIndex);
            }
        });

        //点击下一个
        ToolUtil.throttleClick(dataBindingUtil.nextBtn, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                currentIndex++;//改变当前index
                dataBindingUtil.slideViewPager.setCurrentItem(currentIndex);
                setUpIndicator(currentIndex);
            }
        });

        viewPagerAdapter = new OnboardingAdapter(this);
        dataBindingUtil.slideViewPager.setAdapter(viewPagerAdapter);

        // The first page is marked by hand because no page-selected callback fires for the initial
        // item.
        setUpIndicator(0);
        dataBindingUtil.slideViewPager.addOnPageChangeListener(viewListener);
    }

    public void setUpIndicator(int index) {
        // All three dots are rebuilt on each call, so index must be 0, 1 or 2 or the array access
        // below fails.
        dots = new TextView[3];
        dataBindingUtil.indicatorLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setWidth(dot_width);
            dots[i].setHeight(dot_height);
            dots[i].setBackgroundResource(R.drawable.model_shape_inactive);
            dots[i].setLayoutParams(layoutParams);
            dataBindingUtil.indicatorLayout.addView(dots[i] );
        }
        // Only the chosen dot gets the selected width and the blue background; the rest keep the
        // inactive shape.
        dots[index].setWidth(dot_width_select);
        dots[index].setHeight(dot_height);
        dots[index].setBackgroundResource(R.drawable.model_shape_roundbtn_blue);

    }

    ViewPager.OnPageChangeListener viewListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
            Log.i("TAG", "onPageSelected: "+position);
            setUpIndicator(position);

            // Page 0 shows only next, page 1 shows both, and page 2 hides both, leaving the final
            // button.
            if(position == 0){
                dataBindingUtil.preBtn.setVisibility(View.GONE);
                dataBindingUtil.nextBtn.setVisibility(View.VISIBLE);
            }else if(position ==1 ){
                dataBindingUtil.preBtn.setVisibility(View.VISIBLE);
                dataBindingUtil.nextBtn.setVisibility(View.VISIBLE);
            }else if(position == 2){
                dataBindingUtil.preBtn.setVisibility(View.GONE);
                dataBindingUtil.nextBtn.setVisibility(View.GONE);
            }

            // dots.length - 1 is 2, the last page, where the final button replaces skip.
            if (position == dots.length - 1) {
                //滑到最后一个新的界面
                dataBindingUtil.skipButton.setVisibility(View.INVISIBLE);
                dataBindingUtil.finalButton.setVisibility(View.VISIBLE);
            }else {
                dataBindingUtil.skipButton.setVisibility(View.VISIBLE);
                dataBindingUtil.finalButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

}
