/*
 * Gives the sjfk_train_activity1 layout a binding type with no view fields. The protected
 * constructor only hands its three arguments to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.sjfk_train_activity1.
 */
public abstract class SjfkTrainActivity1Binding extends ViewDataBinding {
  protected SjfkTrainActivity1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
