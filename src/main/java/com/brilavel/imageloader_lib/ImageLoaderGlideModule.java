/*
 * Registers the application's Glide module, which is the basis for the generated Glide API.
 */
package com.brilavel.imageloader_lib;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Desc：应用的 Glide 模块，GlideApp / GlideRequests 由它而来
 */

@GlideModule
public final class ImageLoaderGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
