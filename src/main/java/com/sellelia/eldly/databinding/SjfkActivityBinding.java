/*
 * Gives the sjfk_activity layout a binding type with no view fields. Its protected constructor
 * only passes its arguments to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.sjfk_activity.
 */
public abstract class SjfkActivityBinding extends ViewDataBinding {
  protected SjfkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
