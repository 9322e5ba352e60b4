/*
 * Gives the shfs_activity layout a binding type with no view fields. Its protected constructor
 * only forwards its three arguments to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.shfs_activity.
 */
public abstract class ShfsActivityBinding extends ViewDataBinding {
  protected ShfsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
