/*
 * Gives typed access to fourteen views of bg_bottom_dialog: several images, a power row with an
 * icon and text, a circular progress bar with current and total time labels, a content label, and
 * two buttons. The constructor copies each view into a final field once. The static inflate and
 * bind overloads are the ways to get an instance, and each passes the bg_bottom_dialog layout id
 * to ViewDataBinding. The concrete view lookup lives in the subclass, which must pass the views in
 * this constructor's order.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;
import com.sellelia.eldly.view.CircleProgressBar;

public abstract class BgBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Button cesBtn;

  @NonNull
  public final TextView cesContent;

  @NonNull
  public final ImageView cesHigh;

  @NonNull
  public final ImageView cesLow;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView detailWearView;

  @NonNull
  public final ImageView imgeBg;

  @NonNull
  public final Button overGame;

  @NonNull
  public final LinearLayout powerRoot;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final ImageView ringPower;

  @NonNull
  public final TextView totalTime;

  /**
   * Fourteen views follow the three base arguments. The ImageViews, TextViews and Buttons share
   * types among themselves, so only the order keeps each view in its own field.
   */
  protected BgBottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView backImg, @NonNull Button cesBtn, @NonNull TextView cesContent,
      @NonNull ImageView cesHigh, @NonNull ImageView cesLow,
      @NonNull CircleProgressBar circleProgress, @NonNull TextView currentTime,
      @NonNull ImageView detailWearView, @NonNull ImageView imgeBg, @NonNull Button overGame,
      @NonNull LinearLayout powerRoot, @NonNull TextView powerText, @NonNull ImageView ringPower,
      @NonNull TextView totalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.cesBtn = cesBtn;
    this.cesContent = cesContent;
    this.cesHigh = cesHigh;
    this.cesLow = cesLow;
    this.circleProgress = circleProgress;
    this.currentTime = currentTime;
    this.detailWearView = detailWearView;
    this.imgeBg = imgeBg;
    this.overGame = overGame;
    this.powerRoot = powerRoot;
    this.powerText = powerText;
    this.ringPower = ringPower;
    this.totalTime = totalTime;
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static BgBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BgBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgBottomDialogBinding>inflateInternal(inflater, R.layout.bg_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BgBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, like inflate(inflater), but with the caller's component.
   */
  @Deprecated
  @NonNull
  public static BgBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BgBottomDialogBinding>inflateInternal(inflater, R.layout.bg_bottom_dialog, null, false, component);
  }

  @NonNull
  public static BgBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding the library resolves for this view and layout id, narrowed to this type by
   * cast.
   */
  @Deprecated
  @NonNull
  public static BgBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BgBottomDialogBinding)bind(component, view, R.layout.bg_bottom_dialog);
  }
}
