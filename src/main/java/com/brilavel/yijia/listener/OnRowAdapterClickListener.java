/*
 * Row callback typed by the bean: implementers must handle click and delete, while long-click
 * defaults to a no-op.
 */
package com.brilavel.yijia.listener;

import android.view.View;

/**
 * 描述：统一Item点击事件
 */

public interface OnRowAdapterClickListener<T> {

    void onClick(View view, T bean, int position);

    default void onLongClick(View view, T bean, int position) { OnRowAdapterClickListener$$CC.onLongClick(this, view, bean, position); }

    void onDelete(View view, T bean, int position);
}
