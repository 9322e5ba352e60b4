/*
 * Shows a user's training records as a RecyclerView list below one header that holds six
 * best-score bars, two score texts and a three-tab TabLayout. initData inflates that header,
 * builds one adapter per tab so that a tapped row opens NewGameReportActivity with game_type 1, 2
 * or 3 and the row id, and then starts the first fetch. Every fetch goes through getRecordData,
 * whether it comes from the first load, a tab selection or the fragment being shown again. That
 * method updates the header and puts the matching tab's list on screen. The tabIndex field, the
 * three lists and the single header view are shared between the tab listener and those replies,
 * and each request subscription is held in disposables until onDestroy.
 */
package com.sellelia.eldly.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.activity.NewGameReportActivity;
import com.sellelia.eldly.adapter.RecordFirstAdapter;
import com.sellelia.eldly.adapter.RecordSecondAdapter;
import com.sellelia.eldly.adapter.RecordThreeAdapter;
import com.sellelia.eldly.bean.RecordDataBean;
import com.sellelia.eldly.databinding.RecordFragmentBinding;
import com.sellelia.eldly.manage.RetrofitInstanceUtils;
import com.sellelia.eldly.manage.RetrofitService;
import com.sellelia.eldly.tools.SharedPreferencesUtil;
import com.sellelia.eldly.tools.ToolUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dataBindingUtil used for the RecyclerView and the loading view is not declared in this
 * class, so it is inherited from BaseFragment through the RecordFragmentBinding type argument.
 */
public class RecordFragment extends BaseFragment<RecordFragmentBinding> {

    private static final String TAG = "RecordFragment";
    private RecordFirstAdapter recordFirstAdapter;
    private RecordSecondAdapter recordSecondAdapter;
    private RecordThreeAdapter recordThreeAdapter;
    private boolean isRequest = false;
    private TabLayout tabLayout;
    /**
     * One header view is shared by all three adapters and is moved to whichever adapter is on
     * screen; its child views are looked up once in findByIdByHeadView.
     */
    private View headView;
    private ImageView imgeBg;
    private LinearLayout noData;
    private SeekBar seekBar1, seekBar2, seekBar3, seekBar4, seekBar5, seekBar6;
    private TextView value1, value2, value3, value4, value5, value6;
    private TextView att_text, med_text;
    /**
     * Holds the selected tab as 0, 1 or 2. Only the tab listener and the first-load branch write
     * it, and each reply compares it with the index the request was made for.
     */
    private int tabIndex = 0;
    private FrameLayout root;
    /**
     * Collects the subscription of every request so that onDestroy can dispose of any that are
     * still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.record_fragment;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void onDestroy() {
        // Clearing disposes of pending requests, so no reply reaches views of a destroyed
        // fragment; the set stays usable afterwards.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs; data is reloaded in onHiddenChanged, not here.
        Log.i(TAG, "onResume: ");

    }

    private View getHeaderView() {
        // Inflating against the RecyclerView's parent without attaching gives the header layout
        // params from its XML; the RecyclerView adds it later through the adapter.
        View view = getLayoutInflater().inflate(R.layout.fragment_record_head, (ViewGroup) dataBindingUtil.recordRecyclerview.getParent(), false);
        // The static type of getLayoutParams() is ViewGroup.LayoutParams, so this constructor
        // copies only the width and height, and all margins start at zero.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(view.getLayoutParams()));//这个只是覆盖原有的部分属性
        return view;
    }

    /**
     * 神经反馈
     */
    private List<RecordDataBean.DataDTO.NerveDTO> firstLists = new ArrayList<>();
    /**
     * 正念
     */
    private List<RecordDataBean.DataDTO.MindfulDTO> secondLists = new ArrayList<>();

    /**
     * 认知维度报告
     */
    private List<RecordDataBean.DataDTO.GameDTO> threeLists = new ArrayList<>();


    @Override
    protected void initData() {
        // The header's views must be found before initTabLayout runs, because that method uses the
        // tabLayout field set in findByIdByHeadView.
        headView = getHeaderView();
        findByIdByHeadView(headView);
        initTabLayout(headView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        dataBindingUtil.recordRecyclerview.setLayoutManager(linearLayoutManager);
        recordFirstAdapter = new RecordFirstAdapter(getContext(), firstLists);
        // Only the first adapter gets the header and is attached now, so the tabs show before any
        // data arrives. The other two adapters are attached only once their tab's reply comes in.
        recordFirstAdapter.addHeaderView(headView);
        dataBindingUtil.recordRecyclerview.setAdapter(recordFirstAdapter);
        recordFirstAdapter.setOnItemAdapterListener(new RecordFirstAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(View view, RecordDataBean.DataDTO.NerveDTO nerveDTO) {
                Intent intent = new Intent(getActivity(), NewGameReportActivity.class);
                intent.putExtra("game_type", 1);//神经反馈 则是1
                // The id is turned into a String by concatenation, so the report screen reads
                // "record_id" as a string extra and "game_type" as an int.
                intent.putExtra("record_id", nerveDTO.getId() + "");
                startActivity(intent);
            }
        });

        recordSecondAdapter = new RecordSecondAdapter(getContext(), secondLists);
        recordSecondAdapter.setOnItemAdapterListener(new RecordSecondAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(View view, RecordDataBean.DataDTO.MindfulDTO mindfulDTO) {
                Log.i(TAG, "onClick: 正念:" + mindfulDTO.getId());
                Intent intent = new Intent(getActivity(), NewGameReportActivity.class);
                intent.putExtra("game_type", 2);//正念
                intent.putExtra("record_id", mindfulDTO.getId() + "");
                startActivity(intent);
            }
        });

        recordThreeAdapter = new RecordThreeAdapter(getContext(), threeLists);
        recordThreeAdapter.setOnItemAdapterListener(new RecordThreeAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(View view, RecordDataBean.DataDTO.GameDTO dto) {
                Log.i(TAG, "onClick: 认知维度:" + dto.toString());
                Intent intent = new Intent(getActivity(), NewGameReportActivity.class);
                intent.putExtra("game_type", 3);
                intent.putExtra("record_id", dto.getId() + "");
                startActivity(intent);
            }
        });
        // -1 marks the first load, which fills all three lists in one request.
        getRecordData(-1);
    }

    private void initTabLayout(View headView) {
        // Three labels for three tabs; the loop bound and the positions checked in onTabSelected
        // depend on this count.
        String[] tabText = {"神经反馈训练", "正念训练记录", "认知维度报告"};
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.tab_item);
            tabLayout.addTab(tab);
            // Clears the default padding of the tab just added; getTabAt(i) is that tab because
            // tabs are added in order to an empty TabLayout.
            tabLayout.getTabAt(i).view.setPaddingRelative(0, 0, 0, 0);
            TextView title = tab.getCustomView().findViewById(R.id.tab_text);
            title.setText(tabText[i]);
            // The first tab starts with the same selected style that onTabSelected applies (19sp,
            // bold, darker colour), and the others start with the unselected style (16sp,
            // regular).
            if (i == 0) {
                title.setTextColor(Color.parseColor("#0F2559"));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                title.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                title.setTextColor(Color.parseColor("#455884"));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                title.setTypeface(Typeface.DEFAULT);

            }
        }

        // The listener is attached only after the loop, so any selection made while the tabs are
        // being added reaches no listener and starts no fetch.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                tabText.setTextColor(Color.parseColor("#0F2559"));
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
                Log.i(TAG, "onTabSelected: " + tab.getPosition());
                // The field is set before the fetch so that, when the reply arrives, its check of
                // the parameter against the field matches this tab.
                if (tab.getPosition() == 0) {//神经反馈
                    tabIndex = 0;
                    getRecordData(0);
                } else if (tab.getPosition() == 1) {//正念
                    tabIndex = 1;
                    getRecordData(1);
                } else if (tab.getPosition() == 2) {//认知
                    tabIndex = 2;
                    getRecordData(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected style, mirroring the initial style given to tabs 1 and
                // 2.
                TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabText.setTypeface(Typeface.DEFAULT);
                tabText.setTextColor(Color.parseColor("#455884"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 查找头view的信息
     */
    private void findByIdByHeadView(View headView) {
        // root is the header container whose height is later set to 580dp or 690dp, depending on
        // whether the current list has rows.
        root = headView.findViewById(R.id.root);
        imgeBg = headView.findViewById(R.id.imge_bg);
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
        // Runs only when the fragment becomes visible again, and reloads the tab that was last
        // selected; tabIndex never holds a value outside 0 to 2.
        if (!hidden) {
            Log.i(TAG, "onHiddenChanged: ");
            if (tabIndex == 0) {
                getRecordData(0);
            } else if (tabIndex == 1) {
                getRecordData(1);
            } else if (tabIndex == 2) {
                getRecordData(2);
            }
        }
    }

    /**
     * Fetches the whole training record set on every call, whichever tab asked, and refreshes the
     * header scores each time. The parameter shadows the field. -1 means the first load: it fills
     * all three lists and shows the first tab. 0, 1 and 2 refresh only that tab's list and
     * adapter. A reply that comes after another tab was selected changes no list.
     */
    private void getRecordData(int tabIndex) {
        // The loading view stays visible until onNext, onError or onComplete hides it.
        dataBindingUtil.loadView.setVisibility(View.VISIBLE);
        // A new service instance and a new request are created on each call, and earlier requests
        // are not cancelled, so several replies can be in flight at once.
        RetrofitService retrofitService = RetrofitInstanceUtils.getInstance().getRetrofit().create(RetrofitService.class);
        // The stored login token is the only argument the request is given.
        Observable<JsonObject> observable = retrofitService.getTrainListData(SharedPreferencesUtil.getLoginToken(MyApplication.getInstance()));
        // The request runs on the IO scheduler and the reply is handled on the main thread, where
        // the views can be changed.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding each subscription here lets onDestroy dispose of it.
                disposables.add(d);
                Log.i(TAG, "getRecordData onSubscribe: " + d.toString());
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                try {

                    // The Gson JsonObject is turned back into text and parsed by org.json to read
                    // status and msg. If either key is missing or has the wrong type, a
                    // JSONException is thrown, the catch below handles it, and no view is updated.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    Log.i(TAG, "getRecordData onNext: " + jsonObject1.toString());
                    int status = jsonObject1.getInt("status");
                    String msg = jsonObject1.getString("msg");
                    // Any status other than 1 leaves the header and lists as they were.
                    if (status == 1) {
                        // The same JSON text is parsed a second time, now with Gson into
                        // RecordDataBean, to read the scores and lists.
                        RecordDataBean bean = new Gson().fromJson(jsonObject.toString(), RecordDataBean.class);

                        int bestattention = bean.getData().getBestScore().get$1();
                        int bestLinkLevel = bean.getData().getBestScore().get$2();
                        int bestpublicity = bean.getData().getBestScore().get$3();
                        int bestLogic = bean.getData().getBestScore().get$4();
                        int bestMemory = bean.getData().getBestScore().get$5();
                        int bestOver = bean.getData().getBestScore().get$6();

                        String attention = bean.getData().getMaxScore().getFocusScore();
                        String publicity = bean.getData().getMaxScore().getRelaxScore();

                        value1.setText(bestattention + "");
                        value2.setText(bestLinkLevel + "");
                        value3.setText(bestpublicity + "");
                        value4.setText(bestLogic + "");
                        value5.setText(bestMemory + "");
                        value6.setText(bestOver + "");

                        // SeekBar clamps progress to its own range, so a score beyond the bar's
                        // max fills the bar while the text beside it still shows the raw number.
                        seekBar1.setProgress(bestattention);
                        seekBar2.setProgress(bestLinkLevel);
                        seekBar3.setProgress(bestpublicity);
                        seekBar4.setProgress(bestLogic);
                        seekBar5.setProgress(bestMemory);
                        seekBar6.setProgress(bestOver);

                        att_text.setText(attention + "");
                        med_text.setText(publicity + "");

                        // Worked case: if the user picks tab 1 before the first reply arrives, the
                        // field is 1 and the parameter is -1. No branch matches, all three lists
                        // stay empty, and tab 1's own request fills its list.
                        if (tabIndex == -1 && RecordFragment.this.tabIndex == 0) {
                            if (firstLists.size() > 0) {
                                // This empties the list object that was held before, and the next
                                // line replaces the field with the list from the reply.
                                firstLists.clear();
                            }
                            firstLists = bean.getData().getNerve();
                            Log.i(TAG, "firstLists: 大小：" + firstLists.size());
                            if (secondLists.size() > 0) {
                                secondLists.clear();
                            }
                            secondLists = bean.getData().getMindful();
                            Log.i(TAG, "secondLists: 大小：" + secondLists.size());
                            if (threeLists.size() > 0) {
                                threeLists.clear();
                            }
                            threeLists = bean.getData().getGame();
                            Log.i(TAG, "threeLists: 大小：" + threeLists.size());
                            RecordFragment.this.tabIndex = 0;
                            // An Android view can have only one parent, so the header is taken out
                            // of every adapter before it is added to the adapter about to be
                            // shown.
                            recordSecondAdapter.removeHeaderView(headView);
                            recordThreeAdapter.removeHeaderView(headView);
                            recordFirstAdapter.removeHeaderView(headView);
                            recordFirstAdapter.addHeaderView(headView);
                            recordFirstAdapter.setNewData(firstLists);
                            // The adapter is set again because another tab's adapter may be the
                            // one attached to the RecyclerView.
                            dataBindingUtil.recordRecyclerview.setAdapter(recordFirstAdapter);
                            // With rows present the header area is 580dp tall and the empty-state
                            // view is hidden. With no rows it grows to 690dp so that the
                            // empty-state view fits.
                            if (firstLists.size() > 0) {
                                ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                linearLayoutParams.height = ToolUtil.dpToPx(getResources(), 580);
                                root.setLayoutParams(linearLayoutParams);
                                noData.setVisibility(View.GONE);
                            } else {
                                ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                linearLayoutParams.height = ToolUtil.dpToPx(getResources(), 690);
                                root.setLayoutParams(linearLayoutParams);
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else if (tabIndex == 0 && RecordFragment.this.tabIndex == 0) {
                            // Same order as the first load: the header is moved first, then the
                            // list is swapped, then the adapter is attached.
                            recordSecondAdapter.removeHeaderView(headView);
                            recordThreeAdapter.removeHeaderView(headView);
                            recordFirstAdapter.removeHeaderView(headView);
                            recordFirstAdapter.addHeaderView(headView);
                            if (firstLists.size() > 0) {
                                firstLists.clear();
                            }
                            firstLists = bean.getData().getNerve();
                            Log.i(TAG, "firstLists: 大小：" + firstLists.size());

                            recordFirstAdapter.setNewData(firstLists);
                            dataBindingUtil.recordRecyclerview.setAdapter(recordFirstAdapter);

                            if (firstLists.size() > 0) {
                                ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                linearLayoutParams.height = ToolUtil.dpToPx(getResources(), 580);
                                root.setLayoutParams(linearLayoutParams);
                                noData.setVisibility(View.GONE);
                            } else {
                                ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                linearLayoutParams.height = ToolUtil.dpToPx(getResources(), 690);
                                root.setLayoutParams(linearLayoutParams);
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else if (tabIndex == 1 && RecordFragment.this.tabIndex == 1) {
                            // Tab 1 takes the header away from adapters one and three before the
                            // second adapter gets it.
                            recordFirstAdapter.removeHeaderView(headView);
                            recordThreeAdapter.removeHeaderView(headView);
                            recordSecondAdapter.removeHeaderView(headView);
                            recordSecondAdapter.addHeaderView(headView);

                            if (secondLists.size() > 0) {
                                secondLists.clear();
                            }
                            secondLists = bean.getData().getMindful();
                            Log.i(TAG, "secondLists: 大小：" + secondLists.size());
                            recordSecondAdapter.setNewData(secondLists);
                            dataBindingUtil.recordRecyclerview.setAdapter(recordSecondAdapter);

                            if (secondLists.size() > 0) {
                                noData.setVisibility(View.GONE);
                                ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                linearLayoutParams.height = ToolUtil.dpToPx(getResources(), 580);
                                root.setLayoutParams(linearLayoutParams);
                            } else {
                                ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                linearLayoutParams.height = ToolUtil.dpToPx(getResources(), 690);
                                root.setLayoutParams(linearLayoutParams);
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else if (tabIndex == 2 && RecordFragment.this.tabIndex == 2) {
                            // Tab 2 moves the header into the third adapter and shows the game
                            // list from the reply.
                            recordFirstAdapter.removeHeaderView(headView);
                            recordSecondAdapter.removeHeaderView(headView);
                            recordThreeAdapter.removeHeaderView(headView);
                            recordThreeAdapter.addHeaderView(headView);
                            if (threeLists.size() > 0) {
                                threeLists.clear();
                            }
                            threeLists = bean.getData().getGame();
                            Log.i(TAG, "threeLists: 大小：" + threeLists.size());
                            recordThreeAdapter.setNewData(threeLists);
                            dataBindingUtil.recordRecyclerview.setAdapter(recordThreeAdapter);

                            if (threeLists.size() > 0) {
                                ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                linearLayoutParams.height = ToolUtil.dpToPx(getResources(), 580);
                                root.setLayoutParams(linearLayoutParams);
                                noData.setVisibility(View.GONE);
                            } else {
                                ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                                linearLayoutParams.height = ToolUtil.dpToPx(getResources(), 690);
                                root.setLayoutParams(linearLayoutParams);
                                noData.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try and catch, so the loading view is hidden whether the reply
                // was used, ignored because of its status, or failed to parse.
                dataBindingUtil.loadView.setVisibility(View.GONE);

            }

            @Override
            public void onError(Throwable e) {
                // A failed request is only logged, and the header and lists keep the content they
                // already had.
                Log.i(TAG, "getRecordData onError: " + e.toString());
                dataBindingUtil.loadView.setVisibility(View.GONE);

            }

            @Override
            public void onComplete() {
                Log.i(TAG, "getRecordData onComplete: ");
                // Hides the loading view again after onNext; this has no effect if it is already
                // hidden.
                dataBindingUtil.loadView.setVisibility(View.GONE);

            }

        });

    }

    /**
     * Left empty; loading starts from initData, tab selection and onHiddenChanged instead.
     */
    @Override
    protected void lazyLoad() {
    }

    private void getAllData() {
    }
}
