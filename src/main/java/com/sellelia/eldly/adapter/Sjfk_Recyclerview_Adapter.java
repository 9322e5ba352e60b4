/*
 * Shows SjfkBean items as rows of the sjfk_item layout, each with a title and an image taken from
 * the bean's drawable resource. The list is handed to BaseAdapter in the constructor, convert
 * fills one row from its bean, and a tap on the row's root passes that bean to the listener set
 * through setOnItemAdapterListener, if there is one.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.SjfkBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class Sjfk_Recyclerview_Adapter extends BaseAdapter<SjfkBean> {
    private static final String TAG = "Sjfk_Recyclerview_Adapter";
    private List<SjfkBean> lists = new ArrayList<>();
    private OnAdapterClickListener listener;

    public Sjfk_Recyclerview_Adapter(Context context, List<SjfkBean> lists) {
        super(lists);
        this.lists = lists;
    }

    /**
     * Callback that receives the bean of the tapped row.
     */
    public interface OnAdapterClickListener {
        void onClick(SjfkBean sjfkBean);
    }

    @Override
    protected void convert(BaseViewHolder holder, SjfkBean sjfkBean) {
        TextView titleView = holder.getView(R.id.sjfk_item_text);
        ImageView imageView = holder.getView(R.id.sjfk_item_img);
        RelativeLayout rootView = holder.getView(R.id.sjfk_item_root);
        // Appending an empty string turns the title into a String, so a null title would show as
        // the text null.
        titleView.setText(sjfkBean.getTitle() + "");
        ToolUtil.throttleClick(rootView, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Taps that come before a listener is registered do nothing.
                if (listener != null) {
                    listener.onClick(sjfkBean);
                }
            }
        });
        // Glide is tied to the application context, so the request follows the app's lifecycle
        // rather than a screen's; the picture comes from the bean's resource id, given as the
        // placeholder, while the model loaded is an empty string.
        Glide.with(MyApplication.getInstance()).load("").placeholder(sjfkBean.getResource()).into(imageView);
    }

    public void setOnItemAdapterListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sjfk_item;
    }
}
