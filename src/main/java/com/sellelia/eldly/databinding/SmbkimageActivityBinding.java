package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.smbkimage_activity.
 */
public abstract class SmbkimageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WebView wvDoc;

  protected SmbkimageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      TextView titleTextView,
      WebView wvDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.titleTextView = titleTextView;
    this.wvDoc = wvDoc;
  }

  @NonNull
  public static SmbkimageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmbkimageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmbkimageActivityBinding>inflateInternal(inflater, R.layout.smbkimage_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SmbkimageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmbkimageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmbkimageActivityBinding>inflateInternal(inflater, R.layout.smbkimage_activity, null, false, component);
  }

  public static SmbkimageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmbkimageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmbkimageActivityBinding)bind(component, view, R.layout.smbkimage_activity);
  }
}
