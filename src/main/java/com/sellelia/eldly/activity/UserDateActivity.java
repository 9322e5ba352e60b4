/*
 * Drives a screen with year and month pickers, an arc progress view and a bar view. initData sets
 * up the pickers first, then the arc, and the arc setup in turn starts the bar animation. Picker
 * changes recompute the month's day count and copy the chosen value into the matching label. Both
 * gauges are animated by a timeline of delayed posts on the arc view.
 */
package com.sellelia.eldly.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.sellelia.eldly.R;
import com.sellelia.eldly.databinding.BabyDateActivityBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserDateActivity extends BaseActivity<BabyDateActivityBinding> {
    private static final String TAG = "U";
    @Override
    protected int getLayoutId() {
        return R.layout.baby_date_activity;
    }

    @Override
    protected void initData() {
        initDateView();
        initCircleProgress();
    }

    private void initCircleProgress() {
        Log.i("arcprogress", "initCircleProgress: ");
        // Starts full at 100; the four posts below move it to 60, 50, 0 and 70 at one-second
        // steps, so the arc sweeps down, empties and refills over four seconds.
        dataBindingUtil.arcProgress.setProgress(100);
        int[] gradientColors = new int[] {
                Color.parseColor("#2AA5FD"),
                Color.parseColor("#20FBDA"),
                Color.parseColor("#DCF567")
                };

        // The three offsets pair index by index with the three colors, placing the second color at
        // the halfway point of the arc.
        dataBindingUtil.arcProgress.setGradientColors(gradientColors,new float[]{0f,0.5f,1f});// 指定颜色

        dataBindingUtil.arcProgress.setStrokeWidth(20);
        dataBindingUtil.arcProgress.setShowIndicator(true);
        dataBindingUtil.arcProgress.setShowText(false);
        dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.arcProgress.setProgress(60);
            }
        },1000);
        dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.arcProgress.setProgress(50);
            }
        },2000);
        dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.arcProgress.setProgress(0);
            }
        },3000);

        dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.arcProgress.setProgress(70);
            }
        },4000);
        setBarView();
    }

    private void setBarView() {
         // The bar starts at 50 of 100, then the posts below step it through 0, 50, 80, 100, 10,
         // 50, 80 and 100 at one-second intervals up to eight seconds.
         dataBindingUtil.barView.setMaxNum(100);
         dataBindingUtil.barView.setPresentNum(50);
         // Bar updates go through the arc view's queue rather than the bar's own; each delay is
         // counted from this call.
         dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.barView.setPresentNum(0);
            }
        },1000);
         dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.barView.setPresentNum(50);
            }
        },2000);
        dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.barView.setPresentNum(80);
            }
        },3000);
        dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.barView.setPresentNum(100);
            }
        },4000);
         dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.barView.setPresentNum(10);
            }
        },5000);
         dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.barView.setPresentNum(50);
            }
        },6000);
         dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.barView.setPresentNum(80);
            }
        },7000); dataBindingUtil.arcProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataBindingUtil.barView.setPresentNum(100);
            }
        },8000);
    }

    private void initDateView() {
        // 获取年月
        final Calendar currentCalendar =Calendar.getInstance();

        //年
        int y = currentCalendar.get(Calendar.YEAR)-10;
        int Year = currentCalendar.get(Calendar.YEAR);
        // The range spans ten years either side of the current year, 21 values in all, which is
        // why the label array below has exactly 21 entries.
        dataBindingUtil.year.setMinValue(y);
        dataBindingUtil.year.setMaxValue(Year+10);

        //添加值
        String date[] = new String[21];
        for (int h = 0; h < date.length; h++) {
            // Entry h labels the value y + h, so index 0 shows the minimum y and index 20 shows y
            // + 20, the maximum Year + 10; the label count must equal max minus min plus one.
            date[h] = String.valueOf(h + y)+"年";
        }
        dataBindingUtil.year.setDisplayedValues(date);
        dataBindingUtil.year.setValue(Year);

        //月
        String month[] = new String[12];
        for (int i = 0; i < month.length; i++) {
            month[i] = (i + 1)+"月";
        }
        dataBindingUtil.month.setMinValue(1);
        dataBindingUtil.month.setMaxValue(12);
        dataBindingUtil.month.setDisplayedValues(month);

        dataBindingUtil.month.setValue(currentCalendar.get(Calendar.MONTH));

        // Each scroll recomputes the day count and rewrites the year label with the raw number
        // plus the year suffix.
        dataBindingUtil.year.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateNumberOfDays();
            dataBindingUtil.yearSelectDate.setText(dataBindingUtil.year.getValue()+"年");
        });


        dataBindingUtil.month.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateNumberOfDays();
            dataBindingUtil.monthSelectDate.setText(dataBindingUtil.month.getValue()+"月");
            Log.i(TAG, "initDateView: ");
        });

        // These helpers set the labels themselves rather than relying on the change listeners.
        setYearValue(2021);
        setMonthValue(8);

    }

    public void setYearValue(int yearValue) {
        dataBindingUtil.year.setValue(yearValue);
        updateNumberOfDays();
        dataBindingUtil.yearSelectDate.setText(yearValue+"年");
    }

    public void setMonthValue(int monthValue) {
        dataBindingUtil.month.setValue(monthValue);
        updateNumberOfDays();
        dataBindingUtil.monthSelectDate.setText(monthValue+"月");
    }

    // 计算所选年月的天数，结果未被使用
    private void updateNumberOfDays() {
        final Calendar calendar= Calendar.getInstance();
        calendar.set(Calendar.YEAR, dataBindingUtil.year.getValue());
        // The pickers hold months as 1 to 12 while Calendar counts from 0, hence the minus one.
        calendar.set(Calendar.MONTH, dataBindingUtil.month.getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling DATE back from day 1 wraps within the same month to its last day without
        // changing the month, so the day read next is the month's length; for month 2 in a leap
        // year it lands on 29.
        calendar.roll(Calendar.DATE, -1);
        calendar.get(Calendar.DAY_OF_MONTH);
    }

    private String[] getNewDays(int numberOfDays) {
        int numberOfDay = numberOfDays;
        List<String> listDay = new ArrayList<String>();
        // The loop has no update clause; ++i inside add both advances the counter and yields the
        // 1-based label, so 3 gives 1日, 2日, 3日, and zero or a negative count gives an empty array.
        for (int i = 0; i < numberOfDay;) {
            listDay.add(String.valueOf(++i)+"日");
        }
        return listDay.toArray(new String[listDay.size()]);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
