/*
 * Lists SmbkBean.DataDTO entries as item_smbk rows that show each entry's name, and reports a tap
 * on a row to an OnItemClickListener as that row's index. The list starts empty and setData
 * replaces it as a whole, which triggers a full redraw. The context given at construction inflates
 * every row, and getItemCount treats a null list as empty.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.SmbkBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SmbkAdapter extends RecyclerView.Adapter<SmbkAdapter.ViewHolder> {
    /**
     * Holds the very list passed to setData; because it is public, code that changes it directly
     * must call notifyDataSetChanged for the screen to follow.
     */
    public List<SmbkBean.DataDTO> lists = new ArrayList<>();
    public Context context;
    private OnItemClickListener listener;

    public SmbkAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_smbk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 在这里绑定数据到ViewHolder
        // 获取当前位置的数据项
        SmbkBean.DataDTO item = lists.get(position);
        // Appending an empty string makes any name a String; a null name shows as the text null.
        holder.title.setText(item.getName() + "");
        ToolUtil.throttleClick(holder.root, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (listener != null) {
                    // The index sent is the position this row was bound with, so the receiver can
                    // look up the entry in lists.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // setData stores whatever it is given, including null, so a null list counts as zero rows.
        if (lists == null) {
            return 0;
        }
        return lists.size();
    }

    public void setData(List<SmbkBean.DataDTO> dataDTO) {
        this.lists = dataDTO;
        // Every row is rebound because the whole list can change at once.
        notifyDataSetChanged();
    }

    /**
     * Finds the row's root and title views once, at inflation, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            title = itemView.findViewById(R.id.title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
