package com.brilavel.yijia.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额换算，接口里的金额单位是分
 */
public class AmountUtils {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * 分转元，保留两位小数，如 "12345" -> "123.45"；不是数字时按 0 处理
     */
    public static String fenToYuan(String fen) {
        BigDecimal amount = BigDecimal.ZERO;
        if (!TextUtils.isEmpty(fen)) {
            try {
                amount = new BigDecimal(fen.trim());
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
        }
        return amount.divide(HUNDRED).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
