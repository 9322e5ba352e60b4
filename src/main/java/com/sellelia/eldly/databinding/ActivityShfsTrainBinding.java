/*
 * Base binding type for the activity_shfs_train layout; it has no view fields and forwards its
 * three arguments to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_shfs_train.
 */
public abstract class ActivityShfsTrainBinding extends ViewDataBinding {
  protected ActivityShfsTrainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
