/*
 * Holds typed references to the nine id-bearing views of the baby_date_activity layout: two number
 * pickers with their date labels, three text views and two custom progress bars. The protected
 * constructor only stores views that a subclass has already looked up. The static inflate and bind
 * methods are the entry points, and each one ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The concrete subclass is therefore resolved by the
 * data binding library, not here.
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

import com.shawnlin.numberpicker.NumberPicker;
import com.sellelia.eldly.R;
import com.sellelia.eldly.view.ArcProgressBar;
import com.sellelia.eldly.view.HalfProgressBar;

public abstract class BabyDateActivityBinding extends ViewDataBinding {
  @NonNull
  public final ArcProgressBar arcProgress;

  @NonNull
  public final HalfProgressBar barView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final TextView monthSelectDate;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker year;

  @NonNull
  public final TextView yearSelectDate;

  /**
   * Arguments arrive alphabetically by field name, not in the order of the layout's id slots. The
   * subclass must pass its casts in this same order, and swapping two TextView arguments would
   * still compile.
   */
  protected BabyDateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ArcProgressBar arcProgress, @NonNull HalfProgressBar barView, @NonNull TextView cancel,
      @NonNull NumberPicker month, @NonNull TextView monthSelectDate, @NonNull TextView ok,
      @NonNull TextView title, @NonNull NumberPicker year, @NonNull TextView yearSelectDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcProgress = arcProgress;
    this.barView = barView;
    this.cancel = cancel;
    this.month = month;
    this.monthSelectDate = monthSelectDate;
    this.ok = ok;
    this.title = title;
    this.year = year;
    this.yearSelectDate = yearSelectDate;
  }

  /**
   * Adds the default binding component and defers to the four-argument overload. The parent may be
   * null, and when attachToRoot is true the inflated tree is added to root, as LayoutInflater
   * does.
   */
  @NonNull
  public static BabyDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BabyDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BabyDateActivityBinding>inflateInternal(inflater, R.layout.baby_date_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static BabyDateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BabyDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BabyDateActivityBinding>inflateInternal(inflater, R.layout.baby_date_activity, null, false, component);
  }

  @NonNull
  public static BabyDateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BabyDateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the baby_date_activity layout id and narrows it to this type by
    // cast.
    return (BabyDateActivityBinding)bind(component, view, R.layout.baby_date_activity);
  }
}
