/*
 * Shows the tracking entries of a shipment as rows of text and time; the first row also gets a
 * status label and darker text.
 */
package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.GetLogisticsBean;

import java.util.List;

/**
 * 物流跟踪列表，最新的一条在最上面
 */
public class GetLogisticsAdapter extends BaseAdapter {

    Activity activity;
    List<GetLogisticsBean.Data> list;
    /** 快递单当前状态 0在途 1揽件 2疑难 3签收 4退签 5派件 6退回 */
    String state;

    public GetLogisticsAdapter(Activity activity, List<GetLogisticsBean.Data> list, String state) {
        this.activity = activity;
        this.list = list;
        this.state = state;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(activity, R.layout.item_get_logistics, null);
            holder.tv_state = (TextView) view.findViewById(R.id.tv_state);
            holder.tv_context = (TextView) view.findViewById(R.id.tv_context);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GetLogisticsBean.Data data = list.get(i);
        holder.tv_context.setText(data.getContext());
        holder.tv_time.setText(data.getTime());
        // Position 0 is styled by its index alone, so the caller must supply the list with the
        // latest entry first.
        if (i == 0) {
            //最新一条标出快递单状态
            holder.tv_state.setVisibility(View.VISIBLE);
            // Only state "3" gives 已签收 (signed for). Every other value, including null or "5",
            // gives 运输中 (in transit).
            holder.tv_state.setText("3".equals(state) ? "已签收" : "运输中");
            // Both branches set the colour and label visibility, because a recycled row that was
            // once at position 0 would otherwise keep the dark text and the status label.
            holder.tv_context.setTextColor(activity.getResources().getColor(R.color.color_333333));
        } else {
            holder.tv_state.setVisibility(View.GONE);
            holder.tv_context.setTextColor(activity.getResources().getColor(R.color.color_999999));
        }
        return view;
    }

    class ViewHolder {
        private TextView tv_state;
        private TextView tv_context;
        private TextView tv_time;
    }
}
