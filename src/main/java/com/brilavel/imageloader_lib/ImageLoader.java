package com.brilavel.imageloader_lib;

import android.content.Context;

public class ImageLoader {

    public static ImageLoaderConfig.Build with(Context ctx) {
        return new ImageLoaderConfig.Build(ctx);
    }
}
