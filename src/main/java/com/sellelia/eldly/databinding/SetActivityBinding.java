/*
 * Exposes thirteen views of set_activity as public final fields. Most are TextViews; there is also
 * an ImageView, one LinearLayout and two plain Views. A subclass finds each view and passes it to
 * the protected constructor, which stores it in the field of the same name after handing the root
 * to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * This field is held as a plain View, so only View methods are available on it without a cast.
   * viewCicre is held the same way.
   */
  @NonNull
  public final View firewareCicre;

  @NonNull
  public final TextView firmwareRoot;

  @NonNull
  public final TextView icpRoot;

  @NonNull
  public final TextView outLogin;

  /**
   * This is a LinearLayout rather than a TextView, so a subclass must pass a view of that type
   * here.
   */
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
    // The thirteen views are stored in parameter order. A subclass that swaps two TextView
    // arguments still compiles but binds the wrong views.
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
}
