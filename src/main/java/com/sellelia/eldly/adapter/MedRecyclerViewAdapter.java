/*
 * Lists the music entries of a course detail as numbered rows, each with a name and a formatted
 * duration. The list starts empty and is replaced wholesale by setData, which refreshes every row.
 * getItemCount reports zero if a null list was passed in. Each bound row registers a click that
 * hands the row's position to the OnItemClickListener, leaving the caller to look the entry up in
 * its own data.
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
import com.sellelia.eldly.bean.CourseDetailBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MedRecyclerViewAdapter extends RecyclerView.Adapter<MedRecyclerViewAdapter.ViewHolder>{
    public static final String TAG = "ClassItemAdapter";
    public List<CourseDetailBean.DataDTO.MusicListDTO> lists = new ArrayList<>();
    private double att=0;
    public Context context;
    public MedRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.medlist_item, parent, false);
        return new ViewHolder(view);
    }


    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CourseDetailBean.DataDTO.MusicListDTO musicListDTO = lists.get(position);
        holder.title_text.setText(musicListDTO.getName());
        // The duration is narrowed to an int and passed to ToolUtil.timeToms with the argument 3;
        // the result is concatenated into text for display.
        holder.time_text.setText(""+ToolUtil.timeToms(musicListDTO.getTime().intValue(),3));
        // Row numbers are 1-based and padded to two digits below ten: position 0 shows 01,
        // position 8 shows 09, and position 9 shows 10 with no padding.
        if (position<9){
            holder.index.setText("0"+(position+1));
        }else{
            holder.index.setText(""+(position+1));
        }
        ToolUtil.throttleClick(holder.item_root, new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The listener receives the position captured when this row was bound, and the
                // click is ignored if no listener is set.
                if (listener!=null){
                    listener.toClick(position);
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
        private TextView index,title_text,time_text;
        private RelativeLayout item_root;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.index);
            title_text = itemView.findViewById(R.id.title_text);
            time_text = itemView.findViewById(R.id.time_text);
            item_root = itemView.findViewById(R.id.item_root);
        }
    }
    /**
     * The list is stored as given rather than copied, so the caller's later changes to it show up
     * on the next rebind; notifyDataSetChanged redraws every row.
     */
    public void setData(List<CourseDetailBean.DataDTO.MusicListDTO> lists){
        this.lists=lists;
        notifyDataSetChanged();
    }
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener ) {
        this.listener = listener;
    }
    /**
     * Receives the adapter position of the clicked row.
     */
    public interface OnItemClickListener{
        void toClick(int postion);
    }
}
