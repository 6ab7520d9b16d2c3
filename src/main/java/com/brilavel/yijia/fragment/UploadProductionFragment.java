package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.adapter.ViewPagerAdapter;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment;
import com.brilavel.yijia.listener.UploadPageHolderListener;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GalleryDetailsData;
import com.brilavel.yijia.mvp.ProductionDetailsPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.widget.NoScrollViewPager;

/**
 * 上传/编辑作品：原作信息 -> 衍生品与版画 -> 版权，三步共用一个ProductionInfo，最后一步提交
 */
public class UploadProductionFragment extends BaseActionbarFragment implements UploadPageHolderListener {

    private static final String EXTRA_WORKS_ID = "works_id";

    /**
     * Assigned in initView; it is null before the view is created.
     */
    NoScrollViewPager mViewPager;

    /**
     * Starts empty for a new upload. For an edit it is replaced when the details arrive, which
     * happens before initPages creates the steps.
     */
    private ProductionInfo mUploadInfo = new ProductionInfo();
    /**
     * 0 means a new upload; any other value is the id of the work being edited.
     */
    private int mWorksId;
    private ProductionDetailsPresenter mProductionDetailsPresenter;

    public static void show(Activity activity) {
        // No arguments are passed, so mWorksId stays 0 and the upload title is used.
        FragmentUtils.navigateToEdit(activity, UploadProductionFragment.class, null);
    }

    public static void show(Activity activity, int worksId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_WORKS_ID, worksId);
        FragmentUtils.navigateToEdit(activity, UploadProductionFragment.class, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, which also means a new upload.
            mWorksId = getArguments().getInt(EXTRA_WORKS_ID);
        }
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        // The title depends on mWorksId. The back arrow moves one step back without animation:
        // from step index 2 to index 1, for example. On the first step it leaves the screen.
        return new ActionbarConfig.Build()
                .setTitleId(mWorksId == 0 ? R.string.upload_production : R.string.edit_production)
                .setLeftImageId(R.drawable.actionbar_blue_back_icon)
                .setOnLeftClickListener(v -> {
                    // 上一步，第一步时退出
                    if (mViewPager != null && mViewPager.getCurrentItem() > 0) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
                    } else if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                })
                .build();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_upload_production;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mViewPager = rootView.findViewById(R.id.view_pager);
        mViewPager.setNoScroll(true);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // If the reply or its inner data is null, a failure toast is shown and initPages is never
        // called, so the pager stays empty.
        mProductionDetailsPresenter = new ProductionDetailsPresenter(new IRequestView<GalleryDetailsData, String>() {
            @Override
            public void onSuccess(GalleryDetailsData data, String s) {
                if (data != null && data.getData() != null) {
                    mUploadInfo = data.getData();
                    initPages();
                } else {
                    Toaster.toastShort(R.string.net_request_fail);
                }
            }

            @Override
            public void onFail(String error) {
                Toaster.toastShort(R.string.net_request_fail);
            }

            @Override
            public void onDataFail(String error) {
                // Shows the server's own error text, whereas onFail shows the generic failure
                // string.
                Toaster.toastShort(error);
            }

            @Override
            public void onStart(String s) {
                showLoading(getString(R.string.loading), null);
            }

            @Override
            public void onFinish(String s) {
                dismissLoading();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mWorksId == 0) {
            initPages();
        } else {
            // 编辑：先取回作品信息再显示各步
            mProductionDetailsPresenter.perform(mWorksId);
        }
    }

    private void initPages() {
        Fragment[] fragments = new Fragment[]{
                UploadOriginFragment.newInstance(this),
                UploadRelatedFragment.newInstance(this),
                UploadCopyrightFragment.newInstance(this)};
        // With three pages and a limit of three, the pager keeps every step alive, so input on
        // earlier steps survives moving between them.
        mViewPager.setOffscreenPageLimit(fragments.length);
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter, so a late reply does not update a fragment that has been
        // destroyed.
        dispose(mProductionDetailsPresenter);
    }

    @Override
    public ProductionInfo getUploadInfo() {
        return mUploadInfo;
    }

    @Override
    public void onClickNext(int position) {
        // Advances only while a next page exists. With three pages, position 2 would give 3, which
        // is not less than 3, so the last step does not move.
        if (mViewPager.getAdapter() != null && position + 1 < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(position + 1, false);
        }
    }

    @Override
    public boolean checkMust(ProductionInfo uploadInfo) {
        // Book-title marks are removed before the emptiness check. Example: "《 》" becomes " ",
        // then trims to "", so the name is rejected. The stored name itself is not changed.
        String name = uploadInfo.getWorksName() == null ? "" : uploadInfo.getWorksName().replace("《", "").replace("》", "").trim();
        // Checks run in a fixed order: image, name, type, theme, size, price. Only the first
        // failure shows a toast and returns false.
        if (TextUtils.isEmpty(uploadInfo.getWorksPic())) {
            Toaster.toastShort(R.string.upload_production_no_image);
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            Toaster.toastShort(R.string.production_name_hint);
            return false;
        }
        if (TextUtils.isEmpty(uploadInfo.getWorksType())) {
            Toaster.toastShort(R.string.upload_production_no_type);
            return false;
        }
        if (TextUtils.isEmpty(uploadInfo.getWorksTheme())) {
            Toaster.toastShort(R.string.upload_production_no_theme);
            return false;
        }
        // Both dimensions must be positive. A length of 0 or a negative width fails.
        if (uploadInfo.getWorksLength() <= 0 || uploadInfo.getWorksWidth() <= 0) {
            Toaster.toastShort(R.string.upload_production_no_size);
            return false;
        }
        // The price is only required when groundingOriginal is exactly "1". If groundingOriginal
        // is null or any other value, this check is skipped.
        if (TextUtils.equals("1", uploadInfo.getGroundingOriginal()) && uploadInfo.getGroundingOriginalPrice() <= 0) {
            Toaster.toastShort(R.string.upload_production_no_price);
            return false;
        }
        return true;
    }
}
