/*
 * Shows the detail page of one artwork: a header view with cover, name, price, tag flows and
 * artist info sits above a single-column list of the work's images. show() stores the id in the
 * arguments, onCreate reads it back, and makeRequest hands it to a lazily built presenter whose
 * callback ends in onRequestSuccess, which fills the header, replaces the adapter data and binds
 * four tag flows. The loaded ProductionInfo and artist id are kept in fields that the share
 * handlers and the avatar click read later. The action bar's share icon opens a popup that calls
 * back into the WeChat, QQ and Facebook handlers here, and Facebook dialog results come back
 * through onActivityResult into the CallbackManager created in onCreate.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.DataUtils;
import com.brilavel.common_lib.utils.StringUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.adapter.DetailsImageAdapter;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.fragment.base.BaseRecyclerViewFragment;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GalleryDetailsData;
import com.brilavel.yijia.mvp.ProductionDetailsPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.LoadingErrorView;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.SpaceItemDecoration;
import com.brilavel.yijia.widget.ThirdShareView;
import com.brilavel.yijia.widget.flowlayout.FlowLayout;
import com.brilavel.yijia.widget.flowlayout.TagAdapter;
import com.brilavel.yijia.widget.flowlayout.TagFlowLayout;
import com.brilavel.yijia.widget.roundedimageview.RoundedDrawable;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the reload listener for the error view, the share listener for the popup and the click
 * listener for the avatar, so all three kinds of event land in methods of this class.
 */
public class ProductionDetailFragment extends BaseRecyclerViewFragment<GalleryDetailsData, String> implements LoadingErrorView.OnReloadClickListener, ThirdShareView.OnShareClickListener, View.OnClickListener {

    /**
     * Built on the first makeRequest call and then reused, so it stays bound to the callback
     * passed that first time; released in onDestroy.
     */
    private ProductionDetailsPresenter mDetailsPresenter;

    private DetailsImageAdapter mImageAdapter;
    /**
     * Read from the "extra_id" argument; stays 0 if the fragment was created without arguments.
     */
    private int mProductionId;

    TextView mProductionName;
    TextView mProductionPrice;
    TextView mProductionPriceEnd;
    RoundedImageView mTopCover;
    private LinearLayout ll_price;
    private TextView exhibition;

    TagFlowLayout mProductionTagsView;

    TagFlowLayout mArtistTagsView;

    TagFlowLayout mOtherTagsView;

    TagFlowLayout mProductionTypeTagsView;

    TextView mProductionMaterialText;

    TextView mProductionSizeText;

    TextView mProductionTimeText;

    RoundedImageView mAvatar;
    TextView mUserNameText;
    ImageView mVipIcon;
    TextView mUserCollegeText;
    TextView mUserProductionCountText;

    TextView mDescText;
    TextView mBuyOriginText;
    TextView mBuyPaintText;
    TextView mBuyCopyrightText;


    /**
     * Null until a request succeeds with data; each share handler returns early while it is null.
     */
    private ProductionInfo mProductionInfo;

    /**
     * The "extra_id" key must match the one onCreate reads, or the page requests id 0.
     */
    public static void show(Activity activity, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", id);
        FragmentUtils.navigateTo(activity, ProductionDetailFragment.class, bundle);
    }

    /**
     * Copied from the loaded info for the avatar click; still 0 if the avatar is tapped before a
     * load succeeds.
     */
    private int mArtistId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProductionId = getArguments().getInt("extra_id");
        }
        // Facebook results reach the callback registered below only because onActivityResult
        // forwards them to this manager, so it must exist before any share is shown.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d("ProductionDetail", "onSuccess--------" + result);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("ProductionDetail", "onError--------" + error);
            }
        });
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return new ActionbarConfig.Build()
                .setLeftImageId(R.drawable.actionbar_blue_back_icon)
                .setTitleId(R.string.production_detail)
                .setTitleTextColorId(R.color.color_333333)
                .setRightImageId(R.drawable.actionbar_gray_share_icon)
                .setOnLeftClickListener(mLeftClickListener)
                .setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity(), ProductionDetailFragment.this);
                        sharePopupWindow.show(view);

                    }
                })
                .build();
    }

    /**
     * Created in onCreate and used only by onFacebookClick.
     */
    ShareDialog shareDialog;
    CallbackManager callbackManager;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_production_detail;
    }

    @Override
    protected boolean enableLoadMore() {
        // The whole detail arrives in one response, so there is no next page to load.
        return false;
    }

    @Override
    protected View addHeaderView() {
        // The views found here are the ones onRequestSuccess fills, so those fields stay null
        // until this method has run.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_production_header, null);
        mTopCover = (RoundedImageView) view.findViewById(R.id.top_cover);
        ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
        exhibition = (TextView) view.findViewById(R.id.exhibition);
        mProductionName = (TextView) view.findViewById(R.id.production_name);
        mProductionPrice = (TextView) view.findViewById(R.id.production_price);
        mProductionPriceEnd = (TextView) view.findViewById(R.id.production_price_end);
        mProductionTagsView = (TagFlowLayout) view.findViewById(R.id.production_tags_view);

        mBuyOriginText = (TextView) view.findViewById(R.id.buy_origin_text);
        mBuyPaintText = (TextView) view.findViewById(R.id.buy_paint_text);
        mBuyCopyrightText = (TextView) view.findViewById(R.id.buy_copyright_text);
        mProductionMaterialText = (TextView) view.findViewById(R.id.production_material_text);
        mProductionSizeText = (TextView) view.findViewById(R.id.production_size_text);
        mProductionTimeText = (TextView) view.findViewById(R.id.production_time_text);

        mArtistTagsView = (TagFlowLayout) view.findViewById(R.id.artist_tags_view);

        mAvatar = (RoundedImageView) view.findViewById(R.id.avatar);
        mAvatar.setOnClickListener(this);
        mUserNameText = (TextView) view.findViewById(R.id.user_name_text);
        mVipIcon = (ImageView) view.findViewById(R.id.vip_icon);
        mUserCollegeText = (TextView) view.findViewById(R.id.user_college_text);
        mUserProductionCountText = (TextView) view.findViewById(R.id.user_production_count_text);

        mDescText = (TextView) view.findViewById(R.id.desc_text);

        mOtherTagsView = (TagFlowLayout) view.findViewById(R.id.other_tags_view);
        mProductionTypeTagsView = (TagFlowLayout) view.findViewById(R.id.production_type_tags_view);
        return view;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Spacing between image rows comes from this decoration, with sizes converted from dp to
        // pixels.
        return new SpaceItemDecoration(1, ViewUtils.dp2Px(1.0f), ViewUtils.dp2Px(1.0f));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // One span, so the images stack in a single vertical column.
        return new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created once and returned on every call; onRequestSuccess calls getAdapter several times
        // and relies on getting the same instance each time.
        if (mImageAdapter == null) {
            mImageAdapter = new DetailsImageAdapter(R.layout.item_details_image);
        }
        return mImageAdapter;
    }

    @Override
    protected void makeRequest(int optionType, IRequestView<GalleryDetailsData, String> callback) {
        // optionType is not used, so every call performs the same request by id; once the
        // presenter exists, a different callback passed here is ignored.
        if (mDetailsPresenter == null) {
            mDetailsPresenter = new ProductionDetailsPresenter(callback);
        }
        mDetailsPresenter.perform(mProductionId);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Offsets the whole page by the status bar height.
        rootView.setPadding(0, ViewUtils.getStatusHeight(), 0, 0);
        mLoadingErrorView.setOnReloadClickListener(this);
    }

    @Override
    public void onRequestSuccess(GalleryDetailsData galleryDetailsData) {


        // A null response or null data both switch the error view to type 3 and leave the header
        // and list untouched.
        if (galleryDetailsData == null || galleryDetailsData.getData() == null) {
            mLoadingErrorView.showType(3);
        }else {
            mLoadingErrorView.showType(4);

            ProductionInfo productionInfo = galleryDetailsData.getData();
            mProductionInfo = productionInfo;
            mArtistId = productionInfo.getArtistId();

            // The cover URL is built from the full worksPic value, while the list below splits the
            // same value into separate images.
            mTopCover.setUrl(getActivity(), ImageUrlHelper.getImageUrl(productionInfo.getWorksPic()));
            mProductionName.setText(productionInfo.getWorksName());
            // A price of 0 hides the price row and shows the exhibition label instead; a price
            // such as 1200 shows the row with "1200" passed through DataUtils.formatPrice.
            if (productionInfo.getGroundingOriginalPrice() == 0) {
                ll_price.setVisibility(View.GONE);
                exhibition.setVisibility(View.VISIBLE);
            } else {
                ll_price.setVisibility(View.VISIBLE);
                exhibition.setVisibility(View.GONE);
                mProductionPrice.setText(DataUtils.formatPrice(String.valueOf(productionInfo.getGroundingOriginalPrice())));
            }
            mProductionMaterialText.setText(getString(R.string.format_production_material, productionInfo.getWorksMaterialQuality()));
            mProductionSizeText.setText(getString(R.string.format_production_size, productionInfo.getWorksLength(), productionInfo.getWorksWidth()));
            mProductionTimeText.setText(getString(R.string.format_production_create_time, productionInfo.getStartTime()));
            mAvatar.setUrl(getActivity(), productionInfo.getMemberPortrait());
            mUserNameText.setText(productionInfo.getMemberNickname());
            mUserCollegeText.setText(productionInfo.getArtistSchool());
            mUserProductionCountText.setText(getString(R.string.format_upload_production_count, productionInfo.getWorksNumber()));
            mDescText.setText(productionInfo.getWorksInspiration());

            final String imageUrls = productionInfo.getWorksPic();
            // worksPic is comma separated, so "a.jpg,b.jpg" gives two image rows; clearing first
            // stops a reload from appending duplicates, and an empty value leaves the previous
            // images in place.
            if (!TextUtils.isEmpty(imageUrls)) {

                String[] imageUrlArray = imageUrls.split(",");
                List<String> imageUrlsList = Arrays.asList(imageUrlArray);
                getAdapter().getData().clear();
                getAdapter().addData(imageUrlsList);
                getAdapter().notifyDataSetChanged();
            }
            List<String> productionTag = new ArrayList<>();
            // A mount value of "1" yields one tag, "0" yields two, and any other value leaves the
            // list empty so that flow shows no tags.
            if (StringUtils.equals(productionInfo.getWorksMount(), "1")) {//外框
                productionTag.add(getString(R.string.wrapper));
            }
            if (StringUtils.equals(productionInfo.getWorksMount(), "0")) {
                productionTag.add(getString(R.string.collection_certificate));
                productionTag.add(getString(R.string.free_shipping));
            }
            String labelString = productionInfo.getWorksOtherLabel();
            // Split the same way as the images, so "oil,abstract,modern" gives three artist tags.
            String[] labelArray = labelString.split(",");
            List<String> labels = Arrays.asList(labelArray);

            // These derivative types feed the bottom flow bound directly further down.
            String orginProductionTypesString = productionInfo.getGroundingDerivativeType();
            String[] orginProductionTypesArray = orginProductionTypesString.split(",");
            List<String> orginProductionTypes = Arrays.asList(orginProductionTypesArray);

            bindFlows(mProductionTagsView, productionTag, R.layout.tag_item_production, false);
            // Passing true strips the compound drawable from the last artist tag only.
            bindFlows(mArtistTagsView, labels, R.layout.tag_item_production_other_label, true);

            // The same eight fixed strings are shown for every work, regardless of the loaded
            // data.
            List<String> otherProductionType = new ArrayList<>();
            otherProductionType.add(getString(R.string.relation_productions1));
            otherProductionType.add(getString(R.string.relation_productions2));
            otherProductionType.add(getString(R.string.relation_productions3));
            otherProductionType.add(getString(R.string.relation_productions4));
            otherProductionType.add(getString(R.string.relation_productions5));
            otherProductionType.add(getString(R.string.relation_productions6));
            otherProductionType.add(getString(R.string.relation_productions7));
            otherProductionType.add(getString(R.string.relation_productions8));
            bindFlows(mOtherTagsView, otherProductionType, R.layout.tag_item_production_other_type, false);

            // Bound here rather than through bindFlows because the first tag gets a prefix:
            // "print" at position 0 shows as "#   print", and later positions show the text
            // unchanged.
            mProductionTypeTagsView.setAdapter(new TagAdapter<String>(orginProductionTypes) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity())
                            .inflate(R.layout.tag_item_production_bottom, mProductionTypeTagsView, false);
                    if (position == 0) {
                        tv.setText("#" + "   " + o);
                    } else {
                        tv.setText(o);
                    }

                    return tv;
                }

            });
        }

    }


    @Override
    protected void onRequestFail(String errorMsg) {
        super.onRequestFail(errorMsg);
    }

    @Override
    protected void onRequestStart(int optType) {
        super.onRequestStart(optType);
        if (optType == 0) {
            // Only option type 0 switches the loading view to type 1; other types leave it as it
            // is.
            mLoadingErrorView.showType(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter built in makeRequest.
        dispose(mDetailsPresenter);
    }

    @Override
    public void onReloadClick() {
        // Passes option 1, but makeRequest ignores the option and reuses the existing presenter,
        // so a reload repeats the same request by id.
        makeRequest(1, getCallback());
    }

    /**
     * Shared by three of the flows; each tag is inflated from layoutId, and when
     * lastWithoutDrawable is set only the last position loses its compound drawables, e.g. for
     * three tags only position 2.
     */
    private void bindFlows(TagFlowLayout flowLayout, final List<String> data, int layoutId, final boolean lastWithoutDrawable) {
        flowLayout.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(getActivity())
                        .inflate(layoutId, flowLayout, false);

                if (lastWithoutDrawable && (position == data.size() - 1)) {
                    tv.setCompoundDrawables(null, null, null, null);
                }
                tv.setText(o);

                return tv;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to the manager is what lets the Facebook dialog's registered callback see the
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWechatShareClick() {
        if (mProductionInfo == null) {//数据加载成功后才有参数
            return;
        }

        // The link combines the share constant, this production's id and the current user's id as
        // shareid; onFacebookClick builds the same link.
        String url = Constants.USER_WORKS_SHARE_URL + mProductionId + "&shareid=" + UserKeeper.getUserId();
        Logger.e("url", "onWechatShareClick:  " + url);

        String title = mProductionInfo.getWorksName();
        String content = mProductionInfo.getWorksInspiration();

        // Reuses the bitmap already shown in the cover when its drawable is a RoundedDrawable;
        // when there is no drawable, another drawable type, or no source bitmap, the app logo is
        // decoded instead, so a bitmap is always passed.
        Drawable drawable = mTopCover.getDrawable();
        Bitmap bitmap = null;
        if (drawable != null) {
            if (drawable instanceof RoundedDrawable) {
                RoundedDrawable roundedDrawable = (RoundedDrawable) drawable;
                bitmap = roundedDrawable.getSourceBitmap();
            }
        }

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        }

        OpenHelper.getInstance().getWeChatOpen().shareWeb(url, title, content, bitmap, 1);
    }

    @Override
    public void onQQShareClick() {
        if (mProductionInfo == null) {//数据加载成功后才有参数
            return;
        }

        String url = "http://h5.gallery.example/share/" + mProductionId;
        Logger.e("url", "onQQShareClick:  " + url);
        // Unlike WeChat, the QQ share gets the thumbnail's URL rather than a bitmap, so it does
        // not depend on the cover having loaded.
        String imageUrl = ImageUrlHelper.getImageUrl(mProductionInfo.getWorksThumb());
        String title = mProductionInfo.getWorksName();
        String content = mProductionInfo.getWorksInspiration();
        // The listener only shows debug toasts and logs the error as JSON; no state in this
        // fragment changes.
        OpenHelper.getInstance().getQQOpen().shareWeb(getActivity(), url, title, content, imageUrl, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Toaster.toastDebug("qq share onComplete");
            }

            @Override
            public void onError(UiError uiError) {
                Toaster.toastDebug("qq share onError");
                Logger.e("onError:", "" + new Gson().toJson(uiError));
            }

            @Override
            public void onCancel() {
                Toaster.toastDebug("qq share onCancel");
            }
        });

    }

    @Override
    public void onFacebookClick() {
        if (mProductionInfo == null) {//数据加载成功后才有参数
            return;
        }
        // The dialog opens only when the SDK reports it can show link content; otherwise the click
        // does nothing.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(Constants.USER_WORKS_SHARE_URL + mProductionId + "&shareid=" + UserKeeper.getUserId()))
                    .build();
            shareDialog.show(content);
        }
    }

    @Override
    public void onTwitterClick() {

    }

    @Override
    public void onClick(View view) {
        // The avatar is the only view that registers this listener; it opens the artist profile
        // using mArtistId as a string.
        switch (view.getId()) {
            case R.id.avatar:
                ProfileWebFragment.show(getActivity(), String.valueOf(mArtistId));
                break;
        }
    }
}
