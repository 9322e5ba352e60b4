/*
 * Shows assessment records as rows with a date, a score and a report title. The title does not
 * come from each record but from the single type code passed to setData together with the list, so
 * every row of one data set shares it. setData replaces both the list and the type, then refreshes
 * all rows. A click reports the row's position to the OnItemClickListener.
 */
package com.sellelia.eldly.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.RecordListBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.ViewHolder>{
    public List<RecordListBean.DataDTO.ListsDTO> lists = new ArrayList<>();
    public Context context;
    /**
     * Report category code; it stays 0 until setData is called, and codes 1 to 8 each map to a
     * fixed title in onBindViewHolder.
     */
    private int type=0;
    public RecordListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.record_list_item, parent, false);
        return new ViewHolder(view);
    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final RecordListBean.DataDTO.ListsDTO item = lists.get(position);
        holder.date.setText(""+item.getCreatedAt());
        holder.pinfen.setText(""+item.getScore());
        // Only codes 1 to 8 set the title. For 0 or any other code the title view is left
        // unchanged, so a recycled row keeps the title from its previous bind and a new row keeps
        // the layout's text. For example, setData(list, 3) gives every row the title under case 3.
        switch (type){
            case 1:
                holder.title.setText("认知障碍筛查报告");
                break;
            case 2:
                holder.title.setText("神经衰弱自评报告");
                break;
            case 3:
                holder.title.setText("抑郁筛查报告");
                break;
            case 4:
                holder.title.setText("老年抑郁筛查报告");
                break;
            case 5:
                holder.title.setText("焦虑障碍筛查报告");
                break;
            case 6:
                holder.title.setText("老年焦虑筛查报告");
                break;
            case 7:
                holder.title.setText("睡眠质量评估报告");
                break;
            case 8:
                holder.title.setText("失眠评估报告");
                break;
        }
        // The click is registered on item_bg and carries the position captured at bind time; with
        // no listener set it does nothing.
        ToolUtil.throttleClick(holder.item_bg, new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (listener!=null){
                    listener.onClick(position);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        if (lists==null){
            return 0;
        }else{
            return lists.size();
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder  {
        RelativeLayout item_bg;
        TextView title,date,pinfen;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_bg = itemView.findViewById(R.id.item_bg);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            pinfen = itemView.findViewById(R.id.pinfen);
        }
    }
    /**
     * The list is stored as given rather than copied, and a null list makes getItemCount return
     * zero; the type applies to all rows at once.
     */
    public void setData(List<RecordListBean.DataDTO.ListsDTO> lists,int type){
        this.lists=lists;
        this.type=type;
        notifyDataSetChanged();
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener ) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onClick(int postion);
    }
}
