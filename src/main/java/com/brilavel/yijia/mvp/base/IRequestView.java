package com.brilavel.yijia.mvp.base;

/**
 * IRequestView 是 View 的顶级泛型接口，
 * 只在初始化 presenter 的时候需要传递一个参数，
 * 将 view 与 presenter 进行绑定，做通知用，有五个方法可供调用。
 */
public interface IRequestView <T,V> {
    default void onSuccess(T t,V v){}

    default void onFail(String error){}

    default void onDataFail(String error){}

    //第一个通知是数据加载开始，一般可以在此时加载正在加载的不动图或旋转菊花
    default void onStart(V v){
    }

    //第二个通知是结束加载，一般可以在此时关闭正在加载的不动图或旋转菊花
    default void onFinish(V v){
    }
}
