/*
 * Shows one artwork as a derivative product, lets the user pick a material or size option, set a
 * quantity, and then save it to the design library, buy it now, or add it to the cart. onCreate
 * reads the artwork fields from the "json" intent extra, initView binds the picture and click
 * handlers, and initData fetches the price options for the product type. The fetched list, the
 * selected option (priceId, size, basePrice) and the quantity conut are shared state that
 * changePriceSelected and onClick read and update. The order and cart calls send whatever option
 * and quantity are current at tap time.
 */
package com.brilavel.yijia.activity.derivative;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.JsonUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.GalleryWorksPriceBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.OrderUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BugDerivativeActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.rl_content)
    private RelativeLayout rl_content;

    @ViewInject(R.id.tv_tishi)
    private TextView tv_tishi;

    @ViewInject(R.id.iv_picture)
    private ImageView iv_picture;

    @ViewInject(R.id.material1)
    private TextView material1;

    @ViewInject(R.id.material2)
    private TextView material2;

    @ViewInject(R.id.material3)
    private TextView material3;

    @ViewInject(R.id.material4)
    private TextView material4;

    @ViewInject(R.id.production_price)
    private TextView production_price;

    @ViewInject(R.id.production_size)
    private TextView production_size;

    @ViewInject(R.id.tv_add_shejiku)
    private TextView tv_add_shejiku;

    @ViewInject(R.id.et_count)
    private TextView et_count;

    @ViewInject(R.id.tv_minus)
    private TextView tv_minus;

    @ViewInject(R.id.tv_add)
    private TextView tv_add;

    @ViewInject(R.id.tv_type)
    private TextView tv_type;

    @ViewInject(R.id.iv_lijigoumai)
    private ImageView iv_lijigoumai;

    @ViewInject(R.id.iv_gouwuce)
    private ImageView iv_gouwuce;

    /**
     * Whole-unit price of the selected option, set by changePriceSelected from the option's price
     * with integer division by 100; the shown total is basePrice times conut.
     */
    private int basePrice;

    /**
     * Price options from the server; null until the first successful response, which
     * changePriceSelected checks before doing anything.
     */
    private List<GalleryWorksPriceBean.Data> data;

    /**
     * The four option buttons in index order, so button i maps to data.get(i); built in initView.
     */
    private TextView[] materialTvs;

    private String meprintPic;

    private String derivativeId;

    private String worksId;

    /**
     * Id of the selected option, sent by the save, order and cart actions; it stays null until an
     * option is selected.
     */
    private String priceId;

    private String pic;

    private String title;

    private String json;

    private String size;

    private String workPic;
    /**
     * Current quantity, starting at 1; the plus and minus taps re-read it from et_count before
     * changing it, and it starts at 5 for 杯垫 types.
     */
    int conut = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bug_derivative);
        x.view().inject(this);
        // The extra must hold the artwork JSON; title, pic, meprintPic, worksId and derivativeId
        // all come from it, and title is also the product type sent in the price request.
        json = getIntent().getStringExtra("json");
        title = JsonUtils.getJsonString(json, "type");
        // The hint text is shown only when the type contains the given marker character.
        if (title.indexOf("\u6795") != -1 ){
            tv_tishi.setVisibility(View.VISIBLE);
        }else{
            tv_tishi.setVisibility(View.GONE);
        }
        pic = JsonUtils.getJsonString(json,"pic");
        meprintPic = JsonUtils.getJsonString(json,"meprintPic");
        workPic = ImageUrlHelper.getImageUrl(pic);
        // Ids are read as ints and turned into strings for the request maps.
        worksId = JsonUtils.getJsonInt(json,"worksId")+"";
        derivativeId = JsonUtils.getJsonInt(json,"derivativeId")+"";
        // initView must run before initData, because the response handler calls
        // changePriceSelected, which walks materialTvs, and initView is where that array is built.
        initView();
        initData();

    }

    /**
     * Requests the price options for this type with worksType "2" and fills the option buttons
     * from the response.
     */
    private void initData() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("worksType", "2");
        map.put("type", title);
        XutilsHttp.getInstance().upLoadJson(URLUtils.galleryWorksPrice, map, new XutilsHttp.XCallBack() {

            @Override
            public void onResponse(String result) {
                GalleryWorksPriceBean galleryWorksPriceBean = new Gson().fromJson(result, GalleryWorksPriceBean.class);
                data = galleryWorksPriceBean.getData();
                // Each branch fills as many buttons as there are options and hides the rest: with
                // no options all four are removed, otherwise unused ones are made INVISIBLE so
                // they still take their space. With more than four options only the first four get
                // buttons.
                if (data.size() == 0) {
                    material1.setVisibility(View.GONE);
                    material2.setVisibility(View.GONE);
                    material3.setVisibility(View.GONE);
                    material4.setVisibility(View.GONE);
                } else if (data.size() == 1) {
                    // When the type contains this marker, the buttons show each option's size and
                    // the label reads "尺寸"; otherwise they show the material.
                    if (title.indexOf("\u6064") != -1){
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                    }else{
                        material1.setText(data.get(0).getMaterial());
                    }
                    // Option 0 is selected by default, which sets priceId, size and the price
                    // before the user taps anything.
                    changePriceSelected(0);
                    material2.setVisibility(View.INVISIBLE);
                    material3.setVisibility(View.INVISIBLE);
                    material4.setVisibility(View.INVISIBLE);
                } else if (data.size() == 2) {
                    if (title.indexOf("\u6064") != -1){
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                    }else{
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                    }
                    changePriceSelected(0);
                    material3.setVisibility(View.INVISIBLE);
                    material4.setVisibility(View.INVISIBLE);
                } else if (data.size() == 3) {
                    if (title.indexOf("\u6064") != -1){
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                        material3.setText(data.get(2).getSize());
                    }else{
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                        material3.setText(data.get(2).getMaterial());
                    }
                    changePriceSelected(0);
                    material4.setVisibility(View.INVISIBLE);
                } else {
                    changePriceSelected(0);
                    if (title.indexOf("\u6064") != -1){
                        tv_type.setText("尺寸");
                        material1.setText(data.get(0).getSize());
                        material2.setText(data.get(1).getSize());
                        material3.setText(data.get(2).getSize());
                        material4.setText(data.get(3).getSize());
                    }else {
                        material1.setText(data.get(0).getMaterial());
                        material2.setText(data.get(1).getMaterial());
                        material3.setText(data.get(2).getMaterial());
                        material4.setText(data.get(3).getMaterial());
                    }


                }
                // For 杯垫 types the quantity starts at 5 and the total is recomputed, since
                // changePriceSelected already priced it with the earlier count; e.g. basePrice 12
                // gives ¥60.
                if (title.indexOf("杯垫") != -1) {
                    et_count.setText("5");
                    conut = 5;
                    production_price.setText("¥" + basePrice * conut);
                }
            }

            @Override
            public void onFail(String result) {
                // The server's failure text is shown as is; data stays null, so later option taps
                // do nothing.
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    private void initView() {
        x.image().bind(iv_picture, workPic);
        materialTvs = new TextView[]{material1, material2, material3, material4};
        tv_title.setText(title);
        iv_back.setOnClickListener(BugDerivativeActivity.this);
        material1.setOnClickListener(BugDerivativeActivity.this);
        material2.setOnClickListener(BugDerivativeActivity.this);
        material3.setOnClickListener(BugDerivativeActivity.this);
        material4.setOnClickListener(BugDerivativeActivity.this);
        tv_add.setOnClickListener(BugDerivativeActivity.this);
        tv_minus.setOnClickListener(BugDerivativeActivity.this);
        tv_add_shejiku.setOnClickListener(BugDerivativeActivity.this);
        iv_lijigoumai.setOnClickListener(BugDerivativeActivity.this);
        iv_gouwuce.setOnClickListener(BugDerivativeActivity.this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.material1:
                changePriceSelected(0);
                break;
            case R.id.material2:
                changePriceSelected(1);
                break;
            case R.id.material3:
                changePriceSelected(2);
                break;
            case R.id.material4:
                changePriceSelected(3);
                break;
            case R.id.tv_minus:
                // The count is re-read from the text field so the value that is adjusted is the
                // one on screen.
                conut = Integer.valueOf(et_count.getText().toString());
                // The minimum is 5 for 杯垫 types and 1 otherwise; at the minimum the tap does
                // nothing.
                if (title.indexOf("杯垫") != -1) {
                    if (conut == 5) {

                    } else {
                        conut-=1;
                        et_count.setText(conut+"");
                        production_price.setText("¥" + basePrice * conut);

                    }
                } else {
                    if (conut == 1) {

                    } else {
                        conut-=1;
                        et_count.setText(conut+"");
                        production_price.setText("¥" + basePrice * conut);

                    }
                }
                break;
            case R.id.tv_add:
                conut = Integer.valueOf(et_count.getText().toString());
                // No upper limit is applied; the total is recomputed, e.g. basePrice 25 and count
                // 3 gives ¥75.
                conut+=1;
                et_count.setText(conut+"");
                production_price.setText("¥" + basePrice * conut);
                break;
            case R.id.tv_add_shejiku:
                // Saves the artwork and the selected option to the design library for the
                // signed-in member, with empty remarks; the toast confirms on success and shows
                // the server text on failure.
                SortedMap<Object, Object> map = new TreeMap<>();
                map.put("derivativeId", derivativeId);
                map.put("memberId", UserKeeper.getUserId());
                map.put("pic", pic);
                map.put("priceId", priceId);
                map.put("remarks", "");
                map.put("worksId", worksId);
                map.put("meprintPic", meprintPic);
                XutilsHttp.getInstance().upLoadJson(URLUtils.derivativeSave, map, new XutilsHttp.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        Toaster.toastShort("加入设计库成功");
                    }

                    @Override
                    public void onFail(String result) {
                        Toaster.toastShort(result);
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {
                    }
                });
                break;
            case R.id.iv_lijigoumai:
                // Buy now sends order type "3" with the selected priceId and a one-element
                // quantity list holding conut.
                List<Integer> couts = new ArrayList<>();
                couts.add(conut);
                OrderUtils.getInstance().postOrder(this, "3", worksId, "", "", priceId, couts, pic, meprintPic);
                break;
            case R.id.iv_gouwuce:
                List<Integer> couts1 = new ArrayList<>();
                couts1.add(conut);
                // The cart call also passes the selected option's size, which the buy-now call
                // does not.
                OrderUtils.getInstance().postShopp(this, "3", worksId, "", "", size, couts1, "", "", priceId, pic, meprintPic);
                break;
        }
    }
    /**
     * 切换材料类型
     */
    private void changePriceSelected(final int position) {
        // Before the price response has filled data there is nothing to select, so taps on option
        // buttons are ignored.
        if (data == null) {
            return;
        }
        // Marks only the chosen button as selected and copies that option's price, size and id
        // into the shared fields.
        for (int i = 0; i < materialTvs.length; i++) {
            if (position == i) {
                materialTvs[position].setSelected(true);
                // Prices arrive in hundredths and are cut to whole units by integer division, e.g.
                // 2599 becomes 25, so a count of 2 shows ¥50.
                basePrice = data.get(position).getPrice() / 100;
                production_price.setText("¥" + basePrice * conut);
                production_size.setText(data.get(position).getSize());
                priceId = String.valueOf(data.get(position).getId());
                size = data.get(position).getSize();
            } else {
                materialTvs[i].setSelected(false);
            }
        }
    }

}
