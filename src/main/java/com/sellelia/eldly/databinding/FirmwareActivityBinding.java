/*
 * Declares typed, non-null references to the eighteen views of the firmware_activity layout, plus
 * static factories that produce a binding holding them. The inflate overloads inflate
 * R.layout.firmware_activity through the data-binding runtime. The runtime builds the concrete
 * subclass, looks up each view and hands it to the protected constructor. bind does the same for a
 * view tree that is already inflated. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the Object-typed variants, so every creation
 * path ends in inflateInternal or the static ViewDataBinding.bind.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * The fields are final and set only in the constructor, so a subclass must supply every view
 * reference at construction time and cannot swap them later.
 */
public abstract class FirmwareActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView animUpgrade;

  /**
   * Typed as a LinearLayout despite its name, so casting it to ImageView would throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout backArrowImageView;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout dataRoot;

  @NonNull
  public final RelativeLayout firmProgressRoot;

  @NonNull
  public final TextView firmVersion;

  @NonNull
  public final ProgressBar loadView;

  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final ImageView overImage;

  @NonNull
  public final RelativeLayout overRoot;

  @NonNull
  public final TextView proPercent;

  @NonNull
  public final TextView progress;

  /**
   * A LinearLayout found by the id root, which is a different view from the binding's own root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView versionTime;

  /**
   * A TextView whose field name is view; it has nothing to do with the View parameter that bind
   * takes.
   */
  @NonNull
  public final TextView view;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and
   * FirmwareActivityBindingImpl passes zero. The views are stored by position, so a subclass must
   * pass them in exactly this parameter order or fields end up pointing at the wrong widgets.
   */
  protected FirmwareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animUpgrade, LinearLayout backArrowImageView, RelativeLayout backRoot,
      TextView backText, TextView content, RelativeLayout dataRoot,
      RelativeLayout firmProgressRoot, TextView firmVersion, ProgressBar loadView,
      LinearLayout mainRoot, ImageView overImage, RelativeLayout overRoot, TextView proPercent,
      TextView progress, LinearLayout root, TextView titleTextView, TextView versionTime,
      TextView view) {
    // The base class is set up first so it holds the root view and component before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.animUpgrade = animUpgrade;
    this.backArrowImageView = backArrowImageView;
    this.backRoot = backRoot;
    this.backText = backText;
    this.content = content;
    this.dataRoot = dataRoot;
    this.firmProgressRoot = firmProgressRoot;
    this.firmVersion = firmVersion;
    this.loadView = loadView;
    this.mainRoot = mainRoot;
    this.overImage = overImage;
    this.overRoot = overRoot;
    this.proPercent = proPercent;
    this.progress = progress;
    this.root = root;
    this.titleTextView = titleTextView;
    this.versionTime = versionTime;
    this.view = view;
  }

  @NonNull
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps parent and attachToParent as given and adds the default component, which is null when
    // none has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.firmware_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated tree is added to parent. A non-null parent also
    // supplies the layout params for the root even when it is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.firmware_activity, parent, attachToParent, component);
  }

  @NonNull
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.firmware_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FirmwareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FirmwareActivityBinding>inflateInternal(inflater, R.layout.firmware_activity, null, false, component);
  }

  /**
   * view must be the root of an inflated firmware_activity tree. If a binding is already stored on
   * that view, it is returned instead of a new one.
   */
  public static FirmwareActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FirmwareActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id decides which concrete binding class the runtime
    // creates for this view.
    return (FirmwareActivityBinding)bind(component, view, R.layout.firmware_activity);
  }
}
