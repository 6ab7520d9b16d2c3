/*
 * Null-tolerant string comparison and concatenation of string resources, read through the global
 * context held by AppContext.
 */
package com.brilavel.common_lib.utils;

import com.brilavel.common_lib.app.AppContext;

/**
 * @description 字符串辅助类
 */
public class StringUtils {

    /**
     * @description 比较两个字符串，都为null时相等
     */
    public static boolean equals(String a, String b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * @description 将多个字符串资源按顺序拼接成一个字符串
     */
    public static String res2String(int... resIds) {
        StringBuilder sb = new StringBuilder();
        if (resIds != null) {
            for (int resId : resIds) {
                // Resources are appended in argument order; a null or empty varargs array yields
                // "".
                sb.append(AppContext.getContext().getString(resId));
            }
        }
        return sb.toString();
    }
}
