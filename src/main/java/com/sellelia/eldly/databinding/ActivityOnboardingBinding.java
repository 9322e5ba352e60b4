package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sellelia.eldly.R;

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

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
