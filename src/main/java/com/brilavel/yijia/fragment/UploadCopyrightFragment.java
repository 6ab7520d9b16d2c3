package com.brilavel.yijia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.StringUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.event.UpdateProductionEvent;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.listener.UploadPageHolderListener;
import com.brilavel.yijia.model.CopyrightInfo;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.UploadProductionPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.CopyrightPopupWindow;
import com.brilavel.yijia.widget.wheelview.WheelPicker;
import com.brilavel.yijia.widget.wheelview.WheelViewPopupWindow;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the wheel picker listener so the area popup opened from the country field reports the
 * chosen label back here.
 */
public class UploadCopyrightFragment extends BaseFragment implements WheelPicker.OnItemSelectedListener {

    @BindView(R.id.sell_icon)
    ImageView mSellIcon;
    @BindView(R.id.sell_text)
    TextView mSellText;
    @BindView(R.id.agree_button)
    ImageView mAgreeButton;
    @BindView(R.id.agree_text)
    TextView mAgreeText;
    @BindView(R.id.unsell_icon)
    ImageView mUnsellIcon;
    @BindView(R.id.unsell_text)
    TextView mUnsellText;
    @BindView(R.id.copyright_country)
    TextView mCopyrightCountry;
    @BindView(R.id.confirm_copyright_button)
    TextView mConfirmCopyrightButton;
    @BindView(R.id.ok_button)
    TextView mOkButton;

    /**
     * Filled in initView with three localized area labels, which the wheel popup lists in this
     * order.
     */
    public String[] mAreaStrings;

    public UploadPageHolderListener getListener() {
        return mListener;
    }

    public void setListener(UploadPageHolderListener listener) {
        mListener = listener;
    }

    /**
     * Holds the shared ProductionInfo and the required-field check; getUploadInfo and initData
     * both tolerate it being null.
     */
    UploadPageHolderListener mListener;
    private String mArea;//版权范围
    private UploadProductionPresenter mUploadProductionPresenter;
    /**
     * When false, tapping the area field opens no picker; "not for sale" clears it and "for sale"
     * sets it again.
     */
    private boolean isShowPopupWindow = true;

    /**
     * The arguments bundle stays empty; the listener is kept only in the field set here.
     */
    public static UploadCopyrightFragment newInstance(UploadPageHolderListener listener) {

        UploadCopyrightFragment uploadCopyrightFragment = new UploadCopyrightFragment();
        Bundle args = new Bundle();
        uploadCopyrightFragment.setListener(listener);
        uploadCopyrightFragment.setArguments(args);
        return uploadCopyrightFragment;
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_upload_copyright;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Built here rather than in a field initializer because getString needs the fragment
        // attached to a context.
        mAreaStrings = new String[]{getString(R.string.chain_main_land), getString(R.string.chain_hk), getString(R.string.chain_tw)};

        // Defaults to the sale option; bindUploadInfo may replace this when an existing work is
        // loaded.
        mSellIcon.setSelected(true);
        mSellText.setSelected(true);
        mUnsellIcon.setSelected(false);
        mUnsellText.setSelected(false);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mListener != null) {
            ProductionInfo uploadInfo = mListener.getUploadInfo();
            if (uploadInfo != null) {
                bindUploadInfo(uploadInfo);
            }
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Guard so repeated initPresenter calls reuse one presenter and one callback.
        if (mUploadProductionPresenter == null) {
            mUploadProductionPresenter = new UploadProductionPresenter(new IRequestView<SimpleData, String>() {

                @Override
                public void onSuccess(SimpleData data, String msg) {
                    // Posted before finish so subscribers can refresh their production data after
                    // a successful submit.
                    EventBus.getDefault().post(new UpdateProductionEvent(true));
                    // A nonzero id means an existing work is being edited, so the edit messages
                    // are used; id 0 means a new upload.
                    Toaster.toastShort(getUploadInfo().getId() != 0 ? R.string.edit_success : R.string.uploading_success);
                    finish();
                }

                @Override
                public void onFail(String code) {
                    Toaster.toastShort(getUploadInfo().getId() != 0 ? R.string.edit_fail : R.string.uploading_fail);
                }

                @Override
                public void onDataFail(String errMsg) {
                    Toaster.toastShort(getUploadInfo().getId() != 0 ? R.string.edit_fail : R.string.uploading_fail);
                }

                @Override
                public void onStart(String taskCode) {
                    showLoading(getString(R.string.uploading_works), null);
                }

                @Override
                public void onFinish(String taskCode) {
                    dismissLoading();
                }
            });
        }
    }

    @OnClick({R.id.sell_icon, R.id.sell_text, R.id.unsell_icon, R.id.unsell_text, R.id.copyright_country, R.id.confirm_copyright_button,
            R.id.ok_button, R.id.agree_text, R.id.agree_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok_button:
                // Runs before checkMust so the check sees the sale choice and area currently shown
                // on screen.
                saveUploadInfo();
                if (mListener != null && mListener.checkMust(getUploadInfo())) {
                    boolean groundingSell = getUploadInfo().isGroundingSell();
                    int printSize = getUploadInfo().getGroundingPrintSize();
                    // Example: sale chosen and print size 0 shows a toast and sends no request.
                    if (groundingSell && printSize == 0) {
                        Toaster.toastShort("未填写版画限量数量");
                    } else {
                        String copyright = getUploadInfo().getGroundingCopyright();
                        String area = getUploadInfo().getGroundingArea();
                        if ("1".equals(copyright)) {
                            if (TextUtils.isEmpty(area)) {
                                Toaster.toastShort("未选择授权使用区域");
                                break;
                            }
                        }
                        getUploadInfo();
                        mUploadProductionPresenter.perform(getUploadInfo());
                    }
                }
                break;
            case R.id.confirm_copyright_button:
                if(UserKeeper.getArtistInfo()!=null){
                    CopyrightInfo copyrightInfo=new CopyrightInfo();
                    copyrightInfo.setCopyrightRealName(UserKeeper.getArtistInfo().getArtistRealName());
                    copyrightInfo.setCopyrightCard(UserKeeper.getArtistInfo().getArtistCard());
                    getUploadInfo().setCopyRight(copyrightInfo);
                }
                if(getUploadInfo().getCopyRight()!=null){
                    new CopyrightPopupWindow(getActivity(),getUploadInfo()).show(view);
                }
                break;
            case R.id.copyright_country:
                if (isShowPopupWindow) {
                    // Passes this fragment as the selection listener, so the choice arrives in
                    // onItemSelected.
                    new WheelViewPopupWindow(getActivity(), Arrays.asList(mAreaStrings), this, "").show(view);
                }
                break;
            case R.id.sell_icon:
            case R.id.sell_text:
                mSellIcon.setSelected(true);
                mSellText.setSelected(true);
                mUnsellIcon.setSelected(false);
                mUnsellText.setSelected(false);
                isShowPopupWindow = true;
                // The registration section is hidden for the sale option and shown for the
                // not-for-sale option below.
                ll_banquandengji.setVisibility(View.GONE);
                mCopyrightCountry.setBackgroundResource(R.drawable.select_production_type_bg);
                break;
            case R.id.unsell_icon:
            case R.id.unsell_text:
                mSellIcon.setSelected(false);
                mSellText.setSelected(false);
                mUnsellIcon.setSelected(true);
                mUnsellText.setSelected(true);
                isShowPopupWindow = false;
                // Clearing mArea here means the next saveUploadInfo stores an empty area.
                mArea = "";
                mCopyrightCountry.setText("");
                ll_banquandengji.setVisibility(View.VISIBLE);
                mCopyrightCountry.setBackgroundColor(getActivity().getResources().getColor(R.color.color_999999));
                break;
            default:
                break;

        }
    }


    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // The localized label itself becomes both the stored area and the displayed text, e.g. the
        // first entry of mAreaStrings.
        mArea = data.toString();
        mCopyrightCountry.setText(data.toString());
    }

    @BindView(R.id.ll_banquandengji)
    LinearLayout ll_banquandengji;


    private void saveUploadInfo() {
        getUploadInfo().setGroundingCopyright("1");
        getUploadInfo().setGroundingCopyright(mSellIcon.isSelected() ? "1" : "0");
        getUploadInfo().setGroundingArea(mArea);
        if (TextUtils.isEmpty(getUploadInfo().getRoc())) {
            getUploadInfo().setRoc("2");
        }
        Log.d("UploadCopyrightFragment", "saveUploadInfo--------" + getUploadInfo().toString());
    }

    /**
     * Asks the listener on every call so all edits land on its object; without a listener each
     * call returns a new empty ProductionInfo, so changes are not kept between calls.
     */
    private ProductionInfo getUploadInfo() {
        if (mListener != null) {
            return mListener.getUploadInfo();
        } else return new ProductionInfo();
    }


    /**
     * A stored area is restored for any work, but the sale choice is applied only when the id is
     * nonzero; new uploads keep the defaults from initView.
     */
    private void bindUploadInfo(ProductionInfo info) {
        if (!TextUtils.isEmpty(info.getGroundingArea())) {
            mCopyrightCountry.setText(info.getGroundingArea());
            mArea = info.getGroundingArea();
        }
        if (getUploadInfo().getId() != 0) {
            // Any value other than "1", including null, counts as not for sale here.
            mSellIcon.setSelected(StringUtils.equals("1", info.getGroundingCopyright()));
            mSellText.setSelected(StringUtils.equals("1", info.getGroundingCopyright()));
            mUnsellIcon.setSelected(!StringUtils.equals("1", info.getGroundingCopyright()));
            mUnsellText.setSelected(StringUtils.equals("1", info.getGroundingCopyright()) ? false : true);
            // For a not-for-sale work the area restored above is cleared again and the picker is
            // disabled.
            if (!StringUtils.equals("1", info.getGroundingCopyright())) {
                isShowPopupWindow = false;
                mArea = "";
                mCopyrightCountry.setText("");
                mCopyrightCountry.setBackgroundColor(getActivity().getResources().getColor(R.color.color_999999));
            }
        }
    }

}
