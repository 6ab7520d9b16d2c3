/*
 * Lazily creates one shared loader on first use and returns it afterwards.
 */
package com.brilavel.imageloader_lib;

public class GlobaImageLoader {
    private static ILoader loader;

    public static ILoader getImageLoader() {
        if(loader == null)
            loader = new GlideImageLoader();
        return loader;
    }
}
