/*
 * Sends the app's HTTP requests through xUtils and turns each reply into callback calls. POST
 * bodies are built as a sorted map, optionally given the logged-in user's token, and serialized to
 * JSON by Gson. GET requests put their parameters in the query string. Both request kinds pass
 * their replies through ResponseCallBack, which reads the reply's code and error fields and calls
 * XCallBack. File downloads use their own progress callback and report to XDownLoadCallBack.
 */
package com.brilavel.yijia.api;

import android.util.Log;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.curatorial.WorksList;
import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.utils.UserKeeper;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * xUtils 网络请求：参数以 JSON 提交，返回 code == 1 时回调 onResponse，否则回调 onFail(error)
 */
public class XutilsHttp {

    private static final String TAG = "XutilsHttp";

    /**
     * volatile is needed for the double-checked locking in getInstance: without it, another thread
     * could see a reference to an instance that is not fully constructed.
     */
    private static volatile XutilsHttp instance;

    /**
     * One Gson instance is shared by all requests; Gson instances are thread-safe.
     */
    private final Gson mGson = new Gson();

    private XutilsHttp() {
    }

    public static XutilsHttp getInstance() {
        if (instance == null) {
            synchronized (XutilsHttp.class) {
                if (instance == null) {
                    instance = new XutilsHttp();
                }
            }
        }
        return instance;
    }

    /**
     * POST JSON，带上登录用户的 token
     */
    public void upLoadJson(String url, SortedMap<Object, Object> params, XCallBack callBack) {
        // Example: logged in with params {page=1} sends {"page":1,"token":...}. The caller's map
        // is left unchanged because addToken works on a copy.
        postJson(url, addToken(params), callBack);
    }

    /**
     * POST JSON，带上登录用户的 token，作品列表放在 list 里（策展保存）
     */
    public void upLoadJson(String url, SortedMap<Object, Object> params, List<WorksList> list, XCallBack callBack) {
        SortedMap<Object, Object> body = addToken(params);
        // Put after the token, so a "list" key in params is replaced by the works list. Keys must
        // be Strings, because the TreeMap compares them with "token" and "list".
        body.put("list", list);
        postJson(url, body, callBack);
    }

    /**
     * POST JSON，不带 token
     */
    public void upLoadJsonNoToken(String url, SortedMap<Object, Object> params, XCallBack callBack) {
        // A null params map is sent as the JSON body {}.
        postJson(url, params == null ? new TreeMap<Object, Object>() : params, callBack);
    }

    /**
     * GET，参数拼在地址后面
     */
    public void get(String url, Map<String, String> params, XCallBack callBack) {
        RequestParams requestParams = new XutilsRequestParams(url);
        // When params is null, the URL is requested with nothing added to it.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
        x.http().get(requestParams, new ResponseCallBack(callBack));
    }

    /**
     * 下载文件到 savePath
     */
    public void downFile(String url, String savePath, final XDownLoadCallBack callBack) {
        // getParentFile is null when savePath is a bare file name; in that case no directory is
        // created.
        File parent = new File(savePath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        RequestParams requestParams = new RequestParams(url);
        requestParams.setSaveFilePath(savePath);
        // With auto-rename off, the file is saved exactly at savePath and is not renamed from the
        // server's reply.
        requestParams.setAutoRename(false);
        x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                callBack.onstart();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                callBack.onLoading(total, current, isDownloading);
            }

            @Override
            public void onSuccess(File result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors and cancellations both reach the caller as onFail with the
                // net_request_fail string. onFinished is forwarded separately.
                Log.e(TAG, "downFile onError: " + url, ex);
                callBack.onFail(x.app().getString(R.string.net_request_fail));
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callBack.onFail(x.app().getString(R.string.net_request_fail));
            }

            @Override
            public void onFinished() {
                callBack.onFinished();
            }
        });
    }

    private SortedMap<Object, Object> addToken(SortedMap<Object, Object> params) {
        // Copies the map, keeping its ordering, so the caller's params are not modified when the
        // token is added.
        SortedMap<Object, Object> body = params == null ? new TreeMap<Object, Object>() : new TreeMap<Object, Object>(params);
        // 调用方自己传了 token（如登录过程中）时以调用方为准
        if (!body.containsKey("token") && UserKeeper.isLogin()) {
            // Reached only when logged in. Otherwise the body is sent without a token.
            body.put("token", UserKeeper.getToken());
        }
        return body;
    }

    private void postJson(String url, SortedMap<Object, Object> params, XCallBack callBack) {
        RequestParams requestParams = new XutilsRequestParams(url);
        requestParams.setAsJsonContent(true);
        // Because the body is a TreeMap, its keys are serialized in sorted order.
        requestParams.setBodyContent(mGson.toJson(params));
        x.http().post(requestParams, new ResponseCallBack(callBack));
    }

    /**
     * 按返回的 code 分发到 XCallBack
     */
    private static class ResponseCallBack implements Callback.CommonCallback<String> {
        private final XCallBack mCallBack;

        ResponseCallBack(XCallBack callBack) {
            mCallBack = callBack;
        }

        @Override
        public void onSuccess(String result) {
            int code;
            String error;
            try {
                JSONObject json = new JSONObject(result);
                // A missing or non-numeric code reads as 0.
                code = json.optInt("code");
                // isNull is true both for a missing key and for a JSON null, so either case gives
                // an empty error string.
                error = json.isNull("error") ? "" : json.optString("error");
            } catch (JSONException e) {
                Log.e(TAG, "onSuccess: not json: " + result);
                // A reply that is not a JSON object fails with the generic string, and onResponse
                // is not called.
                mCallBack.onFail(x.app().getString(R.string.net_request_fail));
                return;
            }
            if (code == BaseData.CODE_SUCCESS) {
                // The caller gets the raw reply text and parses it into its own bean type.
                mCallBack.onResponse(result);
            } else {
                // Example: {"code":0,"error":"bad"} calls onFail("bad") as long as 0 is not
                // BaseData.CODE_SUCCESS.
                mCallBack.onFail(error);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // When isOnCallback is true, the exception came from this class's own dispatch, for
            // example from the caller's onResponse. It is only logged, so onFail does not follow a
            // response that was already delivered.
            if (isOnCallback) {
                // 调用方的 onResponse 里抛出的异常，不是网络错误
                Log.e(TAG, "callback error", ex);
                return;
            }
            Log.e(TAG, "onError: " + ex);
            mCallBack.onFail(x.app().getString(R.string.net_request_fail));
        }

        @Override
        public void onCancelled(CancelledException cex) {
            mCallBack.onCancel(cex);
        }

        /**
         * Left empty because XCallBack has no completion hook.
         */
        @Override
        public void onFinished() {
        }
    }

    /**
     * Receives a parsed success as the raw text, a failure message (the server's error, or the
     * generic string), or a cancellation.
     */
    public interface XCallBack {
        void onResponse(String result);

        void onFail(String result);

        void onCancel(Callback.CancelledException cex);
    }

    public interface XDownLoadCallBack {
        void onstart();

        void onLoading(long total, long current, boolean isDownloading);

        void onSuccess(File result);

        void onFail(String result);

        void onFinished();
    }
}
