/*
 * Exposes the six views of activity_onboarding as final, non-null fields: a ViewPager for the
 * slides, a LinearLayout for the page indicators, and previous, next, skip and final text buttons.
 * The subclass finds these views and passes them in once through the constructor.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holds the views of R.layout.activity_onboarding.
 */
public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final TextView finalButton;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView preBtn;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final ViewPager slideViewPager;

  /**
   * Parameter order is alphabetical by field name, not by position in the layout.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView finalButton,
      LinearLayout indicatorLayout,
      TextView nextBtn,
      TextView preBtn,
      TextView skipButton,
      ViewPager slideViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finalButton = finalButton;
    this.indicatorLayout = indicatorLayout;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.skipButton = skipButton;
    this.slideViewPager = slideViewPager;
  }
}
