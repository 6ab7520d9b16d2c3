/*
 * Collects one honor entry: a type chosen from seven tags, plus year, city, title, description and
 * an optional image, then submits it. Tag clicks update the selection, mInfoType and mTypeName,
 * and the image button opens a gallery picker whose result arrives in onActivityResult. The OK
 * button runs checkEnable and shows the shared progress dialog. With no image it calls
 * AddHonorPresenter directly; with an image it first uploads through UploadImagePresenter, whose
 * success callback then calls AddHonorPresenter with the returned URL. When the add succeeds, an
 * ArtistHonorInfo built from the current fields is posted on EventBus and the screen finishes.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment;
import com.brilavel.yijia.model.ArtistHonorInfo;
import com.brilavel.yijia.mvp.AddHonorPresenter;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddInfoFragment extends BaseActionbarFragment {
    @BindView(R.id.info_tag_text0)
    TextView mInfoTagText0;
    @BindView(R.id.info_tag_text1)
    TextView mInfoTagText1;
    @BindView(R.id.info_tag_text2)
    TextView mInfoTagText2;
    @BindView(R.id.info_tag_text3)
    TextView mInfoTagText3;
    @BindView(R.id.info_tag_text4)
    TextView mInfoTagText4;
    @BindView(R.id.info_tag_text5)
    TextView mInfoTagText5;
    @BindView(R.id.info_tag_text6)
    TextView mInfoTagText6;
    @BindView(R.id.year_edit_text)
    EditText mYearEditText;
    @BindView(R.id.upload_image)
    ImageView mUploadImage;
    @BindView(R.id.city_edit_text)
    EditText mCityEditText;
    @BindView(R.id.title_edit_text)
    EditText mTitleEditText;
    @BindView(R.id.desc_edit_text)
    EditText mDescEditText;
    @BindView(R.id.ok_button)
    TextView mOkButton;
    /**
     * Holds the tag views in index order 0 to 6, so that index i in changeSelected and mInfoType
     * refers to mInfoTagText i.
     */
    private TextView[] mtagTextViews;
    @BindView(R.id.mZhengJianShangChuan)
    RelativeLayout mZhengJianShangChuan;

    /**
     * Index of the selected tag, from 0 to 6, sent to the server as its decimal string.
     */
    private int mInfoType = 0;
    /**
     * Local path of the picked image; while it is empty, OK submits without uploading.
     */
    private String mImagePath;
    /**
     * Set only by a successful upload, so it stays null when no image was chosen, even though the
     * request itself sends "" in that case.
     */
    private String mImageUrl;
    private UploadImagePresenter mUploadImagePresenter;
    private AddHonorPresenter mAddHonorPresenter;
    private ProgressDialog pd;
    private String mTypeName;
    /**
     * Used only to build the counter text; nothing shown here stops input beyond it.
     */
    int MAX_LENGTH = 120;

    @BindView(R.id.tv_publish_num)
    TextView tv_publish_num;

    /**
     * Current description length, written in onTextChanged and read by the other two watcher
     * callbacks.
     */
    int Rest_Length = 0;

    public static void show(Activity activity) {
        FragmentUtils.navigateToEdit(activity, AddInfoFragment.class, null);
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return new ActionbarConfig.Build().setTitleId(R.string.add_info)
                .setLeftImageId(R.drawable.actionbar_blue_back_icon)
                .setOnLeftClickListener(mLeftClickListener)
                .build();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_add_info;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // One dialog serves both the upload and the add request, so each of those callbacks
        // dismisses it.
        pd = new ProgressDialog(getActivity(),
                ProgressDialog.THEME_HOLO_LIGHT);
        pd.setMessage("保存中，请等待...");
        pd.setCanceledOnTouchOutside(false);
        // The array order fixes the mapping from tag index to view that changeSelected relies on.
        mtagTextViews = new TextView[]{mInfoTagText0, mInfoTagText1, mInfoTagText2, mInfoTagText3, mInfoTagText4,
                mInfoTagText5, mInfoTagText6};
        changeSelected(0);  // 默认选中第一项
        mInfoType = 0;
        mTypeName = getString(R.string.add_info_type0);
        // Android calls beforeTextChanged, then onTextChanged, then afterTextChanged. So when a
        // fifth character is typed, the counter first shows the old 4/120, and afterTextChanged
        // then overwrites it with 5/120.
        mDescEditText.addTextChangedListener(new TextWatcher() {
                                                 @Override
                                                 public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                     Rest_Length = mDescEditText.getText().length();
                                                 }

                                                 @Override
                                                 public void beforeTextChanged(CharSequence s, int start, int count,
                                                                               int after) {
                                                     tv_publish_num.setText(Rest_Length + "/" + MAX_LENGTH);
                                                 }


                                                 @Override
                                                 public void afterTextChanged(Editable s) {
                                                     tv_publish_num.setText(Rest_Length + "/" + MAX_LENGTH);
                                                 }
                                             }


        );

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mUploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
            @Override
            public void onFinish(String s) {
                // Dismisses the dialog when the upload call ends, whatever its outcome.
                pd.dismiss();
            }

            @Override
            public void onUploadSuccess(String imageUrl, String imageName) {
                mImageUrl = imageUrl;
                // Reads the form fields at the moment the upload succeeds, not when OK was
                // pressed, so edits made during the upload are what gets sent.
                mAddHonorPresenter.perform(mYearEditText.getText().toString(), String.valueOf(mInfoType), mTitleEditText.getText().toString(), mCityEditText.getText().toString(), mImageUrl, mDescEditText.getText().toString());
            }


        });

        mAddHonorPresenter = new AddHonorPresenter(new IRequestView() {
            @Override
            public void onSuccess(Object o, Object msg) {
                pd.dismiss();
                Toaster.toastShort("添加成功");
                // Other screens receive a snapshot of the fields as they are now, with the
                // uploaded URL or null.
                EventBus.getDefault().post(getAddInfo());
                finish();
            }


        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose(mUploadImagePresenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and is ignored, so any previously chosen
        // image stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code passed to forResult when the gallery is opened.
                case 188:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    // The picker runs in single mode, so only the first item is used.
                    if (!CollectionUtils.isEmpty(obtainMultipleResult)) {
                        LocalMedia selectMedia = obtainMultipleResult.get(0);
                        if (selectMedia != null) {
                            String imagePath = selectMedia.getPath();

                            // 大图片约束
                            if(new File(imagePath).length()/1000000 > 10) {
                                Toaster.toastShort("图片大小超出10M,请更换图片");
                                return;
                            }
                            mImagePath = imagePath;

                            GlideUtils.getGlide(getActivity(), mImagePath, mUploadImage);

                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.info_tag_text0, R.id.info_tag_text1, R.id.info_tag_text2, R.id.info_tag_text3, R.id.info_tag_text4, R.id.info_tag_text5, R.id.info_tag_text6, R.id.ok_button,  R.id.mZhengJianShangChuan})
    public void onViewClicked(View view) {
        // Each tag case keeps three things in step: the selected highlight, the numeric type and
        // the display name.
        switch (view.getId()) {
            case R.id.info_tag_text0:
                changeSelected(0);
                mInfoType = 0;
                mTypeName = getString(R.string.add_info_type0);
                break;
            case R.id.info_tag_text1:
                changeSelected(1);
                mInfoType = 1;
                mTypeName = getString(R.string.add_info_type1);
                break;
            case R.id.info_tag_text2:
                changeSelected(2);
                mInfoType = 2;
                mTypeName = getString(R.string.add_info_type2);
                break;
            case R.id.info_tag_text3:
                changeSelected(3);
                mInfoType = 3;
                mTypeName = getString(R.string.add_info_type3);
                break;
            case R.id.info_tag_text4:
                changeSelected(4);
                mInfoType = 4;
                mTypeName = getString(R.string.add_info_type4);
                break;
            case R.id.info_tag_text5:
                changeSelected(5);
                mInfoType = 5;
                mTypeName = getString(R.string.add_info_type5);
                break;
            case R.id.info_tag_text6:
                changeSelected(6);
                mInfoType = 6;
                mTypeName = getString(R.string.add_info_type6);
                break;
            case R.id.mZhengJianShangChuan:
                // Opens a single-image gallery with no camera, preview or crop controls; the
                // chosen file comes back through onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .isZoomAnim(false)
                        .isCamera(false)
                        .previewImage(false) // 预览
                        .hideBottomControls(true) // 隐藏底部项
                        .rotateEnabled(false)
                        .showCropGrid(false)
                        .forResult(188);
                break;
            case R.id.ok_button:
                // Skips submission when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    if (checkEnable()) {
                        pd.show();
                        // Without an image, the entry is submitted at once with an empty picture
                        // string. Otherwise only the upload starts here, and onUploadSuccess sends
                        // the entry afterwards.
                        if (TextUtils.isEmpty(mImagePath)) {
                            mAddHonorPresenter.perform(mYearEditText.getText().toString(), String.valueOf(mInfoType), mTitleEditText.getText().toString(),
                                    mCityEditText.getText().toString(), "", mDescEditText.getText().toString());
                        } else {
                            mUploadImagePresenter.perform(mImagePath);
                        }
                    }
                }
        }
    }

    /**
     * Sets selected on the view at index and clears it on all the others. An index outside 0 to 6
     * would clear them all.
     */
    private void changeSelected(int index) {
        for (int i = 0; i < mtagTextViews.length; i++) {
            mtagTextViews[i].setSelected(index == i);
        }
    }

    /**
     * Builds the object posted on EventBus from the current field values and mImageUrl.
     */
    private ArtistHonorInfo getAddInfo() {
        ArtistHonorInfo artistHonorInfo = new ArtistHonorInfo();
        artistHonorInfo.setExtendType(String.valueOf(mInfoType));
        artistHonorInfo.setExtendPic(mImageUrl);
        artistHonorInfo.setExtendTitle(mTitleEditText.getText().toString());
        artistHonorInfo.setExtendYear(mYearEditText.getText().toString());
        artistHonorInfo.setExtendArea(mCityEditText.getText().toString());
        artistHonorInfo.setRemarks(mDescEditText.getText().toString());
        return artistHonorInfo;
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and returns false. The
     * title is not checked.
     */
    private boolean checkEnable() {
        if (TextUtils.isEmpty(mYearEditText.getText().toString())) {
            Toaster.toastShort(R.string.info_not_completed);
            return false;
        } else if (Integer.parseInt(mYearEditText.getText().toString()) > getCurrentYear()) {
            Toaster.toastShort(R.string.year_error);
            return false;
        } else if (TextUtils.isEmpty(mCityEditText.getText().toString())) {
            Toaster.toastShort("请填写城市");
            return false;
        }
          else if (TextUtils.isEmpty(mDescEditText.getText().toString())) {
            Toaster.toastShort("请填写简介说明");
            return false;
        }
        return true;
    }

    /**
     * Formats the current time with the pattern yyyy in the default time zone and parses the
     * result, so it returns 2024 for any moment in that year.
     */
    public static int getCurrentYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        String year = sdf.format(date);
        int y = Integer.parseInt(year);
        return y;
    }

}
