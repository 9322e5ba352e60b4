/*
 * Drives the login screen: it shows a terms dialog on entry, asks the server to send a
 * verification code to the phone number, and logs in with phone plus code. Clicks from every bound
 * view go through the single onClick switch, which gates the network calls behind a connectivity
 * check. Both requests run on the io scheduler and deliver results on the main thread, where the
 * JSON status decides the next step. A successful code request starts the shared countDownTimer,
 * which locks the code button for a minute. A successful login stores the token and phone, then
 * moves to onboarding or home.
 */
package com.sellelia.eldly.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.LoginBean;
import com.sellelia.eldly.databinding.ActivityEnterBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity<ActivityEnterBinding> implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    /**
     * Terms dialog built once in initData; its agree and disagree buttons both dismiss it.
     */
    private Dialog dialog;
    /**
     * Only one countdown lives at a time: getCodeCountdown cancels the previous one and onDestroy
     * cancels the current one.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter;
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        dataBindingUtil.loginPrinciple.setOnClickListener(this);
        dataBindingUtil.loginPrivacy.setOnClickListener(this);

        dataBindingUtil.loginPhone.setOnClickListener(this);
        dataBindingUtil.loginCode.setOnClickListener(this);
        dataBindingUtil.loginButton.setOnClickListener(this);
        dataBindingUtil.getCodeLoginTextView.setOnClickListener(this);
        // Colours the login button dark only while both the phone and the code field have text; it
        // stays clickable either way, so login() checks the fields again.
        dataBindingUtil.loginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This field is checked trimmed, but the other field is tested untrimmed with
                // matches(""), so a space in the other field counts as content.
                if (s.toString().trim().length() != 0) {
                    if (!dataBindingUtil.loginCode.getText().toString().matches("")) {
                        dataBindingUtil.loginButton.setTextColor(Color.parseColor("#0F2559"));
                    } else {
                        dataBindingUtil.loginButton.setTextColor(Color.parseColor("#ADBBDC"));
                    }
                } else {
                    dataBindingUtil.loginButton.setTextColor(Color.parseColor("#ADBBDC"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        // Mirror of the phone watcher with the roles swapped, so typing in either field updates
        // the button colour.
        dataBindingUtil.loginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() != 0) {
                    if (!dataBindingUtil.loginPhone.getText().toString().matches("")) {
                        dataBindingUtil.loginButton.setTextColor(Color.parseColor("#0F2559"));
                    } else {
                        dataBindingUtil.loginButton.setTextColor(Color.parseColor("#ADBBDC"));
                    }
                } else {
                    dataBindingUtil.loginButton.setTextColor(Color.parseColor("#ADBBDC"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // The dialog cannot be cancelled, so the user must tap agree or disagree to leave it.
        dialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.dialog_agree);
        TextView agree = dialog.findViewById(R.id.agree);
        TextView content = dialog.findViewById(R.id.content);
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.content1));
        // Colours characters 68 to 73 of the content1 string, so the string must be at least 73
        // characters long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00A7FE")), 68, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);

        TextView unagree = dialog.findViewById(R.id.unagree);

        // Tapping the dialog text opens the same privacy page as the login_privacy link (type 2).
        ToolUtil.throttleClick(content, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Agreeing ticks the terms checkbox, which satisfies the third check in login()
                // without the user ticking it by hand.
                dataBindingUtil.loginTermsCheckbox.setChecked(true);
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            }
        });

        unagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining closes the login screen itself.
                finish();
            }
        });
        // Shows the dialog 300 ms later through the button's message queue rather than straight
        // from initData.
        dataBindingUtil.loginButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        }, 300);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
    }

    /**
     * Checks in order: trimmed phone, trimmed code, then the terms checkbox; the first failure
     * shows its toast and stops. The request itself sends the untrimmed field text.
     */
    @SuppressLint("CheckResult")
    private void login() {
        if (TextUtils.isEmpty(dataBindingUtil.loginPhone.getText().toString().trim())) {
            MyToast.showModelToast(this, getString(R.string.please_enter_phone));
            return;
        }
        if (TextUtils.isEmpty(dataBindingUtil.loginCode.getText().toString().trim())) {
            MyToast.showModelToast(this, getString(R.string.please_enter_verified_code));
            return;
        }
        if (!dataBindingUtil.loginTermsCheckbox.isChecked()) {
            MyToast.showModelToast(this, getString(R.string.please_read_terms));
            return;
        }
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance()
                .getRetrofit()
                .create(RetrofitService.class);

        retrofitService.startLogin(dataBindingUtil.loginPhone.getText().toString(), dataBindingUtil.loginCode.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "login onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject loginBean) {
                        try {
                            JSONObject jsonObject = new JSONObject(loginBean.toString());
                            // the response carries the login token, so its body is not logged
                            Log.i(TAG, "login onNext");
                            // getInt and getString throw JSONException when the key is absent; the
                            // catch below only prints it, so the user sees nothing.
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                LoginBean loginData = new Gson().fromJson(loginBean.toString(), LoginBean.class);
                                // The stored value already carries the "Bearer " prefix; for a
                                // token abc the saved string is "Bearer abc".
                                String token = "Bearer " + loginData.getData().getToken();
                                SharedPreferencesUtil.saveLoginToken(getApplicationContext(), token);
                                SharedPreferencesUtil.savePhone(getApplicationContext(),dataBindingUtil.loginPhone.getText().toString().trim());
                                // isNewUser 1 opens the onboarding screen with have_back false;
                                // any other value marks the first login as done and opens home.
                                // Both paths finish this screen.
                                if (loginData.getData().getIsNewUser() == 1) {
                                    Intent intent = new Intent(LoginActivity.this, BabyInitActivity.class);
                                    intent.putExtra("have_back", false);
                                    startActivity(intent);
                                } else {
                                    SharedPreferencesUtil.saveFirstLoginBool(getApplicationContext(), false);
                                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            } else {
                                MyToast.showModelToast(LoginActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are logged and shown as a toast.
                        Log.i(TAG, "login onError: " + e.toString());
                        MyToast.showModelToast(LoginActivity.this, "请检查网络");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "login onComplete: ");
                    }
                });
    }

    /**
     * Requests a login code for the trimmed phone. Unlike login(), the emptiness check here is
     * untrimmed, so a phone made only of spaces passes it and is sent as an empty string.
     */
    @SuppressLint("CheckResult")
    private void getCodeLoginCountdown() {
        if (TextUtils.isEmpty(dataBindingUtil.loginPhone.getText().toString())) {
            MyToast.showModelToast(this, getString(R.string.please_enter_phone));
            return;
        }
        Log.i("getCodeLoginCountdown", dataBindingUtil.loginPhone.getText().toString());
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance()
                .getRetrofit()
                .create(RetrofitService.class);

        retrofitService.startGetCode(dataBindingUtil.loginPhone.getText().toString().trim(), "login")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "getCodeLoginCountdown onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject loginBean) {
                        try {
                            JSONObject jsonObject = new JSONObject(loginBean.toString());
                            Log.i(TAG, "getCodeLoginCountdown onNext: " + jsonObject.toString());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Only status 1 starts the countdown, so a rejected request leaves the
                            // button clickable for another try.
                            if (status == 1) {
                                getCodeCountdown(dataBindingUtil.getCodeLoginTextView);
                            } else {

                                MyToast.showModelToast(LoginActivity.this, msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "getCodeLoginCountdown onError: " + e.toString());
                        MyToast.showModelToast(LoginActivity.this, "请检查网络");
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "getCodeLoginCountdown onComplete: ");
                    }
                });
    }

    /**
     * Disables the given view for about 60 seconds and shows the remaining seconds on it. The cast
     * binds before the division. The first tick at 60100 ms shows "60S 后重新获取" with "60S" coloured.
     * Below ten seconds, "9S " is the coloured part, space included.
     */
    public void getCodeCountdown(final TextView textView) {
        textView.setClickable(false);
        long ttl = 60 * 1000;
        long itl = 1000;
        if (countDownTimer != null) countDownTimer.cancel();
        // The extra 100 ms lets the first tick read 60 instead of 59.
        countDownTimer = new CountDownTimer(ttl + 100, itl) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (LoginActivity.this != null) {
                    SpannableString spannableString = new SpannableString(((int) millisUntilFinished / 1000) + "S 后重新获取");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#25BFFF")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                }

            }

            @Override
            public void onFinish() {
                if (LoginActivity.this != null) {
                    // Restores the label, colour and clickability that the countdown changed.
                    textView.setText(R.string.get_verified_code);
                    textView.setTextColor(Color.parseColor("#3763CC"));
                    textView.setClickable(true);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from updating the view after the screen is destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isAcceptingText()) { // verify if the soft keyboard is open
            // Uses loginPhone's window token, which identifies the whole window, so the keyboard
            // also hides when the code field has focus.
            imm.hideSoftInputFromWindow(dataBindingUtil.loginPhone.getWindowToken(), 0);
        }
    }

    private void loseFocus() {
        dataBindingUtil.loginPhone.clearFocus();
        dataBindingUtil.loginCode.clearFocus();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_principle:
                Log.i(TAG, "onCdlick: 22");
                Intent intentPrinciple = new Intent(this, PrivacyActivity.class);
                intentPrinciple.putExtra("type", 1);
                startActivity(intentPrinciple);
                break;
            case R.id.login_privacy:
                Log.i(TAG, "onCdlick: 22");
                Intent intentPrivacy = new Intent(this, PrivacyActivity.class);
                intentPrivacy.putExtra("type", 2);
                startActivity(intentPrivacy);
                break;
            // Both network actions check connectivity first and toast no_network instead of
            // sending.
            case R.id.getCodeLoginTextView:
                if (!ToolUtil.isNetworkConnected(getApplicationContext())) {
                    MyToast.showModelToast(this, getResources().getString(R.string.no_network));
                } else {
                    getCodeLoginCountdown();
                }
                break;
            case R.id.login_button:
                if (!ToolUtil.isNetworkConnected(getApplicationContext())) {
                    MyToast.showModelToast(this, getResources().getString(R.string.no_network));
                } else {
                    hideKeyboard();
                    loseFocus();
                    login();
                }
                break;
            // Clicks on the phone and code fields land here, so a tap hides the keyboard and
            // clears focus from both fields.
            default:
                hideKeyboard();
                loseFocus();
                break;
        }
    }
}
