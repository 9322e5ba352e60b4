package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.smpg_list_activity.
 */
public abstract class SmpgListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RecyclerView recyclerview;

  protected SmpgListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static SmpgListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmpgListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmpgListActivityBinding>inflateInternal(inflater, R.layout.smpg_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SmpgListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmpgListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmpgListActivityBinding>inflateInternal(inflater, R.layout.smpg_list_activity, null, false, component);
  }

  public static SmpgListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmpgListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmpgListActivityBinding)bind(component, view, R.layout.smpg_list_activity);
  }
}
