/*
 * Carries one ArtistHonorInfo as a mutable payload; the constructor and the setter both replace
 * the same field that the getter returns.
 */
package com.brilavel.yijia.event;

import com.brilavel.yijia.model.ArtistHonorInfo;

public class AddInfoFinishEvent {
    ArtistHonorInfo mArtistHonorInfo;

    public AddInfoFinishEvent(ArtistHonorInfo artistHonorInfo) {
        mArtistHonorInfo = artistHonorInfo;
    }

    public ArtistHonorInfo getArtistHonorInfo() {
        return mArtistHonorInfo;
    }

    public void setArtistHonorInfo(ArtistHonorInfo artistHonorInfo) {
        mArtistHonorInfo = artistHonorInfo;
    }
}
