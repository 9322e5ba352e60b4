/*
 * Abstract binding for the med_train_activity layout. It holds thirteen views, among them an
 * MPAndroidChart LineChart, and two bindable variables: a View and a TrainViewModel. The views are
 * fixed at construction. The variables change through setView and setVm, which the subclass
 * implements, and are read back through the getters. The static inflate and bind methods follow
 * the same pattern as the other bindings: shorter forms add DataBindingUtil's default component
 * and forward to deprecated overloads that call ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.sellelia.eldly.R;
import com.sellelia.eldly.viewmodel.TrainViewModel;

public abstract class MedTrainActivityBinding extends ViewDataBinding {
  /**
   * LineChart is the MPAndroidChart chart type; callers configure and feed it through this field.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView imgeBg;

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
  public final RelativeLayout timeRoot;

  /**
   * view1 and view2 are typed as plain View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @Bindable
  protected View mView;

  /**
   * The view model read by layout expressions; it is null until a value is set.
   */
  @Bindable
  protected TrainViewModel mVm;

  /**
   * The thirteen views arrive in alphabetical field order, from chart to view2.
   */
  protected MedTrainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, TextView currentTime, ImageView imgeBg, ImageView okdaiImg,
      ImageView okdaiStatus, TextView overBtn, TextView powerBf, ImageView powerImg,
      LinearLayoutCompat powerLine, TextView powerText, RelativeLayout timeRoot, View view1,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.currentTime = currentTime;
    this.imgeBg = imgeBg;
    this.okdaiImg = okdaiImg;
    this.okdaiStatus = okdaiStatus;
    this.overBtn = overBtn;
    this.powerBf = powerBf;
    this.powerImg = powerImg;
    this.powerLine = powerLine;
    this.powerText = powerText;
    this.timeRoot = timeRoot;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * The subclass implements this, so storing mView and any rebind it triggers happen there.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    // May return null when no view has been set.
    return mView;
  }

  /**
   * Like setView, the subclass implements this and owns the storing of mVm.
   */
  public abstract void setVm(@Nullable TrainViewModel vm);

  @Nullable
  public TrainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MedTrainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedTrainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates med_train_activity under root, attaching it when attachToRoot is true.
    return ViewDataBinding.<MedTrainActivityBinding>inflateInternal(inflater, R.layout.med_train_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MedTrainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedTrainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<MedTrainActivityBinding>inflateInternal(inflater, R.layout.med_train_activity, null, false, component);
  }

  public static MedTrainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedTrainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from med_train_activity.
    return (MedTrainActivityBinding)bind(component, view, R.layout.med_train_activity);
  }
}
