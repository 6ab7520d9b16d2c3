package com.brilavel.yijia.mvp.base;

import io.reactivex.disposables.Disposable;

/**
 *
 *        1) 方法：void dispose() ：断开观察者和被观察者的连接.
 *        2) 方法：boolean isDisposed() ：判断观察者和被观察者是否已断开 ->> 返回true，说明已断开,否则连接上
 *
 *    单一观察者#断开
 *        RxJava处理功能逻辑在Presenter中，可以实现业务逻辑与UI的剥离
 * DisposePresenter 是业务逻辑处理层，通过传递接口，让业务逻辑层使用接口通知观察者返回请求的响应。
 */

public class BaseDisposePresenter {

    protected Disposable mDisposable;

    /**
     * 断开被观察者和观察者的连接。
     */
    public  void dispose() {
        if (mDisposable!=null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }
}
