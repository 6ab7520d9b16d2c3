/*
 * Callback that receives a bitmap once it has been obtained.
 */
package com.brilavel.imageloader_lib;

import android.graphics.Bitmap;

public interface SaveImageListener {
    void getBitmap(Bitmap bitmap);
}
