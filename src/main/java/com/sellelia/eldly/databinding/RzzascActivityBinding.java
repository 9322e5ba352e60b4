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
 * Holds the views of R.layout.rzzasc_activity.
 */
public abstract class RzzascActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView startPg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wxImg;

  protected RzzascActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg,
      RelativeLayout backRoot,
      ImageView image,
      TextView startPg,
      TextView title,
      ImageView wxImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.backRoot = backRoot;
    this.image = image;
    this.startPg = startPg;
    this.title = title;
    this.wxImg = wxImg;
  }

  @NonNull
  public static RzzascActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RzzascActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RzzascActivityBinding>inflateInternal(inflater, R.layout.rzzasc_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RzzascActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RzzascActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RzzascActivityBinding>inflateInternal(inflater, R.layout.rzzasc_activity, null, false, component);
  }

  public static RzzascActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RzzascActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RzzascActivityBinding)bind(component, view, R.layout.rzzasc_activity);
  }
}
