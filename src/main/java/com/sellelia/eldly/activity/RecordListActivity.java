/*
 * Shows a user's assessment records, one tab per assessment kind, with a list backed by a Retrofit
 * request that runs on the IO scheduler and delivers its result on the main thread. Picking a tab
 * stores its zero-based position in the type field and requests that position plus one. The
 * response fills recordLists and the adapter, or shows the empty view, and the loading view is
 * hidden whichever way the request ends. Only one request is kept live at a time through
 * listDisposable, which is also disposed when the activity is destroyed. Tapping a row opens
 * ScReportActivity with that record's score and creation time.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.adapter.RecordListAdapter;
import com.sellelia.eldly.bean.RecordListBean;
import com.sellelia.eldly.databinding.RecordListBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class RecordListActivity extends BaseActivity<RecordListBinding> {

    private static final String TAG = "RecordListActivity";
    private RecordListAdapter recordListAdapter;

    /**
     * Zero-based position of the selected tab, so 0 is the first tab. The request sends this value
     * plus one.
     */
    private int type = 0;
    /**
     * Replaced with the parsed list on every successful response. Row clicks index into it, so its
     * positions match what the adapter was given.
     */
    private List<RecordListBean.DataDTO.ListsDTO> recordLists = new ArrayList<>();
    /**
     * Handle of the request in flight, set in onSubscribe and disposed before a new request and in
     * onDestroy.
     */
    private Disposable listDisposable;




    /**
     * type is the one-based value sent to the server, for example 3 for the third tab at position
     * 2.
     */
    private void getListData(int type) {
        // Disposing the previous request stops its callbacks, so a slow response for an earlier
        // tab cannot overwrite the list for the tab now shown.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        dataBindingUtil.loadView.setVisibility(View.VISIBLE);
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        String loginToken = SharedPreferencesUtil.getLoginToken(MyApplication.getInstance());
        Log.i(TAG, "getListData: "+type);
        retrofitService.getRecordListData(loginToken, "" + type)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listDisposable = d;
                        Log.i(TAG, "getListData onSubscribe: "+d.toString());
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Log.i(TAG, "getListData : "+jsonObject.toString());
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                            int status = jsonObject1.getInt("status");
                            String msg = jsonObject1.getString("msg");
                            // Only status 1 is treated as success. Any other status leaves the
                            // current list and views as they were.
                            if (status == 1) {
                                RecordListBean recordListBean = new Gson().fromJson(jsonObject.toString(), RecordListBean.class);
                                if (recordLists.size() > 0) {
                                    recordLists.clear();
                                }
                                recordLists = recordListBean.getData().getLists();
                                if (recordLists.size() > 0) {
                                    dataBindingUtil.recyclerview.setVisibility(View.VISIBLE);
                                    dataBindingUtil.noData.setVisibility(View.GONE);
                                    // Inside this observer, type refers to the method's one-based
                                    // parameter, not the zero-based field used by the row click
                                    // handler.
                                    recordListAdapter.setData(recordLists, type);
                                } else {
                                    dataBindingUtil.recyclerview.setVisibility(View.GONE);
                                    dataBindingUtil.noData.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Hidden after parsing whether or not the JSON parse threw, since a caught
                        // JSONException still reaches this line.
                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "getListData : "+e.toString());
                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void initData() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initRecyclerview();
        initTabLayout();
        // Loads the first tab (position 0, request value 1) directly. The selection listener is
        // attached after the tabs are added, so it does not fire for the tab that starts out
        // selected.
        getListData(1);
        // The back arrow goes through ToolUtil.throttleClick instead of a plain listener.
        ToolUtil.throttleClick(dataBindingUtil.backArrowImageView, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });

    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecordListActivity.this, LinearLayoutManager.VERTICAL, false);
        dataBindingUtil.recyclerview.setLayoutManager(linearLayoutManager);
        recordListAdapter = new RecordListAdapter(RecordListActivity.this);
        recordListAdapter.setOnItemClickListener(new RecordListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Passes the field type (zero-based tab position) along with the clicked record's
                // score and creation time.
                Intent intent = new Intent(RecordListActivity.this, ScReportActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("countScore", recordLists.get(position).getScore());
                intent.putExtra("scTime", recordLists.get(position).getCreatedAt());
                startActivity(intent);
            }
        });
        dataBindingUtil.recyclerview.setAdapter(recordListAdapter);
    }

    private void initTabLayout() {
        String[] tabs = {"认知障碍筛查", "神经衰弱自评", "抑郁筛查", "老年抑郁筛查", "焦虑障碍筛查", "老年焦虑筛查", "睡眠质量评估", "失眠评估"};
        // The count of 8 matches the eight labels in tabs. Each tab uses the record_tab_item
        // custom view with 7 dp of horizontal padding.
        for (int i = 0; i < 8; i++) {
            TabLayout.Tab tab = dataBindingUtil.tabLayout.newTab();
            tab.setCustomView(R.layout.record_tab_item);
            dataBindingUtil.tabLayout.addTab(tab);
            dataBindingUtil.tabLayout.getTabAt(i).view.setPaddingRelative(ToolUtil.dpToPx(getResources(), 7), 0, ToolUtil.dpToPx(getResources(), 7), 0);
            TextView tab_text = tab.getCustomView().findViewById(R.id.tab_text);
            tab_text.setText(tabs[i]);
            // The first tab starts in the selected style (18 sp, shape_look), and the rest start
            // unselected (17 sp, shape_unlook). The listener below switches between these same two
            // styles.
            if (i == 0) {
                tab_text.setTextColor(Color.parseColor("#FFFFFF"));
                tab_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tab_text.setBackgroundResource(R.drawable.shape_look);
            } else {
                tab_text.setTextColor(Color.parseColor("#FFFFFF"));
                tab_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tab_text.setBackgroundResource(R.drawable.shape_unlook);
            }
        }
        dataBindingUtil.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tab_text = tab.getCustomView().findViewById(R.id.tab_text);
                tab_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tab_text.setTextColor(Color.parseColor("#FFFFFF"));
                tab_text.setBackgroundResource(R.drawable.shape_look);
                Log.i(TAG, "onTabSelected: "+tab.getPosition());
                // The field keeps the zero-based position for row clicks, while the request gets
                // position plus one.
                type = tab.getPosition();
                getListData(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tab_text = tab.getCustomView().findViewById(R.id.tab_text);
                tab_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tab_text.setTextColor(Color.parseColor("#FFFFFF"));
                tab_text.setBackgroundResource(R.drawable.shape_unlook);
            }

            // Reselecting the current tab does nothing, so it does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(RecordListActivity.this);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending request, so its callbacks do not touch views after the activity is
        // gone.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_list;
    }
}
