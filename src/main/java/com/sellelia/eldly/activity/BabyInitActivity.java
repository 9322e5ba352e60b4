/*
 * Screen that collects a nickname, sex, and birth year and month, and sends them to the server
 * through addUserInfo. initView reads the intent: with the have_back extra it shows the back image
 * and prefills nickname, sex, and the year and month parsed from the birthday extra. initData
 * wires the year and month pickers, which write defaultYear and defaulatMonth, and the sex
 * buttons, which write sex. It also wires the confirm button, which reads those fields. The
 * pickers start at the prefilled year and month only if initView has run before initData;
 * otherwise they show 1980 and 1.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.BabyInitActivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.NameLengthFilter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class BabyInitActivity extends BaseActivity<BabyInitActivityBinding> {
    private static final String TAG = "BabyInitActivity";

    /**
     * True only when the intent carries have_back set to true; it decides whether the back key and
     * back image close the screen.
     */
    private boolean isBack = false;//是否是跳转的编辑页面
    /**
     * 1 is set by the boy button and 2 by the girl button; the request sends it as a string.
     */
    private int sex = 2;
    /**
     * Birth year and month start at 1980 and 1, are replaced by intent values in edit mode and by
     * picker changes, and are read on confirm.
     */
    private int defaultYear = 1980;
    private int defaulatMonth = 1;
    private String name = "";
    private String birthday;

    @Override
    protected int getLayoutId() {
        return R.layout.baby_init_activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside edit mode the back key returns false without calling super, so the base Activity
        // back handling is not reached from this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBack) {
                finish();
                return true;
            } else {
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(BabyInitActivity.this);
        initDateView();
        ToolUtil.throttleClick(dataBindingUtil.backImg, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        ToolUtil.throttleClick(dataBindingUtil.sureBtn, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The nickname is trimmed first, so input of only spaces counts as empty and sends
                // no request.
                String nichen = dataBindingUtil.nichenText.getText().toString().trim();
                if (TextUtils.isEmpty(nichen)) {
                    MyToast.showModelToast(BabyInitActivity.this, "请输入您的昵称");
                    return;
                }
                String loginToken = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
                RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
                // With the defaults this passes the string 1980年1月 to ToolUtil.dateToTimeCurrent;
                // the resulting number and sex go to the server as strings.
                long time = ToolUtil.dateToTimeCurrent(defaultYear + "年" + defaulatMonth + "月");
                Log.i(TAG, "login: " + time + "__" + sex + "__" + nichen);
                // The request runs on the io scheduler and results are observed on the main
                // thread, so onNext can show toasts and start an activity.
                retrofitService.addUserInfo(loginToken, nichen, time + "", sex + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<JsonObject>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                Log.i(TAG, "sureBtn onSubscribe: " + d.toString());
                            }

                            @Override
                            public void onNext(JsonObject jsonObject) {
                                try {
                                    // The Gson JsonObject is converted to org.json through its
                                    // string form; a missing status or msg key throws
                                    // JSONException, which is only printed, so the user then sees
                                    // nothing.
                                    JSONObject responseJsonObject = new JSONObject(jsonObject.toString());
                                    Log.i(TAG, "sureBtn onNext: " + responseJsonObject.toString());
                                    int status = responseJsonObject.getInt("status");
                                    String msg = responseJsonObject.getString("msg");
                                    if (status == 1) {

                                        //首次登录页
                                        SharedPreferencesUtil.saveFirstLoginBool(getApplicationContext(), false);
                                        // On status 1 the first-login flag has just been cleared;
                                        // HomeActivity opens and this screen finishes so back does
                                        // not return here.
                                        Intent intent = new Intent(BabyInitActivity.this, HomeActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // Any other status shows the server's msg text.
                                        MyToast.showModelToast(BabyInitActivity.this, msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network failures are logged and a message is shown to the user.
                                Log.i(TAG, "sureBtn onError: " + e.toString());
                                MyToast.showModelToast(BabyInitActivity.this, "网络异常，请稍后重试");
                            }

                            @Override
                            public void onComplete() {
                                Log.i(TAG, "sureBtn onComplete: ");
                            }
                        });
            }
        });

        //性别
        //男
        ToolUtil.throttleClick(dataBindingUtil.babySexBoyRadio, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Colors swap so the chosen button is dark and the other grey; the girl handler
                // mirrors this with sex 2.
                sex = 1;
                dataBindingUtil.babySexBoyRadio.setTextColor(Color.parseColor("#0F2559"));
                dataBindingUtil.babySexGirlRadio.setTextColor(Color.parseColor("#909AB3"));

            }
        });

        //女
        ToolUtil.throttleClick(dataBindingUtil.babySexGirlRadio, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sex = 2;
                dataBindingUtil.babySexBoyRadio.setTextColor(Color.parseColor("#909AB3"));
                dataBindingUtil.babySexGirlRadio.setTextColor(Color.parseColor("#0F2559"));
            }
        });

        //昵称
        InputFilter[] filters = {new NameLengthFilter()};
        // NameLengthFilter is applied to every edit before the text watcher sees the result.
        dataBindingUtil.nichenText.setFilters(filters);
        dataBindingUtil.nichenText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String nickname = s.toString().trim();
                // The confirm text turns grey when the trimmed text is empty and dark otherwise;
                // this is only a hint, since the click handler repeats the empty check.
                if (nickname.length() == 0 || dataBindingUtil.nichenText.getText().toString().matches("")) {
                    dataBindingUtil.sureBtn.setTextColor(Color.parseColor("#ADBBDC"));
                } else {
                    dataBindingUtil.sureBtn.setTextColor(Color.parseColor("#0F2559"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(BabyInitActivity.this);

        Intent intent = getIntent();
        isBack = intent.getBooleanExtra("have_back", false);
        if (isBack) {
            dataBindingUtil.backImg.setVisibility(View.VISIBLE);
            name = intent.getStringExtra("name");
            birthday = intent.getStringExtra("birthday");
            // The birthday extra must be non-null and start with year-month, for example
            // 1990-05-12 gives 1990 and 5; otherwise split or parseInt throws.
            String[] split = birthday.split("-");
            defaultYear = Integer.parseInt(split[0]);
            defaulatMonth = Integer.parseInt(split[1]);
            // A missing sex extra gives 0, which matches neither branch below, so the radio states
            // stay as the layout set them.
            sex = intent.getIntExtra("sex", 0);
            Log.i(TAG, "initView: " + name + "__" + birthday + "__" + sex + "__" + defaultYear +"__"+ defaulatMonth);
            dataBindingUtil.nichenText.setText("" + name);
            // Set dark directly because the nickname was just prefilled.
            dataBindingUtil.sureBtn.setTextColor(Color.parseColor("#0F2559"));
            if (sex == 2) {
                dataBindingUtil.babySexBoyRadio.setChecked(false);
                dataBindingUtil.babySexGirlRadio.setChecked(true);
            } else if (sex == 1) {
                dataBindingUtil.babySexBoyRadio.setChecked(true);
                dataBindingUtil.babySexGirlRadio.setChecked(false);
            }
        } else {
            dataBindingUtil.backImg.setVisibility(View.GONE);
        }
    }

    private void initDateView() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Years run from 1925 to the current year; for 2024 that is len 99 and 100 labels, the
        // count setDisplayedValues needs for that min-max range.
        int minYear = 1925;
        // 初始化年份选择控件
        dataBindingUtil.year.setMinValue(minYear);
        dataBindingUtil.year.setMaxValue(currentYear);

        int len = currentYear - minYear;
        Log.i(TAG, "initDateView: " + currentYear + "__" + len);
        String[] newYears = new String[len + 1];
        for (int i = 0; i < len + 1; i++) {
            newYears[i] = (i + 1925) + " 年";
        }
        dataBindingUtil.year.setDisplayedValues(newYears);

        //初始化月份选择控件
        String[] newMonths = new String[12];
        for (int i = 0; i < 12; i++) {
            newMonths[i] = ((i + 1) + " 月");
        }
        // Months use values 1 to 12, and the label at index i shows month i + 1.
        dataBindingUtil.month.setMinValue(1);
        dataBindingUtil.month.setMaxValue(12);
        dataBindingUtil.month.setDisplayedValues(newMonths);

        //年份变更
        dataBindingUtil.year.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateNumberOfDays();
            dataBindingUtil.yearSelectDate.setText(dataBindingUtil.year.getValue() + " 年");
            Log.i(TAG, "initDateView:year " + dataBindingUtil.year.getValue() );
            defaultYear = dataBindingUtil.year.getValue();
        });
        //月份变更
        dataBindingUtil.month.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateNumberOfDays();
            dataBindingUtil.monthSelectDate.setText(dataBindingUtil.month.getValue() + " 月");
            Log.i(TAG, "initDateView:month " + dataBindingUtil.month.getValue() );
            defaulatMonth = dataBindingUtil.month.getValue();
        });

        // NumberPicker.setValue does not call the change listener, so setYearValue and
        // setMonthValue update the labels themselves.
        setYearValue(defaultYear);
        setMonthValue(defaulatMonth);
    }

    public void setYearValue(int year) {
        dataBindingUtil.year.setValue(year);
        updateNumberOfDays();
        dataBindingUtil.yearSelectDate.setText(year + " 年");
    }

    public void setMonthValue(int month) {
        dataBindingUtil.month.setValue(month);
        updateNumberOfDays();
        dataBindingUtil.monthSelectDate.setText(month + " 月");
    }

    // 计算所选年月的天数
    private void updateNumberOfDays() {
        // Finds the month's last day by moving to day 1 and rolling the day back one step, which
        // wraps within the month, e.g. February 2024 gives 29; maxDays stays local.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, dataBindingUtil.year.getValue());
        calendar.set(Calendar.MONTH, dataBindingUtil.month.getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int maxDays = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private String[] getNewDays(int len) {
        // Builds labels 1 日 through len 日; a len of 0 gives an empty array.
        List<String> days = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            days.add((i + 1) + " 日");
        }
        return days.toArray(new String[days.size()]);
    }

}
