/*
 * Exposes the sixteen views of the ring_sw_activity layout and the static factories that produce a
 * binding for it. The views are eight TextViews, three ImageViews, a FrameLayout hosting a
 * LineChart from the MPAndroidChart library, a LinearLayoutCompat row, and two of the app's own
 * views, HalfProgressBar and MySeekBar. Each inflate overload resolves a DataBindingComponent,
 * defaulting to DataBindingUtil's, and then calls inflateInternal with R.layout.ring_sw_activity.
 * The bind overloads do the same for a view inflated earlier. The concrete subclass passes the
 * located views through the protected constructor, and the final fields are then fixed.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.sellelia.eldly.R;
import com.sellelia.eldly.view.HalfProgressBar;
import com.sellelia.eldly.view.MySeekBar;

public abstract class RingSwActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView attStatus;

  @NonNull
  public final TextView attText;

  /**
   * Typed as the app's HalfProgressBar, so the matching XML element must produce that class or the
   * subclass cast fails.
   */
  @NonNull
  public final HalfProgressBar barView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final FrameLayout lineRoot;

  @NonNull
  public final LineChart mxMedLineChart;

  @NonNull
  public final ImageView okdaiImg;

  @NonNull
  public final ImageView okdaiStatus;

  @NonNull
  public final TextView overBtn;

  @NonNull
  public final TextView powerBf;

  @NonNull
  public final ImageView powerImg;

  @NonNull
  public final LinearLayoutCompat powerLine;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final TextView text;

  /**
   * Typed as the app's MySeekBar rather than a platform SeekBar.
   */
  @NonNull
  public final MySeekBar toyPowerSeekbar;

  @NonNull
  public final TextView toyPowerText;

  /**
   * The sixteen parameters follow alphabetical field order. Eight are TextViews and three are
   * ImageViews, so a subclass must match them by name. For example, attStatus and attText are
   * adjacent TextViews that would compile if swapped.
   */
  protected RingSwActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attStatus, TextView attText, HalfProgressBar barView, TextView currentTime,
      FrameLayout lineRoot, LineChart mxMedLineChart, ImageView okdaiImg, ImageView okdaiStatus,
      TextView overBtn, TextView powerBf, ImageView powerImg, LinearLayoutCompat powerLine,
      TextView powerText, TextView text, MySeekBar toyPowerSeekbar, TextView toyPowerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attStatus = attStatus;
    this.attText = attText;
    this.barView = barView;
    this.currentTime = currentTime;
    this.lineRoot = lineRoot;
    this.mxMedLineChart = mxMedLineChart;
    this.okdaiImg = okdaiImg;
    this.okdaiStatus = okdaiStatus;
    this.overBtn = overBtn;
    this.powerBf = powerBf;
    this.powerImg = powerImg;
    this.powerLine = powerLine;
    this.powerText = powerText;
    this.text = text;
    this.toyPowerSeekbar = toyPowerSeekbar;
    this.toyPowerText = toyPowerText;
  }

  /**
   * A non-null root lends layout parameters. attachToRoot true also adds the tree to root.
   */
  @NonNull
  public static RingSwActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RingSwActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the ring_sw_activity layout id.
    return ViewDataBinding.<RingSwActivityBinding>inflateInternal(inflater, R.layout.ring_sw_activity, root, attachToRoot, component);
  }

  /**
   * Traced through the overload below, this is inflateInternal(inflater,
   * R.layout.ring_sw_activity, null, false, defaultComponent), giving a parentless root.
   */
  @NonNull
  public static RingSwActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RingSwActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RingSwActivityBinding>inflateInternal(inflater, R.layout.ring_sw_activity, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from ring_sw_activity. The result is cast to
   * this type.
   */
  public static RingSwActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RingSwActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is passed on unchanged as an Object.
    return (RingSwActivityBinding)bind(component, view, R.layout.ring_sw_activity);
  }
}
