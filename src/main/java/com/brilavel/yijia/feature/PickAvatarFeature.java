/*
 * Mixin for avatar picking: the implementer supplies onPickAvatarSuccess, its host calls
 * pickAvatar and forwards activity results to onPickAvatarResult, and that method invokes the
 * callback with a non-empty path.
 */
package com.brilavel.yijia.feature;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

public interface PickAvatarFeature {
    void onPickAvatarSuccess(String avatarPath);

    default void pickAvatar(Fragment fragment) { PickAvatarFeature$$CC.pickAvatar(this, fragment); }

    default void pickAvatar(Activity activity) { PickAvatarFeature$$CC.pickAvatar(this, activity); }

    default void onPickAvatarResult(int requestCode, int resultCode, Intent data) { PickAvatarFeature$$CC.onPickAvatarResult(this, requestCode, resultCode, data); }

    default void onPickAvatarResult(int requestCode, int resultCode, Intent data, boolean isCutPath) { PickAvatarFeature$$CC.onPickAvatarResult(this, requestCode, resultCode, data, isCutPath); }

}
