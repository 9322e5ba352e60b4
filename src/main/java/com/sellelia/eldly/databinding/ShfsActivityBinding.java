package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.shfs_activity.
 */
public abstract class ShfsActivityBinding extends ViewDataBinding {
  protected ShfsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShfsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShfsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShfsActivityBinding>inflateInternal(inflater, R.layout.shfs_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ShfsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShfsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShfsActivityBinding>inflateInternal(inflater, R.layout.shfs_activity, null, false, component);
  }

  public static ShfsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShfsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShfsActivityBinding)bind(component, view, R.layout.shfs_activity);
  }
}
