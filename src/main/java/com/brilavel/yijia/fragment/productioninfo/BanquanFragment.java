/*
 * Builds the page at pager position 3. When type is 1 it requests the price list for works type
 * "3", parses it with Gson into a grid adapter, and stacks the getServiceNote4 images; otherwise
 * it shows placeholder text. Visibility and images are set at once, while the grid fills only when
 * the HTTP response arrives. vp_view, type and mProductionInfo arrive through fields set in
 * newInstance, and this page has no popup.
 */
package com.brilavel.yijia.fragment.productioninfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.BanquanProductionAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.GalleryWorksPriceBean;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.widget.NoScrollGridView;
import com.brilavel.yijia.widget.ViewPagerForScrollView;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BanquanFragment extends BaseFragment {

    @ViewInject(R.id.ll_banquan_content)
    private LinearLayout ll_banquan_content;
    @ViewInject(R.id.nsvg_banquan)
    private NoScrollGridView nsvg_banquan;
    @ViewInject(R.id.tv_not)
    private TextView tv_not;
    private int type = 1;
    private ViewPagerForScrollView vp_view;
    /**
     * Null until a price response is parsed, so getAdapter returns null before then and after a
     * failed or cancelled request.
     */
    private BanquanProductionAdapter adapter;
    private ProductionInfo mProductionInfo;

    public BanquanProductionAdapter getAdapter() {
        return adapter;
    }

    public ProductionInfo getmProductionInfo() {
        return mProductionInfo;
    }

    public void setmProductionInfo(ProductionInfo mProductionInfo) {
        this.mProductionInfo = mProductionInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVp_view(ViewPagerForScrollView vp_view) {
        this.vp_view = vp_view;
    }
    public ViewPagerForScrollView getVp_view() {
        return vp_view;
    }

    /**
     * Only fields carry state, and the Bundle handed to setArguments is empty.
     */
    public static BanquanFragment newInstance(ViewPagerForScrollView vp_view, int type, ProductionInfo mProductionInfo){
        BanquanFragment newFragment = new BanquanFragment();
        Bundle bundle = new Bundle();
        newFragment.setVp_view(vp_view);
        newFragment.setType(type);
        newFragment.setmProductionInfo(mProductionInfo);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_detail_banquan, null);
        // vp_view must already be set by newInstance. The view is registered under position 3
        // before injection binds the annotated fields.
        vp_view.setObjectForPosition(view, 3);
        x.view().inject(this, view);
        return view;
    }

    @Override
    public void initData() {
        if(type == 1) {
            // Parameters go in a sorted map with worksType "3".
            SortedMap<Object, Object> map = new TreeMap<>();
            map.put("worksType", "3");
            XutilsHttp.getInstance().upLoadJson(URLUtils.galleryWorksPrice, map, new XutilsHttp.XCallBack() {
                @Override
                public void onResponse(String result) {
                    // Each successful response builds a new adapter from the parsed bean's data
                    // list and replaces whatever adapter the grid had.
                    GalleryWorksPriceBean galleryWorksPriceBean = new Gson().fromJson(result, GalleryWorksPriceBean.class);
                    List<GalleryWorksPriceBean.Data> data = galleryWorksPriceBean.getData();

                    adapter = new BanquanProductionAdapter(activity, data);
                    nsvg_banquan.setAdapter(adapter);
                }

                // Failure and cancellation do nothing, so the grid keeps no adapter.
                @Override
                public void onFail(String result) {

                }

                @Override
                public void onCancel(Callback.CancelledException cex) {

                }
            });
            // These lines run before the response arrives, so the content area shows immediately
            // with an empty grid.
            ll_banquan_content.setVisibility(View.VISIBLE);
            tv_not.setVisibility(View.GONE);

            // A null list adds nothing. Each path becomes a centred wrap-content ImageView, bound
            // by the xUtils image loader in list order.
            if(mProductionInfo.getServiceNote4() != null) {
                for (String path : mProductionInfo.getServiceNote4()) {
                    ImageView imageView = new ImageView(activity);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    param.gravity = Gravity.CENTER;
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(param);
                    x.image().bind(imageView, path);
                    ll_banquan_content.addView(imageView);
                }
            }
        } else{
            ll_banquan_content.setVisibility(View.GONE);
            tv_not.setVisibility(View.VISIBLE);
        }
    }
}
