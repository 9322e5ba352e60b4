/*
 * Base binding that exposes six views as public final fields, each set once by the protected
 * constructor in parameter order. The views are a back arrow, a back area, a loading block with
 * its text, a title and a platform WebView. titleTextView and loadText are both TextView, so
 * swapping their arguments would compile yet mix up the two labels.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.wx_activity.
 */
public abstract class WxActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final TextView loadText;

  /**
   * loadView is a LinearLayout holding the loading state, separate from its loadText label, so
   * showing or hiding it is done on this field.
   */
  @NonNull
  public final LinearLayout loadView;

  @NonNull
  public final TextView titleTextView;

  /**
   * A platform android.webkit.WebView, configured and loaded directly through this field.
   */
  @NonNull
  public final WebView webview;

  protected WxActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      RelativeLayout backRoot,
      TextView loadText,
      LinearLayout loadView,
      TextView titleTextView,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.backRoot = backRoot;
    this.loadText = loadText;
    this.loadView = loadView;
    this.titleTextView = titleTextView;
    this.webview = webview;
  }
}
