/*
 * Gives the sbzm_activity layout a binding type with no view fields. Its protected constructor
 * only hands the component, root and field count to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.sbzm_activity.
 */
public abstract class SbzmActivityBinding extends ViewDataBinding {
  protected SbzmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
