/*
 * Shows YynlBean items in the yynl_item layout, reading the same view ids as the sjfk rows: a
 * title, an image and a clickable root. The constructor passes the list to BaseAdapter, convert
 * fills a row from one bean, and a tap on the row hands that bean to the listener registered
 * through setOnItemAdapterListener.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.YynlBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 语言能力适配器
 */
public class Yynl_Recyclerview_Adapter extends BaseAdapter<YynlBean> {
    private static final String TAG = "Zyl_Recyclerview_Adapter";
    private List<YynlBean> lists = new ArrayList<>();
    private OnAdapterClickListener listener;
    private Context context;

    public Yynl_Recyclerview_Adapter(Context context, List<YynlBean> lists) {
        super(lists);
        this.context = context;
        this.lists = lists;
    }

    /**
     * Callback that receives the bean of the tapped row.
     */
    public interface OnAdapterClickListener {
        void onClick(YynlBean yynlBean);
    }

    @Override
    protected void convert(BaseViewHolder holder, YynlBean yynlBean) {
        TextView titleView = holder.getView(R.id.sjfk_item_text);
        ImageView imageView = holder.getView(R.id.sjfk_item_img);
        RelativeLayout rootView = holder.getView(R.id.sjfk_item_root);
        // A null title shows as the text null, because of the empty-string concatenation.
        titleView.setText(yynlBean.getTitle() + "");
        ToolUtil.throttleClick(rootView, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Taps are dropped until a listener is set.
                if (listener != null) {
                    listener.onClick(yynlBean);
                }
            }
        });
        // The image is the bean's drawable resource, used as Glide's placeholder with an
        // empty-string model; binding to the application context ties the request to the app
        // rather than to a screen.
        Glide.with(MyApplication.getInstance()).load("").placeholder(yynlBean.getResource()).into(imageView);
    }

    public void setOnItemAdapterListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.yynl_item;
    }
}
