/*
 * Loads an image URL into an ImageView with Glide, using the application context rather than the
 * caller's.
 */
package com.brilavel.yijia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    public static void getGlide(Context context,String url, ImageView imageView) {
        // With the application context the load follows the app's lifetime, not the screen's, so
        // stopping the Activity does not cancel it.
        Glide.with(context.getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(3000000)
                                .centerCrop()
                                .fitCenter())
                .load(url)
                .into(imageView);
    }
}
