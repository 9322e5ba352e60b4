/*
 * Base binding that stores twelve views in public final fields, all set once by the protected
 * constructor. The views are a back area, a clickable LinearLayout, an index label, previous and
 * next text views, four radio buttons and three text blocks. Parameters appear in the same order
 * as the fields, and several share a type, so the order of the arguments is the only thing that
 * tells them apart.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.smzl_pingu_activity.
 */
public abstract class SmzlPinguActivityBinding extends ViewDataBinding {
  /**
   * backRoot is a LinearLayoutCompat while clickContent below is a plain LinearLayout, so code
   * must not cast one as the other.
   */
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

  /**
   * radio1 to radio4 are separate fields; checking or reading them as a set has to touch each one.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  /**
   * textContent, textContent1 and textContent2 are all TextView, so only the argument position
   * decides which layout view each field holds.
   */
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
    // Forwards the observed-field count to ViewDataBinding before the twelve references are
    // copied.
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
}
