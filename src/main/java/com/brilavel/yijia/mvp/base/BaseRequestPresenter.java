/*
 * Runs an Observable request on the io scheduler and reports its lifecycle to an IRequestView on
 * the main thread. It also has helpers that append "key":value, pairs to a StringBuilder to build
 * a JSON body by hand. exec calls onStart first, then onFinish before exactly one result callback.
 * The Disposable is kept in the inherited mDisposable field, replacing any earlier one.
 */
package com.brilavel.yijia.mvp.base;

import android.text.TextUtils;

import com.brilavel.yijia.model.base.BaseData;
import com.brilavel.yijia.utils.Logger;
import com.google.gson.Gson;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseRequestPresenter<T extends BaseData,V> extends BaseDisposePresenter {

    /**
     * May be null; every callback checks it first, so a null view silently drops results.
     */
    protected IRequestView<T, V> mIRequestView;

    public BaseRequestPresenter(IRequestView<T, V> iRequestView) {
        mIRequestView = iRequestView;
    }

    /**
     * 执行请求，并通过 IRequestView 通知开始、结束、成功与失败
     *
     * @param ob 请求
     * @param t  回传给 IRequestView 的值
     */
    public void exec(Observable<T> ob, final V t) {
        //通知观察者开始加载数据
        if (mIRequestView != null) {
            mIRequestView.onStart(t);
        }
        //在 io 线程请求，在主线程回调
        mDisposable = ob.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((T data) -> {
                    // Each emitted result is logged as JSON through Gson before it is dispatched.
                    Logger.e("request", new Gson().toJson(data));
                    if (mIRequestView != null) {
                        //通知观察者，数据加载结束
                        mIRequestView.onFinish(t);
                        //数据不对，通知观察者，获取失败
                        if (data == null) {
                            mIRequestView.onFail("t is null");
                        }
                        //数据都完整，通知观察者，已获取到结果
                        else if (data.isSuccess()) {
                            mIRequestView.onSuccess(data, t);
                        } else {
                            mIRequestView.onDataFail(data.getError());
                        }
                    }
                }, throwable -> {
                    // On error the view also gets onFinish before onFail, so loading state ends on
                    // both paths.
                    Logger.e("request", "throwable:" + throwable.toString());
                    if (mIRequestView != null) {
                        mIRequestView.onFinish(t);
                        mIRequestView.onFail(throwable.toString());
                    }
                });
    }

    /**
     * 当传递的参数 value 不为空时，才将参数添加到 json 串中
     */
    protected void addParamsString(StringBuilder sb, String key, String value) {
        // A null or empty value leaves out the key entirely; JSONObject.quote escapes and wraps
        // the value, so a"b becomes "a\"b".
        if (!TextUtils.isEmpty(value)) {
            sb.append("\"" + key + "\":");
            sb.append(JSONObject.quote(value));
            sb.append(",");
        }
    }

    protected void addParamsStringCanNull(StringBuilder sb, String key, String value) {
        // Always writes the key, putting the value between quotes exactly as given.
        sb.append("\"" + key + "\":");
        sb.append("\"");
        sb.append(value);
        sb.append("\"");
        sb.append(",");
    }

    protected void addParamsInt(StringBuilder sb, String key, int value) {
        // Zero counts as absent, so a real 0 needs addParamsIntCanZero; key page with 2 appends
        // "page":2, and every helper leaves this trailing comma.
        if (value != 0) {
            sb.append("\"" + key + "\":");
            sb.append(value);
            sb.append(",");
        }
    }

    protected void addParamsIntCanZero(StringBuilder sb, String key, int value) {
        sb.append("\"" + key + "\":");
        sb.append(value);
        sb.append(",");
    }

    protected void addParamsLong(StringBuilder sb, String key, long value) {
        // Same zero-skip rule as addParamsInt, for long values.
        if (value != 0) {
            sb.append("\"" + key + "\":");
            sb.append(value);
            sb.append(",");
        }
    }

}
