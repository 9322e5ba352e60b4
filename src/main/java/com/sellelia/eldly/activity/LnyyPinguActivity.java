/*
 * Runs a 15-question two-choice questionnaire, one question per screen. The radio listeners record
 * each answer in `selectType` and its 0/1 point in `scores`. The previous and next buttons move
 * `currentStep` and restore the saved choice, and `type` mirrors the choice for the question on
 * screen. On the last question, next calls `sendDataToServer`, which posts the answers and total
 * score. A success opens a completion dialog that leads to `ScReportActivity`. `initDialog` must
 * run before either dialog can be shown.
 */
package com.sellelia.eldly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.ScBean;
import com.sellelia.eldly.databinding.LnyyscPinguActivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class LnyyPinguActivity extends BaseActivity<LnyyscPinguActivityBinding> {
    private static final String TAG = "LnyyPinguActivity";
    /**
     * -1 means the question on screen has no answer yet, and the next button ignores taps until a
     * radio sets it.
     */
    private int type = -1;//0 select from1  1 select from2
    /**
     * Zero-based index of the question on screen, from 0 to 14; it indexes `textStrings`,
     * `selectType` and `scores` alike.
     */
    private int currentStep = 0;
    private String[] textStrings;
    /**
     * Choice per question: -1 unanswered, 0 first radio, 1 second radio.
     */
    private int[] selectType;
    /**
     * Point per question: 0 or 1 once answered, -1 before; summed into `countScore` on submit.
     */
    private int[] scores;

    private Dialog overDialog;
    private Dialog exitDialog;
    /**
     * Time string read from a successful submit response and forwarded to the report screen.
     */
    private String scTime;
    /**
     * Reset and recomputed on each submit, then passed to the report screen.
     */
    private int countScore = 0;


    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.lnyysc_pingu_activity;
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getIntent();
        // Fifteen question texts; the arrays below and the hard-coded last index 14 depend on this
        // count.
        textStrings = new String[]{
                getResources().getString(R.string.step4_1),
                getResources().getString(R.string.step4_2),
                getResources().getString(R.string.step4_3),
                getResources().getString(R.string.step4_4),
                getResources().getString(R.string.step4_5),
                getResources().getString(R.string.step4_6),
                getResources().getString(R.string.step4_7),
                getResources().getString(R.string.step4_8),
                getResources().getString(R.string.step4_9),
                getResources().getString(R.string.step4_10),
                getResources().getString(R.string.step4_11),
                getResources().getString(R.string.step4_12),
                getResources().getString(R.string.step4_13),
                getResources().getString(R.string.step4_14),
                getResources().getString(R.string.step4_15),
        };
        // Both arrays start at -1 so an unvisited question reads as unanswered.
        selectType = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        scores = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        // Renders question 1 and hides the previous button before any listener runs.
        updateUi();
        dataBindingUtil.radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                selectType[currentStep] = type;
                // For these ten questions the first option earns the point; for questions 0, 4, 6,
                // 10 and 12 the second option does. For example, choosing radio1 at step 3 stores
                // 1, and at step 4 stores 0.
                if (currentStep == 1 || currentStep == 2 || currentStep == 3 || currentStep == 5 || currentStep == 7 || currentStep == 8 || currentStep == 9 || currentStep == 11 || currentStep == 13 || currentStep == 14) {
                    scores[currentStep] = 1;
                } else {
                    scores[currentStep] = 0;
                }
                // Both radios are set by hand so exactly one shows as checked.
                dataBindingUtil.radio1.setChecked(true);
                dataBindingUtil.radio2.setChecked(false);
                // The selected style tells the user the next button is now active.
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                selectType[currentStep] = type;
                // Mirror of the radio1 rule: the same ten questions give 0 here, and the other
                // five give 1.
                if (currentStep == 1 || currentStep == 2 || currentStep == 3 || currentStep == 5 || currentStep == 7 || currentStep == 8 || currentStep == 9 || currentStep == 11 || currentStep == 13 || currentStep == 14) {
                    scores[currentStep] = 0;
                } else {
                    scores[currentStep] = 1;
                }
                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(true);

                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);

            }
        });
        dataBindingUtil.preText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first question this does nothing.
                if (currentStep > 0) {
                    currentStep--;
                    // The earlier question was answered in order to get past it, so its saved
                    // choice is 0 or 1 and one switch case applies.
                    type = selectType[currentStep];
                    switch (selectType[currentStep]) {
                        case 0:
                            dataBindingUtil.radio1.setChecked(true);
                            dataBindingUtil.radio2.setChecked(false);
                            break;
                        case 1:
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(true);
                            break;
                    }
                    updateUi();
                    dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                }
            }
        });
        dataBindingUtil.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick_type: " + type + "__" + currentStep);
                // No answer on the current question, so the tap is ignored.
                if (type == -1) {
                    return;
                } else {
                    // Steps 0 to 13 advance; step 14 submits instead.
                    if (currentStep < 14) {
                        currentStep++;
                        updateUi();
                        // A question not yet reached shows cleared radios and resets `type`,
                        // blocking next. A question revisited after going back restores its
                        // earlier choice.
                        if (selectType[currentStep] == -1) {
                            dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_unselectnext1);
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            type = -1;
                        } else {
                            dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                            type = selectType[currentStep];
                            if (selectType[currentStep] == 0) {
                                dataBindingUtil.radio1.setChecked(true);
                                dataBindingUtil.radio2.setChecked(false);
                            } else if (selectType[currentStep] == 1) {
                                dataBindingUtil.radio1.setChecked(false);
                                dataBindingUtil.radio2.setChecked(true);
                            }
                        }
                    } else if (currentStep == 14) {
                        // Disabled so a second tap cannot send a duplicate request; each failure
                        // path below re-enables it.
                        dataBindingUtil.nextText.setEnabled(false);
                        sendDataToServer();
                    }
                }
            }
        });
        initDialog();
        // The back area opens the exit confirmation rather than leaving at once.
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                showExitDialog();
            }
        });

    }

    /**
     * Builds the `details` JSON from all answers, sums the points, and posts both with type "4"
     * and the stored login token.
     */
    private void sendDataToServer() {
        countScore = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < selectType.length; i++) {

                // Choices are sent 1-based, so `selectType[0] == 1` becomes "Q1": 2.
                jsonObject.put("Q" + (i + 1), selectType[i] + 1);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "4");
        params.put("details", jsonObject.toString());
        // Submission is reachable only after every question is answered, so each entry is 0 or 1
        // and the total is between 0 and 15.
        for (int i = 0; i < scores.length; i++) {
            countScore = countScore + scores[i];
        }

        params.put("score", countScore + "");
        Log.i(TAG, "sendDataToServer: " + params.toString());

        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        // A fresh service proxy is created from the shared Retrofit instance on each submit.
        RetrofitService eldlyApi1 = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);

        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // callbacks can touch views.
        eldlyApi1.sendScData(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "sendDataToServer onSubscribe: " + d.toString());
                        // Kept in the inherited `disposables` container with the activity's other
                        // subscriptions.
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {

                        try {
                            // Converts the Gson object to `org.json` to read `status` and `msg`;
                            // if either key is missing, a `JSONException` is thrown and the catch
                            // re-enables the button.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            Log.i(TAG, "sendDataToServer onNext: " + jsonObject1.toString());
                            int status = jsonObject1.getInt("status");
                            String msg = jsonObject1.getString("msg");
                            // Status 1 means accepted. The button stays disabled because the
                            // dialog leads out of this screen.
                            if (status == 1) {
                                ScBean scBean = new Gson().fromJson(jsonObject.toString(), ScBean.class);
                                scTime = scBean.getData().getTime();
                                showOverDialog();
                            } else {
                                // Shows the server's message and re-enables next so the user can
                                // retry.
                                MyToast.showModelToast(LnyyPinguActivity.this, msg);
                                dataBindingUtil.nextText.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataBindingUtil.nextText.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "sendDataToServer onError: " + e.toString());
                        // Network or conversion failure: a generic retry toast, and the button is
                        // re-enabled.
                        MyToast.showModelToast(LnyyPinguActivity.this, "提交失败，请重试");
                        dataBindingUtil.nextText.setEnabled(true);

                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "sendDataToServer onComplete: ");

                    }
                });

    }

    /**
     * Builds both dialogs once and wires their buttons; the show and dismiss helpers depend on
     * these fields being set.
     */
    private void initDialog() {

        overDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pgover_dialog);
        overDialog.findViewById(R.id.root).setBackgroundResource(R.mipmap.lnyysc_over_img);
        overDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOverDialog();

                // Hands the score and the server time to the report screen. `finish` then closes
                // the questionnaire so back does not return to it.
                Intent intent = new Intent(LnyyPinguActivity.this, ScReportActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("countScore", countScore);
                intent.putExtra("scTime", scTime);
                startActivity(intent);
                finish();
            }
        });

        exitDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pg_exit_dialog);
        exitDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitDialog();

                // Leaves without submitting, so the answers given so far are dropped.
                finish();
            }
        });
        exitDialog.findViewById(R.id.no_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitDialog();
            }
        });

    }

    /**
     * Guards against a null dialog and against showing an already-visible one; the other three
     * helpers follow the same pattern.
     */
    private void showOverDialog() {
        if (overDialog != null) {
            if (!overDialog.isShowing()) overDialog.show();
        }
    }

    private void dismissOverDialog() {
        if (overDialog != null) {
            if (overDialog.isShowing()) overDialog.dismiss();
        }
    }

    private void showExitDialog() {
        if (exitDialog != null) {
            if (!exitDialog.isShowing()) exitDialog.show();
        }
    }

    private void dismissExitDialog() {
        if (exitDialog != null) {
            if (exitDialog.isShowing()) exitDialog.dismiss();
        }
    }


    /**
     * Prefixes the question with its 1-based number; at step 0 the text reads "1." followed by the
     * first question. The last step relabels next as submit, and the first step hides previous.
     */
    private void updateUi() {
        dataBindingUtil.textContent.setText((currentStep + 1) + "." + textStrings[currentStep]);
        dataBindingUtil.currentIndex.setText((currentStep + 1) + "");
        if (currentStep == 14) {
            Log.i(TAG, "onClick: 22");
            dataBindingUtil.nextText.setText("提交");
        } else {
            Log.i(TAG, "onClick: 33");
            dataBindingUtil.nextText.setText("下一题");
        }
        if (currentStep == 0) {
            dataBindingUtil.preText.setVisibility(View.GONE);
        } else {
            dataBindingUtil.preText.setVisibility(View.VISIBLE);
        }
    }

}
