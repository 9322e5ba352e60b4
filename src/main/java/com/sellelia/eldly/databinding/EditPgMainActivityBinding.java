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
 * Holds the views of R.layout.edit_pg_main_activity.
 */
public abstract class EditPgMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  protected EditPgMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      TextView title,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.title = title;
    this.webview = webview;
  }

  @NonNull
  public static EditPgMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPgMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditPgMainActivityBinding>inflateInternal(inflater, R.layout.edit_pg_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EditPgMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPgMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditPgMainActivityBinding>inflateInternal(inflater, R.layout.edit_pg_main_activity, null, false, component);
  }

  public static EditPgMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPgMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditPgMainActivityBinding)bind(component, view, R.layout.edit_pg_main_activity);
  }
}
