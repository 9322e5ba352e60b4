/*
 * Shows the result page for one finished questionnaire. The launching Intent carries three extras:
 * an int "type" that picks one of eight questionnaires (0 to 7), an int "countScore" holding the
 * total score, and a string "scTime" shown as the test time. initView reads these into fields. For
 * the chosen type it then fills the title, a result label with its text colour, a badge image, an
 * explanation string, the page background, a note and the numeric score. initData only wires the
 * finish button and the back area so that both close the page.
 */
package com.sellelia.eldly.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.ScReportActivityBinding;
import com.sellelia.eldly.tools.ToolUtil;

import rx.functions.Action1;

public class ScReportActivity extends BaseActivity<ScReportActivityBinding> {

    private int countScore = 0;
    /**
     * Picks the questionnaire. Values 0 to 7 each have a branch in initView. Any other value
     * leaves every view except the time as the layout defines it.
     */
    private int type;
    /**
     * Starts empty, but initView overwrites it with whatever getStringExtra returns, and that is
     * null when the "scTime" extra is missing.
     */
    private String time = "";
    /**
     * Total score from the "countScore" extra, defaulting to 0. It chooses the result band inside
     * the selected questionnaire, so a missing extra always reads as the lowest band.
     */
    private int score = 0;

    @Override
    protected int getLayoutId() {
        // Names the layout whose generated binding, ScReportActivityBinding, supplies the views
        // reached through dataBindingUtil below, such as finishBtn, backRoot, scoreContent and
        // root.
        return R.layout.sc_report_activity;
    }

    @Override
    protected void initData() {
        // Light status-bar mode switches the status-bar icons to a dark tint so they stay readable
        // over a light page top.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //完成
        ToolUtil.throttleClick(dataBindingUtil.finishBtn, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The finish button and the back area both end in finish(), so either one just
                // closes the report; no result is set for the caller here.
                finish();
            }
        });
        //返回
        ToolUtil.throttleClick(dataBindingUtil.backRoot, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A translucent status bar lets the root background, which the type branches set below,
        // draw behind the status bar as well.
        QMUIStatusBarHelper.translucent(this);
        Intent intent=getIntent();
        // Without an Intent the fields keep their initial values (type 0, score 0, empty time), so
        // the page shows the type 0 report in its normal band.
        if (intent!=null){
            type=intent.getIntExtra("type",0);
            // The score arrives under the key "countScore" but is stored in score. Both int extras
            // fall back to 0 when absent.
            score=intent.getIntExtra("countScore",0);
            time=intent.getStringExtra("scTime");
        }

        // Set before the branches so the time also shows for a type with no branch; each branch
        // sets it again with the same value. Joining with "" turns a null time into the text
        // "null" instead of throwing.
        dataBindingUtil.scTime.setText(time + "");
        // type selects the questionnaire, score selects the result band within it
        if (type == 0) {
            // Type 0 is the cognitive impairment screening report.
            dataBindingUtil.title.setText("认知障碍筛查报告");
            dataBindingUtil.scTime.setText(time + "");

            // Each branch below checks its bands in ascending order, and the last band is
            // open-ended. A score below every lower bound, such as -1, matches no band, so the
            // label, badge, explanation and background keep their layout values.
            if (score == 0) {
                dataBindingUtil.scoreContent.setText("正常范围");
                // The styling pattern repeated in every branch: white text with rzyc_img and
                // rzscreport_zc_bg for the lowest band or bands, and #E1531A with rzyc_yc_img and
                // rzscreport_bg for the bands above them.
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);
                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.rzzc_ling_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score == 1) {
                // A score of 1 keeps the same normal styling as 0 and differs only in the
                // explanation string, rzzc_one_result instead of rzzc_ling_result.
                dataBindingUtil.scoreContent.setText("正常范围");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);
                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.rzzc_one_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score >= 2) {
                // Any score of 2 or more is flagged, for example 2 and 30 alike.
                dataBindingUtil.scoreContent.setText("认知功能异常");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);
                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.rzyc_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            }

            // The note and the raw score are set after the band chain, so they appear even when
            // the score matched no band.
            dataBindingUtil.smText.setText(getResources().getString(R.string.rzsm));
            // Concatenating with "" formats the int as decimal text, so 3 becomes "3".
            dataBindingUtil.scoreText.setText(""+score);
        } else if (type == 1) {
            // Type 1 is the neurasthenia self-rating report.
            dataBindingUtil.title.setText("神经衰弱自评报告");
            dataBindingUtil.scTime.setText(time + "");

            // Bands are 0 to 7 normal, 8 to 11 and 12 upward flagged. A score of 9 fails the first
            // test (9 > 7) and lands in the 8 to 11 band.
            if (score >= 0 && score <= 7) {
                dataBindingUtil.scoreContent.setText("无明显神经衰弱倾向");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.wsjsn_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score >= 8 && score <= 11) {
                dataBindingUtil.scoreContent.setText("可能存在神经衰弱");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.knsjsn_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 12) {
                dataBindingUtil.scoreContent.setText("神经衰弱倾向明显");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.sjsnmx_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            }

            dataBindingUtil.smText.setText(getResources().getString(R.string.sjsn_sm));
            dataBindingUtil.scoreText.setText(""+score);
        } else if (type == 2) {
            // Type 2 is the depression screening report.
            dataBindingUtil.title.setText("抑郁筛查报告");
            dataBindingUtil.scTime.setText(time + "");
            // Five bands, each five points wide except the open-ended last one: 0-4, 5-9, 10-14,
            // 15-19, 20 and up. For example, 12 fails 0-4 and 5-9 and matches 10-14, so
            // zdyy_result is shown with the flagged styling.
            if (score >= 0 && score <= 4) {
                dataBindingUtil.scoreContent.setText("正常范围");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.yyzc_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score >= 5 && score <= 9) {
                dataBindingUtil.scoreContent.setText("轻微抑郁倾向");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.qwyy_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 10 && score <= 14) {
                dataBindingUtil.scoreContent.setText("中度抑郁倾向");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.zdyy_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 15 && score <= 19) {
                dataBindingUtil.scoreContent.setText("中重度抑郁倾向");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.zzdyy_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 20) {
                dataBindingUtil.scoreContent.setText("重度抑郁倾向");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.zdyyq_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            }

            dataBindingUtil.smText.setText(getResources().getString(R.string.yysc_sm));
            dataBindingUtil.scoreText.setText(""+score);
        } else if (type == 3) {
            // Type 3 is the elderly depression screening report.
            dataBindingUtil.title.setText("老年忧郁筛查报告");
            dataBindingUtil.scTime.setText(time + "");
            // Uses the same first two cut points as type 2 (0-4 and 5-9), but everything from 10
            // upward falls into a single third band. So 12 and 25 both show lnknyyzz_result here.
            if (score >= 0 && score <= 4) {
                dataBindingUtil.scoreContent.setText("正常范围");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.lnyyzc_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score >= 5 && score <= 9) {
                dataBindingUtil.scoreContent.setText("可能有抑郁倾向");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.lnknyy_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 10) {
                dataBindingUtil.scoreContent.setText("可能存在抑郁症状");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.lnknyyzz_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            }

            dataBindingUtil.smText.setText(getResources().getString(R.string.lnyysc_sm));
            dataBindingUtil.scoreText.setText(""+score);
        } else if (type == 4) {
            // Type 4 is the anxiety disorder screening report.
            dataBindingUtil.title.setText("焦虑障碍筛查报告");
            dataBindingUtil.scTime.setText(time + "");
            // Bands are 0-4 normal, then 5-9, 10-14 and 15 upward flagged. A score of 15 skips the
            // first three ranges and matches the open-ended last band.
            if (score >= 0 && score <= 4) {
                dataBindingUtil.scoreContent.setText("正常范围");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.jlzazc_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score >= 5 && score <= 9) {
                dataBindingUtil.scoreContent.setText("轻度焦虑");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.qdjl_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 10 && score <= 14) {
                dataBindingUtil.scoreContent.setText("中度焦虑");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.zdjl_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 15) {
                dataBindingUtil.scoreContent.setText("重度焦虑");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.zzdjl_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            }

            dataBindingUtil.smText.setText(getResources().getString(R.string.jlzasc_sm));
            dataBindingUtil.scoreText.setText(""+score);
        } else if (type == 5) {
            // Type 5 is the elderly anxiety screening report.
            dataBindingUtil.title.setText("老年焦虑筛查报告");
            dataBindingUtil.scTime.setText(time + "");
            // Only an exact 0 gets the normal styling here, and any positive score is already
            // flagged. A score of 6 matches 1-6, while 7 moves to the 7-9 band.
            if (score == 0) {
                dataBindingUtil.scoreContent.setText("无焦虑倾向");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.lnjlzc_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score >= 1 && score <= 6) {
                dataBindingUtil.scoreContent.setText("最小幅度焦虑");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.lnzxfdjl_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 7 && score <= 9) {
                dataBindingUtil.scoreContent.setText("轻微焦虑");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.lnqwjl_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 10 && score <= 11) {
                // The 10-11 band is only two points wide, so a score of 12 already reaches the top
                // band.
                dataBindingUtil.scoreContent.setText("中度焦虑");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.lnzdjl_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 12) {
                dataBindingUtil.scoreContent.setText("重度焦虑");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.lnzdjlzc_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            }

            dataBindingUtil.smText.setText(getResources().getString(R.string.lnjlsc_sm));
            dataBindingUtil.scoreText.setText(""+score);
        } else if (type == 6) {
            // Type 6 is the sleep quality assessment report.
            dataBindingUtil.title.setText("睡眠质量评估报告");
            dataBindingUtil.scTime.setText(time + "");
            // Unlike the other types, two bands keep the normal styling: 0-5 and 6-10 both use
            // white text and the normal images, and only the label and explanation differ. A score
            // of 10 still looks normal, while 11 switches to the flagged styling.
            if (score >= 0 && score <= 5) {
                dataBindingUtil.scoreContent.setText("睡眠质量很好");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.smzlhh_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score >= 6 && score <= 10) {
                dataBindingUtil.scoreContent.setText("睡眠质量还行");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.smzlhx_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score >= 11 && score <= 15) {
                dataBindingUtil.scoreContent.setText("睡眠质量一般");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.smzlyb_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 16) {
                dataBindingUtil.scoreContent.setText("睡眠质量很差");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);

                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.smzlhc_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            }

            dataBindingUtil.smText.setText(getResources().getString(R.string.smzl_sm));
            dataBindingUtil.scoreText.setText(""+score);
        } else if (type == 7) {
            // Type 7 is the insomnia assessment report.
            dataBindingUtil.title.setText("失眠评估报告");
            dataBindingUtil.scTime.setText(time + "");
            // Four bands, each seven points wide except the open-ended last one: 0-7, 8-14, 15-21,
            // 22 and up. For example, 22 fails the first three upper bounds and shows
            // smzdsm_result with the flagged styling.
            if (score >= 0 && score <= 7) {
                dataBindingUtil.scoreContent.setText("无失眠问题");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#FFFFFF"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_img);
                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.smpgzc_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_zc_bg);
            } else if (score >= 8 && score <= 14) {
                dataBindingUtil.scoreContent.setText("轻度失眠");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);
                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.smpgqd_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 15 && score <= 21) {
                dataBindingUtil.scoreContent.setText("中度失眠");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);
                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.smpgzd_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            } else if (score >= 22) {
                dataBindingUtil.scoreContent.setText("重度失眠");
                dataBindingUtil.scoreContent.setTextColor(Color.parseColor("#E1531A"));
                dataBindingUtil.scoreBg.setBackgroundResource(R.mipmap.rzyc_yc_img);
                dataBindingUtil.scoreResult.setText(getResources().getString(R.string.smzdsm_result));
                dataBindingUtil.root.setBackgroundResource(R.drawable.rzscreport_bg);
            }

            // As in every branch, the type's own note and the raw score close the branch,
            // regardless of which band, if any, matched.
            dataBindingUtil.smText.setText(getResources().getString(R.string.smpg_sm));
            dataBindingUtil.scoreText.setText(""+score);
        }
    }
}
