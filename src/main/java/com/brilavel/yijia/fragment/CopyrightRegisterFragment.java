package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.brilavel.common_lib.utils.StringUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.adapter.UploadOriginImageAdapter;
import com.brilavel.yijia.event.RefreshMyEvent;
import com.brilavel.yijia.event.UpdateProductionEvent;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment;
import com.brilavel.yijia.listener.OnRowAdapterClickListener;
import com.brilavel.yijia.model.ArtistInfo;
import com.brilavel.yijia.model.ImageInfo;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.ArtistData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.AloneCopyrightPresenter;
import com.brilavel.yijia.mvp.ArtistPresenter;
import com.brilavel.yijia.mvp.RegisterCopyrightPresenter;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.HuiYiUtils;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.widget.EditInfoView;
import com.brilavel.yijia.widget.LoadingErrorView;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.brilavel.yijia.widget.wheelview.WheelPicker;
import com.brilavel.yijia.widget.wheelview.WheelViewPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as row listener for the draft image grid and as selection listener for every wheel popup
 * opened in onViewClicked.
 */
public class CopyrightRegisterFragment extends BaseActionbarFragment implements OnRowAdapterClickListener<ImageInfo>,
        WheelPicker.OnItemSelectedListener {
    /**
     * Cap on grid entries, counting the trailing add tile; when the grid already holds this many,
     * the next picked image replaces the add tile instead of being inserted before it.
     */
    public static final int MAX_IMAGE = 9;
    public static final int RESULT_CODE_COPYRIGHT = 1111;
    public static final int RESULT_CODE_DRAFT = 2222;

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.sell_button)
    TextView mSellButton;
    @BindView(R.id.desc_edit_text)
    EditText mDescEditText;
    @BindView(R.id.copyright_image)
    RoundedImageView mUploadImage;

    @BindView(R.id.production_type_text)
    TextView mProductionTypeText;
    @BindView(R.id.production_content_text)
    TextView mProductionContentText;
    @BindView(R.id.id_select_text)
    TextView mIdSelectText;
    @BindView(R.id.id_edit_text)
    EditText mIdEditText;
    @BindView(R.id.production_month_text)
    TextView mProductionMonthText;
    @BindView(R.id.production_year_text)
    TextView mProductionYearText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_error_view)
    LoadingErrorView mLoadingErrorView;
    @BindView(R.id.works_name_edit_info_view)
    EditInfoView mWorksNameEditInfoView;
    @BindView(R.id.name_edit_info_view)
    EditInfoView mNameEditInfoView;

    private UploadOriginImageAdapter mImageAdapter;
    /**
     * Backing list handed to the adapter in initView, seeded with one add placeholder that stays
     * last until the grid is full.
     */
    private List<ImageInfo> mImageList = new ArrayList<>();
    private UploadImagePresenter mUploadImagePresenter;
    private RegisterCopyrightPresenter mRegisterCopyrightPresenter;
    private ArtistPresenter mArtistPresenter;
    private AloneCopyrightPresenter mAloneCopyrightPresenter;
    private UploadImagePresenter mUploadCopyRightPresenter;

    private String mMonth;
    private String mYear;
    /**
     * Type and theme are kept as 1-based index strings into mTypeArrays and mContentArrays; they
     * stay null until picked or prefilled, and checkEnable rejects submission while either is
     * empty.
     */
    private String mType;
    private String mContent; //主题
    private String mCopyrightUrl;
    private int mIdCardType = 1;
    private int mWorksId;
    private ProductionInfo mProductionInfo;
    private String[] mTypeArrays;
    private String[] mMonthArrays;
    private String[] mYearArrays;
    private String[] mContentArrays;

    /**
     * Puts the production under "extra_data" only when it is non-null, so a null info reaches
     * onCreate as no production and leaves mWorksId at 0.
     */
    public static void show(Activity activity, ProductionInfo info) {
        Bundle bundle = new Bundle();
        if (info != null) {
            bundle.putSerializable("extra_data", info);
        }
        FragmentUtils.navigateToEdit(activity, CopyrightRegisterFragment.class, bundle);
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return new ActionbarConfig.Build()
                .setLeftImageId(R.drawable.actionbar_blue_back_icon)
                .setTitleId(R.string.copyright_register)
                .setRightTextId(R.string.done)
                .setOnLeftClickListener(mLeftClickListener)
                .setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkEnable toasts its own message on failure, so nothing else is needed
                        // here. Both presenters get the same fields in the same order, plus the
                        // comma-joined grid URLs; only the register call carries mWorksId.
                        if (checkEnable()) {
                            if (mWorksId == 0) {
                                mAloneCopyrightPresenter.perform(mContent, mType, mWorksNameEditInfoView.getText(),
                                        mCopyrightUrl, mDescEditText.getText().toString(), getImageUrls(),
                                        mIdEditText.getText().toString(), mNameEditInfoView.getText());
                            } else {
                                mRegisterCopyrightPresenter.perform(mContent, mType, mWorksNameEditInfoView.getText(),
                                        mCopyrightUrl, mDescEditText.getText().toString(), mWorksId, getImageUrls(),
                                        mIdEditText.getText().toString(), mNameEditInfoView.getText());
                            }
                        }
                    }
                })
                .build();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_copyright_register;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeding mCopyrightUrl from the production's works picture lets an existing work pass
        // validation without a new upload, since the image cannot be re-picked when mWorksId is
        // non-zero.
        if (getArguments() != null) {
            mProductionInfo = (ProductionInfo) getArguments().getSerializable("extra_data");
            if (mProductionInfo != null) {
                mWorksId = mProductionInfo.getId();
                mCopyrightUrl= mProductionInfo.getWorksPic();
            }
        }
        // Loaded here, before initView runs, because the prefill there indexes into these arrays.
        mTypeArrays = getResources().getStringArray(R.array.works_type);
        mContentArrays = getResources().getStringArray(R.array.works_theme);
        mYearArrays = getResources().getStringArray(R.array.year);
        mMonthArrays = getResources().getStringArray(R.array.month);
        mYear = "2018";
        mMonth = "01";
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mNameEditInfoView.bindData(true, R.string.really_name, R.string.really_name_hint, InputType.TYPE_CLASS_TEXT);
        mWorksNameEditInfoView.bindData(true, R.string.production_name, R.string.production_name_hint,
                InputType.TYPE_CLASS_TEXT);
        // Add tile with empty path and URL; getImageUrls treats a one-entry list as this tile
        // alone.
        mImageList.add(new ImageInfo("", "", true));
        getAdapter().setNewData(mImageList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(getAdapter());

        if (mProductionInfo != null) {
            //回显数据
            mUploadImage.setUrl(getActivity(), ImageUrlHelper.getImageUrl(mProductionInfo.getWorksPic()));
            mWorksNameEditInfoView.setText(mProductionInfo.getWorksName());
            mDescEditText.setText(mProductionInfo.getWorksInspiration());
            // The year/month labels are filled only when getCreateTime returns a non-null array.
            String[] timeArrays = HuiYiUtils.getCreateTime(mProductionInfo.getStartTime());
            if (timeArrays != null) {
                mProductionYearText.setText(timeArrays[0]);
                mProductionMonthText.setText(timeArrays[1]);
            }
            if (!TextUtils.isEmpty(mProductionInfo.getWorksType())) {
                // The stored type must parse as an integer from 1 to the array length; for example
                // "2" shows mTypeArrays[1]. mType keeps the raw string, the same encoding
                // onItemSelected produces.
                int id = Integer.parseInt(mProductionInfo.getWorksType());
                mProductionTypeText.setText(mTypeArrays[id - 1]);
                mType = mProductionInfo.getWorksType();
            }
            if (!TextUtils.isEmpty(mProductionInfo.getWorksTheme())) {
                // Theme is decoded the same way as the type, against mContentArrays.
                int id = Integer.parseInt(mProductionInfo.getWorksTheme());
                mProductionContentText.setText(mContentArrays[id - 1]);
                mContent = mProductionInfo.getWorksTheme();
            }
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Each presenter is created only if it is still null, so calling initPresenter again
        // reuses the existing instances.
        if (mUploadImagePresenter == null) {
            mUploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
                @Override
                public void onUploadSuccess(String fileUrl, String filePath) {
                    // Grid uploads report back with the local path, which updateImageUrl uses to
                    // find the matching entry.
                    updateImageUrl(fileUrl, filePath);
                }
            });
        }
        if (mUploadCopyRightPresenter == null) {
            mUploadCopyRightPresenter = new UploadImagePresenter(new UploadImageView() {
                @Override
                public void onUploadSuccess(String fileUrl, String filePath) {
                    mCopyrightUrl = fileUrl;
                }
            });
        }
        if (mRegisterCopyrightPresenter == null) {
            mRegisterCopyrightPresenter = new RegisterCopyrightPresenter(new IRequestView<SimpleData, String>() {
                @Override
                public void onSuccess(SimpleData simpleData, String errorMessage) {
                    // Posts both refresh events before showing the dialog; the OK button and the
                    // dismiss listener both call finish, so closing the dialog either way leaves
                    // the screen.
                    EventBus.getDefault().post(new RefreshMyEvent(true));
                    EventBus.getDefault().post(new UpdateProductionEvent(true));
                    new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.copyright_register_success)
                            .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            }).create().show();
                }

                @Override
                public void onStart(String onStart) {
                    showLoading(getString(R.string.loading), null);
                }

                @Override
                public void onFinish(String onFinish) {
                    dismissLoading();
                }
            });
        }
        if (mAloneCopyrightPresenter == null) {
            // Same success, loading and finish handling as the register presenter, used when no
            // production id exists.
            mAloneCopyrightPresenter = new AloneCopyrightPresenter(new IRequestView<SimpleData, String>() {
                @Override
                public void onSuccess(SimpleData simpleData, String errorMessage) {
                    EventBus.getDefault().post(new RefreshMyEvent(true));
                    EventBus.getDefault().post(new UpdateProductionEvent(true));
                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                            .setMessage(R.string.copyright_register_success)
                            .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            }).create().show();
                }

                @Override
                public void onStart(String onStart) {
                    showLoading(getString(R.string.loading), null);
                }

                @Override
                public void onFinish(String onFinish) {
                    dismissLoading();
                }
            });
        }

        if (mArtistPresenter == null) {
            mArtistPresenter = new ArtistPresenter(new IRequestView<ArtistData, String>() {
                @Override
                public void onSuccess(ArtistData artistData, String errorMessage) {
                    // A null payload leaves the loading view in the state set by onStart.
                    if (artistData != null) {
                        mLoadingErrorView.showType(4);
                        bindData(artistData.getData());
                    }
                }

                @Override
                public void onFail(String message) {
                    mLoadingErrorView.showType(4);
                }

                @Override
                public void onDataFail(String error) {
                    mLoadingErrorView.showType(4);
                }

                @Override
                public void onStart(String onStart) {
                    mLoadingErrorView.showType(1);
                }
            });
        }
        // Runs the artist fetch on every initPresenter call so the name and ID fields get
        // autofilled from the profile.
        mArtistPresenter.perform();
    }

    /**
     * Overwrites the real-name field, ID-type label and ID number with the profile values; a null
     * info leaves the form untouched.
     */
    private void bindData(ArtistInfo info) {
        if (info != null) {
            //自动填充用户信息
            mNameEditInfoView.setText(info.getArtistRealName());
            mIdSelectText.setText(HuiYiUtils.getIDCardType(info.getArtistCardType()));
            mIdEditText.setText(info.getArtistCard());
            if (mWorksId != 0) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose(mUploadImagePresenter, mRegisterCopyrightPresenter, mArtistPresenter, mRegisterCopyrightPresenter, mAloneCopyrightPresenter);
    }

    /**
     * Created lazily so initView and onActivityResult share one instance; the fragment is passed
     * as row listener so taps reach onClick and onDelete.
     */
    private UploadOriginImageAdapter getAdapter() {
        if (mImageAdapter == null) {
            mImageAdapter = new UploadOriginImageAdapter(R.layout.item_upload_image, this);
        }
        return mImageAdapter;
    }

    @OnClick({R.id.production_year_text, R.id.production_month_text,
            R.id.copyright_image, R.id.production_type_text, R.id.production_content_text, R.id.id_select_text,
            R.id.sell_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copyright_image:
                if(mWorksId==0){
                    pickImage(RESULT_CODE_COPYRIGHT);
                }
                break;
            case R.id.id_select_text:
                // The two labels built here are the same strings onItemSelected compares against
                // to set mIdCardType.
                List<String> idArrays = new ArrayList<>();
                idArrays.add(getString(R.string.chain_main_land));
                idArrays.add(getString(R.string.chain_hk));
                // Each popup's tag literal ("id_card", "theme", "month", "type", "year") must
                // match the one onItemSelected tests.
                new WheelViewPopupWindow(getActivity(), idArrays, this, "id_card").show(view);
                break;
            case R.id.production_content_text:
                new WheelViewPopupWindow(getActivity(), Arrays.asList(mContentArrays), this, "theme").show(view);
                break;
            case R.id.production_month_text:
                new WheelViewPopupWindow(getActivity(), Arrays.asList(mMonthArrays), this, "month").show(view);
                break;
            case R.id.production_type_text:
                new WheelViewPopupWindow(getActivity(), Arrays.asList(mTypeArrays), this, "type").show(view);
                break;
            case R.id.production_year_text:
                new WheelViewPopupWindow(getActivity(), Arrays.asList(mYearArrays), this, "year").show(view);
                break;
        }
    }

    @Override
    public void onClick(View v, ImageInfo result, int position) {
        // Only the add tile opens the gallery; tapping an already added image does nothing here.
        if (result != null && result.isAdd()) {
            pickImage(RESULT_CODE_DRAFT);
        }
    }

    @Override
    public void onDelete(View v, ImageInfo result, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results such as a cancelled pick are ignored; pickImage uses single selection, so
        // only the first entry is read.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectResult = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case RESULT_CODE_COPYRIGHT: {
                    if (!CollectionUtils.isEmpty(selectResult)) {
                        LocalMedia result = selectResult.get(0);
                        if (result != null) {
                            // Shows the local preview at once, but mCopyrightUrl is set only when
                            // the upload succeeds, so submitting before then fails validation.
                            mUploadImage.setPath(getActivity(), result.getPath());
                            mUploadCopyRightPresenter.perform(result.getPath());
                        }
                    }
                }
                break;
                case RESULT_CODE_DRAFT: {
                    if (!CollectionUtils.isEmpty(selectResult)) {
                        LocalMedia result = selectResult.get(0);
                        if (result != null) {
                            // The size includes the add tile. With 3 images plus the tile (size
                            // 4), the new image goes in at index 3, before the tile. At size 9 (8
                            // images plus the tile), the tile itself becomes the ninth image, so
                            // no add tile remains and no further pick can start.
                            int size = getAdapter().getData().size();
                            if (size == MAX_IMAGE) {
                                ImageInfo info = getAdapter().getData().get(size - 1);
                                info.setAdd(false);
                                info.setPath(result.getPath());
                                getAdapter().notifyDataSetChanged();
                            } else {
                                getAdapter().addData(size - 1, new ImageInfo(result.getPath(), "", false));
                            }
                            // The upload is keyed by the local path, which updateImageUrl later
                            // uses to find the entry.
                            mUploadImagePresenter.perform(result.getPath());
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Opens a single-image gallery with the camera and preview turned off; the argument is passed
     * to forResult and comes back as onActivityResult's requestCode.
     */
    private void pickImage(int resultCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(false)
                .isCamera(false)
                .previewImage(false)
                .hideBottomControls(true)
                .rotateEnabled(false)
                .showCropGrid(false)
                .forResult(resultCode);
    }

    /**
     * Scans every grid entry and sets the URL on each whose path equals the uploaded path; if the
     * entry no longer exists, nothing changes.
     */
    private void updateImageUrl(String url, String path) {
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            ImageInfo imageInfo = getAdapter().getData().get(i);
            if (imageInfo != null && StringUtils.equals(path, imageInfo.getPath())) {
                imageInfo.setUrl(url);
            }
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object object, int position) {
        // Dispatches on the picker's tag, compared with the same literals onViewClicked passes to
        // each popup.
        String pickerTag = ((String) picker.getTag());
        if (StringUtils.equals(pickerTag, "type")) {
            // The popup position is 0-based but is stored 1-based; for example, picking the third
            // type (position 2) stores "3", matching the decoding in initView.
            mType = (position + 1) + "";
            mProductionTypeText.setText(object.toString());
        } else if (StringUtils.equals(pickerTag, "theme")) {
            mProductionContentText.setText(object.toString());
            mContent = (position + 1) + "";
        } else if (StringUtils.equals(pickerTag, "year")) {
            // Year and month are stored as the picked text itself, not as an index.
            mYear = object.toString();
            mProductionYearText.setText(object.toString());
        } else if (StringUtils.equals(pickerTag, "month")) {
            mMonth = object.toString();
            mProductionMonthText.setText(object.toString());
        } else if (StringUtils.equals(pickerTag, "id_card")) {
            String cardType = object.toString();
            // The picked text is compared with the two ID labels; text matching neither keeps the
            // previous mIdCardType but is still shown.
            if (StringUtils.equals(cardType, getString(R.string.chain_main_land))) {
                mIdCardType = 1;
            } else if (StringUtils.equals(cardType, getString(R.string.chain_hk))) {
                mIdCardType = 2;
            }
            mIdSelectText.setText(cardType);
        }
    }

    /**
     * A one-entry list means only the add tile, so the result is "". Otherwise non-empty URLs are
     * joined by commas, and entries still uploading (no URL) are skipped; for example, URLs a, "",
     * b give "a,b". If no entry has a URL, the result is also "".
     */
    private String getImageUrls() {
//加号占一位
        List<ImageInfo> data = getAdapter().getData();
        if (data.size() == 1) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            ImageInfo imageInfo = getAdapter().getData().get(i);
            if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getUrl())) {
                sb.append(imageInfo.getUrl());
                sb.append(",");
            }
        }

        // Every URL is appended with a trailing comma, so the last one is removed here.
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Checks the fields in a fixed order; only the first empty one is reported, through a short
     * toast, and the method returns false.
     */
    private boolean checkEnable() {
        String worksTheme = mContent;
        String worksType = mType;
        String worksName = mWorksNameEditInfoView.getText();
        String copyrightPic = mCopyrightUrl;
        String worksRemarks = mDescEditText.getText().toString();
        String worksPic = getImageUrls();
        String copyrightCard = mIdEditText.getText().toString();
        String copyrightRealName = mNameEditInfoView.getText();
        String errorMessage = "";
        boolean isEnable = false;
        if (TextUtils.isEmpty(copyrightPic)) {
            errorMessage = "未上传版权高清图";
        } else if (TextUtils.isEmpty(copyrightRealName)) {
            errorMessage = "未填写真实姓名";
        } else if (TextUtils.isEmpty(copyrightCard)) {
            errorMessage = "未填写证件号码";
        } else if (TextUtils.isEmpty(worksName)) {
            errorMessage = "未填写作品名称";
        } else if (TextUtils.isEmpty(worksRemarks)) {
            errorMessage = "未填写作品简介";
        } else if (TextUtils.isEmpty(worksType)) {
            errorMessage = "未选择类型";
        } else if (TextUtils.isEmpty(worksTheme)) {
            errorMessage = "未选择内容";
        } else {
            isEnable = true;
        }
        if(!isEnable ){
            Toaster.toastShort(errorMessage);
        }
        return isEnable;
    }
}
