/*
 * Picks the first entry of a comma-separated URL list, returning "" when the list is null or
 * empty.
 */
package com.brilavel.yijia.utils;

import android.text.TextUtils;

public class ImageUrlHelper {

    public static String getImageUrl(String urls) {
        String imageUrl = "";
        if (!TextUtils.isEmpty(urls)) {
            String[] images = urls.split(",");
            imageUrl = images[0];
        }
        return imageUrl;
    }
}
