/*
 * Exposes typed handles to eleven views of baby_init_activity: a radio group with two radio
 * buttons, an EditText, year and month pickers with their labels, a back area with its image, and
 * a TextView button. The protected constructor assigns each field once, and the references are
 * final afterwards. Callers get an instance through the static inflate or bind methods. Each of
 * these reaches ViewDataBinding with the baby_init_activity layout id, and the non-deprecated
 * overloads add the default binding component.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;
import com.sellelia.eldly.R;

public abstract class BabyInitActivityBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton babySexBoyRadio;

  @NonNull
  public final RadioButton babySexGirlRadio;

  @NonNull
  public final RadioGroup babySexRadioGroup;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayoutCompat backRoot;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final TextView monthSelectDate;

  @NonNull
  public final EditText nichenText;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final NumberPicker year;

  @NonNull
  public final TextView yearSelectDate;

  /**
   * Parameters are in alphabetical field order and must match the casts the subclass passes. The
   * two RadioButtons, the two NumberPickers and the three TextViews share types, so a swapped pair
   * would compile and put views in the wrong fields.
   */
  protected BabyInitActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RadioButton babySexBoyRadio, @NonNull RadioButton babySexGirlRadio,
      @NonNull RadioGroup babySexRadioGroup, @NonNull ImageView backImg,
      @NonNull LinearLayoutCompat backRoot, @NonNull NumberPicker month,
      @NonNull TextView monthSelectDate, @NonNull EditText nichenText, @NonNull TextView sureBtn,
      @NonNull NumberPicker year, @NonNull TextView yearSelectDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.babySexBoyRadio = babySexBoyRadio;
    this.babySexGirlRadio = babySexGirlRadio;
    this.babySexRadioGroup = babySexRadioGroup;
    this.backImg = backImg;
    this.backRoot = backRoot;
    this.month = month;
    this.monthSelectDate = monthSelectDate;
    this.nichenText = nichenText;
    this.sureBtn = sureBtn;
    this.year = year;
    this.yearSelectDate = yearSelectDate;
  }

  /**
   * With a null root and attachToRoot false, the result is a detached tree. With a non-null root
   * and false, LayoutInflater uses the parent only for layout parameters.
   */
  @NonNull
  public static BabyInitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BabyInitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BabyInitActivityBinding>inflateInternal(inflater, R.layout.baby_init_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BabyInitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Keeps the caller's own component and always inflates detached, with a null parent and false.
   */
  @Deprecated
  @NonNull
  public static BabyInitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BabyInitActivityBinding>inflateInternal(inflater, R.layout.baby_init_activity, null, false, component);
  }

  /**
   * Reuses the view tree as given; no inflation happens here.
   */
  @NonNull
  public static BabyInitActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BabyInitActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BabyInitActivityBinding)bind(component, view, R.layout.baby_init_activity);
  }
}
