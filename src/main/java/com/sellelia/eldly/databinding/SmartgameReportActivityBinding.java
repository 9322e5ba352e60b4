/*
 * Holds typed references to the nine views of the smartgame_report_activity layout and offers
 * static ways to get them, either by inflating that layout or by wrapping an existing view tree. A
 * subclass collects the views and passes them to the protected constructor, which stores each one
 * in a final field. All inflate overloads end in inflateInternal with this layout id, and
 * overloads without a component use DataBindingUtil's default.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Abstract; a concrete subclass supplies the views and the bind pass.
 */
public abstract class SmartgameReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView backHome;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loadView;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final RelativeLayout relaRoot;

  @NonNull
  public final RelativeLayout reportRoot;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayoutCompat webRoot;

  /**
   * A plain platform WebView, unlike the WorkWebView fields in the game bindings.
   */
  @NonNull
  public final WebView wvDoc;

  /**
   * Parameters follow the alphabetical order of the field names, and each one is assigned to its
   * field once; a subclass must pass views in this order, since swapping two TextViews would
   * compile but bind the wrong view.
   */
  protected SmartgameReportActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backHome, TextView loadText, LinearLayout loadView,
      TextView nextLevel, RelativeLayout relaRoot, RelativeLayout reportRoot,
      TextView titleTextView, LinearLayoutCompat webRoot, WebView wvDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backHome = backHome;
    this.loadText = loadText;
    this.loadView = loadView;
    this.nextLevel = nextLevel;
    this.relaRoot = relaRoot;
    this.reportRoot = reportRoot;
    this.titleTextView = titleTextView;
    this.webRoot = webRoot;
    this.wvDoc = wvDoc;
  }

  @NonNull
  public static SmartgameReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartgameReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartgameReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast narrows the generic result of inflateInternal to this binding type for the
    // smartgame_report_activity layout.
    return (SmartgameReportActivityBinding)ViewDataBinding.<SmartgameReportActivityBinding>inflateInternal(inflater, R.layout.smartgame_report_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SmartgameReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartgameReportActivityBinding>inflateInternal(inflater, R.layout.smartgame_report_activity, null, false, component);
  }

  public static SmartgameReportActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from smartgame_report_activity, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartgameReportActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartgameReportActivityBinding)bind(component, view, R.layout.smartgame_report_activity);
  }
}
