package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.smzl_pingu_activity.
 */
public abstract class SmzlPinguActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat backRoot;

  @NonNull
  public final LinearLayout clickContent;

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
  public final TextView textContent1;

  @NonNull
  public final TextView textContent2;

  protected SmzlPinguActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat backRoot,
      LinearLayout clickContent,
      TextView currentIndex,
      TextView nextText,
      TextView preText,
      RadioButton radio1,
      RadioButton radio2,
      RadioButton radio3,
      RadioButton radio4,
      TextView textContent,
      TextView textContent1,
      TextView textContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backRoot = backRoot;
    this.clickContent = clickContent;
    this.currentIndex = currentIndex;
    this.nextText = nextText;
    this.preText = preText;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.textContent = textContent;
    this.textContent1 = textContent1;
    this.textContent2 = textContent2;
  }

  @NonNull
  public static SmzlPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmzlPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmzlPinguActivityBinding>inflateInternal(inflater, R.layout.smzl_pingu_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SmzlPinguActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmzlPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmzlPinguActivityBinding>inflateInternal(inflater, R.layout.smzl_pingu_activity, null, false, component);
  }

  public static SmzlPinguActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmzlPinguActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmzlPinguActivityBinding)bind(component, view, R.layout.smzl_pingu_activity);
  }
}
