/*
 * Runs a six-question single-choice questionnaire, gives each answer a score and posts the answers
 * and the total to the server. initData loads the question texts, sets up two parallel six-slot
 * arrays (selectType holds the chosen option, scores holds its points) and wires the buttons. The
 * three radio clicks record the answer for currentStep. The previous and next buttons move
 * currentStep, call updateUi and restore any saved choice. On the last step, next calls
 * sendDataToServer, and on success a completion dialog opens ScReportActivity with the total and
 * the returned time; the back button opens an exit confirmation dialog instead.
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
import com.sellelia.eldly.databinding.SjsrpgPinguActivityBinding;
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

public class SjsrzpPinguActivity extends BaseActivity<SjsrpgPinguActivityBinding> {


    private static final String TAG = "SjsrzpPinguActivity";

    /**
     * Both dialogs are built once in initDialog: overDialog appears only after a successful
     * submission, and exitDialog confirms leaving without submitting.
     */
    private Dialog overDialog, exitDialog;

    /**
     * Question texts indexed by currentStep, so the order must match the option labels that
     * updateUi picks for each step.
     */
    private String[] textStrings;

    /**
     * Option chosen on the current step, 0 to 2 for radio1 to radio3, or -1 when nothing is
     * chosen; the next button ignores clicks while it is -1.
     */
    private int type = -1;

    /**
     * Zero-based question index, kept in 0..5 by the previous and next guards; every array lookup
     * and updateUi branch depends on it.
     */
    private int currentStep = 0;

    /**
     * Per-question option index, -1 while unanswered; it is kept when moving back and forth so
     * answers can be restored, and it is sent as Q1..Q6.
     */
    private int[] selectType;

    /**
     * Per-question points, set from a fixed table on each radio click; a slot stays -1 until its
     * question is answered.
     */
    private int[] scores;

    /**
     * Sum of scores worked out at submission and later passed to the report screen.
     */
    private int countScore = 0;

    /**
     * Time string taken from a successful server response and forwarded to the report screen.
     */
    private String scTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(SjsrzpPinguActivity.this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sjsrpg__pingu_activity;
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(SjsrzpPinguActivity.this);
        getIntent();

        textStrings = new String[]{getResources().getString(R.string.step2_1),
                getResources().getString(R.string.step2_2), getResources().getString(R.string.step2_3),
                getResources().getString(R.string.step2_4), getResources().getString(R.string.step2_5),
                getResources().getString(R.string.step2_6)};

        // One slot per question, all -1 at start, meaning unanswered.
        selectType = new int[]{-1, -1, -1, -1, -1, -1};
        scores = new int[]{-1, -1, -1, -1, -1, -1};

        // Shows step 0 before any listener exists, so the first question and its labels are
        // visible at once.
        updateUi();
        dataBindingUtil.radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // radio1 scores 1 on steps 0 and 5, 2 on steps 1 and 2, and 3 on steps 3 and 4;
                // for example, choosing it on step 3 stores selectType[3]=0 and scores[3]=3.
                type = 0;
                selectType[currentStep] = type;
                if (currentStep == 0) {
                    scores[currentStep] = 1;
                } else {
                    if (currentStep == 1 || currentStep == 2) {
                        scores[currentStep] = 2;
                    } else {
                        if (currentStep == 3 || currentStep == 4) {
                            scores[currentStep] = 3;
                        } else {
                            if (currentStep == 5) {
                                scores[currentStep] = 1;
                            }
                        }
                    }
                }
                // The radios are set one by one here, so this handler keeps them exclusive by
                // clearing the other two.
                dataBindingUtil.radio1.setChecked(true);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(false);
                // Switching to the active background shows that the current step now has an answer
                // and next will respond.
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // radio2 scores 2 on step 0, 1 on steps 1 and 2, and 2 on steps 3 to 5; for
                // example, step 1 gives scores[1]=1.
                type = 1;
                selectType[currentStep] = type;
                if (currentStep == 0) {
                    scores[currentStep] = 2;
                } else {
                    if (currentStep == 1 || currentStep == 2) {
                        scores[currentStep] = 1;
                    } else {
                        if (currentStep == 3 || currentStep == 4) {
                            scores[currentStep] = 2;
                        } else {
                            if (currentStep == 5) {
                                scores[currentStep] = 2;
                            }
                        }
                    }
                }
                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(true);
                dataBindingUtil.radio3.setChecked(false);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.radio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                selectType[currentStep] = type;
                // radio3 is visible only on steps 3 to 5, because updateUi hides it on steps 0 to
                // 2, so only those steps are scored: 1 on steps 3 and 4, 3 on step 5.
                if (currentStep == 3 || currentStep == 4) {
                    scores[currentStep] = 1;
                } else {
                    if (currentStep == 5) {
                        scores[currentStep] = 3;
                    }
                }
                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(true);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.preText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps currentStep at 0 or above. Next refuses to advance while type is -1, so
                // every earlier step has a stored answer and one switch case always matches.
                if (currentStep > 0) {
                    currentStep--;
                    type = selectType[currentStep];
                    switch (selectType[currentStep]) {
                        case 0:
                            dataBindingUtil.radio1.setChecked(true);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            break;
                        case 1:
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(true);
                            dataBindingUtil.radio3.setChecked(false);
                            break;
                        case 2:
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(true);
                            break;
                    }

                    // Refreshes the text and labels for the earlier step after its saved choice
                    // has been put back on the radios.
                    updateUi();
                    dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                }

            }
        });
        dataBindingUtil.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick_type: " + type + "__" + currentStep);

                // A choice is needed on the current step before moving on or submitting.
                if (type == -1) {
                    return;
                }

                // Steps 0 to 4 move forward; only step 5 leads to submission.
                if (currentStep < 5) {
                    currentStep++;
                    updateUi();
                    // A step never answered clears the radios and resets type to -1, which blocks
                    // next again. A step answered before, reached again after going back, gets its
                    // saved choice and type restored.
                    if (selectType[currentStep] == -1) {
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_unselectnext1);
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        type = -1;
                    } else {
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                        type = selectType[currentStep];
                        if (selectType[currentStep] == 0) {

                            dataBindingUtil.radio1.setChecked(true);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);

                        } else {
                            if (selectType[currentStep] == 1) {
                                dataBindingUtil.radio1.setChecked(false);
                                dataBindingUtil.radio2.setChecked(true);
                                dataBindingUtil.radio3.setChecked(false);
                            } else {
                                if (selectType[currentStep] == 2) {
                                    dataBindingUtil.radio1.setChecked(false);
                                    dataBindingUtil.radio2.setChecked(false);
                                    dataBindingUtil.radio3.setChecked(true);

                                }
                            }
                        }

                    }
                } else if (currentStep == 5) {
                    // Disabled while the request is pending so a second tap cannot send a
                    // duplicate; every failure path in sendDataToServer turns it back on.
                    dataBindingUtil.nextText.setEnabled(false);
                    sendDataToServer();
                }

                for (int i = 0; i < selectType.length; i++) {
                    Log.i(TAG, "onClick_stepvalue_: " + i + "____" + selectType[i]);
                }


            }
        });

        initDialog();

        // The back control is throttled against repeated taps and asks for confirmation instead of
        // closing the screen.
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                showExitDialog();
            }
        });

    }


    private void sendDataToServer() {
        // Reset at the start because a retry after a failed submission calls this again and would
        // otherwise add onto the old total.
        countScore = 0;
        JSONObject data1 = new JSONObject();
        try {
            for (int i = 0; i < selectType.length; i++) {
                // Keys are 1-based and values are option index plus one, so selectType {0,1,2,...}
                // gives Q1=1, Q2=2, Q3=3.
                data1.put("Q" + (i + 1), selectType[i] + 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("type", "2");
        map.put("details", data1.toString());
        // If radio1 is chosen on every step, the total is 1+2+2+3+3+1=12; the range runs from 6 up
        // to 15.
        for (int i = 0; i < scores.length; i++) {
            countScore = countScore + scores[i];
        }
        // The score is sent as a string, like the other form fields in the map.
        map.put("score",""+countScore);
        Log.i(TAG, "sendDataToServer: " + map.toString());
        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        // The request runs on an io thread and its result is handled on the main thread, because
        // the callbacks touch views and dialogs.
        RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class).sendScData(token, map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i(TAG, "sendDataToServer onSubscribe: " + d.toString());
                // The subscription is kept in the inherited disposables collection.
                disposables.add(d);
            }

            @Override
            public void onNext(JsonObject loginBean) {
                JSONObject bean = null;
                try {
                    bean = new JSONObject(loginBean.toString());
                    Log.i(TAG, "sendDataToServer onNext: " + bean.toString());
                    // Status 1 means success; any other status shows the server's msg and
                    // re-enables submit. A missing field throws JSONException, which is caught
                    // below and also re-enables the button.
                    int sta = bean.getInt("status");
                    String msg = bean.getString("msg");
                    if (sta == 1) {
                        ScBean sn = new Gson().fromJson(loginBean.toString(), ScBean.class);
                        // scTime is stored before the dialog opens because its confirm button
                        // reads it to build the report intent.
                        scTime = sn.getData().getTime();
                        showOverDialog();

                    } else {
                        MyToast.showModelToast(SjsrzpPinguActivity.this, msg);
                        dataBindingUtil.nextText.setEnabled(true);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    dataBindingUtil.nextText.setEnabled(true);
                }


            }

            @Override
            public void onError(Throwable e) {
                // The error is logged and shown. The user stays on the last question and can press
                // submit again.
                Log.i(TAG, "sendDataToServer onError: " + e.toString());
                MyToast.showModelToast(SjsrzpPinguActivity.this, "提交失败，请重试");
                dataBindingUtil.nextText.setEnabled(true);

            }

            @Override
            public void onComplete() {
                Log.i(TAG, "sendDataToServer onComplete: ");

            }
        });
    }

    //设置完成弹框
    private void initDialog() {
        // The completion dialog cannot be cancelled. Its confirm button opens the report with type
        // 1, the total and the time, then finishes this screen so the questionnaire cannot be
        // reopened with back.
        overDialog = MyDialog.noCancelDialogNoFullScreen(SjsrzpPinguActivity.this, R.layout.pgover_dialog);
        View parent = overDialog.findViewById(R.id.root);
        parent.setBackgroundResource(R.mipmap.sjsn_over_img);
        overDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissOverDialog();
                Intent intent = new Intent(SjsrzpPinguActivity.this, ScReportActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("countScore", countScore);
                intent.putExtra("scTime", scTime);
                startActivity(intent);
                finish();

            }
        });


        // The exit dialog's confirm button closes the screen and discards the answers; its other
        // button only closes the dialog.
        exitDialog = MyDialog.noCancelDialogNoFullScreen(SjsrzpPinguActivity.this, R.layout.pg_exit_dialog);

        exitDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissExitDialog();
                finish();

            }
        });

        exitDialog.findViewById(R.id.no_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissExitDialog();

            }
        });


    }

    private void showOverDialog() {
        // The null and isShowing checks stop a repeat call from showing the dialog twice or
        // failing before initDialog has run; the other three helpers use the same guard.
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

    private void updateUi() {
        // Numbering is 1-based for display; for example, currentStep 3 shows "4." before the text
        // and 4 as the index.
        dataBindingUtil.textContent.setText(currentStep + 1 + "." + textStrings[currentStep]);
        dataBindingUtil.currentIndex.setText((currentStep + 1) + "");
        // The last step relabels next as submit, matching the submission branch in the next
        // button's handler.
        if (currentStep == 5) {
            Log.i(TAG, "onClick: 22");
            dataBindingUtil.nextText.setText("提交");
        } else {
            Log.i(TAG, "onClick: 33");
            dataBindingUtil.nextText.setText("下一题");
        }
        // Steps 0 to 2 are two-choice questions with radio3 hidden. Steps 3, 4 and 5 each show
        // radio3 and set their own three labels, which must stay in line with the scoring tables
        // in the radio handlers.
        if (currentStep == 0 || currentStep == 1 || currentStep == 2) {
            dataBindingUtil.radio3.setVisibility(View.GONE);
            dataBindingUtil.radio1.setText("是");
            dataBindingUtil.radio2.setText("否");
        } else {
            if (currentStep == 3) {
                dataBindingUtil.radio3.setVisibility(View.VISIBLE);
                dataBindingUtil.radio1.setText("8项及以上");
                dataBindingUtil.radio2.setText("4~7项");
                dataBindingUtil.radio3.setText("3项及以下");
            } else {
                if (currentStep == 4) {
                    dataBindingUtil.radio3.setVisibility(View.VISIBLE);
                    dataBindingUtil.radio1.setText("时常");
                    dataBindingUtil.radio2.setText("偶尔");
                    dataBindingUtil.radio3.setText("从不");
                } else {
                    if (currentStep == 5) {
                        dataBindingUtil.radio3.setVisibility(View.VISIBLE);
                        dataBindingUtil.radio1.setText("非常重视");
                        dataBindingUtil.radio2.setText("重视");
                        dataBindingUtil.radio3.setText("不重视");
                    }
                }
            }
        }

        // Previous is hidden on the first question, matching the currentStep > 0 guard in its
        // handler.
        if (currentStep == 0) {
            dataBindingUtil.preText.setVisibility(View.GONE);
        } else {
            dataBindingUtil.preText.setVisibility(View.VISIBLE);
        }

    }


}
