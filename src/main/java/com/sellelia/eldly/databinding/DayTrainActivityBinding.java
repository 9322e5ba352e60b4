/*
 * Base binding type for the day_train_activity layout; it holds no view fields and forwards its
 * three arguments to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.day_train_activity.
 */
public abstract class DayTrainActivityBinding extends ViewDataBinding {
  protected DayTrainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
