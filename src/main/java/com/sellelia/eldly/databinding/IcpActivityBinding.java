package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.icp_activity.
 */
public abstract class IcpActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final LinearLayout loadView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView webview;

  protected IcpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      RelativeLayout backRoot,
      LinearLayout loadView,
      TextView titleTextView,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.backRoot = backRoot;
    this.loadView = loadView;
    this.titleTextView = titleTextView;
    this.webview = webview;
  }

  @NonNull
  public static IcpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IcpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IcpActivityBinding>inflateInternal(inflater, R.layout.icp_activity, root, attachToRoot, component);
  }

  @NonNull
  public static IcpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IcpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IcpActivityBinding>inflateInternal(inflater, R.layout.icp_activity, null, false, component);
  }

  public static IcpActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IcpActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (IcpActivityBinding)bind(component, view, R.layout.icp_activity);
  }
}
