/*
 * Shows ZylBean items in the zyl_item layout, using the shared sjfk view ids for the title, the
 * image and the clickable root. The list is handed to BaseAdapter at construction, convert binds
 * one bean per row, and a tap on the row gives that bean to the listener set through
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
import com.sellelia.eldly.bean.ZylBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class Zyl_Recyclerview_Adapter extends BaseAdapter<ZylBean> {
    private static final String TAG = "Zyl_Recyclerview_Adapter";
    private List<ZylBean> lists = new ArrayList<>();
    private OnAdapterClickListener listener;
    private Context context;

    public Zyl_Recyclerview_Adapter(Context context, List<ZylBean> lists) {
        super(lists);
        this.context = context;
        this.lists = lists;
    }

    /**
     * Callback that receives the bean of the tapped row.
     */
    public interface OnAdapterClickListener {
        void onClick(ZylBean zylBean);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZylBean zylBean) {
        TextView titleView = holder.getView(R.id.sjfk_item_text);
        ImageView imageView = holder.getView(R.id.sjfk_item_img);
        RelativeLayout rootView = holder.getView(R.id.sjfk_item_root);
        // The empty-string concatenation turns a null title into the text null.
        titleView.setText(zylBean.getTitle() + "");
        ToolUtil.throttleClick(rootView, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // A tap with no listener registered is ignored.
                if (listener != null) {
                    listener.onClick(zylBean);
                }
            }
        });
        // The bean's resource id serves as the placeholder image, and the model loaded is an empty
        // string; the application context ties the request to the app's lifecycle.
        Glide.with(MyApplication.getInstance()).load("").placeholder(zylBean.getResource()).into(imageView);
    }

    public void setOnItemAdapterListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zyl_item;
    }
}
