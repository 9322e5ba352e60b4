/*
 * Binds each JylBean into a zyl_item row, whose views carry sjfk_item ids, showing the title and
 * the bean's resource image. A throttled click on the row passes the bean to the listener. The
 * Context argument is not kept.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.JylBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * 记忆力适配器: binds each JylBean into the zyl_item row and passes the bean to the click listener.
 */
public class Jyl_Recyclerview_Adapter extends BaseAdapter<JylBean> {
    /**
     * Null until setOnItemAdapterListener is called; clicks before that are ignored.
     */
    private OnAdapterClickListener listener;

    public Jyl_Recyclerview_Adapter(Context context, List<JylBean> lists) {
        super(lists);
    }

    public interface OnAdapterClickListener {
        void onClick(JylBean jylBean);
    }

    @Override
    protected void convert(BaseViewHolder holder, JylBean jylBean) {
        TextView titleView = holder.getView(R.id.sjfk_item_text);
        ImageView imageView = holder.getView(R.id.sjfk_item_img);
        RelativeLayout rootView = holder.getView(R.id.sjfk_item_root);
        // Appending "" turns a null title into the text "null".
        titleView.setText(jylBean.getTitle() + "");
        // Rebound on every convert, so a recycled row reports its current bean.
        ToolUtil.throttleClick(rootView, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (listener != null) {
                    listener.onClick(jylBean);
                }
            }
        });
        // The row's picture is the bean's drawable resource id, given as the placeholder.
        Glide.with(MyApplication.getInstance()).load("").placeholder(jylBean.getResource()).into(imageView);
    }

    public void setOnItemAdapterListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zyl_item;
    }
}
