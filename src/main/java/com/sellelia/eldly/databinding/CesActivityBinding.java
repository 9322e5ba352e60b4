/*
 * Base binding type for the ces_activity layout; it declares no view fields, and its constructor
 * only hands its arguments to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.ces_activity.
 */
public abstract class CesActivityBinding extends ViewDataBinding {
  protected CesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
