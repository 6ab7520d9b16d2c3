/*
 * Edits one saved delivery address: it loads the address whose id came in the intent, fills the
 * form, and saves the edited fields back. The region text is either loaded from the server or
 * chosen in a three-level province, city and area picker. The picker's lists are built from an
 * assets JSON file into three parallel lists indexed by position. After a successful save the
 * activity posts an address refresh event and closes.
 */
package com.brilavel.yijia.activity.my;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.AddressGetBean;
import com.brilavel.yijia.api.bean.AddressJsonBean;
import com.brilavel.yijia.api.bean.AddressSelectBean;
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

public class UpDataAddressActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.switch_moren)
    protected Switch switch_moren;
    @ViewInject(R.id.tv_address_dizhi)
    private TextView tv_address_dizhi;
    @ViewInject(R.id.et_address_name)
    protected EditText et_address_name;
    @ViewInject(R.id.et_address_phone)
    protected EditText et_address_phone;
    @ViewInject(R.id.et_address_content)
    protected EditText et_address_content;

    protected ProgressDialog pdSave;
    /**
     * The id is sent both to load the address and to save it; the save request leaves it out when
     * it is empty.
     */
    private String addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_data_address);
        // Read before initView, because initView sends it in the load request at once.
        addressId = getIntent().getStringExtra("addressId");
        x.view().inject(this);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        // The picker lists are built first, so the picker has data whenever the address text is
        // tapped.
        initJsonData();
        SortedMap<Object, Object> maphuace = new TreeMap<>();
        maphuace.put("id", addressId);
        XutilsHttp.getInstance().upLoadJson(URLUtils.addressGet, maphuace, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
               AddressGetBean addressGetBean = new Gson().fromJson(result, AddressGetBean.class);
                AddressSelectBean.AddressBean data = addressGetBean.getData();
                et_address_name.setText(data.getName());
                et_address_phone.setText(data.getPhone());
                // Storing the loaded region means saving without opening the picker sends the same
                // region back.
                prov = data.getProv();
                city = data.getCity();
                area = data.getArea();
                tv_address_dizhi.setText(data.getProv()+data.getCity()+data.getArea());
                et_address_content.setText(data.getAddress());
                // "1" marks the default address; any other value, null included, leaves the switch
                // off.
                if ("1".equals(data.getIsdef())){
                    switch_moren.setChecked(true);
                }else {
                    switch_moren.setChecked(false);
                }
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });

        // The dialog is built once here and reused by every save; the save button listener is set
        // only after this point.
        pdSave = new ProgressDialog(UpDataAddressActivity.this, ProgressDialog
                .THEME_HOLO_LIGHT);
        pdSave.setMessage("保存中，请等待...");
        pdSave.setCanceledOnTouchOutside(false);
        tv_right.setText(R.string.save);
        tv_address_dizhi.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_title.setText(R.string.add_addresss);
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
                updataAddress();
                break;
        }
    }

    /**
     * Sends every form field plus the current region. Saving without the load or the picker ever
     * setting the region sends null prov, city and area. The dialog closes on success, failure or
     * cancel, and only success closes the screen.
     */
    public void updataAddress() {
        pdSave.show();
        SortedMap<Object, Object> map = new TreeMap<>();
        if (!TextUtils.isEmpty(addressId)){
            map.put("id", addressId);
        }
        map.put("name", et_address_name.getText().toString());
        map.put("phone", et_address_phone.getText().toString());
        map.put("prov", prov);
        map.put("city", city);
        map.put("area", area);
        map.put("address", et_address_content.getText().toString());
        // The switch maps to "1" when on and "2" when off.
        map.put("isdef", switch_moren.isChecked() ? "1" : "2");
        XutilsHttp.getInstance().upLoadJson(URLUtils.addressUpdate, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                pdSave.dismiss();
                // Posting ADDRESS_REFRESH lets any subscribed screen reload its addresses before
                // this one finishes.
                EventBus.getDefault().post(OrderEvent.ADDRESS_REFRESH);
                finish();
            }

            @Override
            public void onFail(String result) {
                pdSave.dismiss();
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                pdSave.dismiss();
            }
        });
    }

    /**
     * The region as three separate strings, set by the load response or by the picker and read
     * when saving.
     */
    protected String prov;
    protected String city;
    protected String area;
    private void showPickerView() {// 弹出选择器
        // 隐藏输入法
        hintKbTwo();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(UpDataAddressActivity.this, new
                OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                prov = tx;
                city = options2Items.get(options1).get(options2);
                area = options3Items.get(options1).get(options2).get(options3);
                tv_address_dizhi.setText(prov + city + area);
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);// 三级选择器
        pvOptions.show();
    }

    /**
     * Parallel lists: position i is a province, options2Items[i] its cities, and
     * options3Items[i][c] the areas of city c.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, city names and their area lists are added in the same order, so the
        // city and area indexes stay aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // With the "" entry, picking that city gives an empty area, so the shown text
                    // is just province plus city.
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses the text as a JSON array and maps each element to an AddressJsonBean with Gson.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
