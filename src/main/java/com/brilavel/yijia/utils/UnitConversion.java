/*
 * Formats a whole count for display: values below 10000 come back as plain digits, and larger ones
 * are scaled down by 10000 and given one decimal place and a "W" suffix.
 */
package com.brilavel.yijia.utils;

import java.text.DecimalFormat;

public class UnitConversion {
    //数字除10000显示单位W
    public static String divisionForW(int a) {
        String result;
        if (a < 10000) {
            result = String.valueOf(a);
        } else {
            // For example, 15678 becomes 1.5678 and is formatted as "1.6W". Negative inputs take
            // the branch above and are returned unchanged.
            float num = (float) a / 10000;
            DecimalFormat df = new DecimalFormat("0.0");
            String string = df.format(num);
            result = string + "W";
        }
        return result;
    }
}
