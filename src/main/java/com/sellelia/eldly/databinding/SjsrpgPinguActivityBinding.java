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

/**
 * Holds the views of R.layout.sjsrpg__pingu_activity.
 */
public abstract class SjsrpgPinguActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat backRoot;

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
  public final TextView textContent;

  protected SjsrpgPinguActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat backRoot,
      TextView currentIndex,
      TextView nextText,
      TextView preText,
      RadioButton radio1,
      RadioButton radio2,
      RadioButton radio3,
      TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backRoot = backRoot;
    this.currentIndex = currentIndex;
    this.nextText = nextText;
    this.preText = preText;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.textContent = textContent;
  }

  @NonNull
  public static SjsrpgPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SjsrpgPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SjsrpgPinguActivityBinding>inflateInternal(inflater, R.layout.sjsrpg__pingu_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SjsrpgPinguActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SjsrpgPinguActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SjsrpgPinguActivityBinding>inflateInternal(inflater, R.layout.sjsrpg__pingu_activity, null, false, component);
  }

  public static SjsrpgPinguActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SjsrpgPinguActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SjsrpgPinguActivityBinding)bind(component, view, R.layout.sjsrpg__pingu_activity);
  }
}
