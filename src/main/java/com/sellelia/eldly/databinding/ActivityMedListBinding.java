package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelia.eldly.R;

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

  @NonNull
  public static ActivityMedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedListBinding>inflateInternal(inflater, R.layout.activity_med_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedListBinding>inflateInternal(inflater, R.layout.activity_med_list, null, false, component);
  }

  public static ActivityMedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMedListBinding)bind(component, view, R.layout.activity_med_list);
  }
}
