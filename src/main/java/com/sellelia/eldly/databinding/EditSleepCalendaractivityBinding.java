/*
 * Exposes the back arrow image, time text and web view of R.layout.edit_sleep_calendaractivity as
 * public final fields, which the concrete subclass looks up once and passes to the constructor,
 * where they are only stored.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.edit_sleep_calendaractivity.
 */
public abstract class EditSleepCalendaractivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final TextView time;

  @NonNull
  public final WebView webview;

  /**
   * Only subclasses can call this, and they must pass each view non-null and in this parameter
   * order.
   */
  protected EditSleepCalendaractivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      TextView time,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.time = time;
    this.webview = webview;
  }
}
