/*
 * Opens the PictureSelector gallery for one image and turns the returned Intent into a path for
 * onPickAvatarSuccess. Both launches use request code 188, the only code the result handlers
 * accept, so the host must forward its onActivityResult arguments to onPickAvatarResult. The
 * Fragment launch crops to a square without preview, and the Activity launch previews in a grid
 * without cropping. The handler with isCutPath true reports only a non-empty crop path, so it
 * pairs with the cropping Fragment launch.
 */
package com.brilavel.yijia.feature;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.brilavel.common_lib.utils.CollectionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public abstract class PickAvatarFeature$$CC {
    public static void pickAvatar(PickAvatarFeature pickAvatarFeature, Fragment fragment) {
        // Square 1:1 crop with compression, with camera and preview off, so only existing images
        // can be picked.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isZoomAnim(false)
                .compress(true)
                .isCamera(false)
                .previewImage(false)
                .hideBottomControls(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .showCropGrid(false)
                .forResult(188);

    }

    public static void pickAvatar(PickAvatarFeature pickAvatarFeature, Activity activity) {
        // Unlike the Fragment launch, this shows a two-column grid with preview and no crop step,
        // so the path-based result handler fits it.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isZoomAnim(false)
                .compress(true)
                .isCamera(false)
                .previewImage(true)
                .hideBottomControls(true)
                .enableCrop(false)
                .imageSpanCount(2)
                .withAspectRatio(3, 1)
                .rotateEnabled(false)
                .showCropGrid(true)
                .forResult(188);
    }

    /**
     * Ignores anything other than RESULT_OK with code 188 and looks only at the first selected
     * item. With isCutPath false it never calls back.
     */
    public static void onPickAvatarResult(PickAvatarFeature pickAvatarFeature, int requestCode, int resultCode, Intent data, boolean isCutPath) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    if (!CollectionUtils.isEmpty(obtainMultipleResult)) {
                        LocalMedia selectMedia = obtainMultipleResult.get(0);
                        if (selectMedia != null) {
                            if (isCutPath && !TextUtils.isEmpty(selectMedia.getCutPath())) {
                                pickAvatarFeature.onPickAvatarSuccess(selectMedia.getCutPath());
                            }
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Applies the same filtering as the crop overload but reports getPath, the path of the
     * selection without cropping.
     */
    public static void onPickAvatarResult(PickAvatarFeature pickAvatarFeature, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    if (!CollectionUtils.isEmpty(obtainMultipleResult)) {
                        LocalMedia selectMedia = obtainMultipleResult.get(0);
                        if (selectMedia != null) {
                            if (!TextUtils.isEmpty(selectMedia.getPath())) {
                                pickAvatarFeature.onPickAvatarSuccess(selectMedia.getPath());
                            }
                        }
                    }
                    break;
            }
        }
    }
}
