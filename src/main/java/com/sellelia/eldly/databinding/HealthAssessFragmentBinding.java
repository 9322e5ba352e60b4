/*
 * Declares final references to the ten views of health_assess_fragment, eight LinearLayouts and
 * two TextViews, plus static factories that build the binding. The inflate overloads inflate
 * R.layout.health_assess_fragment through inflateInternal, and bind wraps a tree that is already
 * inflated. In both cases the runtime creates the concrete class and passes each view to the
 * protected constructor. Overloads without a component use DataBindingUtil's default component and
 * forward to the Object-typed variants.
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

import com.sellelia.eldly.R;

/**
 * The fields are final and set only in the constructor, so the concrete class must provide all ten
 * views at construction.
 */
public abstract class HealthAssessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout jlzascRoot;

  @NonNull
  public final LinearLayout lnjlscRoot;

  @NonNull
  public final LinearLayout lnyyscRoot;

  /**
   * One of only two TextViews here; every other field is a LinearLayout.
   */
  @NonNull
  public final TextView recordList;

  @NonNull
  public final LinearLayout rzzascRoot;

  @NonNull
  public final LinearLayout sjsrzpRoot;

  @NonNull
  public final LinearLayout smpgRoot;

  @NonNull
  public final LinearLayout smzlpgRoot;

  /**
   * A TextView, the second of the two non-layout fields.
   */
  @NonNull
  public final TextView toMini;

  @NonNull
  public final LinearLayout yyscRoot;

  /**
   * Views are assigned by position into the final fields, so a subclass must pass them in exactly
   * this order. Nine of the ten arguments are LinearLayouts or TextViews, so a swap would still
   * compile but bind the wrong view.
   */
  protected HealthAssessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout jlzascRoot, LinearLayout lnjlscRoot, LinearLayout lnyyscRoot,
      TextView recordList, LinearLayout rzzascRoot, LinearLayout sjsrzpRoot,
      LinearLayout smpgRoot, LinearLayout smzlpgRoot, TextView toMini, LinearLayout yyscRoot) {
    // The base class takes the root and component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.jlzascRoot = jlzascRoot;
    this.lnjlscRoot = lnjlscRoot;
    this.lnyyscRoot = lnyyscRoot;
    this.recordList = recordList;
    this.rzzascRoot = rzzascRoot;
    this.sjsrzpRoot = sjsrzpRoot;
    this.smpgRoot = smpgRoot;
    this.smzlpgRoot = smzlpgRoot;
    this.toMini = toMini;
    this.yyscRoot = yyscRoot;
  }

  @NonNull
  public static HealthAssessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component, which may be null, and forwards parent and attach flag
    // unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.health_assess_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HealthAssessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies the root's layout params. Attaching happens only when
    // attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.health_assess_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static HealthAssessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.health_assess_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HealthAssessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HealthAssessFragmentBinding>inflateInternal(inflater, R.layout.health_assess_fragment, null, false, component);
  }

  public static HealthAssessFragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated health_assess_fragment tree. A binding already stored
    // on it is returned rather than a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static HealthAssessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the concrete binding class the runtime builds.
    return (HealthAssessFragmentBinding)bind(component, view, R.layout.health_assess_fragment);
  }
}
