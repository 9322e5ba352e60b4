/*
 * Runs a nine-question assessment where each question offers four radio options. Option clicks
 * record, for the current step, the chosen option index and an equal score (0 to 3) in two
 * parallel arrays. Previous and next buttons move through the steps and restore any saved choice.
 * On the last step the answers and their summed score are posted through Retrofit and RxJava. A
 * success response stores the server's time and shows a completion dialog that opens the report
 * screen, while a failure re-enables submit, and the back area asks for confirmation before
 * leaving.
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
import com.sellelia.eldly.databinding.YyscPinguActivityBinding;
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

public class YyscPinguActivity extends BaseActivity<YyscPinguActivityBinding> {
    private static final String TAG = "YyscPinguActivity";
    private Dialog overDialog;
    private Dialog exitDialog;
    /**
     * Option chosen on the current step, or -1 when none. Every path that changes the step sets it
     * to selectType[currentStep], so the two stay equal, and the next handler refuses to advance
     * while it is -1.
     */
    private int type = -1;
    /**
     * Question texts indexed by currentStep, filled in initData before the first updateUi call
     * reads them.
     */
    private String[] textStrings;
    /**
     * Zero-based step index from 0 to 8, so the screen shows it plus one.
     */
    private int currentStep = 0;
    /**
     * Chosen option index (0 to 3) per step, with -1 meaning unanswered. It is sent as 1-based
     * answers in the details payload.
     */
    private int[] selectType;
    /**
     * Score per step. Each radio writes the same number here as in selectType, so the two arrays
     * always hold equal values once a step is answered.
     */
    private int[] scores;
    /**
     * Sum of scores, recomputed on each submit and passed to the report screen.
     */
    private int countScore=0;
    /**
     * Time string taken from a successful submit response and handed to the report screen.
     */
    private String scTime;
    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // getIntent();
        getIntent();
        textStrings = new String[]{getResources().getString(R.string.step3_1), getResources().getString(R.string.step3_2),
                getResources().getString(R.string.step3_3), getResources().getString(R.string.step3_4), getResources().getString(R.string.step3_5),
                getResources().getString(R.string.step3_6), getResources().getString(R.string.step3_7), getResources().getString(R.string.step3_8),
                getResources().getString(R.string.step3_9)};
        // Nine entries, one per question text; the length of 9 also sets the last step index of 8
        // used by the navigation checks.
        selectType = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1};
        scores = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1};
        // Must follow the textStrings assignment, because updateUi indexes that array.
        updateUi();
        // Each radio handler stores its option index as both the choice and the score for the
        // current step. It checks only its own radio and unchecks the rest by hand, then gives the
        // next button its active background.
        dataBindingUtil.radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                selectType[currentStep] = type;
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
        // Works only above step 0. Since next advances only when type is set, every earlier step
        // holds an answer of 0 to 3, so one branch below always restores a radio.
        dataBindingUtil.preText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentStep > 0) {
                    currentStep--;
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
                    }else if (selectType[currentStep] == 3) {
                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(true);
                    }
                    updateUi();
                    // The restored step is answered, so the next button goes back to its active
                    // look.
                    dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
                }
            }
        });
        dataBindingUtil.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick_type: " + type + "__" + currentStep);
                // Nothing is chosen on this step, so the press is ignored and the step stays put.
                if (type == -1) {
                    return;
                }
                // Steps 0 to 7 advance to the next question, and step 8 submits instead.
                if (currentStep < 8) {
                    ++currentStep;
                    updateUi();
                    // An unanswered step starts with all radios cleared and the inactive
                    // background. Resetting type to -1 blocks the next press until an option is
                    // picked.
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
                        }else if (selectType[currentStep] == 3) {
                            dataBindingUtil.radio1.setChecked(false);
                            dataBindingUtil.radio2.setChecked(false);
                            dataBindingUtil.radio3.setChecked(false);
                            dataBindingUtil.radio4.setChecked(true);
                        }

                    }
                } else if (currentStep == 8) {
                    // Disabled while the request is pending so repeated taps cannot submit twice.
                    // It is re-enabled on a non-success status, a parse error or a network error,
                    // but not on success.
                    dataBindingUtil.nextText.setEnabled(false);
                    sendDataToServer();
                }
            }
        });
        initDialog();
        // The back area opens the exit confirmation instead of finishing at once.
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                showExitDialog();
            }
        });
    }

    /**
     * Builds the payload from the answers: type "3", details as a JSON string of Q1..Q9, and the
     * score sum. For example, indices 0,1,2,3,0,1,2,3,0 give details Q1=1, Q2=2, Q3=3, Q4=4 and so
     * on, with a score of 12.
     */
    private void sendDataToServer() {
        // Reset before summing so a retry after a failure does not add the scores on top of the
        // earlier total.
        countScore=0;
        JSONObject body = new JSONObject();
        try {
            // Answers are sent as 1-based option numbers keyed Q1..Q9
            for (int i = 0; i < selectType.length; i++) {
                body.put("Q"+(i+1), selectType[i]+1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as string key-value parameters, so the score is turned into text below.
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("details",body.toString());
        for (int i = 0; i < scores.length; i++) {
            countScore+=scores[i];
        }
        params.put("score", ""+countScore);
        Log.i(TAG, "sendDataToServer: "+params.toString());
        // The stored login token is passed as the authorization argument of the request.
        String authorization = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        RetrofitService service = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        Observable<JsonObject> sendScData = service.sendScData(authorization,params);
        // The request runs on the IO scheduler and results come back on the main thread, because
        // the handlers touch views and dialogs.
        sendScData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the base class's disposables collection with the other
                        // subscriptions.
                        disposables.add(d);
                        Log.i(TAG, "sendDataToServer onSubscribe: "+d.toString());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            JSONObject object = new JSONObject(jsonObject.toString());
                            Log.i(TAG, "sendDataToServer onNext: "+object.toString());
                            // getInt and getString throw JSONException if a field is missing. The
                            // catch below handles that by re-enabling submit.
                            int status = object.getInt("status");
                            String msg = object.getString("msg");
                            // Status 1 is success. Any other status shows the server message and
                            // lets the user submit again.
                            if(status==1){
                                // The response is parsed again with Gson to reach data.time.
                                // scTime must be set before the dialog shows, because the dialog's
                                // button passes it on.
                                ScBean scBean = new Gson().fromJson(jsonObject.toString(), ScBean.class);
                                scTime = scBean.getData().getTime();
                                showOverDialog();
                            }else{
                                MyToast.showModelToast(YyscPinguActivity.this,msg);
                                dataBindingUtil.nextText.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            // A malformed response leaves the user on the last question with
                            // submit available again.
                            e.printStackTrace();
                            dataBindingUtil.nextText.setEnabled(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and shown as a toast. The user stays on the last
                        // question and can press submit again.
                        Log.i(TAG, "sendDataToServer onError: "+e.toString());
                        MyToast.showModelToast(YyscPinguActivity.this, "提交失败，请重试");
                        dataBindingUtil.nextText.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "sendDataToServer onComplete: ");

                    }
                });
    }

    /**
     * Both dialogs are built once per activity and reused by the show and dismiss helpers below.
     */
    private void initDialog() {
        overDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pgover_dialog);
        View root = overDialog.findViewById(R.id.root);
        root.setBackgroundResource(R.mipmap.yysc_over_img);
        View sureBtn = overDialog.findViewById(R.id.ok_sure);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOverDialog();
                // The report screen gets type 2, the total score and the server time. finish()
                // then removes this quiz from the back stack.
                Intent intent = new Intent(YyscPinguActivity.this, ScReportActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("countScore",countScore);
                intent.putExtra("scTime",scTime);
                startActivity(intent);
                finish();
            }
        });

        // Confirming exit closes the screen and discards the unsent answers, while cancelling only
        // hides the dialog.
        exitDialog = MyDialog.noCancelDialogNoFullScreen(this, R.layout.pg_exit_dialog);
        View okSure = exitDialog.findViewById(R.id.ok_sure);
        okSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitDialog();
                finish();
            }
        });
        View noSure = exitDialog.findViewById(R.id.no_sure);
        noSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitDialog();
            }
        });
    }

    /**
     * Checks for null and for an already showing dialog, so repeated calls do not show it twice.
     */
    private void showOverDialog() {
        if (overDialog != null) {
            if (!overDialog.isShowing()) {
                overDialog.show();
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing.
     */
    private void dismissOverDialog() {
        if (overDialog != null) {
            if (overDialog.isShowing()) {
                overDialog.dismiss();
            }
        }
    }

    /**
     * Same guard as showOverDialog, so repeated back taps keep a single exit dialog.
     */
    private void showExitDialog() {
        if (exitDialog != null) {
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing.
     */
    private void dismissExitDialog() {
        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
        }
    }

    /**
     * Draws the current step: a 1-based number plus the question text, the submit label on step 8
     * and the next label on the others. The previous button is hidden on step 0.
     */
    private void updateUi() {
        // For example, currentStep 0 shows "1." followed by the first question and sets the
        // counter to "1".
        dataBindingUtil.textContent.setText((currentStep + 1) + "." + textStrings[currentStep]);
        dataBindingUtil.currentIndex.setText((currentStep + 1)+"");
        if(currentStep==8){
            Log.i(TAG, "onClick: 22");
            dataBindingUtil.nextText.setText("提交");
        }else {
            Log.i(TAG, "onClick: 33");
            dataBindingUtil.nextText.setText("下一题");
        }
        if(currentStep==0){
            dataBindingUtil.preText.setVisibility(View.GONE);
        }else{
            dataBindingUtil.preText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that provides the radios, navigation buttons, question text and counter used
        // through dataBindingUtil.
        return R.layout.yysc_pingu_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the status bar translucent. initData later switches it to light mode so dark icons
        // stay readable.
        QMUIStatusBarHelper.translucent(this);
    }
}
