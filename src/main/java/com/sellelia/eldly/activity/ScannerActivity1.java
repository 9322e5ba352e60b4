/*
 * Shows a scanner-style screen with a title, a back arrow and a scan line that sweeps 200 dp down
 * every 1800 ms. It runs no camera or decoder and never sets a result. The animation starts once
 * in initData and runs until onDestroy cancels it.
 */
package com.sellelia.eldly.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.ModelActivityScanner1Binding;
import com.sellelia.eldly.tools.ToolUtil;

/**
 * 扫描二维码
 */
public class ScannerActivity1 extends BaseActivity<ModelActivityScanner1Binding> {
    private static final String TAG = "ScannerActivity";
    private String title = "";
    private ObjectAnimator lineAnimator;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "title" extra leaves this null, which the concatenation below shows as
            // "null".
            title = intent.getStringExtra("title");
        }
        dataBindingUtil.title.setText("" + title);
        findViewById(R.id.backArrowImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The animation is started here, not in onResume, so it keeps its single run across pause
        // and resume.
        addLineAnim();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
    }

    private void addLineAnim() {
        // A reference is kept in lineAnimator so that it can be cancelled when the screen is
        // destroyed. Each sweep takes 1800 ms and repeats without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.scan_line_view), "translationY", 0.0f, ToolUtil.dp2px(getApplicationContext(), 200f));
        animator.setDuration(1800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        lineAnimator = animator;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_activity_scanner1;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (lineAnimator != null) {
            lineAnimator.cancel();
            // Clearing the reference lets the null check skip the cancel if this path is reached
            // again.
            lineAnimator = null;
        }
        super.onDestroy();
    }
}
