/*
 * Exposes three views of edit_pg_main_activity as final, non-null fields: a back arrow image, a
 * title, and a WebView for page content. A subclass finds them and passes them to the constructor
 * once.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * The view parameters are in field-name order, which the subclass's casts must follow.
   */
  protected EditPgMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      TextView title,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.title = title;
    this.webview = webview;
  }
}
