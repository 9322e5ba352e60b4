package com.sellelia.eldly.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Inflates the layout through data binding and runs initView(root) then initData() while the
 * view is created, so initData may still register for activity results. lazyLoad() runs once,
 * the first time the fragment is resumed while not hidden.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected T dataBindingUtil;
    private boolean loaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBindingUtil = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        View root = dataBindingUtil.getRoot();
        initView(root);
        initData();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void lazyLoad();
}
