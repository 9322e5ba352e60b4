package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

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
    super(_bindingComponent, _root, _localFieldCount);
    this.assessContent = assessContent;
    this.backBtn = backBtn;
    this.backImg = backImg;
    this.score = score;
    this.statement = statement;
    this.time = time;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScoreDetailActivityBinding>inflateInternal(inflater, R.layout.score_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScoreDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScoreDetailActivityBinding>inflateInternal(inflater, R.layout.score_detail_activity, null, false, component);
  }

  public static ScoreDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScoreDetailActivityBinding)bind(component, view, R.layout.score_detail_activity);
  }
}
