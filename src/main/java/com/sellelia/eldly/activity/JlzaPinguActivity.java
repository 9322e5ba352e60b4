/*
 * Runs a seven-question assessment in which the user picks one of four options per question, steps
 * forward and back through the questions, and submits the answers and a total score to the server.
 * Each option click writes its index into selectType and its score into scores at currentStep. The
 * previous and next handlers move currentStep, call updateUi and restore the radio state from
 * selectType. On the last question, sendDataToServer posts the answers, and a success response
 * opens a dialog whose confirm button starts ScReportActivity with the summed score and the
 * returned time.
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
import com.sellelia.eldly.databinding.JlzaPinguActivityBinding;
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

import retrofit2.Retrofit;
import rx.functions.Action1;

/**
 * Keeps one shared cursor, currentStep (0 to 6), that every click handler reads, so all
 * per-question state is indexed by it.
 */
public class JlzaPinguActivity extends BaseActivity<JlzaPinguActivityBinding> {

    private static final String TAG = "YyscPinguActivity";

    /**
     * Option chosen on the current question, or -1 when none is chosen yet; the next handler
     * refuses to advance while it is -1.
     */
    private int type = -1;

    private Dialog overDialog, exitDialog;
    /**
     * Zero-based question index; step k shows text textStrings[k] and the number k+1.
     */
    private int currentStep = 0;
    /**
     * Seven question texts, so the valid range of currentStep is 0..6.
     */
    private String[] textStrings;

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getIntent();

        // The order of these resources is the question order, and it must match the seven slots of
        // selectType and scores.
        textStrings = new String[]{
                getResources().getString(R.string.step5_1),
                getResources().getString(R.string.step5_2),
                getResources().getString(R.string.step5_3),
                getResources().getString(R.string.step5_4),
                getResources().getString(R.string.step5_5),
                getResources().getString(R.string.step5_6),
                getResources().getString(R.string.step5_7)
        };

        // Both arrays start with -1 in every slot to mark unanswered questions; the next handler
        // tests a slot for -1 to decide whether to clear or restore the radios.
        selectType = new int[]{-1, -1, -1, -1, -1, -1, -1};
        scores = new int[]{-1, -1, -1, -1, -1, -1, -1};

        // Must run after textStrings is filled, because updateUi indexes it with currentStep.
        updateUi();

        dataBindingUtil.radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the four listeners works the same way: option index n (0 to 3) is stored
                // as both the answer and its score, so the first option scores 0 and the fourth
                // scores 3.
                type = 0;
                selectType[currentStep] = type;
                scores[currentStep] = 0;
                // The radios are checked and unchecked by hand, so these four calls are what make
                // the choice exclusive.
                dataBindingUtil.radio1.setChecked(true);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(false);
                dataBindingUtil.radio4.setChecked(false);
                // Switches the next button to its selected look as soon as a choice is made.
                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });
        dataBindingUtil.radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
        dataBindingUtil.preText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At step 0 there is no previous question, so the click does nothing.
                if (currentStep > 0) {
                    currentStep--;
                    // A step can only be left forward after a choice, so an earlier step always
                    // has a saved answer and type is restored to 0..3 here rather than -1.
                    type = selectType[currentStep];
                    switch (selectType[currentStep]) {
                        case 0:
                            dataBindingUtil.radio1.setChecked(true);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(false);
                            break;
                        case 1:
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(true);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(false);
                            break;
                        case 2:
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(true);
                            dataBindingUtil.radio4.setChecked(false);
                            break;
                        case 3:
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(true);
                            break;
                    }
                    // Called after the decrement so the text, number and button label match the
                    // earlier question.
                    updateUi();
                    dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                }
            }
        });
        dataBindingUtil.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick_type: " + type + "__" + currentStep);
                // Blocks advancing or submitting until an option is chosen on the current
                // question.
                if (type == -1) {
                    return;
                }
                // Steps 0 to 5 advance, and step 6 submits instead.
                if (currentStep < 6) {
                    currentStep++;
                    updateUi();

                    // Revisiting a question after going back keeps its saved answer, so the radios
                    // are cleared only when this question's slot is still -1.
                    if (selectType[currentStep] == -1) {
                        //未选择
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_unselectnext1);
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(false);

                        // Resetting type makes the next click on this unanswered question return
                        // early.
                        type = -1;
                    } else {
                        //有值则显示已经保存的值
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                        // Restoring type lets the user go forward again without clicking an option
                        // again.
                        type = selectType[currentStep];
                        if (selectType[currentStep] == 0) {
                            dataBindingUtil.radio1.setChecked(true);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(false);
                        } else if (selectType[currentStep] == 1) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(true);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(false);
                        } else if (selectType[currentStep] == 2) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(true);
                            dataBindingUtil.radio4.setChecked(false);
                        } else if (selectType[currentStep] == 3) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(true);
                        }
                    }

                } else if (currentStep == 6) {
                    // Disables the button so the submission can't be sent twice while the request
                    // is in flight; each failure path below turns it back on.
                    dataBindingUtil.nextText.setEnabled(false);
                    sendDataToServer();
                }
            }
        });

        // The dialogs are built once here, and the show and dismiss helpers only toggle them.
        initDialog();

        // The back control asks for confirmation through the exit dialog instead of closing
        // straight away.
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                showExitDialog();
            }
        });
    }

    private int[] selectType;
    /**
     * Per-question score, kept equal to the option index by the option listeners.
     */
    private int[] scores;
    /**
     * Total sent to the server and later passed to the report screen, so it must be set before the
     * over dialog's confirm button is pressed.
     */
    private int countScore = 0;

    private void sendDataToServer() {
        // Reset first, because a retry after a failed submission calls this method again and would
        // otherwise add onto the old total.
        countScore = 0;

        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < selectType.length; i++) {
                // Answers are sent 1-based under keys Q1..Q7; for example, picking the third
                // option on the first question gives "Q1": 3.
                jsonObject.put("Q" + (i + 1), (selectType[i] + 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> paramsMap = new HashMap<>();
        // The request is tagged with assessment type 5, while the report screen below is opened
        // with type 4.
        paramsMap.put("type", "5");
        paramsMap.put("details", jsonObject.toString());

        // The total is the sum of the seven option indices, from 0 to 21; for example, choosing
        // the second option everywhere gives 7 × 1 = 7.
        for (int i = 0; i < scores.length; i++) {
            countScore += scores[i];
        }
        paramsMap.put("score", countScore + "");
        Log.i(TAG, "sendDataToServer: " + paramsMap.toString());

        // The stored login token is passed with the form fields on each submission.
        String userToken = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        Retrofit retrofit = RetrofitInstanceUtils.getInstance().getRetrofit();
        RetrofitService retrofitService = retrofit.create(RetrofitService.class);
        // The request runs on the IO scheduler and its results are delivered on the main thread,
        // so the callbacks below can touch the views.
        retrofitService.sendScData(userToken, paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the inherited disposables container.
                        disposables.add(d);
                        Log.i(TAG, "sendDataToServer onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            // The Gson JsonObject is re-parsed as org.json so that a missing
                            // status or msg field throws a JSONException, which the catch below
                            // handles.
                            JSONObject resultObj = new JSONObject(jsonObject.toString());
                            Log.i(TAG, "sendDataToServer onNext: " + resultObj.toString());
                            int status = resultObj.getInt("status");
                            String message = resultObj.getString("msg");
                            // A status of 1 is success; any other value shows the server message
                            // and allows another try.
                            if (status == 1) {
                                ScBean scBean = new Gson().fromJson(jsonObject.toString(), ScBean.class);
                                // The time from the response is kept for the report screen.
                                scTime = scBean.getData().getTime();
                                showOverDialog();
                            } else {
                                MyToast.showModelToast(JlzaPinguActivity.this, message);
                                dataBindingUtil.nextText.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed response re-enables the button so the user can submit
                            // again.
                            dataBindingUtil.nextText.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "sendDataToServer onError: " + e.toString());
                        MyToast.showModelToast(JlzaPinguActivity.this, "提交失败，请重试");
                        // A network or server error leaves the answers in place and only
                        // re-enables the button for a retry.
                        dataBindingUtil.nextText.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "sendDataToServer onComplete: ");
                    }
                });
    }

    /**
     * Set only by a successful submission, and read when the report screen is opened.
     */
    private String scTime;

    private void initDialog() {
        // Both dialogs come from one helper and are found by view IDs in their layouts, so those
        // layouts must contain the IDs looked up here.
        overDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pgover_dialog);
        View root = overDialog.findViewById(R.id.root);
        root.setBackgroundResource(R.mipmap.jlza_over_img);

        View okSure = overDialog.findViewById(R.id.ok_sure);
        okSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissOverDialog();

                Intent intent = new Intent(JlzaPinguActivity.this, ScReportActivity.class);
                // The report receives the type, the total score and the server time, and this
                // activity then finishes so back does not return to the finished assessment.
                intent.putExtra("type", 4);
                intent.putExtra("countScore", countScore);
                intent.putExtra("scTime", scTime);
                startActivity(intent);
                finish();
            }
        });

        // The exit dialog shares the ok_sure ID with the over dialog, but each lookup is scoped to
        // its own dialog.
        exitDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pg_exit_dialog);
        View okSureExit = exitDialog.findViewById(R.id.ok_sure);
        okSureExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissExitDialog();
                // Confirming exit closes the activity without saving answers.
                finish();
            }
        });
        View okSureNo = exitDialog.findViewById(R.id.no_sure);
        okSureNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissExitDialog();
            }
        });
    }

    private void showOverDialog() {
        // The null and isShowing checks keep repeated calls from showing a dialog twice.
        if (overDialog != null && !overDialog.isShowing()) {
            overDialog.show();
        }
    }

    private void dismissOverDialog() {
        // The check makes dismissing safe to call when the dialog is not open.
        if (overDialog != null && overDialog.isShowing()) {
            overDialog.dismiss();
        }
    }

    private void showExitDialog() {
        // Guards against stacking the exit dialog when back is tapped again while it is shown.
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void dismissExitDialog() {
        // A no-op when the exit dialog is not open.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }

    }

    /**
     * Redraws the question screen from currentStep alone and leaves the radios to the caller; for
     * example, step 2 shows "3." followed by the third question text.
     */
    private void updateUi() {
        dataBindingUtil.textContent.setText((currentStep + 1) + "." + textStrings[currentStep]);
        dataBindingUtil.currentIndex.setText((currentStep + 1) + "");

        // The last step gives the next button its submit label, which matches the next handler's
        // submit branch at step 6.
        if (currentStep == 6) {
            Log.i(TAG, "onClick: 22");
            dataBindingUtil.nextText.setText("提交");
        } else {
            Log.i(TAG, "onClick: 33");
            dataBindingUtil.nextText.setText("下一题");
        }

        // The previous button is hidden on the first question, in line with the preText handler
        // ignoring step 0.
        if (currentStep == 0) {
            dataBindingUtil.preText.setVisibility(View.GONE);
        } else {
            dataBindingUtil.preText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.jlza_pingu_activity;
    }

}
