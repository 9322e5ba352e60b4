/*
 * Shows one assessment report: the score, time, content and statement come from the launching
 * intent. initView reads those extras, sets a report title for types 1 to 4 and requests the
 * assessment list for the type, and the response fills pgListBean on the main thread. When
 * need_request is true, the back key, back image and back button all pass the list's data and the
 * type to PgDetailActivity and close this screen. If the list has not arrived yet, they show a
 * network toast and request it again instead. When need_request is false they simply close.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.PgListBean;
import com.sellelia.eldly.databinding.ScoreDetailActivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ScoreDetailActivity extends BaseActivity<ScoreDetailActivityBinding> {
    private static final String TAG = "ScoreDetailActivity";
    private int score = 0;
    /**
     * Assessment kind from the "type" extra, default 0; it selects the title and is sent with the
     * list request and to PgDetailActivity.
     */
    private int type;
    private String time = "";
    private String assess_content;
    private String statement = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with need_request true and the list loaded, pressing back opens
        // PgDetailActivity with type and pgListBean.getData() and finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回事件
            if (need_request) {
                if (pgListBean == null) {
                    MyToast.showModelToast(this, "请检查网络");
                    getPgStatus(type);
                    // Returns false, not true, after starting a retry, so this press is not
                    // reported as consumed.
                    return false;
                }
                Intent intent = new Intent(ScoreDetailActivity.this, PgDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("data", pgListBean.getData());
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set only from the "need_request" extra, default false; it chooses between the
     * PgDetailActivity hand-off and a plain close in all three back paths.
     */
    private boolean need_request = false;

    /**
     * Stays null until a response with status 1 arrives; an error or any other status leaves the
     * earlier value unchanged.
     */
    private PgListBean pgListBean;

    @Override
    protected void initData() {
        // The back image and the back button repeat the same branch as onKeyDown, so any change to
        // the back flow has to be made in all three places.
        ToolUtil.throttleClick(dataBindingUtil.backImg, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (need_request) {
                    if (pgListBean == null) {
                        MyToast.showModelToast(ScoreDetailActivity.this, "请检查网络");
                        getPgStatus(type);
                        // Keeps the screen open; a later back press goes through once the list has
                        // arrived.
                        return;
                    }
                    Intent intent = new Intent(ScoreDetailActivity.this, PgDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("data", pgListBean.getData());
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
        ToolUtil.throttleClick(dataBindingUtil.backBtn, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (need_request) {
                    if (pgListBean == null) {
                        MyToast.showModelToast(ScoreDetailActivity.this, "请检查网络");
                        getPgStatus(type);
                        return;
                    }
                    Intent intent = new Intent(ScoreDetailActivity.this, PgDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("data", pgListBean.getData());
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    private void getPgStatus(int type) {
        // Builds the service from the shared Retrofit instance on every call and sends the stored
        // login token together with the type.
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        retrofitService.getPgList(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "getPgStatus onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject patientDataBean) {
                        try {
                            JSONObject jsonObject = new JSONObject(patientDataBean.toString());
                            Log.i(TAG, "getPgStatus onNext: " + jsonObject.toString());
                            // Reads status and msg first; if either is absent, getInt or getString
                            // throws JSONException, which is only printed and leaves pgListBean
                            // unchanged.
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                Gson gson = new Gson();
                                // Parses the whole response, not just its data part, into
                                // PgListBean; getData() is what later goes to PgDetailActivity.
                                pgListBean = gson.fromJson(patientDataBean.toString(), PgListBean.class);
                            } else {
                                MyToast.showModelToast(ScoreDetailActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; no toast is shown and pgListBean is not
                        // changed.
                        Log.i(TAG, "getPgStatus onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "getPgStatus onComplete: ");
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            score = intent.getIntExtra("score", 0);
            type = intent.getIntExtra("type", 0);
            time = intent.getStringExtra("time");
            assess_content = intent.getStringExtra("assess_content");
            statement = intent.getStringExtra("statement");
            need_request = intent.getBooleanExtra("need_request", false);
        }
        // Types other than 1 to 4, including the default 0, keep whatever title the layout
        // defines.
        if (type == 1) {
            dataBindingUtil.titleTextView.setText("睡眠质量评估报告");
        } else if (type == 2) {
            dataBindingUtil.titleTextView.setText("失眠指数评估报告");
        } else if (type == 3) {
            dataBindingUtil.titleTextView.setText("嗜睡指数评估报告");
        } else if (type == 4) {
            dataBindingUtil.titleTextView.setText("应激失眠反应评估报告");
        }
        dataBindingUtil.score.setText("" + score);
        dataBindingUtil.time.setText("" + time);
        dataBindingUtil.assessContent.setText("" + assess_content);
        // The statement is shown under a fixed "声明:" heading line; like the other fields, a
        // missing extra is shown as "null".
        dataBindingUtil.statement.setText("声明:\n" + statement);

        // 获取评估列表
        getPgStatus(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.score_detail_activity;
    }
}
