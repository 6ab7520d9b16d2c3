package com.brilavel.yijia.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.AddressJsonBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.OrderEvent;
import com.brilavel.yijia.utils.GetJsonDataUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 添加收货地址；从确认订单进来时带着 orderIds，保存后这些订单改用新地址
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.switch_moren)
    private Switch switch_moren;
    @ViewInject(R.id.tv_address_dizhi)
    private TextView tv_address_dizhi;
    @ViewInject(R.id.et_address_name)
    private EditText et_address_name;
    @ViewInject(R.id.et_address_phone)
    private EditText et_address_phone;
    @ViewInject(R.id.et_address_content)
    private EditText et_address_content;

    private ProgressDialog pdSave;
    private ArrayList<Integer> orderIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        orderIds = getIntent().getIntegerArrayListExtra("orderIds");
        x.view().inject(this);
        initView();
    }

    private void initView() {
        initJsonData();
        pdSave = new ProgressDialog(AddAddressActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
        pdSave.setMessage("保存中，请等待...");
        pdSave.setCanceledOnTouchOutside(false);
        tv_title.setText(R.string.add_addresss);
        tv_right.setText(R.string.save);
        tv_address_dizhi.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address_dizhi:
                showPickerView();
                break;
            case R.id.tv_right:
                saveAddress();
                break;
        }
    }

    public void saveAddress() {
        String name = et_address_name.getText().toString().trim();
        String phone = et_address_phone.getText().toString().trim();
        String address = et_address_content.getText().toString().trim();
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
        map.put("isdef", switch_moren.isChecked() ? "1" : "2");
        if (orderIds != null) {
            map.put("orderIds", orderIds);
        }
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

    private String prov;
    private String city;
    private String area;

    private void showPickerView() {// 弹出选择器
        hintKbTwo();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                prov = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);
                tv_address_dizhi.setText(prov + city + area);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);// 三级选择器
        pvOptions.show();
    }

    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void initJsonData() {//解析 assets 里的省市区数据
        String jsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<AddressJsonBean> jsonBean = parseData(jsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                cityList.add(jsonBean.get(i).getCityList().get(c).getName());
                ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时添加空字符串，防止三个选项长度不匹配
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    cityAreaList.add("");
                } else {
                    cityAreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                provinceAreaList.add(cityAreaList);
            }
            options2Items.add(cityList);
            options3Items.add(provinceAreaList);
        }
    }

    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                detail.add(gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
