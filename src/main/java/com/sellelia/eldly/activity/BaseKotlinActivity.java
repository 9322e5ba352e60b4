package com.sellelia.eldly.activity;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the Kotlin screens: BaseActivity with the layout from getLayout(). The binding is
 * reachable both as the field and through getDataBindingUtil().
 */
public abstract class BaseKotlinActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    @Override
    protected int getLayoutId() {
        return getLayout();
    }

    public T getDataBindingUtil() {
        return dataBindingUtil;
    }

    protected abstract int getLayout();
}
