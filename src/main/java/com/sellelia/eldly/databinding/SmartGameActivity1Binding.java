/*
 * Base type for a binding that exposes 34 views as public final fields, each set once by the
 * protected constructor from arguments the caller supplies. Fields and constructor parameters
 * follow the same alphabetical order, and a subclass must pass views in exactly that sequence.
 * Swapping two views of one type, such as gameText1 and gameText2, would still compile but would
 * send later calls to the wrong view. Layout containers, image and text views, a Fresco
 * SimpleDraweeView and two WorkWebView instances sit side by side. Beyond storing the fields, all
 * behaviour comes from ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellelia.eldly.view.WorkWebView;

/**
 * Holds the views of R.layout.smart_game_activity1.
 */
public abstract class SmartGameActivity1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView audioImg;

  @NonNull
  public final LinearLayoutCompat audioRoot;

  @NonNull
  public final TextView backHome;

  @NonNull
  public final ImageView backImg;

  /**
   * backRoot is a LinearLayoutCompat while readyRoot, reportRoot and shuomingRoot are
   * RelativeLayout and gifRoot and mainRoot are FrameLayout, so layout params for children must
   * match each container's own type.
   */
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

  /**
   * A Fresco view, so images go through that library's API such as setImageURI rather than plain
   * ImageView loading.
   */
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
  public final TextView nextLevel;

  @NonNull
  public final RelativeLayout readyRoot;

  @NonNull
  public final RelativeLayout reportRoot;

  /**
   * One of two separate WorkWebView fields; code that configures or tears down pages must handle
   * reportWebview and webview each on its own.
   */
  @NonNull
  public final WorkWebView reportWebview;

  @NonNull
  public final FrameLayout reportWebviewRoot;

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

  /**
   * view1 and view2 are typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final WorkWebView webview;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding as the number of observed local
   * fields; the 34 view parameters after it map one to one onto the fields above, in the same
   * order.
   */
  protected SmartGameActivity1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioImg,
      LinearLayoutCompat audioRoot,
      TextView backHome,
      ImageView backImg,
      LinearLayoutCompat backRoot,
      TextView bestScoreText,
      LinearLayoutCompat detailTextRoot,
      ImageView gameImg1,
      ImageView gameImg2,
      ImageView gameImg3,
      TextView gameText1,
      TextView gameText2,
      TextView gameText3,
      FrameLayout gifRoot,
      SimpleDraweeView gifview,
      TextView knowShuoming,
      TextView levelContent,
      TextView levelSelect,
      TextView levelText,
      TextView levelView,
      FrameLayout mainRoot,
      TextView nextLevel,
      RelativeLayout readyRoot,
      RelativeLayout reportRoot,
      WorkWebView reportWebview,
      FrameLayout reportWebviewRoot,
      TextView shuomingImg,
      RelativeLayout shuomingRoot,
      TextView smContent,
      TextView startGame,
      TextView title,
      View view1,
      View view2,
      WorkWebView webview) {
    // Java requires this super call first; the assignments after it only copy references into the
    // final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioImg = audioImg;
    this.audioRoot = audioRoot;
    this.backHome = backHome;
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
    this.nextLevel = nextLevel;
    this.readyRoot = readyRoot;
    this.reportRoot = reportRoot;
    this.reportWebview = reportWebview;
    this.reportWebviewRoot = reportWebviewRoot;
    this.shuomingImg = shuomingImg;
    this.shuomingRoot = shuomingRoot;
    this.smContent = smContent;
    this.startGame = startGame;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
    this.webview = webview;
  }
}
