package com.brilavel.imageloader_lib;

/**
 * Desc：清除类型
 */

public class ClearCacheType {

    /** 清除所有 */
    public final static int TYPE_ALL = 1;

    /** 清除内存 */
    public final static int TYPE_MEMORY = 2;

    /** 清除磁盘 */
    public final static int TYPE_DISK = 3;

}
