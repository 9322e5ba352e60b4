/*
 * Lists the entries fetched for one id and opens a picked entry's image page. initView reads the
 * title and id from the Intent. It also sets up a vertical list whose clicks start
 * SmbkImageActivity with that entry's image URL and name. initData then requests the entries with
 * the stored login token. A status of 1 replaces the list and the adapter's data, and the loading
 * view is hidden after any reply, error or completion.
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
import com.sellelia.eldly.adapter.SmbkAdapter;
import com.sellelia.eldly.bean.SmbkBean;
import com.sellelia.eldly.databinding.SmbkActivityBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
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

public class SmbkActivity extends BaseActivity<SmbkActivityBinding> {
    private static final String TAG = "SmbkActivity";

    private SmbkAdapter smbkAdapter;
    /**
     * Id from the Intent extra id, sent with the token in getSmbkInfoRx; it stays 0 when the extra
     * is absent.
     */
    private int id;
    private String title = "";
    /**
     * Entries from the last successful reply. The click handler indexes this list by adapter
     * position, so it has to match what the adapter shows.
     */
    private List<SmbkBean.DataDTO> lists = new ArrayList<>();

    @Override
    protected void initData() {
        getSmbkInfoRx();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            // getIntExtra falls back to 0, and a missing title is null, which the setText
            // concatenation below shows as the text null.
            id = intent.getIntExtra("id",0);
        }

        dataBindingUtil.titleTextView.setText(title + "");

        dataBindingUtil.backArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 1 = vertical orientation
        CustomLinearManager customLinearManager = new CustomLinearManager(this, 1, false);
        dataBindingUtil.recyclerview.setLayoutManager(customLinearManager);
        smbkAdapter = new SmbkAdapter(MyApplication.getInstance());
        smbkAdapter.setOnItemClickListener(new SmbkAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(SmbkActivity.this,SmbkImageActivity.class);
                intent.putExtra("imageUrl",lists.get(pos).getImgUrl());
                intent.putExtra("title",lists.get(pos).getName());
                startActivity(intent);
            }
        });
        dataBindingUtil.recyclerview.setAdapter(smbkAdapter);
    }


    private void getSmbkInfoRx() {
        // Shown before the request, and hidden again in onNext, onError or onComplete.
        dataBindingUtil.loadView.setVisibility(View.VISIBLE);
        RetrofitService smbkService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        String token = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        Log.i(TAG, "getSmbkInfoRx");
        smbkService.getSmbkInfo(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        Log.i(TAG, "getSmbkInfoRx onSubscribe: " + d.toString());
                    }

                    @Override
                    public void onNext(JsonObject json) {

                        try {
                            JSONObject cast;
                            cast = new JSONObject(json.toString());
                            Log.i(TAG, "getSmbkInfoRx onNext: " + cast.toString());
                            // Status and msg are both read first. A missing key throws
                            // JSONException, which is caught, so the list keeps its old content
                            // but the loader is still hidden below.
                            int status = cast.getInt("status");
                            cast.getString("msg");
                            // Only status 1 counts as success; any other status leaves the list
                            // untouched and shows the user no message.
                            if (status == 1) {
                                SmbkBean smbkBean = new Gson().fromJson(json.toString(), SmbkBean.class);
                                // Clears the old list, then points the field at the parsed data,
                                // which is also what the adapter receives.
                                if (lists.size()>0){
                                    lists.clear();
                                }
                                lists = smbkBean.getData();
                                smbkAdapter.setData(lists);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not the reply parsed.
                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "getSmbkInfoRx onError: " + e.toString());
                        dataBindingUtil.loadView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onComplete() {
                        Log.i(TAG, "getSmbkInfoRx onComplete: ");
                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.smbk_activity;
    }
}
