/*
 * Abstract binding for the lnjlza_pingu_activity layout. It holds final references to eleven
 * views, one LinearLayoutCompat, six TextViews and four RadioButtons, which the subclass
 * constructor sets once. The static inflate and bind methods are the entry points: the shorter
 * forms add DataBindingUtil's default component and forward to the deprecated overloads, which
 * call ViewDataBinding to inflate or wrap the view and return it as this type.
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

public abstract class LnjlzaPinguActivityBinding extends ViewDataBinding {
  /**
   * The views are public final fields, assigned once in the constructor from the subclass's mapped
   * array.
   */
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

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the views are
   * stored as passed, with no checks.
   */
  protected LnjlzaPinguActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat backRoot, TextView count, TextView currentIndex, TextView nextText,
      TextView preText, RadioButton radio1, RadioButton radio2, RadioButton radio3,
      RadioButton radio4, TextView textContent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backRoot = backRoot;
    this.count = count;
    this.currentIndex = currentIndex;
    this.nextText = nextText;
    this.preText = preText;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.textContent = textContent;
    this.title = title;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters for the new root.
   */
  @NonNull
  public static LnjlzaPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LnjlzaPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed as Object here and is passed through unchanged to inflateInternal.
    return ViewDataBinding.<LnjlzaPinguActivityBinding>inflateInternal(inflater, R.layout.lnjlza_pingu_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LnjlzaPinguActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LnjlzaPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LnjlzaPinguActivityBinding>inflateInternal(inflater, R.layout.lnjlza_pingu_activity, null, false, component);
  }

  public static LnjlzaPinguActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LnjlzaPinguActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from lnjlza_pingu_activity.
    return (LnjlzaPinguActivityBinding)bind(component, view, R.layout.lnjlza_pingu_activity);
  }
}
