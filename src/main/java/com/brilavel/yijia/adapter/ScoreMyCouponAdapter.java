/*
 * Lists the user's coupons, one freshly inflated row per entry. Each row shows the coupon name, a
 * face value chosen by coupon type, and texts mapped from the apply-scope and state codes.
 */
package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.ScoreMyCouponBean;

import java.util.List;

public class ScoreMyCouponAdapter extends BaseAdapter {
    Activity activity;
    List<ScoreMyCouponBean.ContentData> data;

    public ScoreMyCouponAdapter(Activity activity, List<ScoreMyCouponBean.ContentData> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the coupon entry; callers that need the entry must index the
        // list they passed in.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // a new row view is inflated on every call
        if (true) {
            holder = new ViewHolder();
            view = View.inflate(activity, R.layout.item_my_coupon, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.tv_apply=(TextView)view.findViewById(R.id.tv_apply);
            holder.tv_state=(TextView)view.findViewById(R.id.tv_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ScoreMyCouponBean.ContentData content=data.get(i);
        holder.tv_type.setText(content.getName());
        // Type "1" is an amount coupon whose getFullAmoun() is divided by 100. Any other type is a
        // discount whose getSale() is divided by 10.0, so a sale of 85 shows '8.5折'.
        holder.tv_name.setText("1".equals(content.getType())?"¥"+content.getFullAmoun()/100+"元":content.getSale()/10.0+"折");
        // Codes outside 0–4 keep the text from the layout, and since the row is inflated fresh it
        // never shows another coupon's scope. A null code throws NullPointerException in a String
        // switch.
        switch (content.getApply()){
            case "0":holder.tv_apply.setText("适用于所有商品");break;
            case "1":holder.tv_apply.setText("适用于所有原画");break;
            case "2":holder.tv_apply.setText("适用于所有版画");break;
            case "3":holder.tv_apply.setText("适用于所有衍生品");break;
            case "4":holder.tv_apply.setText("适用于所有版权");break;
        }
        // State 1 is used, 2 unused and 3 expired; other values keep the layout default.
        switch (content.getState()){
            case "1":holder.tv_state.setText("已使用");break;
            case "2":holder.tv_state.setText("未使用");break;
            case "3":holder.tv_state.setText("已过期");break;
        }
        return view;
    }

    public class ViewHolder {
        TextView tv_name;
        TextView tv_type;
        TextView tv_apply;
        TextView tv_content;
        TextView tv_source;
        TextView tv_state;
    }

}
