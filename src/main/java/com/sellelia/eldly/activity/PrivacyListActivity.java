/*
 * Shows a list of two privacy entries under a translucent status bar set to light mode. Each entry
 * opens PrivacyActivity with an integer "type" extra (1 or 2), and the back arrow closes the
 * screen.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.PrivacyListActivityBinding;

public class PrivacyListActivity extends BaseActivity<PrivacyListActivityBinding> {


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        dataBindingUtil.backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The "type" extra is the only thing that differs between the two entries, so
        // PrivacyActivity must read it to tell which document to show.
        dataBindingUtil.privacy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PrivacyListActivity.this, PrivacyActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        dataBindingUtil.privacy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PrivacyListActivity.this, PrivacyActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The status bar is made translucent here, while initData separately switches it to light
        // mode.
        QMUIStatusBarHelper.translucent(PrivacyListActivity.this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.privacy_list_activity;
    }


}
