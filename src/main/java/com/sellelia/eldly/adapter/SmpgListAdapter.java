/*
 * Lists SmpgBean entries by name, reusing the item_smbk row layout, and reports a tap on a row to
 * an OnItemClickListener as that row's index. setData swaps in a new list and redraws every row,
 * and getItemCount returns zero while the list is null. The context passed to the constructor is
 * what inflates the rows.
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
import com.sellelia.eldly.bean.SmpgBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SmpgListAdapter extends RecyclerView.Adapter<SmpgListAdapter.ViewHolder> {
    /**
     * After setData this is the caller's own list, not a copy, so outside changes show only after
     * a notify call.
     */
    public List<SmpgBean> lists = new ArrayList<>();
    public Context context;
    private OnItemClickListener listener;

    public SmpgListAdapter(Context context) {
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
        SmpgBean item = lists.get(position);
        // A null name becomes the text null through the string concatenation.
        holder.title.setText(item.getName() + "");
        ToolUtil.throttleClick(holder.root, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (listener != null) {
                    // The position passed is the one captured when this row was bound; nothing
                    // happens if no listener is set.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list installed by setData.
        if (lists == null) {
            return 0;
        }
        return lists.size();
    }

    public void setData(List<SmpgBean> smpgBeans) {
        this.lists = smpgBeans;
        // Redraws all rows, since any number of items may have changed.
        notifyDataSetChanged();
    }

    /**
     * Keeps references to the row's root and title, looked up by id from the shared item_smbk
     * layout.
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
