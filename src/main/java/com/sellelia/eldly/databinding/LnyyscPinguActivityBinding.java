/*
 * Abstract binding for the lnyysc_pingu_activity layout. It holds nine views: a
 * LinearLayoutCompat, six TextViews and two RadioButtons. The subclass constructor sets them once.
 * Callers get an instance from the static inflate or bind methods; the forms without a component
 * add DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

public abstract class LnyyscPinguActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat backRoot;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView currentIndex;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView preText;

  /**
   * This layout has two radio buttons, unlike the four in LnjlzaPinguActivityBinding.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title;

  /**
   * The arguments come in alphabetical field order, and the subclass passes its mapped slots in
   * that same sequence.
   */
  protected LnyyscPinguActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat backRoot, TextView count, TextView currentIndex, TextView nextText,
      TextView preText, RadioButton radio1, RadioButton radio2, TextView textContent,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backRoot = backRoot;
    this.count = count;
    this.currentIndex = currentIndex;
    this.nextText = nextText;
    this.preText = preText;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.textContent = textContent;
    this.title = title;
  }

  /**
   * With attachToRoot true, the inflated root is added to the given parent straight away.
   */
  @NonNull
  public static LnyyscPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LnyyscPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LnyyscPinguActivityBinding>inflateInternal(inflater, R.layout.lnyysc_pingu_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LnyyscPinguActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LnyyscPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<LnyyscPinguActivityBinding>inflateInternal(inflater, R.layout.lnyysc_pingu_activity, null, false, component);
  }

  public static LnyyscPinguActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LnyyscPinguActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which is keyed by the lnyysc_pingu_activity layout
    // id.
    return (LnyyscPinguActivityBinding)bind(component, view, R.layout.lnyysc_pingu_activity);
  }
}
