/*
 * Exposes eight views of sjsrpg__pingu_activity as public final fields: a LinearLayoutCompat, four
 * TextViews and three RadioButtons named radio1 to radio3. A subclass passes the views to the
 * protected constructor in parameter order, and each is stored under the matching field name.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.sjsrpg__pingu_activity.
 */
public abstract class SjsrpgPinguActivityBinding extends ViewDataBinding {
  /**
   * This is the appcompat LinearLayoutCompat, not the framework LinearLayout that the Impl uses
   * for the root.
   */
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
    // The arguments are assigned in list order. Because the three radio buttons share a type,
    // swapping them still compiles but binds the wrong buttons.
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
}
