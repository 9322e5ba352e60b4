/*
 * Shows course entries from HomeInfoBean as znfs_item rows with a name, a lesson count and an
 * image loaded from each course's URL. The list goes to BaseAdapter in the constructor, convert
 * fills one row per course, and a tap on the row passes that course to the listener set through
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
import com.sellelia.eldly.bean.HomeInfoBean;
import com.sellelia.eldly.tools.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class Znfs_Recyclerview_Adapter extends BaseAdapter<HomeInfoBean.DataDTO.CourseDTO> {
    private static final String TAG = "Znfs_Recyclerview_Adapter";
    private List<HomeInfoBean.DataDTO.CourseDTO> lists = new ArrayList<>();
    private OnAdapterClickListener listener;
    private Context context;

    public Znfs_Recyclerview_Adapter(Context context, List<HomeInfoBean.DataDTO.CourseDTO> lists) {
        super(lists);
        this.context = context;
        this.lists = lists;
    }

    /**
     * Callback that receives the course of the tapped row.
     */
    public interface OnAdapterClickListener {
        void onClick(HomeInfoBean.DataDTO.CourseDTO yynlBean);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeInfoBean.DataDTO.CourseDTO yynlBean) {
        TextView titleView = holder.getView(R.id.sjfk_item_text);
        ImageView imageView = holder.getView(R.id.sjfk_item_img);
        RelativeLayout rootView = holder.getView(R.id.sjfk_item_root);
        TextView sum = holder.getView(R.id.sum);
        // The count is followed by the unit 节, so a course with num 12 shows 12节; a null count
        // would show as null节.
        sum.setText(yynlBean.getNum() + "节");
        titleView.setText(yynlBean.getName() + "");
        // The click action captures this row's course object, so the listener gets the course
        // itself rather than an index.
        ToolUtil.throttleClick(rootView, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Nothing happens on a tap before a listener is set.
                if (listener != null) {
                    listener.onClick(yynlBean);
                }
            }
        });
        // Unlike the sibling adapters, the picture is fetched from the course's image URL; Glide
        // is bound to the application context, so the load is not tied to any screen's lifecycle.
        Glide.with(MyApplication.getInstance()).load(yynlBean.getImgUrl()).into(imageView);
    }

    public void setOnItemAdapterListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.znfs_item;
    }
}
