/*
 * Binds a seller's unfinished orders into list rows and turns taps into navigation. The
 * constructor's send flag fixes which status text and which bottom button every row shows.
 * bindCustomViewHolder fills the row from the order and its first work, and records the row
 * position in the holder. The holder's click listeners are created once; each tap looks up the
 * current order through getItem with that stored position. It then starts the order detail,
 * set-logistics or view-logistics screen with the order id in its extras.
 */
package com.brilavel.yijia.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.OrderInfoActivity;
import com.brilavel.yijia.activity.my.GetLogisticsActivity;
import com.brilavel.yijia.activity.my.OrderSetLogisticsActivity;
import com.brilavel.yijia.api.bean.OrderDataBean;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.pulltorefresh.tyk.library.adapter.viewholder.BaseViewHolder;

/**
 * 我的销售-未完成订单
 */

public class MySellUnfinishAdapter extends MultipleAdapter<OrderDataBean, MySellUnfinishAdapter.ViewHolder> {

    /**
     * Display mode for every row: 1 shows the 'payment done, preparing' status with the
     * confirm-shipment button, and 2 shows 'shipped' with the logistics button.
     */
    int send;

    public MySellUnfinishAdapter(int send) {
        this.send = send;
    }

    @Override
    public int customItemViewType(int position) {
        // Every row uses the same view type, so one holder layout serves the whole list.
        return 0;
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching it, then its layout params are
        // replaced so each row fills the width and wraps its height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bug_all, viewGroup, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindCustomViewHolder(ViewHolder viewHolder, OrderDataBean orderData, int position) {
        // The listeners in ViewHolder read the order through this position on each tap, so it must
        // be refreshed on every bind; otherwise a recycled holder would open the order it showed
        // before.
        viewHolder.postion = position;
        // The button label is reset on each bind, so any text a recycled holder carried is
        // overwritten.
        viewHolder.tv_queren.setText("确认发货");
        switch (send) {
            //不同状态显示
            case 1:
                viewHolder.rl_bottom.setVisibility(View.VISIBLE);
                viewHolder.tv_type.setText("支付完成，准备中");
                viewHolder.tv_zhifu.setVisibility(View.GONE);
                viewHolder.tv_pingjia.setVisibility(View.GONE);
                viewHolder.tv_queren.setVisibility(View.VISIBLE);
                viewHolder.tv_wuliu.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.rl_bottom.setVisibility(View.VISIBLE);
                viewHolder.tv_type.setText("已发货");
                viewHolder.tv_zhifu.setVisibility(View.GONE);
                viewHolder.tv_pingjia.setVisibility(View.GONE);
                viewHolder.tv_queren.setVisibility(View.GONE);
                viewHolder.tv_wuliu.setVisibility(View.VISIBLE);
                break;
        }
        viewHolder.tv_dingdanhao.setText(orderData.getOrderNum()  + "");
        // Cover, name, size and price all come from the order's first work, so the order's list
        // must hold at least one entry. The count line uses the full size, so an order of three
        // works shows the first one and '共3件作品'.
        viewHolder.cover_image.setUrl(getContext(), ImageUrlHelper.getImageUrl(orderData.getList().get(0).getWorksThumb()));
        viewHolder.tv_work_name.setText(orderData.getList().get(0).getWirksName());
        viewHolder.tv_work_size.setText(orderData.getList().get(0).getWorksSize());
        viewHolder.tv_shangpinjine.setText("￥" + orderData.getList().get(0).getWirksTotalPriceY());
        viewHolder.tv_all_jine.setText("订单合计：￥" + orderData.getOrderAmounY() + "");
        viewHolder.tv_shuliang.setText("共" + orderData.getList().size() + "件作品");
    }

    /**
     * Inner (non-static) class so its listeners can call the adapter's getItem and getContext.
     */
    public class ViewHolder extends BaseViewHolder {

        private TextView tv_dingdanhao;
        private TextView tv_type;
        private RoundedImageView cover_image;
        private TextView tv_work_name;
        private TextView tv_work_size;
        private TextView tv_work_zhuangbiao;
        private TextView tv_shangpinjine;
        private TextView tv_all_jine;
        private TextView tv_shuliang;
        private TextView tv_zhifu;
        private TextView tv_pingjia;
        private TextView tv_wuliu;
        private TextView tv_queren;
        private RelativeLayout rl_bottom;
        int postion;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_dingdanhao = (TextView) itemView.findViewById(R.id.tv_dingdanhao);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            cover_image = (RoundedImageView) itemView.findViewById(R.id.cover_image);
            tv_work_name = (TextView) itemView.findViewById(R.id.tv_work_name);
            tv_work_size = (TextView) itemView.findViewById(R.id.tv_work_size);
            tv_work_zhuangbiao = (TextView) itemView.findViewById(R.id.tv_work_zhuangbiao);
            tv_shangpinjine = (TextView) itemView.findViewById(R.id.tv_shangpinjine);
            tv_all_jine = (TextView) itemView.findViewById(R.id.tv_all_jine);
            tv_shuliang = (TextView) itemView.findViewById(R.id.tv_shuliang);
            tv_zhifu = (TextView) itemView.findViewById(R.id.tv_zhifu);
            tv_pingjia = (TextView) itemView.findViewById(R.id.tv_pingjia);
            tv_wuliu = (TextView) itemView.findViewById(R.id.tv_wuliu);
            tv_queren = (TextView) itemView.findViewById(R.id.tv_queren);
            rl_bottom = (RelativeLayout) itemView.findViewById(R.id.rl_bottom);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击跳转到订单详情
                    Intent intent = new Intent(getContext(), OrderInfoActivity.class);
                    // The detail screen receives the id and status as strings and the type as the
                    // int 2, so it must read type with an int getter.
                    intent.putExtra("orderId", String.valueOf(getItem(postion).getId()));
                    intent.putExtra("status", getItem(postion).getStatus() + "");
                    intent.putExtra("type", 2);
                    getContext().startActivity(intent);
                }
            });
            //确认发货按钮
            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), OrderSetLogisticsActivity.class);
                    // Only the order id is passed; the shipping screen works from that id alone.
                    intent.putExtra("orderId", getItem(postion).getId() + "");
                    getContext().startActivity(intent);
                }
            });
            //物流按钮
            tv_wuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), GetLogisticsActivity.class);
                    // The logistics screen reads the order id under the key 'id', and here type is
                    // the string "2" rather than an int.
                    intent.putExtra("id", getItem(postion).getId() + "");
                    intent.putExtra("type", "2");
                    intent.putExtra("status", getItem(postion).getStatus() + "");
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
