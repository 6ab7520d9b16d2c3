package com.brilavel.yijia.feature;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

public interface PickAvatarFeature {
    void onPickAvatarSuccess(String avatarPath);

    void pickAvatar(Fragment fragment);

    void pickAvatar(Activity activity);

    void onPickAvatarResult(int requestCode, int resultCode, Intent data);

    void onPickAvatarResult(int requestCode, int resultCode, Intent data, boolean isCutPath);

}
