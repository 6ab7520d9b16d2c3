/*
 * Holds the index of the album template slot that was just filled with a work.
 */
package com.brilavel.yijia.event;

/**
 * 画册模板第 position 个位置选好了作品
 */
public class AlbumMouldEvent {
    private int position;

    public AlbumMouldEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
