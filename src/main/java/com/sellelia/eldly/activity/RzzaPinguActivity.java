/*
 * Runs an eight-question questionnaire with three options per question, one question at a time,
 * then submits the answers and a total score. Each option tap records the chosen option index in
 * selectType and a point value in scores for the current step. The previous and next buttons move
 * currentStep and restore the radio state from selectType. On the last step, the next button calls
 * sendDataToServer. A success response shows a completion dialog whose confirm button opens
 * ScReportActivity with the score and the returned time.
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
import com.sellelia.eldly.databinding.RzzaPinguActivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class RzzaPinguActivity extends BaseActivity<RzzaPinguActivityBinding> {
    /**
     * Question texts for steps 0 to 7, loaded from string resources in initData before the first
     * updateUi call reads them.
     */
    private String[] textStrings;
    private static final String TAG = "PinguActivity";
    /**
     * Option chosen on the visible step: 0, 1 or 2, or -1 when nothing is picked yet; the next
     * button refuses to advance while it is -1.
     */
    private int type = -1;
    /**
     * Zero-based index of the visible question, kept within 0..7 by the previous and next
     * handlers.
     */
    private int currentStep = 0;
    private Dialog overDialog;
    private Dialog exitDialog;
    /**
     * Per-question option index, with -1 meaning unanswered; used to restore radio state when
     * moving between steps and sent as the details payload.
     */
    private int[] selectType;
    /**
     * Per-question points: 1 for the first option, 0 for the other two, and -1 until answered.
     */
    private int[] scores;
    /**
     * Sum of scores, recomputed at each submit and passed on to the report screen.
     */
    private int countScore = 0;
    /**
     * Time string taken from a successful submit response and forwarded to the report screen.
     */
    private String scTime;

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getIntent();
        textStrings = new String[8];
        textStrings[0] = this.getResources().getString(R.string.step1_1);
        textStrings[1] = this.getResources().getString(R.string.step1_2);
        textStrings[2] = this.getResources().getString(R.string.step1_3);
        textStrings[3] = this.getResources().getString(R.string.step1_4);
        textStrings[4] = this.getResources().getString(R.string.step1_5);
        textStrings[5] = this.getResources().getString(R.string.step1_6);
        textStrings[6] = this.getResources().getString(R.string.step1_7);
        textStrings[7] = this.getResources().getString(R.string.step1_8);
        selectType = new int[8];
        // Every question starts unanswered so that the next handler can tell fresh steps from
        // revisited ones.
        selectType[0] = selectType[1] = selectType[2] = selectType[3] = selectType[4] = selectType[5] = selectType[6] = selectType[7] = -1;
        scores = new int[8];
        scores[0] = scores[1] = scores[2] = scores[3] = scores[4] = scores[5] = scores[6] = scores[7] = -1;
        // Renders step 0 before any listener fires, which hides the previous button.
        updateUi();
        dataBindingUtil.radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                selectType[currentStep] = type;
                // Only the first option earns a point; the other two handlers below store 0.
                scores[currentStep] = 1;
                dataBindingUtil.radio1.setChecked(true);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(false);
                // Any pick switches the next button to its enabled-looking background.
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                selectType[currentStep] = type;
                scores[currentStep] = 0;
                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(true);
                dataBindingUtil.radio3.setChecked(false);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                selectType[currentStep] = type;
                scores[currentStep] = 0;
                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(true);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.preText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back never leaves an unanswered step, because advancing required a choice
                // on every earlier step. The restored type is therefore always 0 to 2 here.
                if (currentStep > 0) {
                    currentStep--;
                    type = selectType[currentStep];
                    if (selectType[currentStep] == 0) {
                        dataBindingUtil.radio1.setChecked(true);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                    } else if (selectType[currentStep] == 1) {
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(true);
                        dataBindingUtil.radio3.setChecked(false);
                    } else if (selectType[currentStep] == 2) {
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(true);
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
                // Blocks advancing and submitting until an option is chosen on the current step.
                if (type == -1)
                    return;
                if (currentStep < 7) {
                    currentStep++;
                    updateUi();
                    // A step never visited clears all radios and resets type to -1, so the
                    // previous step's choice cannot carry over.
                    if (selectType[currentStep] == -1) {
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_unselectnext1);
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        type = -1;
                    } else {
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                        // A revisited step restores its saved choice, so the user can move forward
                        // again without re-picking.
                        type = selectType[currentStep];
                        if (selectType[currentStep] == 0) {
                            dataBindingUtil.radio1.setChecked(true);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                        } else if (selectType[currentStep] == 1) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(true);
                            dataBindingUtil.radio3.setChecked(false);
                        } else if (selectType[currentStep] == 2) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(true);
                        }
                    }
                } else if (currentStep == 7) {
                    // The button is disabled while the request is in flight. A failed request
                    // leaves the user here to tap again.
                    dataBindingUtil.nextText.setEnabled(false);
                    sendDataToServer();
                }
            }
        });
        initDialog();

        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showExitDialog();
            }
        });
    }

    private void sendDataToServer() {
        // Reset before summing so that a retried submit does not add onto the previous total.
        countScore = 0;
        JSONObject details = new JSONObject();
        try {
            // Builds details as Q1..Q8 with one-based option numbers; for example, picking the
            // second option on question 1 gives "Q1":2.
            for (int i = 0; i < selectType.length; i++) {
                details.put("Q" + (i + 1), selectType[i] + 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("details", details.toString());
        // Every entry is 0 or 1 by now, because each of the eight steps had to be answered to
        // reach submit. The total therefore lies between 0 and 8; for example, choosing the first
        // option on three questions gives 3.
        for (int i = 0; i < scores.length; i++) {
            countScore += scores[i];
        }
        params.put("score", countScore + "");
        Log.i(TAG, "sendDataToServer: " + params.toString());

        // The stored login token is passed with the form parameters to sendScData.
        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        RetrofitService mService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        Observable<JsonObject> responseObservable = mService.sendScData(token, params);
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views and dialogs.
        responseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in disposables alongside others held by the activity.
                disposables.add(d);
                Log.i(TAG, "sendDataToServer onSubscribe: " + d.toString());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                try {
                    JSONObject object = new JSONObject(jsonObject.toString());
                    Log.i(TAG, "sendDataToServer onNext: " + object.toString());
                    // A missing status or msg field throws JSONException, which re-enables the
                    // button below.
                    int status = object.getInt("status");
                    String msg = object.getString("msg");
                    // Status 1 means success: the time is read from the parsed ScBean and the
                    // completion dialog opens. The next button stays disabled on this path, so the
                    // answers cannot be sent twice.
                    if (status == 1) {
                        ScBean scBean = new Gson().fromJson(jsonObject.toString(), ScBean.class);
                        scTime = scBean.getData().getTime();
                        showOverDialog();
                    } else {
                        // Any other status shows the server's msg and re-enables the button for
                        // another attempt.
                        MyToast.showModelToast(RzzaPinguActivity.this, msg);
                        dataBindingUtil.nextText.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dataBindingUtil.nextText.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and shown as a toast, and the user stays on the submit step.
                Log.i(TAG, "sendDataToServer onError: " + e.toString());
                MyToast.showModelToast(RzzaPinguActivity.this, "提交失败，请重试");
                dataBindingUtil.nextText.setEnabled(true);
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "sendDataToServer onComplete: ");
            }
        });
    }

    private void initDialog() {
        // Both dialogs are created once here and reused by the show and dismiss helpers.
        overDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pgover_dialog);
        View view_okSd = overDialog.findViewById(R.id.ok_sure);
        view_okSd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOverDialog();
                Intent intent = new Intent(RzzaPinguActivity.this, ScReportActivity.class);
                // Opens the report with type 0, the computed score and the server time, then
                // finishes this screen so back does not return to the questionnaire.
                intent.putExtra("type", 0);
                intent.putExtra("countScore", countScore);
                intent.putExtra("scTime", scTime);
                startActivity(intent);
                finish();
            }
        });

        exitDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pg_exit_dialog);
        View view_okSd2 = exitDialog.findViewById(R.id.ok_sure);
        view_okSd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming exit closes the questionnaire and discards the collected answers.
                dismissExitDialog();
                finish();
            }
        });
        View view_noSd = exitDialog.findViewById(R.id.no_sure);
        view_noSd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining exit only hides the dialog; the current step and all answers are kept.
                dismissExitDialog();
            }
        });
    }

    private void showOverDialog() {
        // The isShowing check keeps a second call from showing an already visible dialog.
        if (overDialog != null && !overDialog.isShowing()) {
            overDialog.show();
        }
    }

    private void dismissOverDialog() {
        // Dismisses only when visible, so a call on a hidden dialog does nothing.
        if (overDialog != null && overDialog.isShowing()) {
            overDialog.dismiss();
        }
    }

    private void showExitDialog() {
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void dismissExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    private void updateUi() {
        // Question numbers are one-based on screen; for example, currentStep 2 shows "3." before
        // the text and "3" as the index.
        dataBindingUtil.textContent.setText((currentStep + 1) + "." + textStrings[currentStep]);
        dataBindingUtil.currentIndex.setText((currentStep + 1) + "");
        // On the last step the next button's label changes to the submit text, matching the submit
        // branch in the next handler.
        if (currentStep == 7) {
            Log.i(TAG, "onClick: 22");
            dataBindingUtil.nextText.setText("提交");
        } else {
            Log.i(TAG, "onClick: 33");
            dataBindingUtil.nextText.setText("下一题");
        }
        // The previous button is hidden on the first question, since there is nothing to go back
        // to.
        if (currentStep == 0) {
            dataBindingUtil.preText.setVisibility(View.GONE);
        } else {
            dataBindingUtil.preText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the status bar translucent; initData later switches it to light mode.
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource used for this screen, whose generated binding is
        // RzzaPinguActivityBinding.
        return R.layout.rzza_pingu_activity;
    }
}
