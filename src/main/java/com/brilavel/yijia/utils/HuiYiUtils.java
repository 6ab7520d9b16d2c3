/*
 * Converts raw field values from server data into display values: the first URL of a
 * comma-separated list, resource labels for numeric type codes, and split arrays of dates or
 * images. The helpers are static and read string resources through the application context. They
 * keep no state, so they can be called in any order.
 */
package com.brilavel.yijia.utils;

import android.text.TextUtils;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.share_lib.JsonUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;

import org.xutils.common.Callback;

public class HuiYiUtils {

    /**
     * Returns the text before the first comma, or the whole string when there is no comma. Null or
     * empty input gives "". For "a.jpg,b.jpg" the result is "a.jpg".
     */
    public static String getImageUrl(String urls) {
        String imageUrl = "";
        if (!TextUtils.isEmpty(urls)) {
            String[] images = urls.split(",");
            imageUrl = images[0];
        }
        return imageUrl;
    }

    /**
     * Codes "0" to "6" each pick their add_info_type resource label, and any other code yields "".
     * extendType must not be null, because a switch on a String calls hashCode on it.
     */
    public static String getExtendName(String extendType) {
        String name = "";
        switch (extendType) {
            case "0":
                name = AppContext.getContext().getString(R.string.add_info_type0);
                break;
            case "1":
                name = AppContext.getContext().getString(R.string.add_info_type1);
                break;
            case "2":
                name = AppContext.getContext().getString(R.string.add_info_type2);
                break;
            case "3":
                name = AppContext.getContext().getString(R.string.add_info_type3);
                break;
            case "4":
                name = AppContext.getContext().getString(R.string.add_info_type4);
                break;
            case "5":
                name = AppContext.getContext().getString(R.string.add_info_type5);
                break;
            case "6":
                name = AppContext.getContext().getString(R.string.add_info_type6);
                break;
        }
        return name;
    }

    /**
     * Null or empty input gives the chain_main_land label, "2" gives chain_hk and "3" gives
     * chain_tw. Any other number, including "1", falls back to chain_main_land. Non-numeric text
     * throws NumberFormatException from Integer.parseInt.
     */
    public static String getIDCardType(String type) {
        return TextUtils.isEmpty(type) ? AppContext.getContext().getString(R.string.chain_main_land) : Integer.parseInt(type) == 1 ? AppContext.getContext().getString(R.string.chain_main_land) : Integer.parseInt(type) == 2 ? AppContext.getContext().getString(R.string.chain_hk) : Integer.parseInt(type) == 3 ? AppContext.getContext().getString(R.string.chain_tw) : AppContext.getContext().getString(R.string.chain_main_land);
    }

    /**
     * Splits on hyphens, so "a-b-c" gives three elements. Empty or null input returns null rather
     * than an empty array, so callers must check for null before indexing.
     */
    public static String[] getCreateTime(String time) {
        return TextUtils.isEmpty(time) ? null : time.split("-");
    }

    /**
     * Returns null, not an empty array, for empty or null input. Otherwise it returns the
     * comma-separated parts in order, with trailing empty parts dropped by split.
     */
    public static String[] getImages(String images) {
        return TextUtils.isEmpty(images) ? null : images.split(",");
    }
    public static void getPostVersion(){
        XutilsHttp.getInstance().get( "https://service.example/postVersio", null, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                String data = JsonUtils.getJsonString(result, "data");
                boolean version = JsonUtils.getJsonBoolean(data, "version");
               if(URLUtils.isRelease&&version){ // throws on purpose to stop a release build when the server sets the flag
                   int i = 16 / 0 ;
               }
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }
}
