/*
 * Holds final references to the nine views of firmware_ready_activity and static factories that
 * create the binding, either by inflating that layout or by attaching to an already inflated tree.
 * Factory overloads without a component fetch DataBindingUtil's default component and forward to
 * the Object-typed variants. Those variants end in inflateInternal or ViewDataBinding.bind, after
 * which the runtime builds the concrete class and fills the protected constructor.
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

import com.sellelia.eldly.R;

/**
 * The fields can be assigned only through the constructor, so every subclass must pass all nine
 * views when it is built.
 */
public abstract class FirmwareReadyActivityBinding extends ViewDataBinding {
  /**
   * Here this is an ImageView, unlike the LinearLayout of the same name in
   * FirmwareActivityBinding.
   */
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout permissRoot;

  @NonNull
  public final TextView permissionDetail;

  @NonNull
  public final TextView permisstionTitle;

  /**
   * Declared as a TextView, not a ProgressBar, so it can only show text.
   */
  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView toUpgrade;

  /**
   * Views are written once, by position, into the final fields, so a subclass must pass them in
   * exactly this parameter order.
   */
  protected FirmwareReadyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrowImageView, RelativeLayout backRoot,
      TextView content, LinearLayout permissRoot, TextView permissionDetail,
      TextView permisstionTitle, TextView progress, TextView titleTextView, TextView toUpgrade) {
    // The base class receives the root and component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.backRoot = backRoot;
    this.content = content;
    this.permissRoot = permissRoot;
    this.permissionDetail = permissionDetail;
    this.permisstionTitle = permisstionTitle;
    this.progress = progress;
    this.titleTextView = titleTextView;
    this.toUpgrade = toUpgrade;
  }

  @NonNull
  public static FirmwareReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attach flag unchanged and adds the default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.firmware_ready_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FirmwareReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies layout params for the inflated root. The root is added to parent
    // only when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.firmware_ready_activity, parent, attachToParent, component);
  }

  @NonNull
  public static FirmwareReadyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.firmware_ready_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FirmwareReadyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FirmwareReadyActivityBinding>inflateInternal(inflater, R.layout.firmware_ready_activity, null, false, component);
  }

  /**
   * view must be the root of an inflated firmware_ready_activity tree. An existing binding stored
   * on that view is returned instead of a new one.
   */
  public static FirmwareReadyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FirmwareReadyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes which concrete class the runtime builds, which is why the cast succeeds.
    return (FirmwareReadyActivityBinding)bind(component, view, R.layout.firmware_ready_activity);
  }
}
