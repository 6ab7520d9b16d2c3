/*
 * Runs a gallery search with optional filters. perform writes the paging values and each filter
 * that is set into a JSON object string, logs it, and hands the searchProduction call to exec,
 * which reports to the IRequestView given at construction. An empty string or a -1 number means no
 * filter, and that field is left out of the body.
 */
package com.brilavel.yijia.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.brilavel.yijia.http.RequestBodyHelper;
import com.brilavel.yijia.http.RetrofitService;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.mvp.base.BaseRequestPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;

import org.json.JSONObject;

/**
 * 画廊搜索
 */
public class GallerySearchPresenter extends BaseRequestPresenter<GallerySearchData, String> {

    public GallerySearchPresenter(IRequestView<GallerySearchData, String> requestView) {
        super(requestView);
    }

    /**
     * pageNum and pageSize are always sent; for example (1, 20, "", null, null, -1, 500, -1, -1,
     * null, null, null) produces {"pageNum":1,"pageSize":20,"maxPrice":500}.
     */
    public void perform(int pageNum, int pageSize, String keyword, String worksTheme, String worksType, int minPrice, int maxPrice, int minSize, int maxSize, String worksColorLabel, String orderby, String sort) {
        StringBuilder sb = new StringBuilder();

        sb.append("{");
        sb.append("\"pageNum\":");
        sb.append(pageNum);
        sb.append(",");
        sb.append("\"pageSize\":");
        sb.append(pageSize);
        sb.append(",");
        if (!TextUtils.isEmpty(keyword)) {
            sb.append("\"keyword\":");
            // user-typed text, quoted and escaped as a JSON string
            sb.append(JSONObject.quote(keyword));
            sb.append(",");
        }
        if (!TextUtils.isEmpty(worksTheme)) {
            sb.append("\"worksTheme\":");
            sb.append(JSONObject.quote(worksTheme));
            sb.append(",");
        }
        if (!TextUtils.isEmpty(worksType)) {
            sb.append("\"worksType\":");
            sb.append(JSONObject.quote(worksType));
            sb.append(",");
        }
        // -1 is the marker for an unset bound, so a real bound of 0 is still sent, and any other
        // value, negatives included, goes out as given.
        if (minPrice != -1) {
            sb.append("\"minPrice\":");
            sb.append(minPrice);
            sb.append(",");
        }
        if (maxPrice != -1) {
            sb.append("\"maxPrice\":");
            sb.append(maxPrice);
            sb.append(",");
        }
        if (minSize != -1) {
            sb.append("\"minSize\":");
            sb.append(minSize);
            sb.append(",");
        }
        if (maxSize != -1) {
            sb.append("\"maxSize\":");
            sb.append(maxSize);
            sb.append(",");
        }
        if (!TextUtils.isEmpty(worksColorLabel)) {
            sb.append("\"worksColorLabel\":");
            sb.append(JSONObject.quote(worksColorLabel));
            sb.append(",");
        }
        // orderby and sort are checked separately, so either may appear in the body without the
        // other.
        if (!TextUtils.isEmpty(orderby)) {
            sb.append("\"orderby\":");
            sb.append(JSONObject.quote(orderby));
            sb.append(",");
        }
        if (!TextUtils.isEmpty(sort)) {
            sb.append("\"sort\":");
            sb.append(JSONObject.quote(sort));
            sb.append(",");
        }
        // Every entry ends with a comma, so the last one is removed before closing, and with no
        // filters set the object still holds the two paging values.
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");
        String params = sb.toString();
        Log.d("GallerySearchPresenter", "perform--------" + params);
        exec(RetrofitService.getService().searchProduction(RequestBodyHelper.getRequestBody(params)), "");
    }
}
