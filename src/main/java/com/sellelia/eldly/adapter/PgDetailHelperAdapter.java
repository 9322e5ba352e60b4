/*
 * Binds evaluation list entries into item_pgdetail rows that show each entry's creation time and
 * score. The constructor hands the list to BaseAdapter and logs its size. convert logs each item's
 * time and score before filling the row. A click on the row root passes the whole entry to the
 * listener set through setOnItemAdapterListener.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.PgListBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PgDetailHelperAdapter extends BaseAdapter<PgListBean.DataDTO.ListDTO> {
    private static final String TAG = "CourseSystemHelperAdapt";
    private List<PgListBean.DataDTO.ListDTO> lists = new ArrayList<PgListBean.DataDTO.ListDTO>();
    private int mType=0;
    private Context context;
    public PgDetailHelperAdapter(Context context, List<PgListBean.DataDTO.ListDTO> lists) {
        super(lists);
        // The list must be non-null here because size is called on it right after it is handed to
        // the base class.
        Log.i(TAG, "initViedw: "+lists.size());
        this.context=context;
        this.lists=lists;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pgdetail;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PgListBean.DataDTO.ListDTO item) {
        Log.i(TAG, "convertd: "+item.getCreatedAt()+"__"+item.getScore());

        RelativeLayout fra_root = (RelativeLayout) holder.getView(R.id.fra_root);
        TextView createdAt = (TextView) holder.getView(R.id.createdAt);
        // Both fields are string-concatenated, so a null creation time or score shows as the text
        // null.
        createdAt.setText(""+item.getCreatedAt());
        TextView score = (TextView) holder.getView(R.id.score);
        score.setText(""+item.getScore());
        ToolUtil.throttleClick(fra_root, new Action1<Void>() {
            @Override
            public void call(Void v) {
                // If no listener has been registered, the click is dropped; otherwise the listener
                // receives the entry bound to this row.
                if (listener!=null){
                    listener.onClick(item);
                }
            }
        });
    }
    public void setOnItemAdapterListener(OnAdapterClickListener listener){
        this.listener=listener;
    }
    private OnAdapterClickListener listener;
    public interface OnAdapterClickListener{
        void onClick(PgListBean.DataDTO.ListDTO shebeiRowsBean);
    }
}
