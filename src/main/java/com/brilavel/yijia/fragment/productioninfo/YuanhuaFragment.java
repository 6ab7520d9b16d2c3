package com.brilavel.yijia.fragment.productioninfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.widget.ProductionMountPopupWindow;
import com.brilavel.yijia.widget.ViewPagerForScrollView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class YuanhuaFragment extends BaseFragment {

    @ViewInject(R.id.ll_yuanhua_content)
    private LinearLayout ll_yuanhua_content;
    @ViewInject(R.id.tv_not)
    private TextView tv_not;
    @ViewInject(R.id.tv_banquandengji)
    private TextView tv_banquandengji;
    @ViewInject(R.id.tv_cicun)
    private TextView tv_cicun;
    @ViewInject(R.id.tv_chuangzuoshijian)
    private TextView tv_chuangzuoshijian;
    @ViewInject(R.id.tv_zhuangbiao)
    private TextView tv_zhuangbiao;
    @ViewInject(R.id.tv_yunfei)
    private TextView tv_yunfei;
    @ViewInject(R.id.tv_mount)
    private TextView tv_mount;
    private ViewPagerForScrollView vp_view;
    /**
     * Read during both initView and initData, so it must be set before the view is built.
     */
    ProductionInfo mProductionInfo;
    private int type = 1;
    private int[] location;
    private ProductionMountPopupWindow popupWindow;
    ProductionMountPopupWindow.OnProductionMountListener productionMountListener;

    public void setVp_view(ViewPagerForScrollView vp_view) {
        this.vp_view = vp_view;
    }
    public ViewPagerForScrollView getVp_view() {
        return vp_view;
    }

    public ProductionMountPopupWindow.OnProductionMountListener getProductionMountListener() {
        return productionMountListener;
    }

    public void setProductionMountListener(ProductionMountPopupWindow.OnProductionMountListener productionMountListener) {
        this.productionMountListener = productionMountListener;
    }

    /*
	* 设置裱的方式
	 */
    public void setMount(String mount){
        // Null or empty input keeps the current text. tv_mount must already be injected.
        if(TextUtils.isEmpty(mount)){
            return;
        }
        tv_mount.setText(mount);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ProductionInfo getmProductionInfo() {
        return mProductionInfo;
    }

    public void setmProductionInfo(ProductionInfo mProductionInfo) {
        this.mProductionInfo = mProductionInfo;
    }

    /**
     * Everything is stored in fields, and the Bundle passed as arguments is empty.
     */
    public static YuanhuaFragment newInstance(ViewPagerForScrollView vp_view, int type, ProductionInfo mProductionInfo, ProductionMountPopupWindow.OnProductionMountListener productionMountListener){
        YuanhuaFragment newFragment = new YuanhuaFragment();
        Bundle bundle = new Bundle();
        newFragment.setVp_view(vp_view);
        newFragment.setType(type);
        newFragment.setProductionMountListener(productionMountListener);
        newFragment.setmProductionInfo(mProductionInfo);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_detail_yuanhua, null);
        // Registers the inflated view with the pager under position 0, and then injection binds
        // the annotated fields to it.
        vp_view.setObjectForPosition(view, 0);
        x.view().inject(YuanhuaFragment.this, view);

        // A works mount of "1" greys the text here, and the click handler checks the same value,
        // so an already-mounted work never opens the popup.
        if("1".equals(mProductionInfo.getWorksMount())){
            tv_mount.setBackgroundResource(R.color.color_dcdcdc);
        }
        //选择裱方式
        tv_mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!"1".equals(mProductionInfo.getWorksMount())){
                    showPopup(0);
                }
            }
        });
        return view;
    }

    public void showPopup(int tag){
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity window to 60% opacity before the popup appears.
        lp.alpha = (float)0.6;
        activity.getWindow().setAttributes(lp);

        if(popupWindow == null) {
            // Mode 1 passes empty strings in the two slots that BanhuaFragment fills from its HTTP
            // responses. The popup is built once and then reused through setInfo until onStop
            // drops it.
            popupWindow = new ProductionMountPopupWindow(activity, 1, productionMountListener, mProductionInfo.getWorksLength(), mProductionInfo.getWorksWidth(), mProductionInfo.getWorksPic(), mProductionInfo.getGroundingOriginalPriceY(), mProductionInfo.getMountPriceY(), "", "", tag);
        }else{
            popupWindow.setInfo(tag);
        }
        popupWindow.showAtLocation(tv_mount, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    @Override
    public void onStop() {
        super.onStop();
        // Only a popup that is still showing is dismissed and cleared, and a hidden one is kept
        // for reuse.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
	public void initData() {
		if(type == 1) {
            ll_yuanhua_content.setVisibility(View.VISIBLE);
            tv_not.setVisibility(View.GONE);

            // Every text row and image is filled only inside this check, so a null list leaves the
            // content visible with the rows as inflated.
            if(mProductionInfo.getServiceNote1() != null){//版权登记号
                if(TextUtils.isEmpty(mProductionInfo.getCopyrightNumber())){
                    tv_banquandengji.setText("版权登记号：");
                }else{
                    tv_banquandengji.setText("版权登记号：" + mProductionInfo.getCopyrightNumber());
                }
                // Example: length 50 and width 40 give "作品尺寸：50*40cm". The values are concatenated
                // as returned, with no unit conversion.
                tv_cicun.setText("作品尺寸：" + mProductionInfo.getWorksLength() + "*" + mProductionInfo.getWorksWidth() + "cm");
                tv_chuangzuoshijian.setText("创作时间：" + mProductionInfo.getStartTime());
                if("1".equals(mProductionInfo.getWorksMount())){
                    tv_zhuangbiao.setText("装裱状态: 已装裱");
                }else {
                    tv_zhuangbiao.setText("装裱状态: 未装裱");
                }
                // A null or empty freight value shows "0".
                tv_yunfei.setText(TextUtils.isEmpty(mProductionInfo.getFreightY()) ? "0" : mProductionInfo.getFreightY());
                // Each path becomes a centred wrap-content ImageView, bound by the xUtils image
                // loader and added in list order.
                for (String path : mProductionInfo.getServiceNote1()) {
                    ImageView imageView = new ImageView(activity);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    param.gravity = Gravity.CENTER;
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(param);
                    x.image().bind(imageView, path);
                    ll_yuanhua_content.addView(imageView);
                }
            }
        } else{
            ll_yuanhua_content.setVisibility(View.GONE);
            tv_not.setVisibility(View.VISIBLE);
        }
	}
}
