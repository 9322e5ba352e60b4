/*
 * Holds the two views of the ringsw_ready_activity layout, a back row and a start text, along with
 * factories that create a binding for that layout. Every inflate overload ends in inflateInternal
 * with R.layout.ringsw_ready_activity. Every bind overload ends in the base bind with the same id,
 * and DataBindingUtil's default component is used when none is given. A subclass sets both final
 * fields once through the protected constructor.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

public abstract class RingswReadyActivityBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayoutCompat here, while record_list's backRoot is a RelativeLayout, so the
   * two bindings cannot share code that assumes one type.
   */
  @NonNull
  public final LinearLayoutCompat backRoot;

  @NonNull
  public final TextView startBtn;

  /**
   * Arguments follow alphabetical field order: backRoot, then startBtn.
   */
  protected RingswReadyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat backRoot, TextView startBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backRoot = backRoot;
    this.startBtn = startBtn;
  }

  /**
   * A non-null root lends layout parameters. attachToRoot true also adds the new tree to it.
   */
  @NonNull
  public static RingswReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RingswReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RingswReadyActivityBinding>inflateInternal(inflater, R.layout.ringsw_ready_activity, root, attachToRoot, component);
  }

  /**
   * Becomes inflateInternal(inflater, R.layout.ringsw_ready_activity, null, false,
   * defaultComponent), so the result has no parent.
   */
  @NonNull
  public static RingswReadyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RingswReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RingswReadyActivityBinding>inflateInternal(inflater, R.layout.ringsw_ready_activity, null, false, component);
  }

  /**
   * Expects a view already inflated from ringsw_ready_activity. The base result is cast to this
   * type.
   */
  public static RingswReadyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RingswReadyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is forwarded as is.
    return (RingswReadyActivityBinding)bind(component, view, R.layout.ringsw_ready_activity);
  }
}
