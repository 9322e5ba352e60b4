/*
 * Declares no views or variables of its own, and its constructor passes the binding component,
 * root view and observed-field count to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_enter1.
 */
public abstract class ActivityEnter1Binding extends ViewDataBinding {
  protected ActivityEnter1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
