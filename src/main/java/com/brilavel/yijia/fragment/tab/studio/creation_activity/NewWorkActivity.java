/*
 * Lets the user start a creation, or add a stage to an existing one, by picking one image and
 * writing remarks; a nonzero id extra selects stage mode and locks the name. A picked image is
 * shown at once and uploaded through UploadImagePresenter, and only the URL returned for the
 * latest pick is kept. Saving sends the name or the id, the picture URL and the remarks with
 * upLoadJson, then finishes on success.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.mvp.UploadImagePresenter;
import com.brilavel.yijia.mvp.view.UploadImageView;
import com.brilavel.yijia.utils.GlideUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

/**
 * 新建创作（无id），或给已有创作（id）打卡一个新阶段：一张图片加一段文字
 */
public class NewWorkActivity extends BaseActivity {
    ImageView myFanHui;
    TextView myTitle;
    EditText mWorkName;
    ImageView mWorkImg;
    EditText mWorkRemarks;
    TextView mWorkSave;

    /**
     * 0, the default when the extra is missing, means a new creation; any other value is the
     * creation that gets the new stage.
     */
    private int id;
    /**
     * Set only when an upload succeeds for the current picPath, and cleared on each new pick; save
     * refuses while it is empty.
     */
    private String picUrl;
    /**
     * Local path of the latest accepted pick, used to tell its upload result apart from older
     * ones.
     */
    private String picPath;
    private UploadImagePresenter uploadImagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_work);
        myFanHui = findViewById(R.id.my_FanHui);
        myTitle = findViewById(R.id.my_title);
        mWorkName = findViewById(R.id.mWorkName);
        mWorkImg = findViewById(R.id.mWorkImg);
        mWorkRemarks = findViewById(R.id.mWorkRemarks);
        mWorkSave = findViewById(R.id.mWorkSave);
        findViewById(R.id.my_FanHui).setOnClickListener(this::onViewClicked);
        findViewById(R.id.mWorkImg).setOnClickListener(this::onViewClicked);
        findViewById(R.id.mWorkSave).setOnClickListener(this::onViewClicked);
        // Read before initView, which picks the title and the name behaviour from it.
        id = getIntent().getIntExtra("id", 0);
        initView();
        uploadImagePresenter = new UploadImagePresenter(new UploadImageView() {
            @Override
            public void onUploadSuccess(String url, String path) {
                // Older results are dropped. If the user picks A and then B before A finishes, A's
                // success arrives with path A, which no longer equals picPath, so only B's URL is
                // kept.
                if (TextUtils.equals(path, picPath)) {
                    picUrl = url;
                }
            }

            @Override
            public void onFail(String error) {
                // picUrl stays null, so save keeps refusing until another pick uploads.
                Toaster.toastShort(R.string.uploading_fail);
            }

            @Override
            public void onDataFail(String error) {
                Toaster.toastShort(error);
            }
        });
    }

    private void initView() {
        if (id == 0) {
            myTitle.setText(R.string.new_work);
        } else {
            // 给已有创作打卡，作品名称不再填写
            myTitle.setText(R.string.new_work_stage);
            // The field is disabled, and in this mode save sends id instead of a name.
            mWorkName.setText(getIntent().getStringExtra("name"));
            mWorkName.setEnabled(false);
        }
        mWorkSave.setText(R.string.new_work_save);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_FanHui:
                finish();
                break;
            case R.id.mWorkImg:
                // One image from the gallery only, with no camera; the result comes back under
                // CHOOSE_REQUEST to onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isZoomAnim(false)
                        .isCamera(false)
                        .previewImage(false)
                        .hideBottomControls(true)
                        .rotateEnabled(false)
                        .showCropGrid(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.mWorkSave:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectPhotos = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(selectPhotos) && selectPhotos.get(0) != null) {
                String path = selectPhotos.get(0).getPath();
                // Integer division: 10,999,999 bytes gives 10 and passes, while 11,000,000 gives
                // 11 and is rejected. A rejected pick leaves the previous picPath and picUrl
                // untouched.
                if (new File(path).length() / 1000000 > 10) {
                    Toaster.toastShort("图片大小不能超出10M");
                    return;
                }
                picPath = path;
                // Cleared before uploading so that save cannot send the previous image's URL while
                // this upload is in flight.
                picUrl = null;
                GlideUtils.getGlide(this, path, mWorkImg);
                uploadImagePresenter.perform(path);
            }
        }
    }

    private void save() {
        String name = mWorkName.getText().toString().trim();
        // A name is required only for a new creation; in stage mode it is prefilled and not sent.
        if (id == 0 && TextUtils.isEmpty(name)) {
            Toaster.toastShort(R.string.new_work_no_name);
            return;
        }
        if (TextUtils.isEmpty(picUrl)) {
            Toaster.toastShort(R.string.new_work_no_image);
            return;
        }
        SortedMap<Object, Object> map = new TreeMap<>();
        if (id == 0) {
            map.put("worksName", name);
        } else {
            map.put("id", id);
        }
        map.put("pic", picUrl);
        // The remarks are sent untrimmed and may be empty.
        map.put("remarks", mWorkRemarks.getText().toString());
        // Disabled until a reply comes back, so repeated taps cannot post twice. onFail and
        // onCancel re-enable it, and success finishes the activity.
        mWorkSave.setEnabled(false);
        XutilsHttp.getInstance().upLoadJson(URLUtils.NewCreation, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Toaster.toastShort(R.string.new_work_saved);
                finish();
            }

            @Override
            public void onFail(String result) {
                mWorkSave.setEnabled(true);
                // Falls back to the generic network string when the failure text is empty.
                Toaster.toastShort(TextUtils.isEmpty(result) ? getString(R.string.net_request_fail) : result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                mWorkSave.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if the activity is destroyed before onCreate assigns the presenter.
        if (uploadImagePresenter != null) {
            uploadImagePresenter.dispose();
        }
    }
}
