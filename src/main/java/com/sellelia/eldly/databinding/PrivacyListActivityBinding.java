/*
 * Abstract binding for R.layout.privacy_list_activity that exposes a back arrow ImageView and two
 * TextViews, privacy1 and privacy2. All three are final and set by the constructor from views a
 * subclass provides.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.privacy_list_activity.
 */
public abstract class PrivacyListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final TextView privacy1;

  @NonNull
  public final TextView privacy2;

  /**
   * Only stores the views; no lookup happens here.
   */
  protected PrivacyListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      TextView privacy1,
      TextView privacy2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.privacy1 = privacy1;
    this.privacy2 = privacy2;
  }
}
