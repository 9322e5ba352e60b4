/*
 * Abstract binding for the me_fragment layout. It exposes nineteen views as final fields: six
 * TextViews, six ImageViews, one CircleImageView, three RelativeLayouts, two LinearLayouts and one
 * Button. Its subclass sets them once from the mapped view tree. The static inflate overloads
 * either attach the layout to a parent or inflate it alone, and bind wraps an existing view. The
 * forms without a component pass DataBindingUtil's default component to the deprecated overloads,
 * which call ViewDataBinding.
 */
package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayText;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the view with the head_img ID must be
   * of that type for the cast in the subclass to succeed.
   */
  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RelativeLayout kefuRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameRoot;

  @NonNull
  public final LinearLayout permissRoot;

  @NonNull
  public final TextView permissionDetail;

  /**
   * Field names keep the spelling of their layout IDs, so permisstionTitle pairs with the
   * permisstion_title ID; renaming one side alone breaks the pairing.
   */
  @NonNull
  public final TextView permisstionTitle;

  @NonNull
  public final RelativeLayout serviceRoot;

  @NonNull
  public final Button setDate;

  @NonNull
  public final ImageView setImg;

  @NonNull
  public final ImageView sexImg;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final ImageView toKefu;

  @NonNull
  public final TextView toLook;

  @NonNull
  public final ImageView toXieyi;

  @NonNull
  public final RelativeLayout userInfo;

  /**
   * The nineteen views arrive in alphabetical order, from birthdayText to userInfo, and the
   * subclass must pass them in exactly this sequence.
   */
  protected MeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthdayText, CircleImageView headImg, ImageView img1, ImageView img2,
      RelativeLayout kefuRoot, TextView name, LinearLayout nameRoot, LinearLayout permissRoot,
      TextView permissionDetail, TextView permisstionTitle, RelativeLayout serviceRoot, Button setDate,
      ImageView setImg, ImageView sexImg, TextView sexText, ImageView toKefu, TextView toLook,
      ImageView toXieyi, RelativeLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayText = birthdayText;
    this.headImg = headImg;
    this.img1 = img1;
    this.img2 = img2;
    this.kefuRoot = kefuRoot;
    this.name = name;
    this.nameRoot = nameRoot;
    this.permissRoot = permissRoot;
    this.permissionDetail = permissionDetail;
    this.permisstionTitle = permisstionTitle;
    this.serviceRoot = serviceRoot;
    this.setDate = setDate;
    this.setImg = setImg;
    this.sexImg = sexImg;
    this.sexText = sexText;
    this.toKefu = toKefu;
    this.toLook = toLook;
    this.toXieyi = toXieyi;
    this.userInfo = userInfo;
  }

  /**
   * Attaches to the parent when attachToRoot is true; otherwise the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through unchanged; the shorter overloads supply DataBindingUtil's
    // default component here.
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, leaving placement to the caller.
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, null, false, component);
  }

  public static MeFragmentBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from me_fragment.
    return (MeFragmentBinding)bind(component, view, R.layout.me_fragment);
  }
}
