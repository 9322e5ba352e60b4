/*
 * Shows a camera preview, decodes a code from it, hands the decoded text back to the calling
 * screen and closes. initData connects the CodeScanner to the scanner view and sets up the back
 * arrow. onResume starts the preview, autofocus and the sweeping scan-line animation, and onPause
 * releases the camera and cancels that animation. A decode result is handled on the UI thread and
 * returned as RESULT_OK with the text under the "scanResult" extra before the activity finishes.
 */
package com.sellelia.eldly.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.ModelActivityScannerBinding;
import com.sellelia.eldly.tools.ToolUtil;

/**
 * 扫描二维码
 */
public class ScannerActivity extends BaseActivity<ModelActivityScannerBinding> {
    private static final String TAG = "ScannerActivity";
    /**
     * Header caption taken from the "title" extra; if the extra is missing this becomes null, and
     * the string concatenation in initData then shows the text "null".
     */
    private String title = "";
    private CodeScanner codeScanner;
    /**
     * A new animator is built on every onResume and cancelled on every onPause, so the sweep runs
     * only while the screen is in the foreground.
     */
    private ObjectAnimator animator;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
        dataBindingUtil.title.setText("" + title);
        // onResume calls methods on this scanner, so it relies on initData having run before the
        // first resume.
        codeScanner = new CodeScanner(this, dataBindingUtil.scannerView);
        findViewById(R.id.backArrowImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        codeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Moves to the UI thread before setResult and finish, because the decode callback
                // is not tied to that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "onDecodedd: " + result.getText());
                        setResult(RESULT_OK, new Intent().putExtra("scanResult", result.getText()));
                        finish();
                    }
                });
            }
        });
        // Tapping the preview starts it again, for example after a decode has stopped it.
        dataBindingUtil.scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeScanner.startPreview();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
    }

    private void addLineAnim() {
        // Moves scan_line_view from its layout position to 200 dp below it over 2000 ms, then
        // jumps back and repeats without end.
        animator = ObjectAnimator.ofFloat(findViewById(R.id.scan_line_view), "translationY", 0.0f, ToolUtil.dp2px(getApplicationContext(), 200f));
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    private void stopAnimator() {
        animator.pause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.model_activity_scanner;
    }

    @Override
    protected void onResume() {
        super.onResume();
        codeScanner.startPreview();
        codeScanner.setAutoFocusEnabled(true);
        addLineAnim();
    }

    @Override
    protected void onPause() {
        // Frees the camera while the screen is hidden; the next onResume starts a new preview.
        codeScanner.releaseResources();
        if (animator != null) {
            animator.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.pause();
            animator.cancel();
        }
    }
}
