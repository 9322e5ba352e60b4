/*
 * Abstract binding for R.layout.pgdetail_head that holds a days TextView and an MPAndroidChart
 * LineChart. A static inflate helper creates the concrete binding for that layout.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.pgdetail_head.
 */
public abstract class PgdetailHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView days;

  @NonNull
  public final LineChart lineChart;

  protected PgdetailHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView days,
      LineChart lineChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.days = days;
    this.lineChart = lineChart;
  }

  /**
   * Inflates pgdetail_head with the default DataBindingComponent and returns the binding created
   * for it. root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is true,
   * the new view is added to root.
   */
  @NonNull
  public static PgdetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<PgdetailHeadBinding>inflateInternal(inflater, R.layout.pgdetail_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
