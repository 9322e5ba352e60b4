/*
 * Exposes twenty-eight views of R.layout.home_fragment as public final fields: four LinearLayout
 * containers, ten ImageViews, six TextViews and eight RecyclerViews, each RecyclerView named
 * alongside an ImageView; the concrete subclass looks the views up and hands them to the
 * constructor, which only stores them.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of R.layout.home_fragment.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor, and this class sets no text, image, adapter or
   * listener on any of them.
   */
  @NonNull
  public final LinearLayout bindNjRoot;

  @NonNull
  public final LinearLayout bindToyRoot;

  @NonNull
  public final LinearLayout guideRoot;

  @NonNull
  public final ImageView jsnlxlQuestion;

  /**
   * Like the other seven RecyclerViews, this one needs a layout manager and an adapter set on it
   * by the holder of this binding before it can show rows.
   */
  @NonNull
  public final RecyclerView jsnlxlRecyclerview;

  @NonNull
  public final ImageView jylQuestion;

  @NonNull
  public final RecyclerView jylRecyclerview;

  @NonNull
  public final RecyclerView kgxlRecyclerview;

  @NonNull
  public final ImageView kjgxlQuestion;

  @NonNull
  public final ImageView lhxxlQuestion;

  @NonNull
  public final RecyclerView lhxxlRecyclerview;

  @NonNull
  public final ImageView naojiImg;

  @NonNull
  public final TextView njCode;

  @NonNull
  public final TextView njText;

  @NonNull
  public final LinearLayout permissRoot;

  @NonNull
  public final TextView permissionDetail;

  @NonNull
  public final TextView permisstionTitle;

  @NonNull
  public final ImageView sjfkQuestion;

  @NonNull
  public final RecyclerView sjfkRecyclerview;

  @NonNull
  public final TextView toyCode;

  @NonNull
  public final ImageView toyImg;

  @NonNull
  public final TextView toyText;

  @NonNull
  public final ImageView yynlQuestion;

  @NonNull
  public final RecyclerView yynlRecyclerview;

  @NonNull
  public final ImageView znfsQuestion;

  @NonNull
  public final RecyclerView znfsRecyclerview;

  @NonNull
  public final ImageView zylQuestion;

  @NonNull
  public final RecyclerView zylRecyclerview;

  /**
   * Parameters come in alphabetical order of field name, and the subclass must supply its cast
   * views in that same order; swapping two views of the same type would still compile but would
   * wire the wrong view to a field.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindNjRoot,
      LinearLayout bindToyRoot,
      LinearLayout guideRoot,
      ImageView jsnlxlQuestion,
      RecyclerView jsnlxlRecyclerview,
      ImageView jylQuestion,
      RecyclerView jylRecyclerview,
      RecyclerView kgxlRecyclerview,
      ImageView kjgxlQuestion,
      ImageView lhxxlQuestion,
      RecyclerView lhxxlRecyclerview,
      ImageView naojiImg,
      TextView njCode,
      TextView njText,
      LinearLayout permissRoot,
      TextView permissionDetail,
      TextView permisstionTitle,
      ImageView sjfkQuestion,
      RecyclerView sjfkRecyclerview,
      TextView toyCode,
      ImageView toyImg,
      TextView toyText,
      ImageView yynlQuestion,
      RecyclerView yynlRecyclerview,
      ImageView znfsQuestion,
      RecyclerView znfsRecyclerview,
      ImageView zylQuestion,
      RecyclerView zylRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindNjRoot = bindNjRoot;
    this.bindToyRoot = bindToyRoot;
    this.guideRoot = guideRoot;
    this.jsnlxlQuestion = jsnlxlQuestion;
    this.jsnlxlRecyclerview = jsnlxlRecyclerview;
    this.jylQuestion = jylQuestion;
    this.jylRecyclerview = jylRecyclerview;
    this.kgxlRecyclerview = kgxlRecyclerview;
    this.kjgxlQuestion = kjgxlQuestion;
    this.lhxxlQuestion = lhxxlQuestion;
    this.lhxxlRecyclerview = lhxxlRecyclerview;
    this.naojiImg = naojiImg;
    this.njCode = njCode;
    this.njText = njText;
    this.permissRoot = permissRoot;
    this.permissionDetail = permissionDetail;
    this.permisstionTitle = permisstionTitle;
    this.sjfkQuestion = sjfkQuestion;
    this.sjfkRecyclerview = sjfkRecyclerview;
    this.toyCode = toyCode;
    this.toyImg = toyImg;
    this.toyText = toyText;
    this.yynlQuestion = yynlQuestion;
    this.yynlRecyclerview = yynlRecyclerview;
    this.znfsQuestion = znfsQuestion;
    this.znfsRecyclerview = znfsRecyclerview;
    this.zylQuestion = zylQuestion;
    this.zylRecyclerview = zylRecyclerview;
  }
}
