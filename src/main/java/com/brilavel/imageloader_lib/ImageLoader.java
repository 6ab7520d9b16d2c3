/*
 * Entry point: with() starts a fresh config builder bound to the given context.
 */
package com.brilavel.imageloader_lib;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {

    public static ImageLoaderConfig.Build with(Context ctx) {
        return new ImageLoaderConfig.Build(ctx);
    }

    public interface FileLoadListener {
        void onSuccess(Bitmap resource);
    }
}
