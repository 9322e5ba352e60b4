/*
 * Exposes the twenty-five views of fragment_record_head and static factories that create the
 * binding by inflating that layout or by wrapping an inflated tree. The views include six numbered
 * groups of one ImageView, one TextView and one SeekBar, a Material Components TabLayout, and a
 * no-data section. Overloads without a component fetch DataBindingUtil's default component and
 * forward to the Object-typed variants. The runtime then builds the concrete class and passes each
 * found view, in parameter order, to the protected constructor.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sellelia.eldly.R;

public abstract class FragmentRecordHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView attText;

  /**
   * imag1 to imag6 pair by number with value1 to value6 and seekbar1 to seekbar6; the concrete
   * class places each numbered trio in consecutive slots.
   */
  @NonNull
  public final ImageView imag1;

  @NonNull
  public final ImageView imag2;

  @NonNull
  public final ImageView imag3;

  @NonNull
  public final ImageView imag4;

  @NonNull
  public final ImageView imag5;

  @NonNull
  public final ImageView imag6;

  /**
   * A separate ImageView from the six numbered ones, mapped from its own id.
   */
  @NonNull
  public final ImageView imgeBg;

  @NonNull
  public final TextView medText;

  /**
   * A LinearLayout that holds the no-data content, with nodataText as a separate TextView
   * reference.
   */
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView nodataText;

  /**
   * A FrameLayout filled from slot 0, so it is the layout's root view itself rather than a child.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * The six SeekBars are plain references; any range or listener must be set by the code that uses
   * the binding.
   */
  @NonNull
  public final SeekBar seekbar1;

  @NonNull
  public final SeekBar seekbar2;

  @NonNull
  public final SeekBar seekbar3;

  @NonNull
  public final SeekBar seekbar4;

  @NonNull
  public final SeekBar seekbar5;

  @NonNull
  public final SeekBar seekbar6;

  /**
   * The TabLayout type comes from the Material Components library, which must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  @NonNull
  public final TextView value5;

  @NonNull
  public final TextView value6;

  /**
   * Each view is assigned by position into its final field, so a subclass must keep exactly this
   * parameter order; swapping two same-typed arguments would compile but bind the wrong widgets.
   */
  protected FragmentRecordHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attText, ImageView imag1, ImageView imag2, ImageView imag3, ImageView imag4,
      ImageView imag5, ImageView imag6, ImageView imgeBg, TextView medText, LinearLayout noData,
      TextView nodataText, FrameLayout root, SeekBar seekbar1, SeekBar seekbar2, SeekBar seekbar3,
      SeekBar seekbar4, SeekBar seekbar5, SeekBar seekbar6, TabLayout tabLayout, TextView value1,
      TextView value2, TextView value3, TextView value4, TextView value5, TextView value6) {
    // The base class is initialised with the root and component before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.attText = attText;
    this.imag1 = imag1;
    this.imag2 = imag2;
    this.imag3 = imag3;
    this.imag4 = imag4;
    this.imag5 = imag5;
    this.imag6 = imag6;
    this.imgeBg = imgeBg;
    this.medText = medText;
    this.noData = noData;
    this.nodataText = nodataText;
    this.root = root;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.seekbar6 = seekbar6;
    this.tabLayout = tabLayout;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
  }

  @NonNull
  public static FragmentRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component, which may be null, and keeps the parent and attach flag
    // unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_record_head, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is non-null it provides layout params for the root. The tree is added to parent
    // only if attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_record_head, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_record_head, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with a null parent and attach false, so the caller owns placement of the root.
    return ViewDataBinding.<FragmentRecordHeadBinding>inflateInternal(inflater, R.layout.fragment_record_head, null, false, component);
  }

  public static FragmentRecordHeadBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_record_head tree. If a binding is already
    // stored on that view, that binding is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentRecordHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the runtime maps this layout id to its concrete binding class.
    return (FragmentRecordHeadBinding)bind(component, view, R.layout.fragment_record_head);
  }
}
