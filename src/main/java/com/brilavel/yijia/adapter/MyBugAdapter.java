/*
 * Shows each order in the buyer's purchase list as a card and hooks up its action buttons.
 * bindCustomViewHolder hides the five status buttons, then shows only those that fit the order's
 * status string, and fills the card from the first work in the order. It also saves the row
 * position in the holder. The click listeners, set once in the ViewHolder constructor, use that
 * position with getItem to find the current order. The actions open other screens, post a receipt
 * confirmation and then send a refresh event on EventBus, or download the first work's picture
 * into a folder under external storage while showing a notification.
 */
package com.brilavel.yijia.adapter;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import androidx.core.app.NotificationCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.ConfirmOrderActivity;
import com.brilavel.yijia.activity.OrderInfoActivity;
import com.brilavel.yijia.activity.my.GetLogisticsActivity;
import com.brilavel.yijia.activity.my.OrderReadyActivity;
import com.brilavel.yijia.activity.my.PingjiaActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.OrderDataBean;
import com.brilavel.yijia.event.OrderEvent;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.pulltorefresh.tyk.library.adapter.viewholder.BaseViewHolder;

import java.io.File;
import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

/**
 * Describ: 我购买的adapter
 */

public class MyBugAdapter extends MultipleAdapter<OrderDataBean, MyBugAdapter.ViewHolder> {


    /**
     * Only one view type is returned, so every row uses the layout built in
     * createCustomViewHolder.
     */
    @Override
    public int customItemViewType(int i) {
        return 0;
    }

    /**
     * Tells whether target lies under folder by comparing canonical paths, so ".." segments are
     * resolved before the prefix test; for example, base /sd/art8/banquan and target
     * /sd/art8/banquan/../x.jpg become /sd/art8/x.jpg, which gives false.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath();
            String path = target.getCanonicalPath();
            // The separator is added so that a sibling such as /sd/art8/banquanX/a.jpg does not
            // pass the prefix test against /sd/art8/banquan.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the target counts as outside the folder.
            return false;
        }
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int customViewType) {
        // attachToRoot is false because the adapter adds the row to the list itself; parent is
        // only used to resolve layout parameters.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_bug_all, parent, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void bindCustomViewHolder(ViewHolder holder, OrderDataBean data, int position) {
        // Rows are recycled, so the current position is stored on every bind; the listeners made
        // once in the constructor read it at click time to find the right order.
        holder.postion = position;
        // A recycled holder may still show the previous order's buttons, so these five are hidden
        // first and the switch shows only the ones this status needs.
        holder.tv_zhifu.setVisibility(View.GONE);
        holder.tv_pingjia.setVisibility(View.GONE);
        holder.tv_queren.setVisibility(View.GONE);
        holder.tv_wuliu.setVisibility(View.GONE);
        holder.tv_ready.setVisibility(View.GONE);
        // Status is compared as a string; a value other than "1" to "7" matches no case, so all
        // five buttons stay hidden.
        switch (data.getStatus()) {
            // Awaiting payment: only the pay button is offered.
            case "1":
                holder.rl_bottom.setVisibility(View.VISIBLE);
                holder.tv_type.setText("待支付");
                holder.tv_zhifu.setVisibility(View.VISIBLE);
                break;
            // Statuses "2", "3" and "4" share one label and the preparing button.
            case "2":
            case "3":
            case "4":
                holder.rl_bottom.setVisibility(View.VISIBLE);
                holder.tv_type.setText("支付完成，准备中");
                holder.tv_ready.setVisibility(View.VISIBLE);
                break;
            // Shipped: the buyer can confirm receipt or track the shipment.
            case "5":
                holder.rl_bottom.setVisibility(View.VISIBLE);
                holder.tv_type.setText("已发货");
                holder.tv_queren.setVisibility(View.VISIBLE);
                holder.tv_wuliu.setVisibility(View.VISIBLE);
                break;
            // Closed orders hide the whole bottom action bar.
            case "6":
                holder.rl_bottom.setVisibility(View.GONE);
                holder.tv_type.setText("交易关闭");
                break;
            case "7":
                holder.rl_bottom.setVisibility(View.VISIBLE);
                holder.tv_type.setText("已收货");
                // A commentStatus of "1" means already reviewed; the button is still shown with
                // different text, and its click handler checks the same flag.
                if ("1".equals(data.getCommentStatus())) {
                    holder.tv_pingjia.setText("已评价");
                } else {
                    holder.tv_pingjia.setText("去评价");
                }
                holder.tv_pingjia.setVisibility(View.VISIBLE);
                holder.tv_wuliu.setVisibility(View.VISIBLE);
                break;
        }

        // The download button depends on the first item's buyType being "4" and on the order being
        // neither unpaid nor closed. For example, buyType "4" with status "5" shows it, and status
        // "1" hides it. Reading index 0 means the order's list must hold at least one item.
        if ("4".equals(data.getList().get(0).getBuyType()) && !"1".equals(data.getStatus()) && !"6".equals(data.getStatus())) {
            holder.tv_download.setVisibility(View.VISIBLE);
        } else {
            holder.tv_download.setVisibility(View.GONE);
        }


        // Concatenating with "" turns orderNum into text whatever its type.
        holder.tv_dingdanhao.setText("" + data.getOrderNum());
        // Only the first work's picture, name, size and price are shown; the count line below
        // gives the total number of items.
        holder.cover_image.setUrl(getContext(), ImageUrlHelper.getImageUrl(data.getList().get(0).getWorksPic()));
        holder.tv_work_name.setText(data.getList().get(0).getWirksName());
        holder.tv_work_size.setText(data.getList().get(0).getWorksSize());
        holder.tv_shangpinjine.setText("￥" + data.getList().get(0).getWirksTotalPriceY());
        holder.tv_all_jine.setText("订单合计：￥" + data.getOrderAmounY());
        // For a list of three works this reads "共3件作品".
        holder.tv_shuliang.setText("共" + data.getList().size() + "件作品");

    }

    /**
     * Holds the row's views and the bound position. Every listener is attached once here and looks
     * up getItem(postion) when clicked, so it acts on whichever order is bound at that moment.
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
        private TextView tv_ready;
        private TextView tv_download;
        private TextView tv_queren;
        private RelativeLayout rl_bottom;

        /**
         * Written by bindCustomViewHolder on every bind; every click handler below depends on it.
         */
        int postion;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_dingdanhao = itemView.findViewById(R.id.tv_dingdanhao);
            tv_type = itemView.findViewById(R.id.tv_type);
            cover_image = itemView.findViewById(R.id.cover_image);
            tv_work_name = itemView.findViewById(R.id.tv_work_name);
            tv_work_size = itemView.findViewById(R.id.tv_work_size);
            tv_work_zhuangbiao = itemView.findViewById(R.id.tv_work_zhuangbiao);
            tv_shangpinjine = itemView.findViewById(R.id.tv_shangpinjine);
            tv_all_jine = itemView.findViewById(R.id.tv_all_jine);
            tv_shuliang = itemView.findViewById(R.id.tv_shuliang);
            tv_zhifu = itemView.findViewById(R.id.tv_zhifu);
            tv_pingjia = itemView.findViewById(R.id.tv_pingjia);
            tv_wuliu = itemView.findViewById(R.id.tv_wuliu);
            tv_ready = itemView.findViewById(R.id.tv_ready);
            tv_download = itemView.findViewById(R.id.tv_download);
            tv_queren = itemView.findViewById(R.id.tv_queren);
            rl_bottom = itemView.findViewById(R.id.rl_bottom);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An unpaid order reopens the confirm-order screen with the id and status "1";
                    // every other status opens the order details with the id as a string plus the
                    // status.
                    switch (getItem(postion).getStatus()) {
                        case "1":
                            Intent intent2 = new Intent(getContext(), ConfirmOrderActivity.class);
                            intent2.putExtra("id", getItem(postion).getId());
                            intent2.putExtra("status", "1");

                            getContext().startActivity(intent2);
                            break;
                        default:
                            Intent intent = new Intent(getContext(), OrderInfoActivity.class);
                            intent.putExtra("orderId", String.valueOf(getItem(postion).getId()));
                            intent.putExtra("status", "" + getItem(postion).getStatus());
                            getContext().startActivity(intent);
                            break;
                    }
                }
            });
            tv_pingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The review screen opens only if the order is not yet reviewed; otherwise a
                    // toast says it has already been reviewed.
                    if (!"1".equals(getItem(postion).getCommentStatus())) {
                        Intent intent = new Intent(getContext(), PingjiaActivity.class);
                        intent.putExtra("orderId", String.valueOf(getItem(postion).getId()));
                        getContext().startActivity(intent);
                    } else {
                        Toaster.toastShort("该商品已评价");
                    }
                }
            });
            tv_ready.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), OrderReadyActivity.class);
                    getContext().startActivity(intent);
                }
            });
            tv_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request body carries only the order id under the key "id".
                    SortedMap<Object, Object> maps = new TreeMap<>();
                    Toaster.toastShort("" + getItem(postion).getId());
                    maps.put("id", getItem(postion).getId());
                    XutilsHttp.getInstance().upLoadJson(URLUtils.orderCollectOrder, maps, new XutilsHttp.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            // After the server accepts the receipt, a refresh event is posted so
                            // subscribers can reload the list and show the new status.
                            EventBus.getDefault().post(OrderEvent.MYBUY_REFRESH);
                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFail(String result) {
                            // The failure text from the HTTP helper is shown to the user as it is.
                            Toaster.toastShort(result);
                        }
                    });
                }
            });
            tv_wuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the logistics screen with the order id, the fixed type "1" and the
                    // current status, all passed as strings.
                    Intent intent = new Intent(getContext(), GetLogisticsActivity.class);
                    intent.putExtra("id", "" + getItem(postion).getId());
                    intent.putExtra("type", "1");
                    intent.putExtra("status", "" + getItem(postion).getStatus());
                    getContext().startActivity(intent);
                }
            });
            tv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file name is built from the first work's name and picture suffix in the
                    // order data, so the name itself decides where the path ends up.
                    final String savePath = Environment.getExternalStorageDirectory() + "/art8/banquan/" + getItem(postion).getList().get(0).getWirksName() + "." + getItem(postion).getList().get(0).getWorksPicSuffix();
                    // A name containing segments such as "../" would resolve outside art8/banquan;
                    // the canonical check rejects it before anything is written.
                    if (!isInsideFolder(new File(Environment.getExternalStorageDirectory(), "art8/banquan"), new File(savePath))) {
                        Toaster.toastShort("下载失败");
                        return;
                    }
                    final NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext());
                    builder.setSmallIcon(R.mipmap.icon_logo);
                    builder.setContentTitle("下载");
                    builder.setContentText("正在下载");
                    NotificationManager manager= (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    // A fixed notification id of 3 means each new download replaces the same
                    // notification instead of adding another.
                    manager.notify(3, builder.build());
                    // The source is the first work's picture URL, resolved by ImageUrlHelper just
                    // as the cover image is.
                    XutilsHttp.getInstance().downFile(ImageUrlHelper.getImageUrl(getItem(postion).getList().get(0).getWorksPic()), savePath, new XutilsHttp.XDownLoadCallBack() {
                        @Override
                        public void onstart() {

                        }

                        @Override
                        public void onLoading(long total, long current, boolean isDownloading) {
                            // The long byte counts are cast to int before they are set as the
                            // progress bar's range and position.
                            builder.setProgress((int) total, (int) current, false);
                        }

                        @Override
                        public void onSuccess(File result) {
                            // This local AlertDialog builder hides the notification builder within
                            // this method; the dialog tells the user the full save path.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage("下载成功，已保存至" + savePath);
                            builder.setPositiveButton("我知道了", null);
                            builder.show();
                        }

                        @Override
                        public void onFail(String result) {

                        }

                        @Override
                        public void onFinished() {
                        }
                    });
                }
            });
        }
    }
}
