/*
 * Add-address screen that reuses the parent's views, region fields (prov, city, area) and progress
 * dialog. Only the save step is overridden, to call address/save.
 */
package com.brilavel.yijia.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.activity.my.UpDataAddressActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.event.OrderEvent;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

/**
 * 添加收货地址：界面和省市区选择同 UpDataAddressActivity（不带 addressId）；
 * 从确认订单进来时带着 orderIds，保存后这些订单改用新地址
 */
public class AddAddressActivity extends UpDataAddressActivity {

    private ArrayList<Integer> orderIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the screen was not opened with order IDs; the key is then left out of the
        // request.
        orderIds = getIntent().getIntegerArrayListExtra("orderIds");
    }

    /**
     * “保存”：先检查必填项，再添加（address/save），带上 orderIds
     */
    @Override
    public void updataAddress() {
        String name = et_address_name.getText().toString().trim();
        String phone = et_address_phone.getText().toString().trim();
        String address = et_address_content.getText().toString().trim();
        // Fields are checked in order: name, phone, region, then address. The first missing one
        // shows a toast and stops the save. The region check looks only at prov.
        if (TextUtils.isEmpty(name)) {
            Toaster.toastShort("请填写收货人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Toaster.toastShort("请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(prov)) {
            Toaster.toastShort("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            Toaster.toastShort("请填写详细地址");
            return;
        }
        pdSave.show();
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("prov", prov);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        // "1" marks the default address and "2" marks a non-default one.
        map.put("isdef", switch_moren.isChecked() ? "1" : "2");
        if (orderIds != null) {
            map.put("orderIds", orderIds);
        }
        // Every callback dismisses the dialog shown above. Only success posts ADDRESS_REFRESH and
        // closes the screen; a failure shows the server's text.
        XutilsHttp.getInstance().upLoadJson(URLUtils.addressSave, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                pdSave.dismiss();
                EventBus.getDefault().post(OrderEvent.ADDRESS_REFRESH);
                finish();
            }

            @Override
            public void onFail(String result) {
                pdSave.dismiss();
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                pdSave.dismiss();
            }
        });
    }
}
