/*
 * Shows a horizontal-style strip of CalendarBean days, each row with a date and a weekday, and
 * highlights exactly the row whose index equals selectPostion. setData installs a new list
 * together with the selected index, and setSelect moves only the highlight; both redraw every row.
 * A tap on a day reports its index to the OnItemClickListener, which can then call setSelect to
 * move the highlight there.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.CalendarBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 训练日历适配器
 */
public class TrainCalendarAdapter extends RecyclerView.Adapter<TrainCalendarAdapter.ViewHolder> {
    private static final String TAG = "RecordAdapter";
    private List<CalendarBean> lists = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first day is highlighted until setData
     * or setSelect says otherwise, and a value outside the list highlights no row.
     */
    private int selectPostion;

    public TrainCalendarAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 在这里绑定数据到ViewHolder
        // 获取当前位置的数据项
        CalendarBean item = lists.get(position);
        // Both branches set the background and both text colors because recycled holders keep the
        // look of their last row; for example, after setSelect(2) the holder that showed row 2 may
        // next show row 5 and must be reset to the unselected style.
        if (selectPostion == position) {
            holder.calendar_root.setBackgroundResource(R.drawable.shape_calendar_select);
            holder.date.setTextColor(Color.parseColor("#FFFFFF"));
            holder.week.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.calendar_root.setBackgroundResource(R.drawable.shape_calendar_unselect);
            holder.date.setTextColor(Color.parseColor("#081243"));
            holder.week.setTextColor(Color.parseColor("#081243"));
        }
        // Concatenation turns the date and weekday into Strings, with null showing as the text
        // null.
        holder.date.setText(item.getDate() + "");
        holder.week.setText(item.getWeek() + "");
        ToolUtil.throttleClick(holder.calendar_root, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (listener != null) {
                    // Passes the index this row was bound with.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero while no list is held.
        if (lists == null) {
            return 0;
        }
        return lists.size();
    }

    public void setData(List<CalendarBean> dataDTO, int selectIndex) {
        // An empty list is ignored, so the previous days and selection stay on screen; a null list
        // would throw a NullPointerException at size().
        if (dataDTO.size() <= 0) {
            return;
        }
        this.lists = dataDTO;
        this.selectPostion = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight without changing the data, for example from row 0 to row 3; every row is
     * rebound so the old one loses its style and the new one gains it.
     */
    public void setSelect(int selectIndex) {
        this.selectPostion = selectIndex;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout calendar_root;
        private TextView date;
        private TextView week;

        public ViewHolder(View itemView) {
            super(itemView);
            calendar_root = itemView.findViewById(R.id.calendar_root);
            date = itemView.findViewById(R.id.date);
            week = itemView.findViewById(R.id.week);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
