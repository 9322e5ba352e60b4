package com.sellelia.eldly.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellelia.eldly.R;

/**
 * Holds the views of R.layout.activity_enter.
 */
public abstract class ActivityEnterBinding extends ViewDataBinding {
  @NonNull
  public final TextView getCodeLoginTextView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText loginCode;

  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final TextView loginPrinciple;

  @NonNull
  public final TextView loginPrivacy;

  @NonNull
  public final CheckBox loginTermsCheckbox;

  protected ActivityEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView getCodeLoginTextView,
      Button loginButton,
      EditText loginCode,
      EditText loginPhone,
      TextView loginPrinciple,
      TextView loginPrivacy,
      CheckBox loginTermsCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCodeLoginTextView = getCodeLoginTextView;
    this.loginButton = loginButton;
    this.loginCode = loginCode;
    this.loginPhone = loginPhone;
    this.loginPrinciple = loginPrinciple;
    this.loginPrivacy = loginPrivacy;
    this.loginTermsCheckbox = loginTermsCheckbox;
  }

  @NonNull
  public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterBinding>inflateInternal(inflater, R.layout.activity_enter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterBinding>inflateInternal(inflater, R.layout.activity_enter, null, false, component);
  }

  public static ActivityEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEnterBinding)bind(component, view, R.layout.activity_enter);
  }
}
