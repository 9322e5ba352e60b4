/*
 * Abstract binding for R.layout.qixing_activity that exposes seven views: an audio ImageView, two
 * RelativeLayouts (backRoot, freeBackRoot), two LinearLayouts (freeRoot, powerRoot), a start
 * TextView and a WorkWebView from the app's own view package. The constructor forwards its first
 * three arguments to ViewDataBinding and stores the rest.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.view.WorkWebView;

/**
 * Holds the views of R.layout.qixing_activity.
 */
public abstract class QixingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioImg;

  @NonNull
  public final RelativeLayout backRoot;

  @NonNull
  public final RelativeLayout freeBackRoot;

  @NonNull
  public final LinearLayout freeRoot;

  @NonNull
  public final LinearLayout powerRoot;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final WorkWebView webview;

  /**
   * The parameters are in alphabetical order by field name, and the subclass must pass the views
   * it found in that order.
   */
  protected QixingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioImg,
      RelativeLayout backRoot,
      RelativeLayout freeBackRoot,
      LinearLayout freeRoot,
      LinearLayout powerRoot,
      TextView startBtn,
      WorkWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioImg = audioImg;
    this.backRoot = backRoot;
    this.freeBackRoot = freeBackRoot;
    this.freeRoot = freeRoot;
    this.powerRoot = powerRoot;
    this.startBtn = startBtn;
    this.webview = webview;
  }
}
