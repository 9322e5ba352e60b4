/*
 * Abstract binding for R.layout.rzzasc_activity that exposes three ImageViews (backImg, image,
 * wxImg), a RelativeLayout named backRoot and two TextViews, startPg and title. Each is set once
 * by the constructor from views a subclass supplies.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.rzzasc_activity.
 */
public abstract class RzzascActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView startPg;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wxImg;

  /**
   * Views are taken in field-name order. Swapping two arguments of the same type would still
   * compile but would attach the wrong view.
   */
  protected RzzascActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg,
      RelativeLayout backRoot,
      ImageView image,
      TextView startPg,
      TextView title,
      ImageView wxImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.backRoot = backRoot;
    this.image = image;
    this.startPg = startPg;
    this.title = title;
    this.wxImg = wxImg;
  }
}
