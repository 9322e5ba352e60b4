/*
 * Shows a splash screen, then after a short delay opens onboarding, login or home, depending on
 * two stored flags checked in that order. All three routes are delayed tasks on one shared
 * handler, which onDestroy clears.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.SpashActivityBinding;
import com.sellelia.eldly.tools.SharedPreferencesUtil;

public class SpashActivity extends BaseActivity<SpashActivityBinding> {
    private static final String TAG = "SpashActivity";
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread creating the
     * activity; sharing it lets onDestroy cancel whichever navigation is pending.
     */
    private Handler handler = new Handler();


    @Override
    protected void initData() {
        //检测是否第一次进入app
        if (SharedPreferencesUtil.getFirstSkipBool(getApplicationContext())) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //进入引导页
                    Intent intent = new Intent(SpashActivity.this, OnboardingActivity.class);
                    startActivity(intent);
                    // Finishing here keeps the splash off the back stack, so pressing back from
                    // the next screen does not return to it.
                    finish();
                }
            }, 1500);
        } else {
            //登录过一次，就不在登录了
            if (SharedPreferencesUtil.getFirstLoginBool(getApplicationContext())) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //登录页面
                        Intent intent = new Intent(SpashActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 1500);
            } else {
                //直接登录主页
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SpashActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null drops every pending callback and message, so a navigation still waiting
            // when the splash closes early never opens a screen.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spash_activity;
    }

}
