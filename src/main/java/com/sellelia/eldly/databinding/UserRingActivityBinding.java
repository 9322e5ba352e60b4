package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.user_ring_activity.
 */
public abstract class UserRingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final TextView ringCode;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView toyCode;

  protected UserRingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      RelativeLayout backRoot,
      TextView ringCode,
      TextView titleTextView,
      TextView toyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.backRoot = backRoot;
    this.ringCode = ringCode;
    this.titleTextView = titleTextView;
    this.toyCode = toyCode;
  }

  @NonNull
  public static UserRingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserRingActivityBinding>inflateInternal(inflater, R.layout.user_ring_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserRingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserRingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserRingActivityBinding>inflateInternal(inflater, R.layout.user_ring_activity, null, false, component);
  }

  public static UserRingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserRingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserRingActivityBinding)bind(component, view, R.layout.user_ring_activity);
  }
}
