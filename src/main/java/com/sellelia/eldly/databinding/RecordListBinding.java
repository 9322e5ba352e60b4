/*
 * Exposes eight views of the record_list layout: a back row with arrow image and title text, a
 * TabLayout, a RecyclerView, an empty-state container, and a loading panel with its text. Static
 * inflate and bind factories resolve a DataBindingComponent, falling back to DataBindingUtil's
 * default. They then delegate to ViewDataBinding with R.layout.record_list. The concrete subclass
 * supplies the located views once through the protected constructor, and the final fields stay
 * fixed after that.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sellelia.eldly.R;

public abstract class RecordListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loadView;

  @NonNull
  public final LinearLayoutCompat noData;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters come in alphabetical field order, not layout order. A caller must therefore match
   * each argument by name: swapping the two TextViews, loadText and titleTextView, would compile
   * and silently exchange them.
   */
  protected RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView, RelativeLayout backRoot, TextView loadText,
      LinearLayout loadView, LinearLayoutCompat noData, RecyclerView recyclerview,
      TabLayout tabLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.backRoot = backRoot;
    this.loadText = loadText;
    this.loadView = loadView;
    this.noData = noData;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * When root is non-null, the inflated tree takes its layout parameters from it. attachToRoot
   * decides whether root also receives the tree as a child.
   */
  @NonNull
  public static RecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels here. The layout id fixes which XML is inflated, so the views named
    // above must exist in record_list.
    return ViewDataBinding.<RecordListBinding>inflateInternal(inflater, R.layout.record_list, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflateInternal(inflater, R.layout.record_list, null, false, defaultComponent):
   * the result has no parent and no parent layout parameters.
   */
  @NonNull
  public static RecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordListBinding>inflateInternal(inflater, R.layout.record_list, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from record_list. The cast in the overload below
   * assumes the layout matches.
   */
  public static RecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null and is passed on unchanged as an Object.
    return (RecordListBinding)bind(component, view, R.layout.record_list);
  }
}
