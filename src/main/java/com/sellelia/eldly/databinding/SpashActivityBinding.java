/*
 * Base binding with no view fields; its constructor only forwards the component, the root and the
 * observed-field count to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.spash_activity.
 */
public abstract class SpashActivityBinding extends ViewDataBinding {
  protected SpashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
