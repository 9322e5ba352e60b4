/*
 * Renders an array of title strings as tabs and highlights the one at currentSelectPosition. The
 * selection lives in the adapter and changes only through setCurrentSelectPosition. A click merely
 * reports the tapped position to the listener, so the caller must call setCurrentSelectPosition
 * itself for the highlight to move. Both setters rebind every row, and that rebind is how the
 * previously highlighted tab goes back to its normal style.
 */
package com.sellelia.eldly.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelia.eldly.R;
import com.sellelia.eldly.tools.ToolUtil;

import rx.functions.Action1;

public class MoreMedTitleAdapter extends RecyclerView.Adapter<MoreMedTitleAdapter.ViewHolder>{
    private static final String TAG = "RecordAdapter";
    /**
     * Starts as an empty array so the count is zero before setData; a null passed to setData is
     * also counted as empty.
     */
    private String[] lists = new String[]{};
    /**
     * Index into lists, so position 0 is highlighted by default; a value outside the array
     * highlights no tab.
     */
    private int currentSelectPosition = 0;
    private Context context;

    public MoreMedTitleAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_moremed_title, parent,false);
        return new ViewHolder(view);
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.subject_text.setText(""+lists[position]);
        // Both branches set visibility, size and colour because rows are recycled, and a row that
        // was once selected would otherwise keep its 15sp text and visible line. For example, with
        // four titles and selection 2, row 2 gets the line and 15sp text, while rows 0, 1 and 3
        // get 12sp text with the line hidden.
        if (currentSelectPosition==position){
            Log.i(TAG, "onBindViedwHolder: 22222");
            holder.subject_line.setVisibility(View.VISIBLE);
            holder.subject_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            holder.subject_text.setTextColor(Color.parseColor("#FFFFFF"));
        }else if(currentSelectPosition!=position){
            Log.i(TAG, "onBindViedwHolder: 333333");
            // INVISIBLE rather than GONE keeps the line's space, so selected and unselected tabs
            // keep the same layout.
            holder.subject_line.setVisibility(View.INVISIBLE);
            holder.subject_text.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            holder.subject_text.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The click is attached to the text view, not item_root, and passes the position captured
        // at bind time.
        ToolUtil.throttleClick(holder.subject_text, new Action1<Void>() {
            @Override
            public void call(Void v) {
                if(listener!=null){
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
            return lists.length;
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout item_root;
        private TextView subject_text;
        private View subject_line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_root= itemView.findViewById(R.id.item_root);
            subject_text= itemView.findViewById(R.id.subject_text);
            subject_line= itemView.findViewById(R.id.subject_line);
        }
    }
    public void setData(String[] lists){
        this.lists=lists;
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
