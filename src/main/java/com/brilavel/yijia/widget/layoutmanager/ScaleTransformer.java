/*
 * Scales each gallery item about its own centre by 1 − 0.2 × |fraction|. An item at fraction 0
 * keeps full size, one at ±0.5 is drawn at 90%, and one at ±1 at 80%.
 */
package com.brilavel.yijia.widget.layoutmanager;

import android.view.View;

/**
 * Shrinks gallery items as they move away from the centre.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1f - (1f - MIN_SCALE) * Math.abs(fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
