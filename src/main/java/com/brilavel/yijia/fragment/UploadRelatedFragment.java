/*
 * Collects two publish permissions for an upload: whether relations are allowed, and whether
 * banhua is allowed along with its limited count. Each choice is a pair of icon and label views
 * whose selected state is the only record of it; clicking either view of a pair sets that pair and
 * clears the opposite one. initView selects both "allow" options by default, and initData can
 * replace them from the ProductionInfo held by the listener. The next button writes the choices
 * back into that info and asks the listener to move on.
 */
package com.brilavel.yijia.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.StringUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.listener.UploadPageHolderListener;
import com.brilavel.yijia.model.ProductionInfo;

public class UploadRelatedFragment extends com.brilavel.yijia.fragment.base.BaseFragment{

    @BindView(R.id.related_type_text)
    TextView mRelatedTypeText;
    @BindView(R.id.allow_relations)
    ImageView mAllowRelations;
    @BindView(R.id.allow_relations_text)
    TextView mAllowRelationsText;
    @BindView(R.id.unallow_relations)
    ImageView mUnallowRelations;
    @BindView(R.id.unallow_relations_text)
    TextView mUnallowRelationsText;
    @BindView(R.id.related_desc_text)
    TextView mRelatedDescText;
    @BindView(R.id.allow_banhua)
    ImageView mAllowBanhua;
    @BindView(R.id.allow_banhua_text)
    TextView mAllowBanhuaText;
    @BindView(R.id.unallow_banhua)
    ImageView mUnallowBanhua;
    @BindView(R.id.unallow_banhua_text)
    TextView mUnallowBanhuaText;
    @BindView(R.id.banhua_desc_text)
    TextView mBanhuaDescText;
    @BindView(R.id.publish_count_edit)
    EditText mPublishCountEdit;
    @BindView(R.id.next_button)
    TextView mNextButton;

    /**
     * Supplies the shared ProductionInfo and receives the next-step call; every use checks it for
     * null first.
     */
    UploadPageHolderListener mListener;

    public UploadPageHolderListener getListener() {
        return mListener;
    }

    public void setListener(UploadPageHolderListener listener) {
        mListener = listener;
    }

    /**
     * The listener is kept in a field, not in the Bundle, so a fragment recreated by the system
     * comes back with a null listener.
     */
    public static UploadRelatedFragment newInstance(UploadPageHolderListener listener){
        UploadRelatedFragment fragment = new UploadRelatedFragment();
        Bundle bundle = new Bundle();
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_upload_related;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Both the icon and its text are marked selected so they render as one option; later code
        // reads only the icon's state.
        mAllowRelations.setSelected(true);
        mAllowRelationsText.setSelected(true);
        mUnallowRelations.setSelected(false);
        mUnallowRelationsText.setSelected(false);

        mAllowBanhua.setSelected(true);
        mAllowBanhuaText.setSelected(true);
        mUnallowBanhua.setSelected(false);
        mUnallowBanhuaText.setSelected(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing is bound without a listener, so the initView defaults stay.
        if (mListener != null) {
            ProductionInfo info = mListener.getUploadInfo();
            if (info != null) {
                bindUploadInfo(info);
            }
        }
    }

    private void saveUploadInfo() {
        // The derivative flag ends up as "1" when allow-relations is selected and "0" otherwise.
        getUploadInfo().setGroundingDerivative("1");
        getUploadInfo().setGroundingDerivative(mAllowRelations.isSelected() ? "1" : "0");
        // Selling and the print flag follow the banhua choice, e.g. unallow gives
        // setGroundingSell(false) and print "0".
        if (mAllowBanhua.isSelected()) {
            getUploadInfo().setGroundingSell(true);
        } else {
            getUploadInfo().setGroundingSell(false);
        }
        getUploadInfo().setGroundingPrint("1");
        getUploadInfo().setGroundingPrint(mAllowBanhua.isSelected() ? "1" : "0");
        // The count is stored only when banhua is allowed and the field has text; otherwise it is
        // 0, so a disallowed print always has size 0.
        if (mAllowBanhua.isSelected() && !TextUtils.isEmpty(mPublishCountEdit.getText().toString())) {
            getUploadInfo().setGroundingPrintSize(Integer.parseInt(mPublishCountEdit.getText().toString()));
        } else {
            getUploadInfo().setGroundingPrintSize(0);
        }
    }


    @OnClick({R.id.allow_relations, R.id.allow_relations_text,
            R.id.unallow_relations, R.id.unallow_relations_text,
            R.id.allow_banhua, R.id.allow_banhua_text,
            R.id.unallow_banhua, R.id.unallow_banhua_text,
            R.id.next_button})
    public void onViewClicked(View view) {
        // A click on either the icon or its label takes the same branch.
        switch (view.getId()) {
            case R.id.allow_banhua:
            case R.id.allow_banhua_text:
                mAllowBanhua.setSelected(true);
                mAllowBanhuaText.setSelected(true);
                mUnallowBanhua.setSelected(false);
                mUnallowBanhuaText.setSelected(false);
                // Allowing banhua makes the count field editable again and restores its input
                // background.
                mPublishCountEdit.setEnabled(true);
                mPublishCountEdit.setFocusable(true);
                mPublishCountEdit.setFocusableInTouchMode(true);
                mPublishCountEdit.setBackgroundResource(R.drawable.size_input_bg);
                break;
            case R.id.allow_relations:
            case R.id.allow_relations_text:
                mAllowRelations.setSelected(true);
                mAllowRelationsText.setSelected(true);
                mUnallowRelations.setSelected(false);
                mUnallowRelationsText.setSelected(false);
                break;
            case R.id.next_button:
                // The info is written before the check below, so even when the toast is shown the
                // shared info already holds the current choices, with print size 0.
                saveUploadInfo();
                if (mAllowBanhua.isSelected() && TextUtils.isEmpty(mPublishCountEdit.getText().toString())) {
                    Toaster.toastShort("未填写版画限量数量");
                } else {
                    if (mListener != null) {
                        // Moving on requires either banhua not allowed or a non-empty count.
                        mListener.onClickNext(1);
                    }
                }
                break;
            case R.id.unallow_banhua:
            case R.id.unallow_banhua_text:
                mAllowBanhua.setSelected(false);
                mAllowBanhuaText.setSelected(false);
                mUnallowBanhua.setSelected(true);
                mUnallowBanhuaText.setSelected(true);
                mPublishCountEdit.setEnabled(false);
                mPublishCountEdit.setFocusable(false);
                mPublishCountEdit.setFocusableInTouchMode(false);
                // Clearing the text means a later save stores print size 0 for this choice.
                mPublishCountEdit.setText("");
                mPublishCountEdit.setBackgroundColor(getActivity().getResources().getColor(R.color.color_999999));
                break;
            case R.id.unallow_relations:
            case R.id.unallow_relations_text:
                mAllowRelations.setSelected(false);
                mAllowRelationsText.setSelected(false);
                mUnallowRelations.setSelected(true);
                mUnallowRelationsText.setSelected(true);
                break;
            default:
                break;
        }
    }


    /**
     * Without a listener, each call returns a new ProductionInfo, so values set through it are not
     * kept.
     */
    private ProductionInfo getUploadInfo() {
        if (mListener != null) {
            return mListener.getUploadInfo();
        }
        return new ProductionInfo();
    }

    private void bindUploadInfo(ProductionInfo info) {
        // The id is read from the listener's info rather than from the argument; an id of 0 leaves
        // the defaults from initView in place.
        if (getUploadInfo().getId() == 0) {
            return;
        }
        // Any value other than "1", including null, selects unallow-relations.
        mAllowRelations.setSelected(StringUtils.equals("1", info.getGroundingDerivative()));
        mAllowRelationsText.setSelected(StringUtils.equals("1", info.getGroundingDerivative()));
        mUnallowRelations.setSelected(!StringUtils.equals("1", info.getGroundingDerivative()));
        mUnallowRelationsText.setSelected(!StringUtils.equals("1", info.getGroundingDerivative()));

        // The banhua pair is chosen from the stored print size: 0 selects unallow, any other value
        // selects allow.
        mUnallowBanhua.setSelected(info.getGroundingPrintSize() == 0);
        mUnallowBanhuaText.setSelected(info.getGroundingPrintSize() == 0);
        mAllowBanhua.setSelected(info.getGroundingPrintSize() != 0);
        mAllowBanhuaText.setSelected(info.getGroundingPrintSize() == 0 ? false : true);
        // The count field's enabled state follows the print flag instead of the size, so it is
        // disabled whenever the flag is not "1".
        if (!"1".equals(info.getGroundingPrint())) {
            mPublishCountEdit.setEnabled(false);
            mPublishCountEdit.setFocusable(false);
            mPublishCountEdit.setFocusableInTouchMode(false);
            mPublishCountEdit.setText("");
            mPublishCountEdit.setBackgroundColor(getActivity().getResources().getColor(R.color.color_999999));
        } else if (info.getGroundingPrintSize() > 0) {
            mPublishCountEdit.setText(String.valueOf(info.getGroundingPrintSize()));
        }
    }
}
