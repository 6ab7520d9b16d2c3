/*
 * Holds the string names of request parameters and headers for app version, channel, device ids,
 * platform, paging and cookie.
 */
package com.brilavel.yijia.http;

public class HttpConstants {

    public static final String PARAM_APP_VERSION = "appver";

    public static final String PARAM_CHANNEL = "channel";

    public static final String PARAM_DEVICE_MAC = "Device-Mac";

    public static final String PARAM_DEVICE_ID = "Device-Id";

    public static final String PARAM_PLATFORM = "platform";

    /**
     * Same text as the keys ParamsBuildHelper writes directly.
     */
    public static final String PARAM_PAGE_NUM = "pageNum";
    public static final String PARAM_PAGE_SIZE = "pageSize";


    public static final String PARAM_COOKIE = "Cookie";

}
