package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.set_activity.
 */
public abstract class SetActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView cleancacheRoot;

  @NonNull
  public final TextView deleteuserRoot;

  @NonNull
  public final View firewareCicre;

  @NonNull
  public final TextView firmwareRoot;

  @NonNull
  public final TextView icpRoot;

  @NonNull
  public final TextView outLogin;

  @NonNull
  public final LinearLayout permissRoot;

  @NonNull
  public final TextView permissionDetail;

  @NonNull
  public final TextView permisstionTitle;

  @NonNull
  public final TextView updateRoot;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View viewCicre;

  protected SetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg,
      TextView cleancacheRoot,
      TextView deleteuserRoot,
      View firewareCicre,
      TextView firmwareRoot,
      TextView icpRoot,
      TextView outLogin,
      LinearLayout permissRoot,
      TextView permissionDetail,
      TextView permisstionTitle,
      TextView updateRoot,
      TextView versionText,
      View viewCicre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.cleancacheRoot = cleancacheRoot;
    this.deleteuserRoot = deleteuserRoot;
    this.firewareCicre = firewareCicre;
    this.firmwareRoot = firmwareRoot;
    this.icpRoot = icpRoot;
    this.outLogin = outLogin;
    this.permissRoot = permissRoot;
    this.permissionDetail = permissionDetail;
    this.permisstionTitle = permisstionTitle;
    this.updateRoot = updateRoot;
    this.versionText = versionText;
    this.viewCicre = viewCicre;
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetActivityBinding>inflateInternal(inflater, R.layout.set_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetActivityBinding>inflateInternal(inflater, R.layout.set_activity, null, false, component);
  }

  public static SetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetActivityBinding)bind(component, view, R.layout.set_activity);
  }
}
