/*
 * Turns fen amounts from the API into yuan strings with BigDecimal, so no floating-point rounding
 * creeps in.
 */
package com.brilavel.yijia.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 金额换算，接口里的金额单位是分
 */
public class AmountUtils {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * 分转元，如 "12345" -> "123.45"，"12000" -> "120"，"0" -> "0"（收益页按 "0元" 判断无收益）；不是数字时按 0 处理
     */
    public static String fenToYuan(String fen) {
        BigDecimal amount = BigDecimal.ZERO;
        if (!TextUtils.isEmpty(fen)) {
            try {
                // Trimming lets " 500 " parse as 500 and give "5".
                amount = new BigDecimal(fen.trim());
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
        }
        // Dividing by 100 always terminates, so divide needs no rounding mode. toPlainString keeps
        // exponent forms out: an input of "1E+5" gives "1000", not "1E+3".
        return amount.divide(HUNDRED).toPlainString();
    }
}
