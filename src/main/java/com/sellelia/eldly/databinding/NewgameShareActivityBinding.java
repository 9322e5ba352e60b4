/*
 * Exposes three views of R.layout.newgame_share_activity as public final fields (a back arrow
 * image, a loading container and a web view), which the concrete subclass finds and passes to the
 * constructor; nothing here binds data or sets listeners.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.newgame_share_activity.
 */
public abstract class NewgameShareActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final LinearLayout loadView;

  @NonNull
  public final WebView wvDoc;

  protected NewgameShareActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView,
      LinearLayout loadView,
      WebView wvDoc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.loadView = loadView;
    this.wvDoc = wvDoc;
  }
}
