package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.pg_main_activity.
 */
public abstract class PgMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView toPg;

  protected PgMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg,
      TextView toPg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.toPg = toPg;
  }

  @NonNull
  public static PgMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PgMainActivityBinding>inflateInternal(inflater, R.layout.pg_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PgMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PgMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PgMainActivityBinding>inflateInternal(inflater, R.layout.pg_main_activity, null, false, component);
  }

  public static PgMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PgMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PgMainActivityBinding)bind(component, view, R.layout.pg_main_activity);
  }
}
