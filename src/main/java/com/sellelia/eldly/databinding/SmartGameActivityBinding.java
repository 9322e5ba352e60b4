/*
 * Declares typed handles to the views of the smart_game_activity layout, plus the static entry
 * points that create them. Each public final field is set once by the protected constructor, which
 * a subclass calls with views it has taken from the inflated tree; callers then use fields such as
 * startGame instead of looking views up by id. The inflate overloads build the tree from the
 * layout resource and the bind overloads wrap a tree that already exists. Overloads that take no
 * component fill in DataBindingUtil's default component.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellelia.eldly.R;
import com.sellelia.eldly.view.WorkWebView;

/**
 * Abstract because view lookup and the bind pass belong to a subclass; this type only stores the
 * views and hands out instances.
 */
public abstract class SmartGameActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioImg;

  @NonNull
  public final LinearLayoutCompat audioRoot;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayoutCompat backRoot;

  @NonNull
  public final TextView bestScoreText;

  @NonNull
  public final LinearLayoutCompat detailTextRoot;

  @NonNull
  public final ImageView gameImg1;

  @NonNull
  public final ImageView gameImg2;

  @NonNull
  public final ImageView gameImg3;

  @NonNull
  public final TextView gameText1;

  @NonNull
  public final TextView gameText2;

  @NonNull
  public final TextView gameText3;

  @NonNull
  public final FrameLayout gifRoot;

  @NonNull
  public final SimpleDraweeView gifview;

  @NonNull
  public final TextView knowShuoming;

  @NonNull
  public final TextView levelContent;

  @NonNull
  public final TextView levelSelect;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final FrameLayout mainRoot;

  @NonNull
  public final ImageView readyImg;

  @NonNull
  public final FrameLayout readyRoot;

  @NonNull
  public final TextView shuomingImg;

  @NonNull
  public final RelativeLayout shuomingRoot;

  @NonNull
  public final TextView smContent;

  @NonNull
  public final TextView startGame;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final WorkWebView webview;

  /**
   * After the three base arguments, the parameters follow the alphabetical order of the field
   * names, and each is stored in the field of the same name. Callers must keep this exact order:
   * neighbours such as gameImg1 to gameImg3 share a type, so a swap would still compile but bind
   * the wrong view.
   */
  protected SmartGameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioImg, LinearLayoutCompat audioRoot, ImageView backImg,
      LinearLayoutCompat backRoot, TextView bestScoreText, LinearLayoutCompat detailTextRoot,
      ImageView gameImg1, ImageView gameImg2, ImageView gameImg3, TextView gameText1,
      TextView gameText2, TextView gameText3, FrameLayout gifRoot, SimpleDraweeView gifview,
      TextView knowShuoming, TextView levelContent, TextView levelSelect, TextView levelText,
      TextView levelView, FrameLayout mainRoot, ImageView readyImg, FrameLayout readyRoot,
      TextView shuomingImg, RelativeLayout shuomingRoot, TextView smContent, TextView startGame,
      TextView title, View view1, View view2, WorkWebView webview) {
    // The local field count tells the base class how many observable slots to reserve;
    // SmartGameActivityBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioImg = audioImg;
    this.audioRoot = audioRoot;
    this.backImg = backImg;
    this.backRoot = backRoot;
    this.bestScoreText = bestScoreText;
    this.detailTextRoot = detailTextRoot;
    this.gameImg1 = gameImg1;
    this.gameImg2 = gameImg2;
    this.gameImg3 = gameImg3;
    this.gameText1 = gameText1;
    this.gameText2 = gameText2;
    this.gameText3 = gameText3;
    this.gifRoot = gifRoot;
    this.gifview = gifview;
    this.knowShuoming = knowShuoming;
    this.levelContent = levelContent;
    this.levelSelect = levelSelect;
    this.levelText = levelText;
    this.levelView = levelView;
    this.mainRoot = mainRoot;
    this.readyImg = readyImg;
    this.readyRoot = readyRoot;
    this.shuomingImg = shuomingImg;
    this.shuomingRoot = shuomingRoot;
    this.smContent = smContent;
    this.startGame = startGame;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
    this.webview = webview;
  }

  @NonNull
  public static SmartGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's process-wide default component and no parent, so the root
    // comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default component lookup. The parent supplies layout parameters and is attached to only
    // when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here, in inflateInternal with the smart_game_activity layout id,
    // which inflates the resource and creates the binding for the resulting root.
    return (SmartGameActivityBinding)ViewDataBinding.<SmartGameActivityBinding>inflateInternal(inflater, R.layout.smart_game_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SmartGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent set to false returns a detached root, and the XML root's
    // layout attributes are not resolved against any parent.
    return ViewDataBinding.<SmartGameActivityBinding>inflateInternal(inflater, R.layout.smart_game_activity, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from smart_game_activity, for example by
   * setContentView, using the default component.
   */
  public static SmartGameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartGameActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id and returns a ViewDataBinding; the cast narrows it to
    // this type.
    return (SmartGameActivityBinding)bind(component, view, R.layout.smart_game_activity);
  }
}
