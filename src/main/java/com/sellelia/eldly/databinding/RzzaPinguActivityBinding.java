/*
 * Exposes the ten views of the rzza_pingu_activity layout and the factories that build a binding
 * for it. The views are a back row, a title, a content text, three radio buttons, previous and
 * next texts, and current-index and count texts. Each inflate overload resolves a
 * DataBindingComponent, defaulting to DataBindingUtil's, then calls inflateInternal with
 * R.layout.rzza_pingu_activity. The bind overloads do the same for a view inflated earlier. A
 * subclass fills every final field once through the protected constructor.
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

public abstract class RzzaPinguActivityBinding extends ViewDataBinding {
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
   * radio1, radio2 and radio3 share the RadioButton type, so only their names tell them apart.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title;

  /**
   * The ten parameters follow alphabetical field order, so arguments of the same type, such as the
   * six TextViews or the three RadioButtons, would compile in any order and must be matched by
   * name.
   */
  protected RzzaPinguActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat backRoot, TextView count, TextView currentIndex, TextView nextText,
      TextView preText, RadioButton radio1, RadioButton radio2, RadioButton radio3,
      TextView textContent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backRoot = backRoot;
    this.count = count;
    this.currentIndex = currentIndex;
    this.nextText = nextText;
    this.preText = preText;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.textContent = textContent;
    this.title = title;
  }

  /**
   * A non-null root lends layout parameters. attachToRoot true also adds the tree to root.
   */
  @NonNull
  public static RzzaPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RzzaPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the rzza_pingu_activity layout id.
    return ViewDataBinding.<RzzaPinguActivityBinding>inflateInternal(inflater, R.layout.rzza_pingu_activity, root, attachToRoot, component);
  }

  /**
   * Traced through the overload below, this is inflateInternal(inflater,
   * R.layout.rzza_pingu_activity, null, false, defaultComponent), giving a root without a parent.
   */
  @NonNull
  public static RzzaPinguActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RzzaPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RzzaPinguActivityBinding>inflateInternal(inflater, R.layout.rzza_pingu_activity, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from rzza_pingu_activity, using the default
   * component.
   */
  public static RzzaPinguActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RzzaPinguActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so the view should come from the same layout. A null
    // component is forwarded unchanged.
    return (RzzaPinguActivityBinding)bind(component, view, R.layout.rzza_pingu_activity);
  }
}
