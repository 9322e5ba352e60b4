package com.sellelia.eldly.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the Kotlin screens: the same start as BaseActivity, with the layout from getLayout().
 * The binding is reachable both as the field and through getDataBindingUtil().
 */
public abstract class BaseKotlinActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected T dataBindingUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBindingUtil = DataBindingUtil.setContentView(this, getLayout());
        initView(savedInstanceState);
        initData();
    }

    public T getDataBindingUtil() {
        return dataBindingUtil;
    }

    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();
}
