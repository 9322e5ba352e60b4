/*
 * Abstract binding for R.layout.pg_main_activity that exposes two views, backImg (an ImageView)
 * and toPg (a TextView), both final and set once by the constructor from views a subclass
 * supplies.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.pg_main_activity.
 */
public abstract class PgMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView toPg;

  protected PgMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg,
      TextView toPg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.toPg = toPg;
  }
}
