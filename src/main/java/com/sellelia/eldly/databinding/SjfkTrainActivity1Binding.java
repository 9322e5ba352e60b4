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
 * Holds the views of R.layout.sjfk_train_activity1.
 */
public abstract class SjfkTrainActivity1Binding extends ViewDataBinding {
  protected SjfkTrainActivity1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SjfkTrainActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SjfkTrainActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SjfkTrainActivity1Binding>inflateInternal(inflater, R.layout.sjfk_train_activity1, root, attachToRoot, component);
  }

  @NonNull
  public static SjfkTrainActivity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SjfkTrainActivity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SjfkTrainActivity1Binding>inflateInternal(inflater, R.layout.sjfk_train_activity1, null, false, component);
  }

  public static SjfkTrainActivity1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SjfkTrainActivity1Binding bind(@NonNull View view, @Nullable Object component) {
    return (SjfkTrainActivity1Binding)bind(component, view, R.layout.sjfk_train_activity1);
  }
}
