/*
 * Runs a ten-question questionnaire with four choices per question, then sends the answers and a
 * total score to the server and opens a report screen. The arrays selectType and scores, indexed
 * by currentStep, hold each answer as a choice index and as points, while type mirrors the answer
 * on screen and decides whether the next button does anything. The radio listeners write the
 * arrays, the previous and next listeners move currentStep and restore the radio state from
 * selectType, and updateUi redraws the question text and buttons. On the tenth step the next
 * button calls sendDataToServer, and on success a completion dialog launches ScReportActivity with
 * the score and the returned time.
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
import com.sellelia.eldly.databinding.LnjlzaPinguActivityBinding;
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

public class LnjlzaPinguActivity extends BaseActivity<LnjlzaPinguActivityBinding> {
    private static final String TAG = "YyscPinguActivity";
    private Dialog overDialog, exitDialog;
    private int type = -1;//-1 means the current question has no answer yet
    /**
     * Ten question texts indexed 0 to 9 by currentStep; updateUi reads textStrings[currentStep],
     * so currentStep must stay within that range.
     */
    private String[] textStrings;
    /**
     * Zero-based question index; the previous button lowers it only while it is above 0, and the
     * next button raises it only while it is below 9.
     */
    private int currentStep = 0;
    /**
     * Filled from the server response after a successful submission and passed on to the report
     * screen.
     */
    private String scTime;
    /**
     * Both arrays hold -1 until the question at that index is answered; selectType keeps the
     * chosen radio index and scores keeps the points, which here equal that index.
     */
    private int[] selectType, scores;
    /**
     * Total of scores, rebuilt from zero on each submission and handed to the report.
     */
    private int countScore = 0;

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getIntent();
        // Ten entries, matching the ten-slot arrays below and the last step index 9 used by the
        // navigation checks.
        textStrings = new String[]{getResources().getString(R.string.step6_1), getResources().getString(R.string.step6_2), getResources().getString(R.string.step6_3)
                , getResources().getString(R.string.step6_4), getResources().getString(R.string.step6_5), getResources().getString(R.string.step6_6)
                , getResources().getString(R.string.step6_7), getResources().getString(R.string.step6_8), getResources().getString(R.string.step6_9)
                , getResources().getString(R.string.step6_10)};
        // -1 marks an unanswered question; the next listener uses it to decide whether to clear
        // the radios on arrival.
        selectType = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        scores = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        // Draws question 1 and hides the previous button before any listener can run.
        updateUi();
        // Each radio listener records the answer for the current question in both arrays, unchecks
        // the other three by hand because the buttons are toggled individually, and gives the next
        // button its selected background.
        dataBindingUtil.radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                selectType[currentStep] = type;
                // Radio 1 is worth 0 points and radios 2, 3 and 4 are worth 1, 2 and 3, so
                // answering all ten with radio 3 totals 10 × 2 = 20.
                scores[currentStep] = 0;
                dataBindingUtil.radio1.setChecked(true);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(false);
                dataBindingUtil.radio4.setChecked(false);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                selectType[currentStep] = type;
                scores[currentStep] = 1;
                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(true);
                dataBindingUtil.radio3.setChecked(false);
                dataBindingUtil.radio4.setChecked(false);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                selectType[currentStep] = type;
                scores[currentStep] = 2;
                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio4.setChecked(false);
                dataBindingUtil.radio3.setChecked(true);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.radio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                selectType[currentStep] = type;
                scores[currentStep] = 3;
                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(false);
                dataBindingUtil.radio4.setChecked(true);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.preText.setOnClickListener(new View.OnClickListener() {//上一题
            @Override
            public void onClick(View v) {
                // Any earlier question was answered, because next only advances when type is not
                // -1, so restoring type from selectType leaves next usable again.
                if (currentStep > 0) {
                    currentStep--;
                    type = selectType[currentStep];
                    // Re-checks the radio that matches the stored choice index and unchecks the
                    // rest.
                    if (selectType[currentStep] == 0) {
                        dataBindingUtil.radio1.setChecked(true);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(false);
                    } else {
                        if (selectType[currentStep] == 1) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(true);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(false);
                        } else {
                            if (selectType[currentStep] == 2) {
                                dataBindingUtil.radio1.setChecked(false);
                                dataBindingUtil.radio2.setChecked(false);
                                dataBindingUtil.radio3.setChecked(true);
                                dataBindingUtil.radio4.setChecked(false);
                            } else {
                                if (selectType[currentStep] == 3) {
                                    dataBindingUtil.radio1.setChecked(false);
                                    dataBindingUtil.radio2.setChecked(false);
                                    dataBindingUtil.radio3.setChecked(false);
                                    dataBindingUtil.radio4.setChecked(true);
                                }
                            }
                        }
                    }
                    // Refreshes the question text, the number and the button label, and hides the
                    // previous button again when returning to step 0.
                    updateUi();
                    dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                }
            }
        });
        dataBindingUtil.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick_type: " + type + "__" + currentStep);
                // Nothing happens until the current question is answered; this also guarantees
                // that all ten entries are set by the time step 9 is submitted.
                if (type == -1) return;
                // Steps 0 to 8 advance; on step 9 the same button carries the submit label from
                // updateUi and sends the answers instead.
                if (currentStep < 9) {
                    currentStep++;
                    updateUi();
                    // A question not reached before starts blank, with next shown as unselected
                    // and type reset, so the user must answer before moving on; a revisited
                    // question gets its earlier choice back.
                    if (selectType[currentStep] == -1) {
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_unselectnext1);
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(false);
                        type = -1;
                    } else {
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                        type = selectType[currentStep];
                        if (selectType[currentStep] == 0) {
                            dataBindingUtil.radio1.setChecked(true);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(false);
                        } else {
                            if (selectType[currentStep] == 1) {
                                dataBindingUtil.radio1.setChecked(false);
                                dataBindingUtil.radio2.setChecked(true);
                                dataBindingUtil.radio3.setChecked(false);
                                dataBindingUtil.radio4.setChecked(false);
                            } else {
                                if (selectType[currentStep] == 2) {
                                    dataBindingUtil.radio1.setChecked(false);
                                    dataBindingUtil.radio2.setChecked(false);
                                    dataBindingUtil.radio3.setChecked(true);
                                    dataBindingUtil.radio4.setChecked(false);
                                } else {
                                    if (selectType[currentStep] == 3) {
                                        dataBindingUtil.radio1.setChecked(false);
                                        dataBindingUtil.radio2.setChecked(false);
                                        dataBindingUtil.radio3.setChecked(false);
                                        dataBindingUtil.radio4.setChecked(true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (currentStep == 9) {
                        // The button is disabled while a submission is in flight, and enabled
                        // again if it fails.
                        dataBindingUtil.nextText.setEnabled(false);
                        sendDataToServer();
                    }
                }
            }
        });
        // Builds the dialogs once the listeners are set up; the show and dismiss helpers depend on
        // these fields.
        initDialog();
        // The back control asks for confirmation through exitDialog instead of leaving at once.
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                showExitDialog();
            }
        });
    }

    /**
     * Creates the completion and exit dialogs a single time; later calls only show or dismiss
     * these instances.
     */
    private void initDialog() {
        overDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pgover_dialog);
        overDialog.findViewById(R.id.root).setBackgroundResource(R.mipmap.lnjlsc_over_img);
        overDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, opens the report with type 5, the total score and the server
                // time, then finishes so that going back does not return to the questionnaire.
                dismissOverDialog();
                Intent intent = new Intent(LnjlzaPinguActivity.this, ScReportActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("countScore", countScore);
                intent.putExtra("scTime", scTime);
                startActivity(intent);
                finish();
            }
        });
        // Exit confirmation: ok_sure closes the dialog and finishes the activity, dropping the
        // answers, and no_sure only closes the dialog.
        exitDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pg_exit_dialog);
        exitDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitDialog();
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
     * Builds the request: details is a JSON object with keys Q1 to Q10 whose values are the choice
     * index plus one, so 1 to 4, and score is the sum of scores; answers 0,1,2,3,0,1,2,3,0,1 give
     * Q1=1 through Q10=2 and a score of 13.
     */
    private void sendDataToServer() {
        // Reset first so a retry after a failed submission does not add onto the earlier total.
        countScore = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < selectType.length; i++) {
                jsonObject.put("Q" + (i + 1), (selectType[i] + 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> stringMap = new HashMap<>();
        // The server receives form type "6" for this questionnaire, while the report screen is
        // later opened with type 5.
        stringMap.put("type", "6");
        stringMap.put("details", jsonObject.toString());

        for (int i = 0; i < scores.length; i++) {
            countScore = countScore + scores[i];
        }
        stringMap.put("score", countScore + "");
        Log.i(TAG, "sendDataToServer: " + stringMap.toString());
        // The stored login token is sent along with the form fields.
        String loginToken = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class).sendScData(loginToken, stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        Log.i(TAG, "sendDataToServer onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            // The Gson object is reparsed with org.json to read status and msg; if
                            // either key is missing, getInt or getString throws and the catch
                            // block re-enables the button.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            Log.i(TAG, "sendDataToServer onNext: " + jsonObject1.toString());
                            int status = jsonObject1.getInt("status");
                            String msg = jsonObject1.getString("msg");
                            // Status 1 means success, and the same body is then mapped to ScBean
                            // to take the record time; any other status shows the server's msg and
                            // lets the user submit again.
                            if (status == 1) {
                                ScBean bean = new Gson().fromJson(jsonObject.toString(), ScBean.class);
                                scTime = bean.getData().getTime();
                                // The next button stays disabled here; the only way onward is the
                                // dialog's ok_sure button.
                                showOverDialog();
                            } else {
                                MyToast.showModelToast(LnjlzaPinguActivity.this, msg);
                                dataBindingUtil.nextText.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataBindingUtil.nextText.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure is logged and a message is shown to the user.
                        // The screen stays on the last question.
                        Log.i(TAG, "sendDataToServer onError: " + e.toString());
                        MyToast.showModelToast(LnjlzaPinguActivity.this, "提交失败，请重试");
                        dataBindingUtil.nextText.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "sendDataToServer onComplete: ");
                    }
                });
    }

    /**
     * Each show and dismiss helper checks for null and for the current showing state, so repeated
     * calls do nothing.
     */
    private void showOverDialog() {
        if (overDialog != null && !overDialog.isShowing()) {
            overDialog.show();
        }
    }

    private void dismissOverDialog() {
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

    /**
     * Shows the question as its number plus text, for example step 0 as "1." followed by the first
     * string; the next button reads "提交" (submit) on step 9 and "下一题" (next question) otherwise,
     * and the previous button is hidden on step 0.
     */
    private void updateUi() {
        dataBindingUtil.textContent.setText(currentStep + 1 + "." + textStrings[currentStep]);
        dataBindingUtil.currentIndex.setText((currentStep + 1) + "");
        if (currentStep == 9) {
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

    /**
     * Makes the status bar translucent; initData separately switches it to light mode.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout for this screen, matching the LnjlzaPinguActivityBinding type argument.
        return R.layout.lnjlza_pingu_activity;
    }
}
