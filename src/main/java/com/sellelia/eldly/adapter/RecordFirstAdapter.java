/*
 * Binds NerveDTO records into item_first rows that show each record's focus score, name and
 * creation time. The list goes to BaseAdapter in the constructor, and convert fills each row and
 * registers a click on rela_root. That click passes both the root view and the record to the
 * listener, so the caller gets the tapped view along with its data.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.RecordDataBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RecordFirstAdapter extends BaseAdapter<RecordDataBean.DataDTO.NerveDTO> {
    private static final String TAG = "CourseSystemHelperAdapt";
    private List<RecordDataBean.DataDTO.NerveDTO> firstLists = new ArrayList<>();
    private int mType=0;
    private Context context;
    public RecordFirstAdapter(Context context,List<RecordDataBean.DataDTO.NerveDTO> firstLists) {
        super(firstLists);
        this.context=context;
        this.firstLists=firstLists;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_first;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RecordDataBean.DataDTO.NerveDTO item) {
        // Declared final because the click callback hands this view to the listener.
        final RelativeLayout rela_root = (RelativeLayout) holder.getView(R.id.rela_root);
        TextView pinfen_text = (TextView) holder.getView(R.id.pinfen_text);
        // For this record type the displayed score is the focus score; concatenation makes a null
        // value appear as the text null.
        pinfen_text.setText(""+item.getFocusScore());
        TextView title = (TextView) holder.getView(R.id.title);
        title.setText(""+item.getName());
        TextView time = (TextView) holder.getView(R.id.time);
        time.setText(""+item.getCreatedAt());
        ToolUtil.throttleClick(rela_root, new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The listener is looked up at click time, so one set after binding still works;
                // if none is set, the click has no effect.
                if (listener!=null){
                    listener.onClick(rela_root,item);
                }
            }
        });
    }
    public void setOnItemAdapterListener(OnAdapterClickListener listener){
        this.listener=listener;
    }
    private OnAdapterClickListener listener;
    public interface OnAdapterClickListener{
        void onClick(View view,RecordDataBean.DataDTO.NerveDTO item);
    }
}
