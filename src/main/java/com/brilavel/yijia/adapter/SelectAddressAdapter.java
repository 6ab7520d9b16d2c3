/*
 * Lists the user's delivery addresses and, on a tap, assigns the chosen one to a batch of orders.
 * The constructor keeps the order ids and builds one progress dialog shared by all rows.
 * bindCustomViewHolder fills name, phone, joined address and the default badge, and stores the row
 * position. The row's click listener shows the dialog and uploads the order ids with the selected
 * address id. On success it broadcasts an address refresh and closes the activity; on failure it
 * only hides the dialog.
 */
package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.AddressSelectBean;
import com.brilavel.yijia.event.OrderEvent;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.pulltorefresh.tyk.library.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

/**
 * 选择收货地址
 */

public class SelectAddressAdapter extends MultipleAdapter<AddressSelectBean.AddressBean, SelectAddressAdapter.ViewHolder> {

    /**
     * Every id in this list goes out in one request, so all these orders get the same address.
     */
    ArrayList<Integer> orderIds;
    Activity activity;
    /**
     * Created once in the constructor and shared by every row. Touches outside it do not cancel
     * it, so the user waits for the request.
     */
    private final ProgressDialog pdSave;

    public SelectAddressAdapter(Activity activity, ArrayList<Integer> orderIds) {
        this.orderIds = orderIds;
        this.activity = activity;
        pdSave=new ProgressDialog(activity,ProgressDialog.THEME_HOLO_LIGHT);
        pdSave.setMessage("保存中，请等待...");
        pdSave.setCanceledOnTouchOutside(false);
    }

    @Override
    public int customItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_select_address, viewGroup, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindCustomViewHolder(ViewHolder viewHolder, AddressSelectBean.AddressBean addressData, int position) {
        // The click listener reads this through getItem, so it must be updated on each bind of a
        // recycled holder.
        viewHolder.postion=position;
        viewHolder.tv_shouhuoren.setText(addressData.getName());
        viewHolder.tv_shouhuoren_phone.setText(addressData.getPhone());
        // The parts are joined with no separator, province first and street address last.
        viewHolder.tv_shouhuoren_dizhi.setText(addressData.getProv() + addressData.getCity() + addressData.getArea() + addressData.getAddress());
        //判断是否为默认地址
        if("1".equals(addressData.getIsdef())){
            viewHolder.tv_shouhuoren_moren.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_shouhuoren_moren.setVisibility(View.GONE);
        }
    }
    public class ViewHolder extends BaseViewHolder {

        private TextView tv_shouhuoren;
        private TextView tv_shouhuoren_phone;
        private TextView tv_shouhuoren_dizhi;
        private TextView tv_shouhuoren_moren;
        private int postion;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_shouhuoren = (TextView) itemView.findViewById(R.id.tv_shouhuoren);
            tv_shouhuoren_phone = (TextView) itemView.findViewById(R.id.tv_shouhuoren_phone);
            tv_shouhuoren_dizhi = (TextView) itemView.findViewById(R.id.tv_shouhuoren_dizhi);
            tv_shouhuoren_moren = (TextView) itemView.findViewById(R.id.tv_shouhuoren_moren);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击选择地址
                    pdSave.show();
                    // A TreeMap keeps its keys sorted, so addressId comes before orderIds when the
                    // map is iterated.
                    SortedMap<Object, Object> params = new TreeMap<>();
                    params.put("orderIds",orderIds);
                    params.put("addressId",getItem(postion).getId());
                    XutilsHttp.getInstance().upLoadJson(URLUtils.ordersSetShipping, params, new XutilsHttp.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            // The refresh event is posted before finish, so subscribers reload
                            // while this activity closes.
                            EventBus.getDefault().post(OrderEvent.ADDRESS_REFRESH);
                            pdSave.dismiss();
                            activity.finish();
                        }

                        @Override
                        public void onFail(String result) {
                            // The activity stays open, so the user can pick an address again.
                            pdSave.dismiss();
                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {

                        }
                    });

                }
            });
        }
    }
}
