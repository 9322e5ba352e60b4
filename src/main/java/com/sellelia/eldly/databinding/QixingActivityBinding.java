package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;
import com.sellelia.eldly.view.WorkWebView;

/**
 * Holds the views of R.layout.qixing_activity.
 */
public abstract class QixingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioImg;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final RelativeLayout freeBackRoot;

  @NonNull
  public final LinearLayout freeRoot;

  @NonNull
  public final LinearLayout powerRoot;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final WorkWebView webview;

  protected QixingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioImg,
      RelativeLayout backRoot,
      RelativeLayout freeBackRoot,
      LinearLayout freeRoot,
      LinearLayout powerRoot,
      TextView startBtn,
      WorkWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioImg = audioImg;
    this.backRoot = backRoot;
    this.freeBackRoot = freeBackRoot;
    this.freeRoot = freeRoot;
    this.powerRoot = powerRoot;
    this.startBtn = startBtn;
    this.webview = webview;
  }

  @NonNull
  public static QixingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QixingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QixingActivityBinding>inflateInternal(inflater, R.layout.qixing_activity, root, attachToRoot, component);
  }

  @NonNull
  public static QixingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QixingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QixingActivityBinding>inflateInternal(inflater, R.layout.qixing_activity, null, false, component);
  }

  public static QixingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QixingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (QixingActivityBinding)bind(component, view, R.layout.qixing_activity);
  }
}
