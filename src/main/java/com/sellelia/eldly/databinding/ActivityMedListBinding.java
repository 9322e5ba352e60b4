/*
 * Exposes the nine views of activity_med_list as final, non-null fields: a back image and a header
 * image, title and name text, a RecyclerView for the list, a loading container, and a permission
 * panel with its title and detail text. The subclass supplies them once through the constructor,
 * and the references do not change after that.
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
 * Holds the views of R.layout.activity_med_list.
 */
public abstract class ActivityMedListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout loadView;

  @NonNull
  public final RecyclerView medRecyclerview;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout permissRoot;

  @NonNull
  public final TextView permissionDetail;

  @NonNull
  public final TextView permisstionTitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in field-name order, while the subclass reads each view from the slot its id
   * maps to, so adding a view means updating both orders together.
   */
  protected ActivityMedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg,
      ImageView image,
      LinearLayout loadView,
      RecyclerView medRecyclerview,
      TextView name,
      LinearLayout permissRoot,
      TextView permissionDetail,
      TextView permisstionTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.image = image;
    this.loadView = loadView;
    this.medRecyclerview = medRecyclerview;
    this.name = name;
    this.permissRoot = permissRoot;
    this.permissionDetail = permissionDetail;
    this.permisstionTitle = permisstionTitle;
    this.title = title;
  }
}
