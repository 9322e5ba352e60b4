package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.after_train_activity.
 */
public abstract class AfterTrainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView sbzmStart;

  @NonNull
  public final ImageView shfsStart;

  protected AfterTrainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg,
      ImageView sbzmStart,
      ImageView shfsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.sbzmStart = sbzmStart;
    this.shfsStart = shfsStart;
  }

  @NonNull
  public static AfterTrainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterTrainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AfterTrainActivityBinding>inflateInternal(inflater, R.layout.after_train_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AfterTrainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterTrainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AfterTrainActivityBinding>inflateInternal(inflater, R.layout.after_train_activity, null, false, component);
  }

  public static AfterTrainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AfterTrainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AfterTrainActivityBinding)bind(component, view, R.layout.after_train_activity);
  }
}
