/*
 * Shows the codes of the bound ring and water-dance toy, read from SharedPreferencesUtil when the
 * screen opens. initView only wires the back button.
 */
package com.sellelia.eldly.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.UserRingActivityBinding;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import rx.functions.Action1;

/**
 * My devices: the codes of the bound ring and water-dance toy, or 未绑定 for each one not bound.
 */
public class UserRingActivity extends BaseActivity<UserRingActivityBinding> {
    private static final String TAG = "UserRingActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.user_ring_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Both codes are read once here, so a binding changed while the screen is open shows only
        // after it is reopened.
        String ringCode = SharedPreferencesUtil.getRingCode(MyApplication.getInstance());
        String swCode = SharedPreferencesUtil.getSwCode(MyApplication.getInstance());
        // TextUtils.isEmpty is true for null and "", so either case shows 未绑定.
        dataBindingUtil.ringCode.setText("脑机：" + (TextUtils.isEmpty(ringCode) ? "未绑定" : ringCode));
        dataBindingUtil.toyCode.setText("水舞：" + (TextUtils.isEmpty(swCode) ? "未绑定" : swCode));
    }
}
