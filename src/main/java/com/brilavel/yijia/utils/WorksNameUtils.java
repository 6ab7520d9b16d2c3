/*
 * Shortens a work title to fit a display length and wraps it in 《》 marks.
 */
package com.brilavel.yijia.utils;

import android.text.TextUtils;

public class WorksNameUtils {
    /**
     * A title already starting with 《 keeps its own marks and is cut only when longer than length
     * + 2, keeping the first length characters plus "...》". Other titles are cut when longer than
     * length, keeping length - 1 characters. With length 3, "ABCDE" becomes "《AB...》" and "AB"
     * becomes "《AB》". Null or empty input gives "".
     */
    public static String getWorkName(String workName, int length) {
        String worksTitle = "";
        if (TextUtils.isEmpty(workName)) {
            worksTitle = "";
        } else {
            String firstSub = workName.substring(0, 1);
            if ("《".equals(firstSub)) {
                if (workName.length() > length + 2) {
                    worksTitle = workName.substring(0, length) + "...》";
                } else {
                    worksTitle = workName;
                }
            } else {
                if (workName.length() > length) {
                    worksTitle = "《" + workName.substring(0, length - 1) + "...》";
                } else {
                    worksTitle = "《" + workName + "》";
                }
            }
        }
        return worksTitle;
    }

}
