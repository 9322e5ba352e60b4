/*
 * Exposes ten views of sc_report_activity as public final fields that screens use directly. A
 * subclass finds the views and passes them to the protected constructor. The constructor stores
 * each view in the field of the same name and gives the layout's outer view to ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.sc_report_activity.
 */
public abstract class ScReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final TextView finishBtn;

  /**
   * This is a child LinearLayout, which the Impl takes from slot 1. It is not the _root view
   * handed to the superclass.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView scTime;

  @NonNull
  public final RelativeLayout scoreBg;

  @NonNull
  public final TextView scoreContent;

  @NonNull
  public final TextView scoreResult;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView smText;

  @NonNull
  public final TextView title;

  protected ScReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backRoot,
      TextView finishBtn,
      LinearLayout root,
      TextView scTime,
      RelativeLayout scoreBg,
      TextView scoreContent,
      TextView scoreResult,
      TextView scoreText,
      TextView smText,
      TextView title) {
    // The views are assigned in parameter order, which follows the field names rather than the
    // layout. A subclass that swaps two TextView arguments still compiles but fills the wrong
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backRoot = backRoot;
    this.finishBtn = finishBtn;
    this.root = root;
    this.scTime = scTime;
    this.scoreBg = scoreBg;
    this.scoreContent = scoreContent;
    this.scoreResult = scoreResult;
    this.scoreText = scoreText;
    this.smText = smText;
    this.title = title;
  }
}
