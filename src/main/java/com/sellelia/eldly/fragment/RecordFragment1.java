/*
 * Shows a records screen: a RecyclerView whose header view holds score bars, focus and relax texts
 * and a three-tab TabLayout, with one of three adapters attached according to the chosen tab.
 * initData inflates the header, binds its widgets, builds the tabs and adapters, attaches the
 * first adapter and then starts the network request. getRecordData fetches the records with the
 * saved login token on an IO thread and fills the header on the main thread. The tab listener and
 * onHiddenChanged move the single header view to whichever adapter is shown, and the listener also
 * resizes the header's root container. tabIndex is the shared state that lets onHiddenChanged
 * restore the adapter of the last chosen tab.
 */
package com.sellelia.eldly.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.adapter.RecordFirstAdapter;
import com.sellelia.eldly.adapter.RecordSecondAdapter;
import com.sellelia.eldly.adapter.RecordThreeAdapter;
import com.sellelia.eldly.bean.FirstBean;
import com.sellelia.eldly.bean.RecordDataBean;
import com.sellelia.eldly.bean.SecondBean;
import com.sellelia.eldly.bean.ThreeBean;
import com.sellelia.eldly.databinding.RecordFragmentBinding;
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

/**
 * The view binding of type RecordFragmentBinding is reached through dataBindingUtil, which gives
 * the loading view and the RecyclerView used throughout.
 */
public class RecordFragment1 extends BaseFragment<RecordFragmentBinding> {

    private static final String TAG = "RecordFragment";
    private RecordFirstAdapter recordFirstAdapter;
    private RecordSecondAdapter recordSecondAdapter;
    private RecordThreeAdapter recordThreeAdapter;
    private TabLayout tabLayout;
    private FrameLayout root;
    private LinearLayout noData;
    /**
     * One header instance is shared by all three adapters; every switch removes it from the other
     * adapters before adding it to the adapter about to be shown.
     */
    private View headView;
    /**
     * Text and bar widgets inside the header, bound in findByIdByHeadView; att_text and med_text
     * receive the focus and relax scores from getRecordData.
     */
    private TextView value1,value2,value3,value4,value5,value6,att_text,med_text;
    private SeekBar seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, seekBar6;
    @Override
    protected void initView(View root) {

    }

    @Override
    protected void lazyLoad() {

    }

    private boolean isRequest = false;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private Disposable recordDisposable;
    // 当前选中的是第几个tabLayout
    private int tabIndex = 0;

    /**
     * Refilled on each tab switch or re-show: tabs 0 and 2 put 7 entries in their list,
     * onHiddenChanged puts 3; the second list is filled only by onHiddenChanged.
     */
    private List<FirstBean> firstLists = new ArrayList<>();
    private List<SecondBean> secondLists = new ArrayList<>();
    private List<ThreeBean> threeLists = new ArrayList<>();

    /**
     * Shows loadView for the whole request; it is hidden again in onNext after parsing, in onError
     * and in onComplete, so every ending path clears it.
     */
    private void getRecordData() {
        dataBindingUtil.loadView.setVisibility(View.VISIBLE);
        // The call runs on Schedulers.io and its results arrive on the main thread, which the
        // callbacks need because they change views.
        RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class)
                .getTrainListData(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        recordDisposable = d;
                        Log.i(TAG, "getRecordData onSubscribe: " + d.toString());
                    }
                    @Override
                    public void onNext(JsonObject response) {
                        try {
                            // The Gson JsonObject is reparsed into org.json to read status; a
                            // missing or non-integer status throws JSONException, caught below,
                            // and the header keeps its old values.
                            JSONObject object = new JSONObject(response.toString());
                            Log.i(TAG, "getRecordData onNext: " + object.toString());
                            int status = object.getInt("status");
                            // The value is discarded, but getString still throws JSONException
                            // when msg is absent, so a response without msg skips the whole
                            // update.
                            object.getString("msg");
                            // Only status 1 changes the header; any other status just falls
                            // through to hiding the loading view.
                            if (status == 1) {
                                RecordDataBean recordDataBean = new Gson().fromJson(response.toString(),RecordDataBean.class);

                                // 第一页
                                int nerve1Score = recordDataBean.getData().getBestScore().get$1();
                                int nerve2Score = recordDataBean.getData().getBestScore().get$2();
                                int nerve3Score = recordDataBean.getData().getBestScore().get$3();
                                int nerve4Score = recordDataBean.getData().getBestScore().get$4();
                                String focusScore = recordDataBean.getData().getMaxScore().getFocusScore();
                                String relaxScore = recordDataBean.getData().getMaxScore().getRelaxScore();

                                // The int is joined to "" so setText gets a String rather than an
                                // int, which it would read as a resource id; value3 and seekBar3
                                // take score 4 while value4 and seekBar4 take score 3.
                                value1.setText("" + nerve1Score);
                                value2.setText("" + nerve2Score);
                                value3.setText("" + nerve4Score);
                                value4.setText("" + nerve3Score);

                                // SeekBar clamps progress to its range, so a score above the bar's
                                // max shows as a full bar.
                                seekBar1.setProgress(nerve1Score);
                                seekBar2.setProgress(nerve2Score);
                                seekBar3.setProgress(nerve4Score);
                                seekBar4.setProgress(nerve3Score);
                                // String concatenation turns a null score into the text "null"
                                // instead of failing.
                                att_text.setText(focusScore + "");
                                med_text.setText(relaxScore + "");

                                // Resets to the first tab's state after a refresh; the TabLayout's
                                // own selection is not changed here.
                                if (firstLists.size() > 0) { firstLists.clear(); }
                                tabIndex = 0;
                                Log.i(TAG, "onHiddenChanged getAllData: ");
                                // Removing before adding keeps the header from being added twice
                                // when it is already on the first adapter.
                                recordFirstAdapter.removeHeaderView(headView);
                                recordFirstAdapter.addHeaderView(headView);
                                dataBindingUtil.recordRecyclerview.setAdapter(recordFirstAdapter);

                                // firstLists was cleared just above, so size is 0 here and the
                                // else branch runs: root becomes 570dp tall and noData is shown.
                                if (firstLists.size() > 0) {
                                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                    params.height = ToolUtil.dpToPx(getResources(), 450);
                                    root.setLayoutParams(params);
                                    noData.setVisibility(View.GONE);
                                } else {
                                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                    params.height = ToolUtil.dpToPx(getResources(), 570);
                                    root.setLayoutParams(params);
                                    noData.setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after both a successful parse and a caught JSONException, so the
                        // loading view never stays up after onNext.
                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // No retry; the header keeps whatever it showed before the request.
                        Log.i(TAG, "getRecordData onError: " + e.toString());
                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }
                    @Override
                    public void onComplete() {
                        Log.i(TAG, "getRecordData onComplete: ");
                        dataBindingUtil.loadView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Null when no subscription has started; disposing cancels the request so its callbacks do
        // not touch views of a destroyed fragment.
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
    }

    ////////////头部设置//////////
    private View getHeaderView() {
        // Inflated against the RecyclerView's parent only to get layout params; attachToRoot is
        // false so the adapter, not the parent, holds the view.
        View headerView = getLayoutInflater().inflate(R.layout.fragment_record_head,
                (ViewGroup) dataBindingUtil.recordRecyclerview.getParent(), false);
        // Copies the inflated params into a MarginLayoutParams so the header carries
        // margin-capable params.
        headerView.setLayoutParams(new ViewGroup.MarginLayoutParams(headerView.getLayoutParams()));
        return headerView;
    }

    @Override
    protected void initData() {
        // Order matters: the header must exist and its widgets be bound before initTabLayout,
        // which uses the tabLayout field, and before getRecordData fills the value texts.
        View headView = getHeaderView();
        this.headView = headView;
        findByIdByHeadView(headView);
        initTabLayout(headView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        dataBindingUtil.recordRecyclerview.setLayoutManager(layoutManager);
        recordFirstAdapter = new RecordFirstAdapter(getContext(), new ArrayList<>());
        recordSecondAdapter = new RecordSecondAdapter(getContext(), new ArrayList<>());
        recordThreeAdapter = new RecordThreeAdapter(getContext(), new ArrayList<>());
        // Matches the starting tabIndex of 0, so the first adapter is the one carrying the header.
        recordFirstAdapter.addHeaderView(headView);
        dataBindingUtil.recordRecyclerview.setAdapter(recordFirstAdapter);
        recordFirstAdapter.setOnItemAdapterListener(new RecordFirstAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(View view, RecordDataBean.DataDTO.NerveDTO nerveDTO) {

            }
        });
        // Started last because its callback uses the adapters and the header widgets created
        // above.
        getRecordData();
    }

    /**
     * The listener is registered after the tabs are added, so TabLayout's automatic selection of
     * the first added tab does not reach it, and the first tab's look is set by hand in the loop
     * instead.
     */
    private void initTabLayout(View headView) {
        String[] strings = {"神经反馈训练","正念训练记录","认知维度报告"};
        for (int i = 0; i < 3; i++) {
            // 创建每个自定义的Tab
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.tab_item);
            tabLayout.addTab(tab);
            // Clears the tab view's built-in padding so the custom view fills the tab.
            tabLayout.getTabAt(i).view.setPaddingRelative(0, 0, 0, 0);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(strings[i]);

            // 默认选中第一个Tab
            if (i == 0) {
                textView.setTextColor(Color.parseColor("#0F2559"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextColor(Color.parseColor("#455884"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.DEFAULT);
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                textView.setTextColor(Color.parseColor("#0F2559"));
                textView.setTypeface(Typeface.DEFAULT_BOLD);

                Log.i(TAG, "onTabSelected: " + tab.getPosition());
                // Tab 0 fills 7 entries, so the size check below takes the 450dp branch and hides
                // noData.
                if (tab.getPosition() == 0) {
                    tabIndex = 0;
                    recordSecondAdapter.removeHeaderView(headView);
                    recordThreeAdapter.removeHeaderView(headView);
                    recordFirstAdapter.addHeaderView(headView);
                    if (firstLists.size() > 0) { firstLists.clear(); }
                    for (int i = 0; i < 7; i++) {
                        FirstBean bean = new FirstBean();
                        bean.setTitle("增加的1列表" + i);
                        bean.setTime("2025-09-12");
                        bean.setPinfen("12.56");
                        firstLists.add(bean);
                    }
                    dataBindingUtil.recordRecyclerview.setAdapter(recordFirstAdapter);

                    if (firstLists.size() > 0) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                        params.height = ToolUtil.dpToPx(getResources(), 450);
                        root.setLayoutParams(params);
                        noData.setVisibility(View.GONE);
                    } else {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                        params.height = ToolUtil.dpToPx(getResources(), 570);
                        root.setLayoutParams(params);
                        noData.setVisibility(View.VISIBLE);
                    }

                } else if (tab.getPosition() == 1) {
                    tabIndex = 1;
                    recordFirstAdapter.removeHeaderView(headView);
                    recordThreeAdapter.removeHeaderView(headView);
                    recordSecondAdapter.addHeaderView(headView);
                    // secondLists is cleared and not refilled in this branch, so size is 0 and the
                    // else branch sets 570dp and shows noData.
                    if (secondLists.size() > 0) { secondLists.clear(); }
                    dataBindingUtil.recordRecyclerview.setAdapter(recordSecondAdapter);

                    if (secondLists.size() > 0) {
                        noData.setVisibility(View.GONE);
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                        params.height = ToolUtil.dpToPx(getResources(), 450);
                        root.setLayoutParams(params);
                    } else {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                        params.height = ToolUtil.dpToPx(getResources(), 570);
                        root.setLayoutParams(params);
                        noData.setVisibility(View.VISIBLE);
                    }

                } else if (tab.getPosition() == 2) {
                    tabIndex = 2;
                    recordFirstAdapter.removeHeaderView(headView);
                    recordSecondAdapter.removeHeaderView(headView);
                    recordThreeAdapter.addHeaderView(headView);
                    if (threeLists.size() > 0) { threeLists.clear(); }
                    // Seven entries are added, so the check below takes the 450dp branch and hides
                    // noData.
                    for (int i = 0; i < 7; i++) {
                        ThreeBean bean = new ThreeBean();
                        bean.setTitle("增加的3列表" + i);
                        bean.setTime("2025-09-12");
                        bean.setPinfen("12.56");
                        threeLists.add(bean);
                    }

                    dataBindingUtil.recordRecyclerview.setAdapter(recordThreeAdapter);

                    if (threeLists.size() > 0) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                        params.height = ToolUtil.dpToPx(getResources(), 450);
                        root.setLayoutParams(params);
                        noData.setVisibility(View.GONE);
                    } else {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                        params.height = ToolUtil.dpToPx(getResources(), 570);
                        root.setLayoutParams(params);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the plain 16sp style so only the selected tab stays bold.
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(Color.parseColor("#455884"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Must run before initTabLayout and getRecordData, since both use the fields assigned here.
     */
    private void findByIdByHeadView(View headView) {
        root = headView.findViewById(R.id.root);
        tabLayout = headView.findViewById(R.id.tabLayout);
        noData = headView.findViewById(R.id.no_data);
        seekBar1 = headView.findViewById(R.id.seekbar1);
        seekBar2 = headView.findViewById(R.id.seekbar2);
        seekBar3 = headView.findViewById(R.id.seekbar3);
        seekBar4 = headView.findViewById(R.id.seekbar4);
        seekBar5 = headView.findViewById(R.id.seekbar5);
        seekBar6 = headView.findViewById(R.id.seekbar6);
        att_text = headView.findViewById(R.id.att_text);
        med_text = headView.findViewById(R.id.med_text);

        value1 = headView.findViewById(R.id.value1);
        value2 = headView.findViewById(R.id.value2);
        value3 = headView.findViewById(R.id.value3);
        value4 = headView.findViewById(R.id.value4);
        value5 = headView.findViewById(R.id.value5);
        value6 = headView.findViewById(R.id.value6);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 从隐藏到显示
        if (!hidden) {
            Log.i(TAG, "onHiddenChanged: ");
            if (tabIndex == 0) {
                // The header is removed from all three adapters, including the one about to
                // receive it, so it is never added twice.
                recordThreeAdapter.removeHeaderView(headView);
                recordSecondAdapter.removeHeaderView(headView);
                recordFirstAdapter.removeHeaderView(headView);
                recordFirstAdapter.addHeaderView(headView);
                if (firstLists.size() > 0) { firstLists.clear(); }
                for (int i = 0; i < 3; i++) {
                    FirstBean bean = new FirstBean();
                    bean.setTitle("第一列" + i);
                    bean.setTime("2025-09-12");
                    bean.setPinfen("12.56");
                    firstLists.add(bean);
                }
                dataBindingUtil.recordRecyclerview.setAdapter(recordFirstAdapter);
            } else if (tabIndex == 1) {
                recordSecondAdapter.removeHeaderView(headView);
                recordFirstAdapter.removeHeaderView(headView);
                recordThreeAdapter.removeHeaderView(headView);
                recordSecondAdapter.addHeaderView(headView);
                if (secondLists.size() > 0) { secondLists.clear(); }
                for (int i = 0; i < 3; i++) {
                    SecondBean bean = new SecondBean();
                    bean.setTitle("第二列" + i);
                    bean.setTime("2025-09-12");
                    bean.setPinfen("12.56");
                    secondLists.add(bean);
                }

                dataBindingUtil.recordRecyclerview.setAdapter(recordSecondAdapter);
            } else if (tabIndex == 2) {
                recordThreeAdapter.removeHeaderView(headView);
                recordSecondAdapter.removeHeaderView(headView);
                recordFirstAdapter.removeHeaderView(headView);
                recordThreeAdapter.addHeaderView(headView);
                if (threeLists.size() > 0) { threeLists.clear(); }
                for (int i = 0; i < 3; i++) {
                    ThreeBean bean = new ThreeBean();
                    bean.setTitle("第三列" + i);
                    bean.setTime("2025-09-12");
                    bean.setPinfen("12.56");
                    threeLists.add(bean);
                }

                dataBindingUtil.recordRecyclerview.setAdapter(recordThreeAdapter);
            }
        }
    }

    private void getAllData() {

    }
}
