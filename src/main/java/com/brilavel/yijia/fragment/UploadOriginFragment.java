/*
 * Collects the details of an artwork in the first step of an upload or edit flow and writes them
 * into a ProductionInfo that the hosting UploadPageHolderListener owns and shares with the other
 * steps. initView fills the image grid and the default toggle states, initData loads the picker
 * lists and, when editing an existing work, fills the form through bindUploadInfo. Picked images
 * are shown at once, uploaded through UploadImagePresenter, and matched back to their grid item by
 * local path when the upload succeeds. The next button copies the form into the shared
 * ProductionInfo, asks the listener to validate it, and then moves to the next page.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.brilavel.common_lib.utils.StringUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.UploadOriginImageAdapter;
import com.brilavel.yijia.event.UpdateProductionEvent;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.listener.OnRowAdapterClickListener;
import com.brilavel.yijia.listener.UploadPageHolderListener;
import com.brilavel.yijia.model.ImageInfo;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.UploadProductionPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.utils.EmojiFilter;
import com.brilavel.yijia.utils.HuiYiUtils;
import com.brilavel.yijia.widget.wheelview.WheelPicker;
import com.brilavel.yijia.widget.wheelview.WheelViewPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class UploadOriginFragment extends BaseFragment implements OnRowAdapterClickListener<ImageInfo>, WheelPicker.OnItemSelectedListener {
    @BindView(R.id.next_button)
    TextView mNextButton;

    @BindView(R.id.wrapper_icon)
    ImageView mWrapperIcon;
    @BindView(R.id.wrapper_text)
    TextView mWrapperText;
    @BindView(R.id.unwrapper_icon)
    ImageView mUnwrapperIcon;
    @BindView(R.id.unwrapper_text)
    TextView mUnwrapperText;

    @BindView(R.id.sell_icon)
    ImageView mSellIcon;
    @BindView(R.id.sell_text)
    TextView mSellText;
    @BindView(R.id.unsell_icon)
    ImageView mUnsellIcon;
    @BindView(R.id.unsell_text)
    TextView mUnsellText;

    private UploadProductionPresenter mUploadProductionPresenter;

    private UploadPageHolderListener mListener;

    /**
     * Picker lists loaded from resources in initData; the wheel position chosen from the type and
     * theme lists is stored as position + 1, and bindUploadInfo maps it back by subtracting one.
     */
    private String[] mTypeArrays;
    private String[] mMonthArrays;
    private String[] mYearArrays;
    private String[] mContentArrays;

    /**
     * Default creation year and month, replaced by the year and month pickers or by
     * bindUploadInfo, and joined as mYear + "-" + mMonth in saveUploadInfo.
     */
    private String mYear = "2018", mMonth = "03";

    public UploadPageHolderListener getListener() {
        return mListener;
    }

    public void setListener(UploadPageHolderListener listener) {
        this.mListener = listener;
    }

    /**
     * The listener is handed over through a setter rather than through the arguments Bundle, which
     * stays empty.
     */
    public static UploadOriginFragment newInstance(UploadPageHolderListener listener) {

        Bundle args = new Bundle();

        UploadOriginFragment fragment = new UploadOriginFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_upload_origin;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        x.view().inject(view);

        // Existing pictures become non-add items; their last flag is true only for a new work (id
        // 0).
        if (mListener != null) {
            ProductionInfo productionBean = mListener.getUploadInfo();
            if (productionBean != null) {
                String[] arrayPic = HuiYiUtils.getImages(productionBean.getWorksPic());
                if (arrayPic != null) {
                    for (int i = 0; i < arrayPic.length; i++) {
                        mImageList.add(new ImageInfo("", arrayPic[i], false, getUploadInfo().getId() == 0));
                    }
                }
            }
        }

        exhibition = getActivity().getResources().getString(R.string.edit_exhibition);


        // Only a new work gets the trailing add slot, so the images of an existing work cannot be
        // added to; onClick and onDelete also do nothing unless the id is 0.
        if (getUploadInfo().getId() == 0) {
            mImageList.add(new ImageInfo("", "", true, getUploadInfo().getId() == 0));
        }

        getAdapter().setNewData(mImageList);
        mUploadImageRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mUploadImageRecyclerView.setAdapter(getAdapter());

        // Both toggle pairs start as mounted and for sale; for an existing work, bindUploadInfo
        // later overrides them from the stored values.
        mWrapperIcon.setSelected(true);
        mWrapperText.setSelected(true);
        mUnwrapperIcon.setSelected(false);
        mUnwrapperText.setSelected(false);


        mSellIcon.setSelected(true);
        mSellText.setSelected(true);
        mUnsellIcon.setSelected(false);
        mUnsellText.setSelected(false);

        // Each free-text field gets an EmojiFilter as its only input filter.
        mProductionIdeaEdit.setFilters(new InputFilter[]{new EmojiFilter()});
        mProductionMaterialEdit.setFilters(new InputFilter[]{new EmojiFilter()});
        mProductionNameEdit.setFilters(new InputFilter[]{new EmojiFilter()});
        mProductionColorEdit.setFilters(new InputFilter[]{new EmojiFilter()});
        mProductionOtherTagEdit.setFilters(new InputFilter[]{new EmojiFilter()});
    }

    @Override
    protected void initData() {
        super.initData();
        // The arrays must be loaded before bindUploadInfo, which indexes mTypeArrays and
        // mContentArrays with the stored type and theme numbers.
        mTypeArrays = getResources().getStringArray(R.array.works_type);
        mContentArrays = getResources().getStringArray(R.array.works_theme);
        mYearArrays = getResources().getStringArray(R.array.year);
        mMonthArrays = getResources().getStringArray(R.array.month);

        if (mListener != null) {
            bindUploadInfo(mListener.getUploadInfo());
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        // Both presenters are built only when still null, so a repeated initPresenter call keeps
        // the existing instances.
        if (mUploadImagePresenter == null) {
            mUploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
                @Override
                public void onUploadSuccess(String imageUrl, String imagePath) {
                    // Called once an upload started from onActivityResult finishes; it stores the
                    // server URL on the grid item whose local path matches.
                    updateImageUrl(imageUrl, imagePath);
                }
            });
        }

        if (mUploadProductionPresenter == null) {
            mUploadProductionPresenter = new UploadProductionPresenter(new IRequestView<SimpleData, String>() {
                @Override
                public void onSuccess(SimpleData simpleData, String s) {
                    // On success, other screens are notified through EventBus, the toast depends
                    // on whether an existing work (id not 0) was edited or a new one uploaded, and
                    // the page closes.
                    EventBus.getDefault().post(new UpdateProductionEvent(true));
                    Toaster.toastShort(getUploadInfo().getId() != 0 ? R.string.edit_success : R.string.uploading_success);
                    finish();
                }

                @Override
                public void onFail(String error) {
                    Toaster.toastShort(getUploadInfo().getId() != 0 ? R.string.edit_fail : R.string.uploading_fail);
                }

                @Override
                public void onDataFail(String error) {
                    Toaster.toastShort(getUploadInfo().getId() != 0 ? R.string.edit_fail : R.string.uploading_fail);
                }

                @Override
                public void onStart(String data) {
                    showLoading(getString(R.string.uploading_works), null);
                }

                @Override
                public void onFinish(String data) {
                    dismissLoading();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        dispose(mUploadImagePresenter);
    }

    /**
     * Grid of picked images; the adapter's data list, not mImageList, is the list kept up to date
     * after initView.
     */
    @BindView(R.id.upload_image_recycler_view)
    RecyclerView mUploadImageRecyclerView;
    private List<ImageInfo> mImageList = new ArrayList<>();

    private UploadOriginImageAdapter mImageAdapter;

    private UploadImagePresenter mUploadImagePresenter;
    @BindView(R.id.production_num_layout)
    View mProductionNumLayout;

    @BindView(R.id.production_count_edit)
    EditText mProductionCountEdit;
    @BindView(R.id.production_length_edit)
    EditText mProductionLengthEdit;
    @BindView(R.id.production_width_edit)
    EditText mProductionWidthEdit;
    @BindView(R.id.production_num_edit)
    EditText mProductionNumEdit;
    @BindView(R.id.production_type_text)
    TextView mProductionTypeText;
    @BindView(R.id.production_content_text)
    TextView mProductionContentText;
    @BindView(R.id.production_year_text)
    TextView mProductionYearText;
    @BindView(R.id.production_month_text)
    TextView mProductionMonthText;
    @BindView(R.id.production_color_edit)
    EditText mProductionColorEdit;
    @BindView(R.id.production_other_tag_edit)
    EditText mProductionOtherTagEdit;
    @BindView(R.id.production_audio_edit)
    TextView mProductionAudioEdit;
    @BindView(R.id.production_material_edit)
    EditText mProductionMaterialEdit;
    @BindView(R.id.production_idea_edit)
    EditText mProductionIdeaEdit;
    @BindView(R.id.production_price_edit)
    EditText mProductionPriceEdit;
    @BindView(R.id.unit_tv)
    TextView mUnit;
    @BindView(R.id.production_name_edit)
    EditText mProductionNameEdit;

    /**
     * Upper limit on grid entries including the add slot; once five real images are present, the
     * add slot itself has turned into the fifth image.
     */
    public static final int MAX_IMAGE = 5;

    /**
     * Lazily creates the adapter with this fragment as its row listener, so onClick and onDelete
     * receive the item taps.
     */
    private UploadOriginImageAdapter getAdapter() {
        if (mImageAdapter == null) {
            mImageAdapter = new UploadOriginImageAdapter(R.layout.item_upload_image, this);
        }
        return mImageAdapter;
    }

    @OnClick({R.id.next_button, R.id.production_audio_edit, R.id.wrapper_icon, R.id.wrapper_text, R.id.unwrapper_icon, R.id.unwrapper_text, R.id.sell_icon, R.id.sell_text,
            R.id.unsell_icon, R.id.unsell_text, R.id.production_type_text, R.id.production_content_text, R.id.production_year_text,
            R.id.production_month_text
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.production_type_text:
                // The fourth argument is the tag that onItemSelected compares to decide which
                // field the chosen value belongs to.
                new WheelViewPopupWindow(getActivity(), Arrays.asList(mTypeArrays), this, "type").show(v);
                break;
            case R.id.production_content_text:
                new WheelViewPopupWindow(getActivity(), Arrays.asList(mContentArrays), this, "content").show(v);
                break;
            case R.id.production_year_text:
                new WheelViewPopupWindow(getActivity(), Arrays.asList(mYearArrays), this, "year").show(v);
                break;
            case R.id.production_month_text:
                new WheelViewPopupWindow(getActivity(), Arrays.asList(mMonthArrays), this, "month").show(v);
                break;
            // Mounted and unmounted are exclusive: the icon and text of one side are selected and
            // the other side cleared; saveUploadInfo reads only mWrapperIcon.
            case R.id.wrapper_icon:
            case R.id.wrapper_text:
                mWrapperIcon.setSelected(true);
                mWrapperText.setSelected(true);
                mUnwrapperIcon.setSelected(false);
                mUnwrapperText.setSelected(false);

                break;
            case R.id.unwrapper_icon:
            case R.id.unwrapper_text:
                mWrapperIcon.setSelected(false);
                mWrapperText.setSelected(false);
                mUnwrapperIcon.setSelected(true);
                mUnwrapperText.setSelected(true);

                break;
            case R.id.sell_icon:
            case R.id.sell_text:
                mSellIcon.setSelected(true);
                mSellText.setSelected(true);
                mUnsellIcon.setSelected(false);
                mUnsellText.setSelected(false);
                // Choosing "for sale" shows the price unit, removes the exhibition placeholder if
                // it is in the price field, and makes the field editable again.
                mUnit.setVisibility(View.VISIBLE);
                if (exhibition.equals(mProductionPriceEdit.getText().toString())){
                    mProductionPriceEdit.setText("");
                }
                mProductionPriceEdit.setFocusable(true);
                mProductionPriceEdit.setFocusableInTouchMode(true);
                break;
            case R.id.unsell_icon:
            case R.id.unsell_text:
                mSellIcon.setSelected(false);
                mSellText.setSelected(false);
                mUnsellIcon.setSelected(true);
                mUnsellText.setSelected(true);
                // Choosing "not for sale" puts the exhibition text into the price field and locks
                // it; saveUploadInfo turns that text into a price of 0.
                mUnit.setVisibility(View.GONE);
                mProductionPriceEdit.setText(exhibition);
                mProductionPriceEdit.setFocusable(false);
                mProductionPriceEdit.setFocusableInTouchMode(false);
                break;
            case R.id.next_button:
                String name = mProductionNameEdit.getText().toString().trim();
                // Names longer than 12 characters after trimming stop the step with a toast before
                // anything is saved.
                if (!name.isEmpty() && name.length() > 12) {
                    Toaster.toastShort("作品名称不能超过十个字");
                    break;
                }
                // The form is copied into the shared ProductionInfo before validation, because
                // checkMust inspects that object rather than the views.
                saveUploadInfo();

                if (mListener != null) {
                    boolean bIsGo = mListener.checkMust(getUploadInfo());
                    if (bIsGo) {
                        mListener.onClickNext(0);
                    }
                }
                break;
        }


    }

    @Override
    public void onClick(View v, ImageInfo item, int position) {
        // add photo
        if (getUploadInfo().getId() == 0 && item != null && item.isAdd()) {
            pickImage();
        }
    }

    @Override
    public void onDelete(View v, ImageInfo item, int position) {
        if (getUploadInfo().getId() == 0 && item != null) {
            if (getAdapter().getData().size() == MAX_IMAGE && !getAdapter().getData().get(MAX_IMAGE - 1).isAdd()) {
                getAdapter().remove(position);
                getAdapter().addData(getAdapter().getData().size(), new ImageInfo("", "", true, getUploadInfo().getId() == 0));
            } else {
                getAdapter().remove(position);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used; pickImage asks for single selection
                    // anyway.
                    List<LocalMedia> selectPhotos = PictureSelector.obtainMultipleResult(data);
                    // 图片选择结果回调
                    if (!CollectionUtils.isEmpty(selectPhotos)) {
                        LocalMedia localMedia = selectPhotos.get(0);
                        if (localMedia != null) {
                            String path = localMedia.getPath();
                            File file = new File(path);
                            // Integer division by 1,000,000 truncates, so only files of 11,000,000
                            // bytes or more are rejected; a file of 10,999,999 bytes gives 10 and
                            // is accepted.
                            int size = (int) (file.length() / 1000000);
                            if (size > 10) {
                                Toaster.toastShort("图片大小不能超出10M");
                                break;
                            }

                            // The add slot is expected to be the last entry. With five entries it
                            // is turned into the new image, so the grid is full; otherwise the
                            // image is inserted just before it. Example: [a,b,add] has size 3, so
                            // the new item goes to index 2, giving [a,b,new,add].
                            int index = getAdapter().getData().size();
                            if (index == MAX_IMAGE) {
                                ImageInfo imageInfo = getAdapter().getData().get(index - 1);
                                imageInfo.setAdd(false);
                                imageInfo.setPath(localMedia.getPath());
                                getAdapter().notifyDataSetChanged();
                            } else {
                                getAdapter().addData(index - 1, new ImageInfo(localMedia.getPath(), "", false, getUploadInfo().getId() == 0));
                            }

                            // The upload starts right after the item is shown; its URL stays empty
                            // until updateImageUrl sets it, and getImageUrls skips items without a
                            // URL.
                            mUploadImagePresenter.perform(localMedia.getPath());
                        }
                    }
                    break;
            }
        }
    }

    private void pickImage() {
        // Opens the gallery for a single image with camera, preview and crop controls off; the
        // result comes back in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isZoomAnim(false)
                .isCamera(false)
                .previewImage(false)// 是否可预览图片 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .rotateEnabled(false)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);


    }

    /**
     * Localized exhibition text, set in initView; it stands in the price field when the work is
     * not for sale and is compared against that field in onClick, saveUploadInfo and
     * bindUploadInfo.
     */
    String exhibition;

    private void saveUploadInfo() {
        String imageUrls = getImageUrls();
        // An empty URL list leaves the stored worksPic unchanged, so an existing work keeps its
        // pictures when no new upload has finished.
        if (!TextUtils.isEmpty(imageUrls)) {
            getUploadInfo().setWorksPic(imageUrls);
        }
        // Any title marks typed by the user are stripped before one pair is added back, so the
        // name never ends up wrapped twice. Example: "《Sea》" becomes "Sea" and then "《Sea》".
        String name = mProductionNameEdit.getText().toString().replace("《","").replace("》","");
         name = "《"+name+"》";
        getUploadInfo().setWorksName(name);
        // The piece count is always written as 1 here, whatever mProductionCountEdit shows.
        getUploadInfo().setWorksSize(1);

        // Length and width are written only when their fields are not empty; otherwise the
        // previous values in ProductionInfo stay.
        if (!TextUtils.isEmpty(mProductionLengthEdit.getText().toString())) {
            getUploadInfo().setWorksLength(Integer.parseInt(mProductionLengthEdit.getText().toString()));
        }
        if (!TextUtils.isEmpty(mProductionWidthEdit.getText().toString())) {
            getUploadInfo().setWorksWidth(Integer.parseInt(mProductionWidthEdit.getText().toString()));
        }

        getUploadInfo().setWorksMaterialQuality(mProductionMaterialEdit.getText().toString());
        getUploadInfo().setWorksMount(mWrapperIcon.isSelected() ? "1" : "0");
        // Full-width commas are turned into ASCII commas so the labels share one separator.
        // Example: "red，blue" becomes "red,blue".
        getUploadInfo().setWorksColorLabel(mProductionColorEdit.getText().toString().replace("，", ","));
        getUploadInfo().setWorksOtherLabel(mProductionOtherTagEdit.getText().toString().replace("，", ","));
        getUploadInfo().setGroundingOriginal(mSellIcon.isSelected() ? "1" : "0");

        if (!TextUtils.isEmpty(mProductionPriceEdit.getText().toString())) {
            // The price is stored in hundredths of the typed whole number, and the exhibition text
            // maps to 0. Example: "25" is stored as 2500.
            getUploadInfo().setGroundingOriginalPrice(exhibition.equals(mProductionPriceEdit.getText().toString()) ? 0 : Integer.parseInt(mProductionPriceEdit.getText().toString()) * 100);
        }

        if (!TextUtils.isEmpty(mYear) && !TextUtils.isEmpty(mMonth)) {
            getUploadInfo().setStartTime(mYear + "-" + mMonth);
        }

        getUploadInfo().setWorksInspiration(mProductionIdeaEdit.getText().toString());
    }

    private void updateImageUrl(String imageUrl, String imagePath) {
        // Every item whose local path equals the uploaded path gets the URL, so duplicate picks of
        // the same file all receive it.
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            ImageInfo item = getAdapter().getData().get(i);
            if (item != null && StringUtils.equals(imagePath, item.getPath())) {
                item.setUrl(imageUrl);
            }
        }
    }

    private String getImageUrls() {
        // A grid of one entry holds at most the add slot or a single existing image, and either
        // way yields an empty string here.
        List<ImageInfo> imageList = getAdapter().getData();
        if (imageList.size() == 1) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // URLs of items that have one are joined with commas and the trailing comma is removed.
        // Example: items with u1, an empty URL and u2 give "u1,u2".
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            ImageInfo item = getAdapter().getData().get(i);
            if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                builder.append(item.getUrl()).append(",");
            }
        }
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    private ProductionInfo getUploadInfo() {
        // Without a listener each call yields a fresh ProductionInfo, so values set through it are
        // not kept between calls.
        return mListener != null ? mListener.getUploadInfo() : new ProductionInfo();
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // The tag strings match those passed to WheelViewPopupWindow in onClick; type and theme
        // are stored as their one-based position, year and month only as text in mYear and mMonth
        // until saveUploadInfo.
        String tag = (String) picker.getTag();
        if (StringUtils.equals(tag, "type")) {
            mProductionTypeText.setText(data.toString());
            getUploadInfo().setWorksType("" + (position + 1));
        } else if (StringUtils.equals(tag, "content")) {
            mProductionContentText.setText(data.toString());
            getUploadInfo().setWorksTheme("" + (position + 1));
        } else if (StringUtils.equals(tag, "year")) {
            mYear = data.toString();
            mProductionYearText.setText(data.toString());
        } else if (StringUtils.equals(tag, "month")) {
            mMonth = data.toString();
            mProductionMonthText.setText(data.toString());
        }
    }

    private void bindUploadInfo(ProductionInfo bean) {
        // A new work (id 0) or no data leaves the form at the defaults set in initView.
        if (bean == null || bean.getId() == 0) {
            return;
        }

        mProductionNameEdit.setText(bean.getWorksName());
        if (bean.getWorksSize() != 0) {
            mProductionCountEdit.setText(String.valueOf(bean.getWorksSize()));
        }
        mProductionLengthEdit.setText(String.valueOf(bean.getWorksLength()));
        mProductionWidthEdit.setText(String.valueOf(bean.getWorksWidth()));
        mProductionMaterialEdit.setText(bean.getWorksMaterialQuality());

        // An empty mount value counts as unmounted, and so does "0"; only "1" selects the mounted
        // side. The sale toggle below follows the same rule.
        mWrapperIcon.setSelected(TextUtils.equals("1", bean.getWorksMount()));
        mWrapperText.setSelected(TextUtils.equals("1", bean.getWorksMount()));
        mUnwrapperIcon.setSelected(TextUtils.equals("0", bean.getWorksMount()) || TextUtils.isEmpty(bean.getWorksMount()));
        mUnwrapperText.setSelected(TextUtils.equals("0", bean.getWorksMount()) || TextUtils.isEmpty(bean.getWorksMount()));

        if (!TextUtils.isEmpty(bean.getWorksType())) {
            // Stored type and theme numbers are one-based, matching how onItemSelected writes
            // them. Example: "3" shows mTypeArrays[2].
            String itemType = mTypeArrays[Integer.parseInt(bean.getWorksType()) - 1];
            mProductionTypeText.setText(itemType);
        }
        if (!TextUtils.isEmpty(bean.getWorksTheme())) {
            String itemContent = mContentArrays[Integer.parseInt(bean.getWorksTheme()) - 1];
            mProductionContentText.setText(itemContent);
        }

        mProductionColorEdit.setText(bean.getWorksColorLabel());
        mProductionOtherTagEdit.setText(bean.getWorksOtherLabel());

        mSellIcon.setSelected(TextUtils.equals("1", bean.getGroundingOriginal()));
        mSellText.setSelected(TextUtils.equals("1", bean.getGroundingOriginal()));
        mUnsellIcon.setSelected(TextUtils.equals("0", bean.getGroundingOriginal()) || TextUtils.isEmpty(bean.getGroundingOriginal()));
        mUnsellText.setSelected(TextUtils.equals("0", bean.getGroundingOriginal()) || TextUtils.isEmpty(bean.getGroundingOriginal()));
        // Only an explicit "0" puts the exhibition text in the price field and locks it; otherwise
        // the stored price is divided by 100 with integer division. Example: 2550 is shown as
        // "25".
        if ("0".equals(bean.getGroundingOriginal())) {
            mProductionPriceEdit.setText(exhibition);
            mUnit.setVisibility(View.GONE);
            mProductionPriceEdit.setFocusable(false);
            mProductionPriceEdit.setFocusableInTouchMode(false);
        } else {
            mProductionPriceEdit.setText(String.valueOf(bean.getGroundingOriginalPrice() / 100));
            mUnit.setVisibility(View.VISIBLE);
        }
        // When getCreateTime returns a split, its first two entries fill mYear and mMonth, so
        // saving without touching the pickers writes back the same year and month.
        String[] timeSplits = HuiYiUtils.getCreateTime(bean.getStartTime());
        if (timeSplits != null) {
            mYear = timeSplits[0];
            mMonth = timeSplits[1];
            mProductionYearText.setText(timeSplits[0]);
            mProductionMonthText.setText(timeSplits[1]);
        }
        mProductionIdeaEdit.setText(bean.getWorksInspiration());
    }
}
