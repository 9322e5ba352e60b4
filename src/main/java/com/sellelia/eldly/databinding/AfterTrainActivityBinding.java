/*
 * Exposes three image views of after_train_activity as final, non-null fields: backImg, sbzmStart
 * and shfsStart. A subclass looks them up and hands them to the constructor, which forwards the
 * remaining arguments to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.after_train_activity.
 */
public abstract class AfterTrainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView sbzmStart;

  @NonNull
  public final ImageView shfsStart;

  protected AfterTrainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg,
      ImageView sbzmStart,
      ImageView shfsStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.sbzmStart = sbzmStart;
    this.shfsStart = shfsStart;
  }
}
