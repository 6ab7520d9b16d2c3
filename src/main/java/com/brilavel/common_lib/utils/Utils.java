/*
 * Static helpers for validating phone numbers and SMS codes, signing request parameters, hex
 * encoding, stripping line breaks and checking the Android API level. createSign builds the
 * parameter string, hashes it with MD5, then passes the digest through bytesToHexString and
 * upper-cases the result.
 */
package com.brilavel.common_lib.utils;

import android.os.Build;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.regex.Pattern;

/**
 * @description 通用辅助类
 */
public class Utils {

    /** 手机号: 1 开头的 11 位数字 */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /** 短信验证码: 4 到 6 位数字 */
    private static final Pattern CODE_PATTERN = Pattern.compile("^\\d{4,6}$");

    /** 换行和制表符 */
    private static final Pattern BLANK_PATTERN = Pattern.compile("\t|\r|\n");

    /**
     * @description 手机号是否合法
     */
    public static boolean isPhoneLegal(String phone) {
        // The emptiness check also covers null, so matcher() is never called with null.
        return !TextUtils.isEmpty(phone) && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * @description 验证码是否合法
     */
    public static boolean isCodeValid(String code) {
        return !TextUtils.isEmpty(code) && CODE_PATTERN.matcher(code).matches();
    }

    /**
     * @description 请求签名。
     * 规则: 参数名按 ASCII 从小到大排序(SortedMap 的顺序), 值为 null 或空串的参数和名为 sign、key 的参数不参与签名,
     * 拼成 "k1=v1&k2=v2&...&key=" + key (值取 String.valueOf), 按 UTF-8 取 MD5, 转成大写的 32 位十六进制。
     */
    public static String createSign(SortedMap<Object, Object> parameters, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : parameters.entrySet()) {
            String k = String.valueOf(entry.getKey());
            Object v = entry.getValue();
            // Example: with parameters {a=1, b=2, c="", sign=x} and key "k", the signed text is
            // "a=1&b=2&key=k". The empty c and the sign entry are skipped.
            if (v != null && !"".equals(String.valueOf(v)) && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k).append("=").append(v).append("&");
            }
        }
        // The key is always appended, so an empty map still signs "key=" plus the key.
        sb.append("key=").append(key);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return bytesToHexString(md5.digest(sb.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // On failure the caller gets "" rather than an exception.
            return "";
        }
    }

    /**
     * @description 字节数组转成小写十六进制字符串
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null) {
            return sb.toString();
        }
        for (byte b : bytes) {
            // Masking with 0xFF turns a signed byte into 0..255, so -1 becomes "ff" instead of a
            // negative value.
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                // Single-digit values are zero-padded, so byte 10 gives "0a" and each byte always
                // takes two characters.
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * @description 去掉字符串中的换行和制表符
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        // Only tab, CR and LF characters are removed; ordinary spaces are kept.
        return BLANK_PATTERN.matcher(str).replaceAll("");
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
