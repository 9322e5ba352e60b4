/*
 * Shows four fixed sleep assessment topics and, on a tap, requests the server's list for that
 * topic's type. initData builds the topic list, and initView binds it to a vertical list where the
 * row position plus one becomes the type sent to getPgStatus. A status-1 reply with a non-empty
 * list opens PgDetailActivity with the data. An empty list opens PgmMainReadyActivity. Any other
 * status shows the server's message as a toast.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.adapter.SmpgListAdapter;
import com.sellelia.eldly.bean.PgListBean;
import com.sellelia.eldly.bean.SmpgBean;
import com.sellelia.eldly.databinding.SmpgListActivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.MyToast;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.view.CustomLinearManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmpgListActivity extends BaseActivity<SmpgListActivityBinding> {
    private static final String TAG = "SmbkActivity";

    private SmpgListAdapter smpgListAdapter;
    /**
     * Topic rows in display order. The order fixes the type number each row sends, so inserting a
     * row shifts every type after it.
     */
    private List<SmpgBean> lists = new ArrayList<>();


    /**
     * type is 1 to 4 from a tapped row; a value outside that range still has its reply parsed, but
     * nothing opens.
     */
    private void getPgStatus(int type) {
        // Builds a new service and request on each tap, and nothing is shown on screen while it
        // runs.
        RetrofitService rankingListService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());

        rankingListService.getPgList(token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "getPgStatus onSubscribe: " + d.toString());

                    }

                    @Override
                    public void onNext(JsonObject json) {

                        try {
                            JSONObject cast;
                            cast = new JSONObject(json.toString());
                            Log.i(TAG, "getPgStatus onNext: " + cast.toString());
                            // Status and msg are both read up front, so a reply lacking either key
                            // throws JSONException and is only logged, with no change on screen.
                            int status = cast.getInt("status");
                            String msg = cast.getString("msg");

                            if (status == 1) {
                                // Parsed from the same reply into PgListBean; getData().getList()
                                // has to be non-null for the size checks below.
                                PgListBean pgListBean = new Gson().fromJson(json.toString(), PgListBean.class);

                                // All four branches do the same thing and differ only in the log
                                // line. A non-empty list opens the detail screen with the type and
                                // the data; an empty one opens the ready screen with only the
                                // type.
                                if (type == 1) {
                                    Log.i(TAG, "getPgStatus: 睡眠质量");
                                    if (pgListBean.getData().getList().size() > 0) {
                                        Intent intent = new Intent(SmpgListActivity.this,PgDetailActivity.class);
                                        intent.putExtra("type",type);
                                        // Passing getData() as an extra requires its class to be
                                        // Serializable or Parcelable.
                                        intent.putExtra("data",pgListBean.getData());
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(SmpgListActivity.this,PgmMainReadyActivity.class);
                                        intent.putExtra("type",type);
                                        startActivity(intent);

                                    }
                                }else if (type == 2) {
                                    Log.i(TAG, "getPgStatus: 失眠指数");
                                    if (pgListBean.getData().getList().size() > 0) {
                                        Intent intent = new Intent(SmpgListActivity.this,PgDetailActivity.class);
                                        intent.putExtra("type",type);
                                        intent.putExtra("data",pgListBean.getData());
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(SmpgListActivity.this,PgmMainReadyActivity.class);
                                        intent.putExtra("type",type);
                                        startActivity(intent);
                                    }

                                }else if (type == 3) {
                                    Log.i(TAG, "getPgStatus: 嗜睡指数");
                                    if (pgListBean.getData().getList().size() > 0) {
                                        Intent intent = new Intent(SmpgListActivity.this,PgDetailActivity.class);
                                        intent.putExtra("type",type);
                                        intent.putExtra("data",pgListBean.getData());
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(SmpgListActivity.this,PgmMainReadyActivity.class);
                                        intent.putExtra("type",type);
                                        startActivity(intent);
                                    }


                                }else if (type == 4) {
                                    Log.i(TAG, "getPgStatus: 应激失眠反应");
                                    if (pgListBean.getData().getList().size() > 0) {
                                        Intent intent = new Intent(SmpgListActivity.this,PgDetailActivity.class);
                                        intent.putExtra("type",type);
                                        intent.putExtra("data",pgListBean.getData());
                                        startActivity(intent);
                                    }else {
                                        Intent intent = new Intent(SmpgListActivity.this,PgmMainReadyActivity.class);
                                        intent.putExtra("type",type);
                                        startActivity(intent);
                                    }
                                }

                            } else {
                                // Any status other than 1 shows the server's msg text as a toast
                                // and does not navigate.
                                MyToast.showModelToast(SmpgListActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures are only logged, and the user sees no change.
                        Log.i(TAG, "getPgStatus onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "getPgStatus onComplete: ");
                    }
                });

    }

    @Override
    protected void initData() {
        // Clears first, so calling initData again does not append a second set of four rows.
        if (lists.size() > 0) lists.clear();
        SmpgBean smbkBean = new SmpgBean();
        smbkBean.setName("睡眠质量");
        SmpgBean smbkBean1 = new SmpgBean();
        smbkBean1.setName("失眠指数");
        SmpgBean smbkBean2 = new SmpgBean();
        smbkBean2.setName("嗜睡指数");
        SmpgBean smbkBean3 = new SmpgBean();
        smbkBean3.setName("应激失眠反应");
        // Added in this order, so tapping row 0 sends type 1 for sleep quality and row 3 sends
        // type 4 for stress insomnia response.
        lists.add(smbkBean);
        lists.add(smbkBean1);
        lists.add(smbkBean2);
        lists.add(smbkBean3);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBindingUtil.backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 1 = vertical orientation
        CustomLinearManager customLinearManager = new CustomLinearManager(this, 1, false);
        dataBindingUtil.recyclerview.setLayoutManager(customLinearManager);

        smpgListAdapter = new SmpgListAdapter(MyApplication.getInstance());
        // The adapter gets the list built in initData, which this class never changes afterwards.
        smpgListAdapter.setData(lists);
        smpgListAdapter.setOnItemClickListener(new SmpgListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                // Converts the zero-based row to the one-based type. For example, the second row,
                // insomnia index, sends type 2, and an empty result opens the ready screen with
                // type 2.
                getPgStatus(pos + 1);
            }
        });
        dataBindingUtil.recyclerview.setAdapter(smpgListAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.smpg_list_activity;
    }
}
