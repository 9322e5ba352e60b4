/*
 * Lists the past results of one assessment type, passed in with the data as intent extras.
 * initView sets the title from the type, and initData builds a header with the day count and a
 * line chart of scores. The header sits at position 0 of a PgDetailHelperAdapter, with one row per
 * past assessment below it. Tapping a row opens ScoreDetailActivity with that assessment's score,
 * time, content, statement and this screen's type.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.adapter.PgDetailHelperAdapter;
import com.sellelia.eldly.bean.PgListBean;
import com.sellelia.eldly.databinding.PgDetailActivityBinding;
import com.sellelia.eldly.databinding.PgdetailHeadBinding;
import com.sellelia.eldly.listeners.ClosePingguReadyPageListener;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The history of one assessment type (1 to 4): a header with the day count and the score line,
 * then one row per past assessment, which opens its report in ScoreDetailActivity.
 */
public class PgDetailActivity extends BaseActivity<PgDetailActivityBinding> {
    private static final String TAG = "PgDetailActivity";
    /**
     * Defaults to 0 when the extra is missing, which leaves the layout's title unchanged.
     */
    private int type = 0;
    /**
     * Required: initData reads it without a null check, so the launching intent must carry it.
     */
    private PgListBean.DataDTO data;

    @Override
    protected int getLayoutId() {
        return R.layout.pg_detail_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The history replaces the start page of a test just taken.
        new ClosePingguReadyPageListener(getApplicationContext()).toExit(true);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            data = intent.getParcelableExtra("data");
        }
        // Only types 1 to 4 set a title. Other values keep the layout's text.
        if (type == 1) {
            dataBindingUtil.titleTextView.setText("睡眠质量评估记录");
        } else if (type == 2) {
            dataBindingUtil.titleTextView.setText("失眠指数评估记录");
        } else if (type == 3) {
            dataBindingUtil.titleTextView.setText("嗜睡指数评估记录");
        } else if (type == 4) {
            dataBindingUtil.titleTextView.setText("应激失眠反应评估记录");
        }
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Set first: inflating the header against the RecyclerView needs its LayoutManager.
        dataBindingUtil.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        PgdetailHeadBinding head = PgdetailHeadBinding.inflate(getLayoutInflater(), dataBindingUtil.recyclerview, false);
        head.days.setText("评估天数：" + data.getDays());
        // Each point's x is the list index and its y the value. For example, [60, 72] gives the
        // points (0, 60) and (1, 72).
        ArrayList<Entry> values = new ArrayList<>();
        if (data.getLineChart() != null) {
            for (int i = 0; i < data.getLineChart().size(); i++) {
                values.add(new Entry(i, data.getLineChart().get(i)));
            }
        }
        // When no data set is assigned below (an empty or missing list), the chart shows this text
        // instead.
        head.lineChart.setNoDataText("暂无数据");
        // The single data set's legend is hidden, since its label is empty.
        head.lineChart.getLegend().setEnabled(false);
        if (!values.isEmpty()) {
            LineDataSet lineDataSet = new LineDataSet(values, "");
            lineDataSet.setColor(Color.parseColor("#0F2559"));
            lineDataSet.setLineWidth(2f);
            lineDataSet.setDrawValues(false);
            head.lineChart.setData(new LineData(lineDataSet));
        }

        // A missing list becomes an empty one, so the adapter shows only the header.
        List<PgListBean.DataDTO.ListDTO> list = data.getList() == null ? new ArrayList<PgListBean.DataDTO.ListDTO>() : data.getList();
        PgDetailHelperAdapter adapter = new PgDetailHelperAdapter(this, list);
        // BaseAdapter puts the header at position 0 and moves each row down by one.
        adapter.addHeaderView(head.getRoot());
        adapter.setOnItemAdapterListener(new PgDetailHelperAdapter.OnAdapterClickListener() {
            @Override
            public void onClick(PgListBean.DataDTO.ListDTO item) {
                // need_request false: leaving the report comes back to this list.
                Intent intent = new Intent(PgDetailActivity.this, ScoreDetailActivity.class);
                // A null score is sent as 0.
                intent.putExtra("score", item.getScore() == null ? 0 : item.getScore());
                intent.putExtra("time", item.getCreatedAt());
                intent.putExtra("assess_content", item.getAssessContent());
                intent.putExtra("statement", item.getStatement());
                // Passes this screen's type on, so the report matches the assessment kind.
                intent.putExtra("type", type);
                intent.putExtra("need_request", false);
                startActivity(intent);
            }
        });
        dataBindingUtil.recyclerview.setAdapter(adapter);
    }
}
