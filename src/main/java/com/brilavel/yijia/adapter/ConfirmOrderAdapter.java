/*
 * Fills the goods rows on the order confirmation and order detail screens from a list of order
 * items, reusing row views through a ViewHolder kept as the view tag. Each row shows the
 * thumbnail, name, a purchase-type label with the seller nickname, size, quantity and line total.
 * The buy type code picks the label and decides whether the frame line appears.
 */
package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.OrderDataBean;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 确认订单、订单详情里的商品列表
 */
public class ConfirmOrderAdapter extends BaseAdapter {

    Activity activity;
    List<OrderDataBean.OrderInfo> list;

    public ConfirmOrderAdapter(Activity activity, List<OrderDataBean.OrderInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, because size is called on it directly.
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
        // The first use of a row view inflates it and caches its children in a holder stored as
        // the tag. A recycled view hands back that holder, so findViewById runs once per row view.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(activity, R.layout.item_confirm_order, null);
            holder.cover_image = (RoundedImageView) view.findViewById(R.id.cover_image);//作品图片
            holder.tv_work_name = (TextView) view.findViewById(R.id.tv_work_name);//作品名字
            holder.tv_work_type = (TextView) view.findViewById(R.id.tv_work_type);//购买类型
            holder.tv_work_size = (TextView) view.findViewById(R.id.tv_work_size);//尺寸
            holder.tv_work_zhuangbiao = (TextView) view.findViewById(R.id.tv_work_zhuangbiao);//装裱
            holder.tv_shuliang = (TextView) view.findViewById(R.id.tv_shuliang);//数量
            holder.tv_shangpinjine = (TextView) view.findViewById(R.id.tv_shangpinjine);//金额
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        OrderDataBean.OrderInfo orderInfo = list.get(i);
        holder.cover_image.setUrl(activity, ImageUrlHelper.getImageUrl(orderInfo.getWorksThumb()));
        holder.tv_work_name.setText(orderInfo.getWirksName());
        // The frame line is made visible again on every bind, because a recycled row may have been
        // hidden by a type 3 or 4 item.
        holder.tv_work_zhuangbiao.setVisibility(View.VISIBLE);
        if ("1".equals(orderInfo.getBuyType())) {
            holder.tv_work_type.setText("【原画】" + "\t|\t" + orderInfo.getSellerNickname());
            holder.tv_work_zhuangbiao.setText("装裱：" + orderInfo.getWorksFrame());
        } else if ("2".equals(orderInfo.getBuyType())) {
            holder.tv_work_type.setText("【版画】" + "\t|\t" + orderInfo.getSellerNickname());
            holder.tv_work_zhuangbiao.setText("装裱：" + orderInfo.getWorksFrame());
        } else if ("3".equals(orderInfo.getBuyType())) {
            holder.tv_work_type.setText("【衍生品】" + "\t|\t" + orderInfo.getSellerNickname());
            holder.tv_work_zhuangbiao.setVisibility(View.GONE);
        } else if ("4".equals(orderInfo.getBuyType())) {
            holder.tv_work_type.setText("【版权】" + "\t|\t" + orderInfo.getSellerNickname());
            holder.tv_work_zhuangbiao.setVisibility(View.GONE);
        }
        holder.tv_work_size.setText("作品尺寸：" + orderInfo.getWorksSize());
        holder.tv_shuliang.setText("x" + orderInfo.getBuyNum());
        // The line total from getWirksTotalPriceY is shown as it is, with no scaling.
        holder.tv_shangpinjine.setText("￥" + orderInfo.getWirksTotalPriceY());
        return view;
    }

    class ViewHolder {
        private RoundedImageView cover_image;
        private TextView tv_work_name;
        private TextView tv_work_type;
        private TextView tv_work_size;
        private TextView tv_work_zhuangbiao;
        private TextView tv_shuliang;
        private TextView tv_shangpinjine;
    }
}
