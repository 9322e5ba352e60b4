/*
 * Base binding with no view fields; the constructor just forwards its three arguments to
 * ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.userinfo_activity.
 */
public abstract class UserinfoActivityBinding extends ViewDataBinding {
  protected UserinfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
