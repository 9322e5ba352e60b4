/*
 * Exposes the bottom navigation bar and fragment container of R.layout.home_activity as public
 * final fields, which the concrete subclass finds in the inflated layout and passes to the
 * constructor, where they are only stored.
 */
package com.sellelia.eldly.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of R.layout.home_activity.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * Parameters come in field-name order, and the subclass's call must match it.
   */
  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView,
      FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentContainerView = fragmentContainerView;
  }
}
