/*
 * Binds each SzqcxlBean into an szqc_item row, showing its title and its resource image, and
 * reports a throttled click on the row with that bean. The Context argument is not kept.
 */
package com.sellelia.eldly.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellelia.eldly.MyApplication;
import com.sellelia.eldly.R;
import com.sellelia.eldly.bean.SzqcxlBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * 计算能力适配器: binds each SzqcxlBean to an szqc_item row and passes the bean to the click listener.
 */
public class Jsnlxl_Recyclerview_Adapter extends BaseAdapter<SzqcxlBean> {
    /**
     * Null until setOnItemAdapterListener is called; clicks before that are ignored.
     */
    private OnAdapterClickListener listener;

    public Jsnlxl_Recyclerview_Adapter(Context context, List<SzqcxlBean> lists) {
        super(lists);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.szqc_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SzqcxlBean item) {
        TextView szqc_item_text = holder.getView(R.id.szqc_item_text);
        ImageView szqc_item_img = holder.getView(R.id.szqc_item_img);
        RelativeLayout szqc_item_root = holder.getView(R.id.szqc_item_root);
        // Concatenation with "" turns a null title into the text "null" instead of failing.
        szqc_item_text.setText("" + item.getTitle());
        // Set again on every bind, so a recycled row reports the bean it now shows, not the
        // earlier one.
        ToolUtil.throttleClick(szqc_item_root, new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });
        // The picture is the bean's drawable resource id, passed as the placeholder.
        Glide.with(MyApplication.getInstance()).load("").placeholder(item.getResource()).into(szqc_item_img);
    }

    /**
     * Holds one listener; a later call replaces it.
     */
    public void setOnItemAdapterListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdapterClickListener {
        void onClick(SzqcxlBean szqcxlBean);
    }
}
