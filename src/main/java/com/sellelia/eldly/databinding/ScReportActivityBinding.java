package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.sc_report_activity.
 */
public abstract class ScReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final TextView finishBtn;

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

  @NonNull
  public static ScReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScReportActivityBinding>inflateInternal(inflater, R.layout.sc_report_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ScReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScReportActivityBinding>inflateInternal(inflater, R.layout.sc_report_activity, null, false, component);
  }

  public static ScReportActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScReportActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScReportActivityBinding)bind(component, view, R.layout.sc_report_activity);
  }
}
