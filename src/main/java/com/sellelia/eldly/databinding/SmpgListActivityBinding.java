/*
 * Base binding that exposes a back arrow image and a RecyclerView as public final fields, set once
 * by the protected constructor in the order the parameters are declared.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of R.layout.smpg_list_activity.
 */
public abstract class SmpgListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  /**
   * Adapter and layout manager must be attached by the code using this binding; the constructor
   * only stores the reference.
   */
  @NonNull
  public final RecyclerView recyclerview;

  protected SmpgListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.recyclerview = recyclerview;
  }
}
