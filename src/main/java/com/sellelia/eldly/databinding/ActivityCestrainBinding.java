/*
 * Declares no views or variables of its own, and its constructor hands the binding component, root
 * view and observed-field count to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_cestrain.
 */
public abstract class ActivityCestrainBinding extends ViewDataBinding {
  protected ActivityCestrainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
