/*
 * Holds the three views of the record_fragment layout: a loading panel with its message text, and
 * a RecyclerView. It also offers static factories that turn a LayoutInflater or an existing view
 * into a binding of this type. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.record_fragment, and every bind path ends in the base bind with the same layout id.
 * Overloads that take no component substitute DataBindingUtil.getDefaultComponent(), so callers
 * can ignore components entirely. A subclass fills the final view fields once, through the
 * protected constructor.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelia.eldly.R;

public abstract class RecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loadView;

  @NonNull
  public final RecyclerView recordRecyclerview;

  /**
   * Meant for a subclass that has already located the views. _localFieldCount is the number of
   * observable fields that subclass watches, and the views are stored in final fields that never
   * change after this point.
   */
  protected RecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadText, LinearLayout loadView, RecyclerView recordRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadText = loadText;
    this.loadView = loadView;
    this.recordRecyclerview = recordRecyclerview;
  }

  /**
   * A non-null root with attachToRoot false only lends layout parameters to the inflated tree.
   * With true, the tree is also added to root as a child.
   */
  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentBinding>inflateInternal(inflater, R.layout.record_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. Traced through the overload below, this becomes
   * inflateInternal(inflater, R.layout.record_fragment, null, false, defaultComponent), so the
   * returned root has no parent layout parameters until it is added somewhere.
   */
  @NonNull
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentBinding>inflateInternal(inflater, R.layout.record_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root of a record_fragment inflation, because the base result is
   * cast straight to this type.
   */
  public static RecordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordFragmentBinding)bind(component, view, R.layout.record_fragment);
  }
}
