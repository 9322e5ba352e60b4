/*
 * Abstract binding for R.layout.pg_detail_activity that exposes four views as public final fields:
 * a back arrow image, its RelativeLayout container, a RecyclerView and a title TextView.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of R.layout.pg_detail_activity.
 */
public abstract class PgDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTextView;

  /**
   * Subclasses pass in the views they already found in the inflated tree; this constructor
   * forwards the first three arguments to ViewDataBinding and only stores the rest.
   */
  protected PgDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      RelativeLayout backRoot,
      RecyclerView recyclerview,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.backRoot = backRoot;
    this.recyclerview = recyclerview;
    this.titleTextView = titleTextView;
  }
}
