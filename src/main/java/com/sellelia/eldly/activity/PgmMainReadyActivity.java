/*
 * Shows the start screen of an assessment and opens the questionnaire screen with the same "type"
 * extra. It registers with ClosePingguReadyPageListener, so other screens can close it through an
 * exit notice, and it unregisters in onDestroy.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.PgMainActivityBinding;
import com.sellelia.eldly.listeners.ClosePingguReadyPageListener;
import com.sellelia.eldly.tools.ToolUtil;

import rx.functions.Action1;

public class PgmMainReadyActivity extends BaseActivity<PgMainActivityBinding> {

    private int type = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
        }
        // Both buttons go through ToolUtil.throttleClick instead of plain click listeners.
        ToolUtil.throttleClick(dataBindingUtil.backImg, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.toPg, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(PgmMainReadyActivity.this, PgMainActivity.class);
                // type is passed on unchanged, so it is 0 when this screen was started without the
                // extra.
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });

        ClosePingguReadyPageListener.addOnExitListener(exitListener);
    }

    ClosePingguReadyPageListener.ExitListener exitListener = new ClosePingguReadyPageListener.ExitListener() {
        @Override
        public void exit(boolean isRemove) {
            // isRemove is not read; every exit notice finishes this screen.
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView, so this destroyed screen no longer receives
        // exit notices.
        ClosePingguReadyPageListener.removeOnExitListener(exitListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pg_main_activity;
    }

    @Override
    protected void initData() {

    }
}
