/*
 * Exposes seven views of score_detail_activity as public final fields for screens to read
 * directly: six TextViews and one ImageView. A subclass finds the views and passes them in
 * constructor order, and each is stored in the field of the same name.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.score_detail_activity.
 */
public abstract class ScoreDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView assessContent;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleTextView;

  protected ScoreDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assessContent,
      TextView backBtn,
      ImageView backImg,
      TextView score,
      TextView statement,
      TextView time,
      TextView titleTextView) {
    // The root goes to ViewDataBinding first. The seven views are then stored in parameter order,
    // which a subclass must follow exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.assessContent = assessContent;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.score = score;
    this.statement = statement;
    this.time = time;
    this.titleTextView = titleTextView;
  }
}
