/*
 * Reply that carries only a result code and a message for the user.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity.ben;

/** 只带提示文字的应答 (删除 / 关注 / 回复) */
public class PingLunBen {

    private int code;
    /** 提示文字 */
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
