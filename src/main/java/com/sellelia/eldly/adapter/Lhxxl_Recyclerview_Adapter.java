/*
 * Binds LhxxlBean items into rows of the lhxxl_item layout, on top of BaseAdapter, which receives
 * the list in the constructor. For each item, convert writes the title into the text view and
 * gives Glide the item's resource as the image placeholder, using the application instance. It
 * also wires a click on the row root that forwards the item to whatever listener was set through
 * setOnItemAdapterListener.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.LhxxlBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class Lhxxl_Recyclerview_Adapter extends BaseAdapter<LhxxlBean> {
    private static final String TAG = "Zyl_Recyclerview_Adapter";
    private List<LhxxlBean> lists = new ArrayList<>();
    private Context context;
    public Lhxxl_Recyclerview_Adapter(Context context, List<LhxxlBean> lists) {
        super(lists);
        this.context=context;
        this.lists=lists;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lhxxl_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, final LhxxlBean item) {
        final TextView sjfk_item_text = (TextView) holder.getView(R.id.sjfk_item_text);
        final ImageView sjfk_item_img = (ImageView) holder.getView(R.id.sjfk_item_img);
        RelativeLayout sjfk_item_root = (RelativeLayout) holder.getView(R.id.sjfk_item_root);

        // The title is string-concatenated, so a null title is shown as the text null rather than
        // reaching setText as null.
        sjfk_item_text.setText(""+item.getTitle());
        ToolUtil.throttleClick(sjfk_item_root, new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The listener is read when the click happens, not at bind time, so one registered
                // after binding still receives clicks; with none set the click does nothing.
                if (listener!=null){
                    listener.onClick(item);
                }
            }
        });
        //加载图片
        Glide.with(MyApplication.getInstance()).load("").placeholder(item.getResource()).into(sjfk_item_img);

    }
    public void setOnItemAdapterListener(OnAdapterClickListener listener){
        this.listener=listener;
    }
    /**
     * Holds at most one listener; a later call to setOnItemAdapterListener replaces the earlier
     * one.
     */
    private OnAdapterClickListener listener;
    public interface OnAdapterClickListener{
        void onClick(LhxxlBean shebeiRowsBean);
    }
}
