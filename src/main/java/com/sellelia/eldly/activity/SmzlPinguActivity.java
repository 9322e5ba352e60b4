/*
 * Runs an 18-step sleep-quality questionnaire and posts the answers to a server. Steps 0, 2 and 3
 * take an hour from a bottom wheel dialog, and the other steps take one of four radio choices.
 * Every answer is kept in selectType, indexed by currentStep. The Next and Back handlers move
 * currentStep and call updateUi to redraw the step. On the last step, sendDataToServer turns the
 * answers into seven 0..3 component scores and submits them. On success it opens the finish
 * dialog, which leads to the report screen.
 */
package com.sellelia.eldly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.ScBean;
import com.sellelia.eldly.databinding.SmzlPinguActivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyDialog;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;
import com.sellelia.eldly.view.TimeWheelView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

//睡眠质量评估
public class SmzlPinguActivity extends BaseActivity<SmzlPinguActivityBinding> {

    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG = "YyscPinguActivity";
    /**
     * Question texts, one per step, indexed directly by currentStep (0..17).
     */
    private String[] textStrings;
    /**
     * Hint texts for the three time-picker steps: index 0 for step 0, 1 for step 2 and 2 for step
     * 3.
     */
    private String[] textStrings_index;
    /**
     * Answer of the current step, or -1 while it is unanswered. The Next handler refuses to
     * advance while it is -1, so it must always mirror selectType[currentStep].
     */
    private int type = -1;
    /**
     * One answer per step. Radio steps hold 0..3, the clock steps 0 and 2 hold an hour 0..23, step
     * 3 holds 0..24 hours, and -1 means not answered.
     */
    private int[] selectType;

    /**
     * Finish dialog shown after a successful submit. It is built once in initDialog.
     */
    private Dialog overDialog;

    /**
     * Leave-confirmation dialog opened from the back control. It is built once in initDialog.
     */
    private Dialog exitDialog;

    /**
     * Total of the seven components, 0..21. It is set by sendDataToServer and forwarded to the
     * report screen.
     */
    private int countScore;

    /**
     * Wheel labels "0".."24" used for the hours-of-sleep step (step 3).
     */
    private String[] hourDuration = new String[25];

    /**
     * Wheel labels "0".."23" used for the two clock-hour steps (0 and 2).
     */
    private String[] timesDuration = new String[24];

    /**
     * Value the wheel currently rests on. It is copied into selectType only when the dialog is
     * confirmed.
     */
    private int selectTimeDurationValue = 22;

    /**
     * Position the wheel opens at. It is chosen in showSelectDialog from the stored answer or a
     * per-step default.
     */
    private int timeSelectIndex = 22;

    /**
     * Time string read from the successful submit response and passed on to the report screen.
     */
    private String scTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.smzl_pingu_activity;
    }

    /**
     * Index of the visible question, kept within 0..17 by the Back and Next handlers.
     */
    private int currentStep = 0;

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(SmzlPinguActivity.this);
        getIntent();
        // Eighteen entries, matching the 18 slots of selectType and the last step index 17.
        textStrings = new String[]{
                getResources().getString(R.string.step7_1),
                getResources().getString(R.string.step7_2),
                getResources().getString(R.string.step7_3),
                getResources().getString(R.string.step7_4),
                getResources().getString(R.string.step7_5),
                getResources().getString(R.string.step7_6),
                getResources().getString(R.string.step7_7),
                getResources().getString(R.string.step7_8),
                getResources().getString(R.string.step7_9),
                getResources().getString(R.string.step7_10),
                getResources().getString(R.string.step7_11),
                getResources().getString(R.string.step7_12),
                getResources().getString(R.string.step7_13),
                getResources().getString(R.string.step7_14),
                getResources().getString(R.string.step7_15),
                getResources().getString(R.string.step7_16),
                getResources().getString(R.string.step7_17),
                getResources().getString(R.string.step7_18)
        };

        textStrings_index = new String[]{
                getResources().getString(R.string.step7_1_1),
                getResources().getString(R.string.step7_3_1),
                getResources().getString(R.string.step7_4_1)
        };

        // All 18 answers start unanswered. The length of this array drives the loop in
        // sendDataToServer.
        selectType = new int[]{
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1
        };

        // Renders step 0 before any listener can fire.
        updateUi();

        // Opens the hour picker. The field is visible only on steps 0, 2 and 3, so
        // showSelectDialog only runs for those steps.
        ToolUtil.throttleClick(dataBindingUtil.clickContent, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                showSelectDialog();
            }
        });

        // Each radio stores its index 0..3 as the current answer and clears the other three by
        // hand. It then swaps the Next background to the active style, while the real gate on
        // advancing remains the type field.
        dataBindingUtil.radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                selectType[currentStep] = type;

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

                dataBindingUtil.radio1.setChecked(false);
                dataBindingUtil.radio2.setChecked(false);
                dataBindingUtil.radio3.setChecked(false);
                dataBindingUtil.radio4.setChecked(true);

                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });

        // Back restores the previous step's stored answer into type and into the controls. It does
        // nothing on step 0.
        dataBindingUtil.preText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentStep > 0) {

                    currentStep = currentStep - 1;
                    // Every earlier step is answered, because Next only leaves a step once type is
                    // set, so type is never -1 after going back.
                    type = selectType[currentStep];

                    // Values above 3 come only from the time steps, where the radios are hidden.
                    // For those values no case matches and the radios are left as they were.
                    int aa = selectType[currentStep];
                    switch (aa) {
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

                    updateUi();
                    // Shows the stored answer as a number, for example "7" for a picked hour, in
                    // the dark "answered" colour.
                    dataBindingUtil.textContent1.setText(selectType[currentStep] + "");
                    dataBindingUtil.textContent1.setTextColor(Color.parseColor("#0F2559"));

                    dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);

                }
            }
        });

        dataBindingUtil.nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks advancing and submitting while the current step has no answer.
                if (type == -1) {
                    return;
                }

                // Steps 0..16 advance. Step 17 submits instead.
                if (currentStep < 17) {
                    currentStep = currentStep + 1;

                    updateUi();

                    // Unanswered step: clears the radios, resets type to -1 so Next is blocked
                    // again, and shows the placeholder prompt in the light colour.
                    if (selectType[currentStep] == -1) {
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_unselectnext1);

                        dataBindingUtil.radio1.setChecked(false);
                        dataBindingUtil.radio2.setChecked(false);
                        dataBindingUtil.radio3.setChecked(false);
                        dataBindingUtil.radio4.setChecked(false);

                        type = -1;

                        dataBindingUtil.textContent1.setText("点击选择");
                        dataBindingUtil.textContent1.setTextColor(Color.parseColor("#A8C2E7"));


                    } else {
                        // Already-answered step (reached after going back and forward again):
                        // restores type, the text and the matching radio, so Next stays usable.
                        dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);


                        dataBindingUtil.textContent1.setText(selectType[currentStep] + "");
                        dataBindingUtil.textContent1.setTextColor(Color.parseColor("#0F2559"));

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

                } else if (currentStep == 17) {

                    // Reached only with step 17 answered, so all 18 answers are set. Submit is
                    // disabled while the request is in flight; after a failure the screen stays on
                    // step 17 and Submit can be pressed again.
                    dataBindingUtil.nextText.setEnabled(false);
                    sendDataToServer();
                    //提交测评结果
                }
            }
        });

        // Both dialogs must exist before the back control or a successful submit tries to show
        // them. The show helpers silently skip a null dialog.
        initDialog();

        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                showExitDialog();
            }
        });

        // Each label is its own index as text, so a wheel index and the number parsed from its
        // label are the same value.
        for (int i = 0; i < 24; i++) {
            timesDuration[i] = i + "";
        }

        for (int i = 0; i < 25; i++) {
            hourDuration[i] = i + "";
        }

    }

    /**
     * Builds the per-question JSON and derives seven component scores, each 0..3, from the
     * answers. It sums them into countScore (0..21) and posts type, details and score with the
     * login token.
     */
    private void sendDataToServer() {
        // Reset so that a retry after a failed submit starts from zero.
        countScore = 0;

        JSONObject obj = new JSONObject();

        // Sum of the radio answers at steps 5..13, nine answers of 0..3, giving 0..27.
        int valueQ6_14 = 0;

        // Sum of the radio answers at steps 1 and 4, giving 0..6.
        int valueQ2 = 0;

        // Component derived from the hours slept at step 3.
        int valueQ4 = 0;

        // Clock hour chosen at step 0, used as the start of time in bed.
        int valueQ1 = 0;

        // Clock hour chosen at step 2, used as the end of time in bed.
        int valueQ3 = 0;

        // raw hours of actual sleep (answer 4)
        int valueQ4Hours = 0;

        // Raw answer of step 15, used unchanged as a component (0..3).
        int scoreF = 0;

        // Raw answer of step 14, used unchanged as a component (0..3).
        int valueQ14 = 0;

        // Sum of the radio answers at steps 16 and 17, giving 0..6.
        int scoreG_a = 0;

        try {
            for (int i = 0; i < selectType.length; i++) {
                // Keys run "Q1".."Q18". The hour answers go out as picked, while choice answers
                // are shifted to 1..4, so radio index 2 is sent as 3.
                if (i == 0 || i == 2 || i == 3) {
                    obj.put("Q" + (i + 1), selectType[i]);
                } else {
                    obj.put("Q" + (i + 1), (selectType[i] + 1));
                }

                if (i == 14) {
                    valueQ14 = selectType[i];
                }

                if (i == 1 || i == 4) {
                    valueQ2 = valueQ2 + selectType[i];
                }

                if (i == 3) {
                    // Hours slept map to more than 7 → 0, exactly 7 → 1, 5 or 6 → 2, and under 5 →
                    // 3. For example, 6 hours gives 2.
                    if (selectType[i] > 7) {
                        valueQ4 = 0;
                    } else if (selectType[i] > 6 && selectType[i] <= 7) {
                        valueQ4 = 1;
                    } else if (selectType[i] >= 5 && selectType[i] <= 6) {
                        valueQ4 = 2;
                    } else if (selectType[i] < 5) {
                        valueQ4 = 3;
                    }
                }



                if (i == 0){
                    valueQ1 = selectType[i];
                }

                if (i == 2){
                    valueQ3 = selectType[i];
                }

                if (i == 3){
                    valueQ4Hours = selectType[i];
                }

                if (i >= 5 && i <= 13){
                    valueQ6_14 = valueQ6_14 + selectType[i];
                }

                if (i == 15){
                    scoreF = selectType[i];
                }

                if (i == 16 || i == 17){
                    scoreG_a = scoreG_a + selectType[i];

                    Log.i(TAG, "sendDataToServer: scoreG_a--==" + selectType[i]);
                }

            }



        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "sendDataToServer:scoreG_a-- " + scoreG_a);

        int valueQ_2 = 0;

        // Maps the 0..6 sum to 0..3 in pairs: 0 → 0, 1-2 → 1, 3-4 → 2, 5-6 → 3. For example, step
        // 1 answer 2 plus step 4 answer 1 gives 3, which maps to 2.
        if (valueQ2 != 0){
            if (valueQ2 >= 1 && valueQ2 <= 2){
                valueQ_2 = 1;
            }else if (valueQ2 >= 3 && valueQ2 <= 4){
                valueQ_2 = 2;
            }else if (valueQ2 >= 5 && valueQ2 <= 6){
                valueQ_2 = 3;
            }else {
                valueQ_2 = 0;
            }
        }


        // sleep efficiency in percent: hours asleep / hours in bed
        int valueQ_4 = 0;

        // When the bed hour is later than the rise hour, the night wraps past midnight. For
        // example, bed 23 and rise 6 give 24-23+6 = 7 hours in bed, and 6 hours slept give 600/7 =
        // 85 by integer division. Equal hours leave the efficiency at 0 and avoid division by
        // zero.
        if (valueQ3 != valueQ1){
            if (valueQ1 > valueQ3){
                valueQ_4 = valueQ4Hours * 100 / (24- valueQ1 + valueQ3);
            }else if (valueQ1 > valueQ3){
                valueQ_4 = 0;
            }else{
                valueQ_4 = valueQ4Hours * 100 / (valueQ3 - valueQ1);
            }
        }



        int valueQ_3 = 0;

        // Efficiency above 85 keeps 0. Otherwise 76..85 gives 1, 65..75 gives 2, and below 65
        // gives 3. The example's 85 gives 1, and an efficiency left at 0 gives 3.
        if (valueQ_4 <= 85){
            if (valueQ_4 > 75 && valueQ_4 <= 85){
                valueQ_3 = 1;
            }else if (valueQ_4 >= 65 && valueQ_4 <= 75){
                valueQ_3 = 2;
            }else if (valueQ_4 < 65){
                valueQ_3 = 3;
            }else{
                valueQ_3 = 0;
            }
        }



        int valueQ_15 = 0;

        // Maps the 0..27 sum in bands of nine: 0 → 0, 1-9 → 1, 10-18 → 2, 19-27 → 3.
        if (valueQ6_14 > 0){
            if (valueQ6_14 >= 1 && valueQ6_14 <= 9){
                valueQ_15 = 1;
            }else if (valueQ6_14 >= 10 && valueQ6_14 <= 18){
                valueQ_15 = 2;
            }else if (valueQ6_14 >= 19 && valueQ6_14 <= 27){
                valueQ_15 = 3;
            }else {
                valueQ_15 = 0;
            }
        }

        int val_16 = 0;

        // Maps the 0..6 sum of steps 16 and 17 in pairs, the same way as valueQ_2.
        if (scoreG_a > 0){
            if (scoreG_a >= 1 && scoreG_a <= 2){
                val_16 = 1;
            }else if (scoreG_a >= 3 && scoreG_a <= 4){
                val_16 = 2;
            }else if (scoreG_a >= 5 && scoreG_a <= 6){
                val_16 = 3;
            }else{
                val_16 = 0;
            }
        }

        Log.i(TAG, "sendDataToServer:总 " + valueQ14 + "__" + valueQ_2 + "__" + valueQ4 + "__" + valueQ_3 + "__" + valueQ_15 + "__" + scoreF + "__" + val_16);

        // Seven components of 0..3 each. For example, 1+2+2+1+1+0+1 gives 8.
        countScore = valueQ14 + valueQ_2 + valueQ4 + valueQ_3 + valueQ_15 + scoreF + val_16;


        Log.i(TAG, "sendDataToServer: " + obj.toString());

        // Form fields for the submit call: "7" as type, the per-question JSON as a string, and the
        // total as a decimal string.
        Map<String, String> map = new HashMap<>();
        map.put("type", "7");
        map.put("details", obj.toString());
        map.put("score", countScore + "");

        Log.i(TAG, "sendDataToServer: " + map.toString());

        // Login token read from shared preferences and sent with the request.
        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());

        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        // The request runs on the IO scheduler, and its result is delivered on the main thread so
        // the handlers can update views and show dialogs.
        retrofitService.sendScData(token, map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base class's disposables collection.
                disposables.add(d);
                Log.i(TAG, "sendDataToServer onSubscribe: " + d.toString());
            }

            @Override
            public void onNext(JsonObject s) {
                try {
                    JSONObject obj = new JSONObject(s.toString());
                    Log.i(TAG, "sendDataToServer onNext: " + obj.toString());
                    // A response missing status or msg throws JSONException, which lands in the
                    // catch below and re-enables Submit.
                    int status = obj.getInt("status");
                    String msg = obj.getString("msg");

                    if (status == 1) {

                        Gson gson = new Gson();
                        ScBean scBean = gson.fromJson(s.toString(), ScBean.class);
                        // Success: the response is parsed again as ScBean only to read the time
                        // for the report. Submit stays disabled, and the finish dialog is the way
                        // forward.
                        scTime = scBean.getData().getTime();

                        showOverDialog();

                    } else {
                        MyToast.showModelToast(SmzlPinguActivity.this, msg);
                        // A rejected submit shows the server's message and re-enables Submit so
                        // the user can retry.
                        dataBindingUtil.nextText.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dataBindingUtil.nextText.setEnabled(true);
                }
            }

            // Network failures are logged and shown as a toast, and the screen stays as it is.
            @Override
            public void onError(Throwable t) {
                Log.i(TAG, "sendDataToServer onError: " + t.toString());
                MyToast.showModelToast(SmzlPinguActivity.this, "提交失败，请重试");
                // Re-enabling Submit is what lets the user retry from the same step.
                dataBindingUtil.nextText.setEnabled(true);
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "sendDataToServer onComplete: ");
            }
        });

    }

    /**
     * Opens a fresh bottom wheel dialog for the current time step. The wheel is positioned at the
     * stored answer or a per-step default, and the picked value is written into selectType only
     * when the user confirms.
     */
    private void showSelectDialog() {

        Log.i(TAG, "showSelectDialog:dangq " + currentStep);

        // First opening uses defaults: 25-17 = 8 hours for step 3, 24-17 = 7 o'clock for step 2,
        // and 24-2 = 22 o'clock for step 0. Later openings start at the stored answer.
        if (selectType[currentStep] == -1) {
            Log.i(TAG, "showSelectDialog: 初始化");
            if (currentStep == 3) {
                timeSelectIndex = hourDuration.length - 17;
                selectTimeDurationValue = hourDuration.length - 17;
            } else if (currentStep == 2) {
                timeSelectIndex = timesDuration.length - 17;
                selectTimeDurationValue = timesDuration.length - 17;
            } else if (currentStep == 0) {
                timeSelectIndex = timesDuration.length - 2;
                selectTimeDurationValue = timesDuration.length - 2;
            }
        } else {
            Log.i(TAG, "showSelectDialog:不是第一次 " + currentStep + "___" + selectType[currentStep]);
            timeSelectIndex = selectType[currentStep];
            selectTimeDurationValue = selectType[currentStep];
        }

        // A new dialog is built on every opening, so its listeners always capture the current
        // step.
        Dialog dialog = MyDialog.noCancelDialogNoFullScreen(SmzlPinguActivity.this, R.layout.dialog_time_select);

        dialog.findViewById(R.id.cacel_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.sure_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Confirming commits the wheel value as the answer. Cancel only dismisses, leaving
                // both selectType and type unchanged.
                type = selectTimeDurationValue;
                selectType[currentStep] = type;

                dataBindingUtil.textContent1.setText(type + "");
                dataBindingUtil.textContent1.setTextColor(Color.parseColor("#0F2559"));

                Log.i(TAG, "showSelectDialog:type== " + type + "__" + currentStep);

                dataBindingUtil.nextText.setBackgroundResource(R.drawable.shape_selectnext1);
            }
        });

        TextView unitText = dialog.findViewById(R.id.unit_text);

        TimeWheelView wheelViewTime = dialog.findViewById(R.id.wheelview_time);
        wheelViewTime.setOffset(2);

        // Step 3 asks for a duration in hours (0..24). Steps 0 and 2 ask for a clock hour (0..23).
        if (currentStep == 3) {
            unitText.setText("小时");
            wheelViewTime.setItems(Arrays.asList(hourDuration));
        } else {
            unitText.setText("点");
            wheelViewTime.setItems(Arrays.asList(timesDuration));
        }


        // selectTimeDurationValue was preset to the same index above, so confirming without
        // scrolling stores the shown default.
        wheelViewTime.setSeletion(timeSelectIndex);
        wheelViewTime.setOnWheelViewListener(new TimeWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d(TAG, "showSelectDialog: 滑动选择：" + selectedIndex + ", item: " + item);

                // The label text is the number itself, for example "7", so the parsed value equals
                // the selected index.
                selectTimeDurationValue = Integer.valueOf(item);

            }
        });

        // Shows the dialog as a full-width sheet anchored to the bottom of the screen.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(params);


        dialog.show();
    }

    /**
     * Builds the finish and exit dialogs once for the activity's lifetime. The show and dismiss
     * helpers below only toggle their visibility.
     */
    private void initDialog() {
        overDialog = MyDialog.noCancelDialogNoFullScreen(SmzlPinguActivity.this, R.layout.pgover_dialog);
        overDialog.findViewById(R.id.root).setBackgroundResource(R.mipmap.smzlpg_over_img);
        overDialog.findViewById(R.id.ok_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOverDialog();

                // Opens the report with type 6, the computed total and the server time. finish()
                // removes the questionnaire from the back stack.
                Intent intent = new Intent(SmzlPinguActivity.this, ScReportActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("countScore", countScore);
                intent.putExtra("scTime", scTime);
                startActivity(intent);
                finish();
            }
        });

        exitDialog = MyDialog.noCancelDialogNoFullScreen(SmzlPinguActivity.this, R.layout.pg_exit_dialog);
        // Confirming exit closes the screen, and the unsent answers are discarded.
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
     * The null and isShowing guards make repeated show or dismiss calls no-ops. The three helpers
     * below follow the same pattern.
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
     * Redraws the screen for currentStep. The time steps 0, 2 and 3 hide the radios and show a
     * hint and the picker field, while every other step shows the four radios with its own labels.
     * It also sets the question text, the counter, the Next or Submit label and the visibility of
     * Back.
     */
    private void updateUi() {
        if (currentStep == 0) {
            // On step 0 the hint index is 0. Steps 2 and 3 use currentStep-1, giving hints 1 and
            // 2.
            dataBindingUtil.textContent2.setText(textStrings_index[currentStep]);

            dataBindingUtil.radio1.setVisibility(View.GONE);
            dataBindingUtil.radio2.setVisibility(View.GONE);
            dataBindingUtil.radio3.setVisibility(View.GONE);
            dataBindingUtil.radio4.setVisibility(View.GONE);

            dataBindingUtil.textContent2.setVisibility(View.VISIBLE);
            dataBindingUtil.clickContent.setVisibility(View.VISIBLE);

        } else if (currentStep == 1) {
            dataBindingUtil.radio1.setVisibility(View.VISIBLE);
            dataBindingUtil.radio2.setVisibility(View.VISIBLE);
            dataBindingUtil.radio3.setVisibility(View.VISIBLE);
            dataBindingUtil.radio4.setVisibility(View.VISIBLE);

            // Step 1 offers four time ranges in minutes, stored as 0..3.
            dataBindingUtil.radio1.setText("小于15 分钟");
            dataBindingUtil.radio2.setText("16~30 分钟");
            dataBindingUtil.radio3.setText("31~60 分钟");
            dataBindingUtil.radio4.setText("超过60分钟");

            dataBindingUtil.textContent2.setVisibility(View.GONE);
            dataBindingUtil.clickContent.setVisibility(View.GONE);

        } else if (currentStep == 2) {
            dataBindingUtil.textContent2.setText(textStrings_index[currentStep - 1]);

            dataBindingUtil.radio1.setVisibility(View.GONE);
            dataBindingUtil.radio2.setVisibility(View.GONE);
            dataBindingUtil.radio3.setVisibility(View.GONE);
            dataBindingUtil.radio4.setVisibility(View.GONE);

            dataBindingUtil.textContent2.setVisibility(View.VISIBLE);
            dataBindingUtil.clickContent.setVisibility(View.VISIBLE);
        } else if (currentStep == 3) {

            dataBindingUtil.textContent2.setText(textStrings_index[currentStep - 1]);

            dataBindingUtil.radio1.setVisibility(View.GONE);
            dataBindingUtil.radio2.setVisibility(View.GONE);
            dataBindingUtil.radio3.setVisibility(View.GONE);
            dataBindingUtil.radio4.setVisibility(View.GONE);

            dataBindingUtil.textContent2.setVisibility(View.VISIBLE);
            dataBindingUtil.clickContent.setVisibility(View.VISIBLE);

        } else if (currentStep == 14) {
            dataBindingUtil.radio1.setVisibility(View.VISIBLE);
            dataBindingUtil.radio2.setVisibility(View.VISIBLE);
            dataBindingUtil.radio3.setVisibility(View.VISIBLE);
            dataBindingUtil.radio4.setVisibility(View.VISIBLE);

            // Step 14 offers a four-level quality rating, whose index is used directly as a score
            // component.
            dataBindingUtil.radio1.setText("很好");
            dataBindingUtil.radio2.setText("较好");
            dataBindingUtil.radio3.setText("较差");
            dataBindingUtil.radio4.setText("很差");

            dataBindingUtil.textContent2.setVisibility(View.GONE);
            dataBindingUtil.clickContent.setVisibility(View.GONE);

        } else if ((currentStep == 15) || (currentStep == 16)) {

            dataBindingUtil.radio1.setVisibility(View.VISIBLE);
            dataBindingUtil.radio2.setVisibility(View.VISIBLE);
            dataBindingUtil.radio3.setVisibility(View.VISIBLE);
            dataBindingUtil.radio4.setVisibility(View.VISIBLE);

            dataBindingUtil.radio1.setText("无");
            dataBindingUtil.radio2.setText("平均每周不到1次");
            dataBindingUtil.radio3.setText("平均每周1~2 次");
            dataBindingUtil.radio4.setText("平均每周3次或更多");

            dataBindingUtil.textContent2.setVisibility(View.GONE);
            dataBindingUtil.clickContent.setVisibility(View.GONE);

        } else if (currentStep == 17) {
            dataBindingUtil.radio1.setVisibility(View.VISIBLE);
            dataBindingUtil.radio2.setVisibility(View.VISIBLE);
            dataBindingUtil.radio3.setVisibility(View.VISIBLE);
            dataBindingUtil.radio4.setVisibility(View.VISIBLE);

            dataBindingUtil.radio1.setText("没有");
            dataBindingUtil.radio2.setText("偶尔");
            dataBindingUtil.radio3.setText("有时");
            dataBindingUtil.radio4.setText("经常");

            dataBindingUtil.textContent2.setVisibility(View.GONE);
            dataBindingUtil.clickContent.setVisibility(View.GONE);
        } else {
            // Covers steps 4..13 and uses the same frequency labels as steps 15 and 16.
            dataBindingUtil.radio1.setVisibility(View.VISIBLE);
            dataBindingUtil.radio2.setVisibility(View.VISIBLE);
            dataBindingUtil.radio3.setVisibility(View.VISIBLE);
            dataBindingUtil.radio4.setVisibility(View.VISIBLE);

            dataBindingUtil.radio1.setText("无");
            dataBindingUtil.radio2.setText("平均每周不到1次");
            dataBindingUtil.radio3.setText("平均每周1~2 次");
            dataBindingUtil.radio4.setText("平均每周3次或更多");

            dataBindingUtil.textContent2.setVisibility(View.GONE);
            dataBindingUtil.clickContent.setVisibility(View.GONE);
        }

        // Question text is prefixed with its 1-based number, for example "5." on step 4.
        dataBindingUtil.textContent.setText((currentStep + 1) + "." + textStrings[currentStep]);
        dataBindingUtil.currentIndex.setText((currentStep + 1) + "");

        // On step 17 the Next button reads Submit, matching the handler's switch to
        // sendDataToServer.
        if (currentStep == 17) {
            Log.i(TAG, "onClick: 22");
            dataBindingUtil.nextText.setText("提交");
        } else {
            Log.i(TAG, "onClick: 33");
            dataBindingUtil.nextText.setText("下一题");
        }

        // Back is hidden on step 0, where its handler would do nothing anyway.
        if (currentStep == 0) {
            dataBindingUtil.preText.setVisibility(View.GONE);
        } else {
            dataBindingUtil.preText.setVisibility(View.VISIBLE);
        }
    }

}
