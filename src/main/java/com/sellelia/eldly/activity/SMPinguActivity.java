/*
 * Runs a seven-question self-assessment where each question is answered with one of five mutually
 * exclusive options, stepped through with previous and next buttons, then posted to the server as
 * one scored form. Answers are kept in the selectType and scores arrays, indexed by currentStep,
 * and type mirrors the current step's choice. updateUi redraws the question, option labels and
 * buttons after every step change. On the last step, Next calls sendDataToServer, which posts the
 * answers and their summed score through Retrofit and RxJava. A success reply opens a completion
 * dialog, whose button launches ScReportActivity with the score and the time the server returned.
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
import com.sellelia.eldly.databinding.SmPinguActivityBinding;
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

public class SMPinguActivity extends BaseActivity<SmPinguActivityBinding> {
    private static final String TAG = "SMPinguActivity";
    private Dialog overDialog;
    private Dialog exitDialog;
    /**
     * Choice on the current step, or -1 when nothing is chosen; the Next handler does nothing
     * while it is -1. Whenever it is not -1 it equals selectType[currentStep], because the radio
     * handlers set both together.
     */
    private int type = -1;   //0:无  1：轻微 2：中等 3：严重 4：非常严重
    private String[] textStrings;
    /**
     * Parallel seven-slot arrays, one slot per question, with -1 meaning unanswered. selectType
     * holds the chosen option index and scores the points for it; the radio handlers give both the
     * same 0 to 4 value.
     */
    private int[] selectType, scores;
    /**
     * Index of the question on screen, kept between 0 and 6 by the previous and next handlers.
     */
    private int currentStep = 0;
    /**
     * Sum of scores, rebuilt by sendDataToServer and later passed to the report screen.
     */
    private int countScore = 0;
    /**
     * Time string taken from a successful submit response and forwarded to the report screen.
     */
    private String scTime;

    @Override
    protected int getLayoutId() {
        return R.layout.sm_pingu_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置状态栏透明
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(SMPinguActivity.this);
        getIntent();
        // Question texts are indexed by currentStep, so this array must keep exactly seven entries
        // to match selectType, scores and the step limit of 6.
        textStrings = new String[]{getResources().getString(R.string.step9_1), getResources().getString(R.string.step9_2),
                getResources().getString(R.string.step9_3), getResources().getString(R.string.step9_4),
                getResources().getString(R.string.step9_5), getResources().getString(R.string.step9_6),
                getResources().getString(R.string.step9_7)
        };
        // Every slot starts at -1 so the Next handler can tell a step that was never answered from
        // one that was.
        selectType = new int[]{-1, -1, -1, -1, -1, -1, -1};
        scores = new int[]{-1, -1, -1, -1, -1, -1, -1};
        // Draws question 1 before any listener can fire, so the screen never shows an empty
        // question.
        updateUi();
        dataBindingUtil.radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each radio handler records its option for the current step and then unchecks the
                // other four buttons by hand, keeping exactly one checked. It also switches Next
                // to its active background to show that the step can be passed.
                type = 0;
                selectType[currentStep] = type;
                scores[currentStep] = 0;
                dataBindingUtil.radio1.setChecked(true);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(false);
                dataBindingUtil.radio4.setChecked(false);
                dataBindingUtil.radio5.setChecked(false);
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
                dataBindingUtil.radio5.setChecked(false);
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
                dataBindingUtil.radio5.setChecked(false);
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
                dataBindingUtil.radio5.setChecked(false);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });

        dataBindingUtil.radio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 4;
                selectType[currentStep] = type;
                scores[currentStep] = 4;
                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(false);
                dataBindingUtil.radio4.setChecked(false);
                dataBindingUtil.radio5.setChecked(true);
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });

        dataBindingUtil.preText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back only reaches steps that were answered, since Next refuses to advance
                // while type is -1. The stored choice can therefore be restored into type and the
                // radios, and Next shown as active.
                if (currentStep > 0) {
                    currentStep--;
                    type = selectType[currentStep];
                    if (selectType[currentStep] == 0) {
                        dataBindingUtil.radio1.setChecked(true);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(false);
                        dataBindingUtil.radio5.setChecked(false);
                    } else if (selectType[currentStep] == 1) {
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(true);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(false);
                        dataBindingUtil.radio5.setChecked(false);
                    } else if (selectType[currentStep] == 2) {
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(true);
                        dataBindingUtil.radio4.setChecked(false);
                        dataBindingUtil.radio5.setChecked(false);
                    } else if (selectType[currentStep] == 3) {
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(true);
                        dataBindingUtil.radio5.setChecked(false);
                    } else if (selectType[currentStep] == 4) {
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(false);
                        dataBindingUtil.radio5.setChecked(true);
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
                // No option chosen on this step, so the press is ignored and the step is not
                // advanced.
                if (type == -1) {
                    return;
                }
                if (currentStep < 6) {
                    currentStep++;
                    // The labels and question must change before the radios are restored, because
                    // updateUi rewrites the button texts for the new step.
                    updateUi();
                    // A step not yet visited starts with every radio cleared and type reset to -1,
                    // which blocks Next again until a choice is made. A step already answered, for
                    // example after going back two steps and forward again, gets its earlier
                    // choice restored.
                    if (selectType[currentStep] == -1) {
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_unselectnext1);
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(false);
                        dataBindingUtil.radio5.setChecked(false);
                        type = -1;
                    } else {
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                        type = selectType[currentStep];
                        if (selectType[currentStep] == 0) {
                            dataBindingUtil.radio1.setChecked(true);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(false);
                            dataBindingUtil.radio5.setChecked(false);
                        } else if (selectType[currentStep] == 1) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(true);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(false);
                            dataBindingUtil.radio5.setChecked(false);
                        } else if (selectType[currentStep] == 2) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(true);
                            dataBindingUtil.radio4.setChecked(false);
                            dataBindingUtil.radio5.setChecked(false);
                        } else if (selectType[currentStep] == 3) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(true);
                            dataBindingUtil.radio5.setChecked(false);
                        } else if (selectType[currentStep] == 4) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(false);
                            dataBindingUtil.radio5.setChecked(true);
                        }
                    }
                } else if (currentStep == 6) {
                    // Next is disabled before the request starts so that repeated presses cannot
                    // post the form twice. The response handlers enable it again only on failure;
                    // on success it stays disabled while the completion dialog is up.
                    dataBindingUtil.nextText.setEnabled(false);
                    sendDataToServer();
                }
            }
        });
        initDialog();
        // The back area opens the exit confirmation instead of leaving at once, so the answers are
        // not dropped by accident.
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showExitDialog();
            }
        });

    }

    private void sendDataToServer() {
        // Reset before summing so that a retry after a failed submit does not add the previous
        // total twice.
        countScore = 0;
        JSONObject jsonObject = new JSONObject();
        try {
            // Answers are sent one-based as Q1 to Q7, so option index 0 becomes 1 and index 4
            // becomes 5. If every question is answered with the second option, each Q value is 2.
            for (int i = 0; i < selectType.length; i++) {
                jsonObject.put("Q" + (i + 1), (selectType[i] + 1));
            }
        } catch (JSONException E) {
            E.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", "8");   //自评表类型
        map.put("details", jsonObject.toString());//自评表详细内容
        // The score is the plain sum of the zero-based option values, giving 0 to 28 for seven
        // questions. With the second option chosen everywhere, the sum is 7 × 1 = 7.
        for (int i = 0; i < scores.length; i++) {
            countScore = countScore + scores[i];
        }
        map.put("score", countScore + "");//自评表分数
        Log.i(TAG, "sendDataToServer: " + map.toString());
        // The stored login token goes with the request; this screen does nothing itself when the
        // token is missing.
        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        Observable<JsonObject> scDataObservable = RetrofitInstanceUtils.getInstance()
                .getRetrofit()
                .create(RetrofitService.class)
                .sendScData(token, map);
        // The network call runs on the IO scheduler and its results are handled on the main
        // thread, because the handlers touch views and show dialogs.
        scDataObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the activity's disposables collection
                        // together with its other subscriptions.
                        disposables.add(d);
                        Log.i(TAG, "sendDataToServer onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject jsonObjectTemp) {
                        try {
                            // The Gson reply is turned into an org.json object to read status and
                            // msg. getInt and getString throw JSONException when a key is missing,
                            // and that case falls into the catch below, which enables the button
                            // again.
                            JSONObject jsonObject = new JSONObject(jsonObjectTemp.toString());
                            Log.i(TAG, "sendDataToServer onNext: " + jsonObject.toString());
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // A status of 1 means success; the reply is then parsed again as
                            // ScBean to pull out the time. Any other status shows the server's msg
                            // and lets the user submit again.
                            if (status == 1) {
                                ScBean scBean = new Gson().fromJson(jsonObjectTemp.toString(), ScBean.class);
                                scTime = scBean.getData().getTime();
                                showOverDialog();
                            } else {
                                MyToast.showModelToast(SMPinguActivity.this, msg);
                                dataBindingUtil.nextText.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataBindingUtil.nextText.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are logged and shown to the user. The submit button is
                        // enabled again, so the user can try again.
                        Log.i(TAG, "sendDataToServer onError: " + e.toString());
                        MyToast.showModelToast(SMPinguActivity.this, "提交失败，请重试");
                        dataBindingUtil.nextText.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "sendDataToServer onComplete: ");
                    }
                });
    }

    private void initDialog() {
        // Both dialogs are built once here and reused by the show and dismiss helpers below. Those
        // helpers check for null, so calls made before this method has run do nothing.
        overDialog = MyDialog.noCancelDialogNoFullScreen(SMPinguActivity.this, R.layout.pgover_dialog);
        overDialog.findViewById(R.id.root).setBackgroundResource(R.mipmap.smpg_over_img);
        overDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen receives the fixed type 7, the summed score and the server
                // time. finish removes this questionnaire from the back stack, so pressing back on
                // the report does not reopen a form that was already submitted.
                dismissOverDialog();
                Intent intent=new Intent(SMPinguActivity.this,ScReportActivity.class);
                intent.putExtra("type",7);
                intent.putExtra("countScore",countScore);
                intent.putExtra("scTime",scTime);
                startActivity(intent);
                finish();
            }
        });
        //退出弹窗
        exitDialog = MyDialog.noCancelDialogNoFullScreen(SMPinguActivity.this, R.layout.pg_exit_dialog);
        // Confirming the exit closes the screen and drops all answers, since they exist only in
        // this activity's fields.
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

    private void showOverDialog() {
        // The isShowing checks make repeated show or dismiss calls do nothing instead of stacking
        // or closing a dialog twice.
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
        // Question numbers shown to the user are one-based; step 0 appears as "1." followed by the
        // first question text.
        dataBindingUtil.textContent.setText((currentStep + 1) + "." + textStrings[currentStep]);
        dataBindingUtil.currentIndex.setText("" + (currentStep + 1));
        // The fourth question, index 3, uses satisfaction labels instead of severity labels. Its
        // options still score 0 to 4 by position, so "很满意" counts 0 and "很不满意" counts 4.
        if (currentStep == 3) {
            dataBindingUtil.radio1.setText("很满意");
            dataBindingUtil.radio2.setText("满意");
            dataBindingUtil.radio3.setText("一般");
            dataBindingUtil.radio4.setText("不满意");
            dataBindingUtil.radio5.setText("很不满意");
        } else {
            dataBindingUtil.radio1.setText("无");
            dataBindingUtil.radio2.setText("轻微");
            dataBindingUtil.radio3.setText("中等");
            dataBindingUtil.radio4.setText("严重");
            dataBindingUtil.radio5.setText("非常严重");
        }
        // On the last step the Next button reads "提交", which matches the Next handler posting the
        // form when currentStep is 6.
        if (currentStep == 6) {
            Log.i(TAG, "onClick: 22");
            dataBindingUtil.nextText.setText("提交");
        } else {
            Log.i(TAG, "onClick: 33");
            dataBindingUtil.nextText.setText("下一题");
        }
        // The previous button is hidden on the first question because there is no earlier step to
        // go back to.
        if (currentStep == 0) {
            dataBindingUtil.preText.setVisibility(View.GONE);
        } else {
            dataBindingUtil.preText.setVisibility(View.VISIBLE);
        }
    }
}
