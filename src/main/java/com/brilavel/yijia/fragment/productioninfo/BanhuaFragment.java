/*
 * Builds one page of a product detail pager. When type is 1 it stacks the item's getServiceNote2
 * images in a vertical container; otherwise it shows placeholder text. Tapping the mount text
 * opens a ProductionMountPopupWindow in mode 0, built from the product's size, picture and prices
 * plus two strings that initData fetches over HTTP. All state comes from fields set by
 * newInstance, so vp_view and mProductionInfo must be non-null before initView and initData run.
 * setMount lets the caller write a mount description into the same text view.
 */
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
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.BaseFragment;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.widget.ProductionMountPopupWindow;
import com.brilavel.yijia.widget.ViewPagerForScrollView;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BanhuaFragment extends BaseFragment {

	@ViewInject(R.id.ll_banhua_content)
	private LinearLayout ll_banhua_content;
	@ViewInject(R.id.tv_mount)
	private TextView tv_mount;
	@ViewInject(R.id.tv_not)
	private TextView tv_not;
	/**
	 * A value of 1 shows the image content, and any other value shows tv_not instead.
	 */
	private int type = 1;
	private ViewPagerForScrollView vp_view;
	private ProductionMountPopupWindow popupWindow;
	ProductionInfo mProductionInfo;
	/**
	 * Raw body of the price response. It is null until that response arrives and is read only when
	 * the popup is first built.
	 */
	private String galleryWorksPrice;
	/**
	 * Raw body of the print-number response, with the same timing as galleryWorksPrice.
	 */
	private String getPrintNum;
	ProductionMountPopupWindow.OnProductionMountListener productionMountListener;

	public ProductionMountPopupWindow.OnProductionMountListener getProductionMountListener() {
		return productionMountListener;
	}

	public void setProductionMountListener(ProductionMountPopupWindow.OnProductionMountListener productionMountListener) {
		this.productionMountListener = productionMountListener;
	}

	/*
		* 设置裱的方式
		 */
	public void setMount(String mounttype, List<Integer> version, String sizeInfo){
		// Returns only when all three parts are empty. version must be non-null because size() is
		// called unconditionally, and tv_mount must already be injected by initView.
		if(TextUtils.isEmpty(mounttype) && version.size() == 0 && TextUtils.isEmpty(sizeInfo)){
			return;
		}
		mounttype = TextUtils.isEmpty(mounttype) ? "" : mounttype;
		// Example: mounttype "A", version [2, 5] and sizeInfo "40*60" give "A\t版号：[2, 5]\t40*60".
		// A missing part becomes an empty string, so no stray tab is left.
		String extra = version.size() == 0 ? "" : "\t版号：" + version.toString();
		sizeInfo = TextUtils.isEmpty(sizeInfo) ? "" : "\t" + sizeInfo;
		tv_mount.setText(mounttype + extra + sizeInfo);
	}

	public void setVp_view(ViewPagerForScrollView vp_view) {
		this.vp_view = vp_view;
	}

	public ViewPagerForScrollView getVp_view() {
		return vp_view;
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
	 * The Bundle stays empty and every value lives in a field set here, so this fragment only
	 * works when created through this method.
	 */
	public static BanhuaFragment newInstance(ViewPagerForScrollView vp_view, int type, ProductionInfo mProductionInfo, ProductionMountPopupWindow.OnProductionMountListener productionMountListener){
		BanhuaFragment newFragment = new BanhuaFragment();
		Bundle bundle = new Bundle();
		newFragment.setVp_view(vp_view);
		newFragment.setType(type);
		newFragment.setmProductionInfo(mProductionInfo);
		newFragment.setProductionMountListener(productionMountListener);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public View initView() {
		View view = View.inflate(activity, R.layout.fragment_detail_banhua, null);
		// Registers the inflated view with the pager under position 1. Injection has to follow
		// inflation so the annotated fields bind to this view.
		vp_view.setObjectForPosition(view, 1);
		x.view().inject(BanhuaFragment.this, view);
		//选择裱方式
		tv_mount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopup(0);
			}
		});
		return view;
	}
	@Override
	public void onStop() {
		super.onStop();
		// Dropping a visible popup on stop makes the next showPopup build a fresh one from the
		// current field values.
		if(popupWindow != null && popupWindow.isShowing()){
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	public void showPopup(int tag){
		final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Dims the activity window to 60% opacity before showing the popup.
		lp.alpha = (float)0.6;
		activity.getWindow().setAttributes(lp);

		// The popup receives the price and print strings only at construction, as they are at that
		// moment. An existing popup is passed just the new tag, so later responses reach the popup
		// only after onStop has dropped it.
		if(popupWindow == null) {
			popupWindow = new ProductionMountPopupWindow(activity, 0, productionMountListener, mProductionInfo.getWorksLength(), mProductionInfo.getWorksWidth(), mProductionInfo.getWorksPic(), mProductionInfo.getGroundingOriginalPriceY(), mProductionInfo.getMountPriceY(), galleryWorksPrice, getPrintNum, tag);
		}else{
			popupWindow.setInfo(tag);
		}
		popupWindow.showAtLocation(tv_mount, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	@Override
	public void initData() {
		// Both requests start on every initData call, whatever the type, and fill the two string
		// fields asynchronously.
		initWorksPrice();
		initGetPrintNum();
		if(type == 1) {
			ll_banhua_content.setVisibility(View.VISIBLE);
			tv_not.setVisibility(View.GONE);

			// A null list leaves the container visible but empty. Each path becomes a centred
			// wrap-content ImageView, loaded by the xUtils image binder and added in list order.
			if(mProductionInfo.getServiceNote2() != null) {
				for (String path : mProductionInfo.getServiceNote2()) {
					ImageView imageView = new ImageView(activity);
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
					);
					param.gravity = Gravity.CENTER;
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					imageView.setLayoutParams(param);
					x.image().bind(imageView, path);
					ll_banhua_content.addView(imageView);
				}
			}
		} else{
			ll_banhua_content.setVisibility(View.GONE);
			tv_not.setVisibility(View.VISIBLE);
		}
	}

	public void initWorksPrice(){
		// Parameters go in a sorted map with worksType "1". Failure and cancellation leave
		// galleryWorksPrice unchanged.
		SortedMap<Object, Object> map = new TreeMap<>();
		map.put("worksType", "1");
		XutilsHttp.getInstance().upLoadJson(URLUtils.galleryWorksPrice, map, new XutilsHttp.XCallBack() {
			@Override
			public void onResponse(String result) {
				galleryWorksPrice = result;
			}
			@Override
			public void onFail(String result) {

			}

			@Override
			public void onCancel(Callback.CancelledException cex) {

			}
		});
	}

	public void initGetPrintNum(){
		SortedMap<Object, Object> map = new TreeMap<>();
		// mProductionInfo must be set, because its id is read synchronously when the request is
		// built.
		map.put("id", mProductionInfo.getId());
		XutilsHttp.getInstance().upLoadJson(URLUtils.galleryGetPrintNum, map, new XutilsHttp.XCallBack() {
			@Override
			public void onResponse(String result) {
				Logger.e("initGetPrintNum", "result:" + result);
				getPrintNum = result;
			}

			@Override
			public void onFail(String result) {

			}

			@Override
			public void onCancel(Callback.CancelledException cex) {

			}
		});
	}

}
