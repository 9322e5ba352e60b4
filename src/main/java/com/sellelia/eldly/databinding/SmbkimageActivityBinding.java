/*
 * Base binding that stores three views (a back arrow image, a title text and an
 * android.webkit.WebView) in public final fields assigned once by the protected constructor, in
 * parameter order.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.smbkimage_activity.
 */
public abstract class SmbkimageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * A platform WebView, so page loading and settings use android.webkit APIs directly on this
   * field.
   */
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
}
