/*
 * Contract for a loader that runs or clears work from a config.
 */
package com.brilavel.imageloader_lib;

public interface ILoader {
    void start(ImageLoaderConfig config);
    void clearCache(ImageLoaderConfig config);
}
