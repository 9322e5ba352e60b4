/*
 * Abstract binding that exposes no child views; its constructor only forwards its three arguments
 * to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.newpg_detail_activity.
 */
public abstract class NewpgDetailActivityBinding extends ViewDataBinding {
  protected NewpgDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
