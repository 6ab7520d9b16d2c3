/*
 * Shows saved delivery addresses as rows in a pull-to-refresh list adapter, all using one layout.
 * Binding fills a row's name, phone, joined address and default tag, and records the row's
 * position on its holder. Tapping a row opens the address edit screen with that address's id. A
 * long press asks for confirmation and posts a delete request; on success it broadcasts a refresh
 * event over EventBus rather than changing the list itself.
 */
package com.brilavel.yijia.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.my.UpDataAddressActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.AddressSelectBean;
import com.brilavel.yijia.event.OrderEvent;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.pulltorefresh.tyk.library.adapter.viewholder.BaseViewHolder;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

public class MyAddressAdapter extends MultipleAdapter<AddressSelectBean.AddressBean, MyAddressAdapter.ViewHolder> {

    @Override
    public int customItemViewType(int i) {
        // Every row returns view type 0, so all rows go through the same holder and layout.
        return 0;
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup parent, int customViewType) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_select_address, parent, false);
        // Replaces the layout params from inflation so each row spans the full width and wraps its
        // content height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(layoutParams);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void bindCustomViewHolder(ViewHolder holder, AddressSelectBean.AddressBean data, int position) {
        // Click handlers are attached once in the constructor, so they read this field to find
        // whichever item the recycled holder currently shows.
        holder.postion = position;
        // Reset to visible on every bind so a recycled row never keeps an earlier visibility
        // state.
        holder.tv_bianji.setVisibility(View.VISIBLE);
        holder.tv_shouhuoren.setText(data.getName());
        holder.tv_shouhuoren_phone.setText(data.getPhone());
        // Parts are joined without separators, so province "A", city "B", area "C" and address "D"
        // display as "ABCD".
        holder.tv_shouhuoren_dizhi.setText(data.getProv() + data.getCity() + data.getArea() + data.getAddress());
        // Only the string "1" shows the default tag; any other value, including null, hides it,
        // and calling equals on the literal avoids a null dereference.
        if ("1".equals(data.getIsdef())) {
            holder.tv_shouhuoren_moren.setVisibility(View.VISIBLE);
        } else {
            holder.tv_shouhuoren_moren.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends BaseViewHolder {
        private TextView tv_shouhuoren;
        private TextView tv_shouhuoren_phone;
        private TextView tv_shouhuoren_dizhi;
        private TextView tv_shouhuoren_moren;
        private TextView tv_bianji;
        private int postion;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_shouhuoren = itemView.findViewById(R.id.tv_shouhuoren);
            tv_shouhuoren_phone = itemView.findViewById(R.id.tv_shouhuoren_phone);
            tv_shouhuoren_dizhi = itemView.findViewById(R.id.tv_shouhuoren_dizhi);
            tv_shouhuoren_moren = itemView.findViewById(R.id.tv_shouhuoren_moren);
            tv_bianji = itemView.findViewById(R.id.tv_bianji);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), UpDataAddressActivity.class);
                    // The numeric id is converted to a string before it is passed under the
                    // "addressId" extra.
                    intent.putExtra("addressId", String.valueOf(getItem(postion).getId()));
                    getContext().startActivity(intent);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("是否确认删除该地址");
                    builder.setNegativeButton(R.string.no, null);
                    builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request body is built from a sorted map, so its keys are always
                            // in key order.
                            SortedMap<Object, Object> map = new TreeMap<>();
                            map.put("id", getItem(postion).getId());
                            XutilsHttp.getInstance().upLoadJson(URLUtils.addressDelete, map, new XutilsHttp.XCallBack() {
                                @Override
                                public void onResponse(String result) {
                                    // The local list is left unchanged; rows only disappear once a
                                    // subscriber to this event reloads the data.
                                    EventBus.getDefault().post(OrderEvent.ADDRESS_REFRESH);
                                    Toaster.toastShort("删除成功");
                                }

                                @Override
                                public void onCancel(Callback.CancelledException cex) {

                                }

                                @Override
                                public void onFail(String result) {
                                    // The failure text from the HTTP helper is shown to the user
                                    // as is.
                                    Toaster.toastShort(result);
                                }
                            });

                        }
                    });
                    builder.show();
                    // Returning true consumes the long press, so the row's ordinary click handler
                    // does not also open the edit screen.
                    return true;
                }
            });
        }
    }
}
