/*
 * Exposes the seven views of the activity_enter layout as final, non-null fields, so callers reach
 * the phone and code inputs, login button, terms checkbox and the text links without calling
 * findViewById. A subclass looks the views up and passes them to the constructor once, after which
 * the references do not change.
 */
package com.sellelia.eldly.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The view parameters come in field-name order, not layout order, so the subclass must match
   * each cast to the right parameter.
   */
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
}
