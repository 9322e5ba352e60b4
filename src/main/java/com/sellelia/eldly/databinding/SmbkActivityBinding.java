/*
 * Exposes the six views of the smbk_activity layout, among them a RecyclerView and a loading view,
 * as public final fields that a subclass fills through the protected constructor. The static
 * inflate overloads create the tree from R.layout.smbk_activity, and the bind overloads wrap a
 * tree that has already been inflated. Every overload without a component uses DataBindingUtil's
 * default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelia.eldly.R;

/**
 * Abstract; view lookup and the bind pass are left to a subclass.
 */
public abstract class SmbkActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loadView;

  /**
   * Only the view is held here; its adapter and layout manager are not set by this type.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass views in
   * that order to reach the right fields.
   */
  protected SmbkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView, RelativeLayout backRoot, TextView loadText, LinearLayout loadView,
      RecyclerView recyclerview, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.backRoot = backRoot;
    this.loadText = loadText;
    this.loadView = loadView;
    this.recyclerview = recyclerview;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static SmbkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmbkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; the parent supplies layout parameters and receives the root only
    // when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmbkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Ends every inflate path in inflateInternal with the smbk_activity layout id, casting the
    // generic result to this type.
    return (SmbkActivityBinding)ViewDataBinding.<SmbkActivityBinding>inflateInternal(inflater, R.layout.smbk_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SmbkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmbkActivityBinding>inflateInternal(inflater, R.layout.smbk_activity, null, false, component);
  }

  public static SmbkActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmbkActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id and returns a ViewDataBinding, which the cast narrows.
    return (SmbkActivityBinding)bind(component, view, R.layout.smbk_activity);
  }
}
