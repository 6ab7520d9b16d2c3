/*
 * Converts amounts held in hundredths into whole units as strings, and formats millisecond
 * timestamps with SimpleDateFormat under the simplified Chinese locale. Both price methods divide
 * by 100, wrap the double in BigDecimal and round half up, one to a whole number and one to two
 * places split at the point. Each call builds a new formatter, so no state is shared between
 * calls.
 */
package com.brilavel.common_lib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @description 数据处理辅助类
 */
public class DataUtils {

    // 日期格式
    public static final String PATTERN_MONTH = "yyyy\u5e74M\u6708";

    /**
     * @description 金额转化成元
     */
    public static String formatPrice(String sPrice) {
        String result="";
        // Empty input or the literal text "null" gives "0", while a numeric zero gives an empty
        // string.
        if(TextUtils.isEmpty(sPrice) || TextUtils.equals("null",sPrice)){
            result = "0";
        }else{
            // Non-numeric text makes Long.valueOf throw NumberFormatException, which is not caught
            // here.
            long price = Long.valueOf(sPrice);
            if (price == 0) {
                result = "";
            } else {
                double l = price / 100.0;
                Double d = Double.valueOf(l);
                BigDecimal bd = new BigDecimal(d);
                // Rounds to whole units, for example "12345" becomes 123.45 and then "123", and
                // "150" becomes 1.5 and then "2".
                bd = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
                result = String.valueOf(bd);
            }
        }
        return result;
    }

    /**
     * 根据日期格式化日期
     * @param pattern 时间格式
     */
    public static String formartCreateTime(long timeSp,String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.SIMPLIFIED_CHINESE);
        // The long is boxed to a Long, which SimpleDateFormat reads as epoch milliseconds.
        return format.format(timeSp);
    }

    /**
     * 按年月格式化日期
     */
    public static String formartCreateTime(long createTime) {
        // Uses a year-and-month pattern, with the month written without a leading zero.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN_MONTH, Locale.SIMPLIFIED_CHINESE);
        return format.format(createTime);
    }
    // 金额转化成元，拆分为整数和小数两部分
    public static String[] formatPrice2(String sPrice) {
        String[] result = null;
        long price = Long.valueOf(sPrice);
        // Zero yields null rather than an array, so callers must check for null before indexing.
        if (price == 0) {
            result = null;
        } else {
            double l = price / 100.0;
            Double d = Double.valueOf(l);
            BigDecimal bd = new BigDecimal(d);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            // Scale 2 always leaves a decimal point, so the split gives two parts, for example
            // "12345" becomes "123.45", then {"123", "45"}, and "-5" becomes {"-0", "05"}.
            String temp[] = String.valueOf(bd).split("\\.");
            result = new String[2];
            result[0] = temp[0];
            result[1] = temp[1];
        }
        return result;
    }


}
