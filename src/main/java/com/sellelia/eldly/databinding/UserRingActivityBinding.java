/*
 * Base binding that keeps a back arrow image, a back area RelativeLayout, a title and two code
 * text views in public final fields set once by the protected constructor. Because ringCode,
 * titleTextView and toyCode are all TextView, the parameter order alone keeps them apart.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.user_ring_activity.
 */
public abstract class UserRingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RelativeLayout backRoot;

  /**
   * Holds the view that mapBindings found for ring_code; its text is set by whoever uses this
   * binding.
   */
  @NonNull
  public final TextView ringCode;

  @NonNull
  public final TextView titleTextView;

  /**
   * Holds the view found for toy_code; like ringCode, its content comes from outside this class.
   */
  @NonNull
  public final TextView toyCode;

  protected UserRingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      RelativeLayout backRoot,
      TextView ringCode,
      TextView titleTextView,
      TextView toyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.backRoot = backRoot;
    this.ringCode = ringCode;
    this.titleTextView = titleTextView;
    this.toyCode = toyCode;
  }
}
