/*
 * Holds paging state for a list request: a clearOnAdd flag, a string cursor and a has-next flag,
 * which hasNext combines.
 */
package com.brilavel.yijia.mvp.base;

import android.text.TextUtils;

public class BaseRecyclerDelegate<T,V> implements IRequestView<T,V> {
    protected boolean clearOnAdd;

    public boolean isClearOnAdd() {
        return clearOnAdd;
    }

    public void setClearOnAdd(boolean clearOnAdd) {
        this.clearOnAdd = clearOnAdd;
    }

    protected String mCursor;
    protected boolean mHasNext;

    public String getCursor(){
        return mCursor;
    }

    public void setCursor(String cursor){
        this.mCursor = cursor;
    }

    public boolean isHasNext() {
        return mHasNext;
    }

    public void setHasNext(boolean hasnext){
        mHasNext = hasnext;
    }

    /**
     * True only when a cursor is set and mHasNext is true, so an empty or null cursor stops paging
     * whatever the flag says.
     */
    public boolean hasNext(){
        return !TextUtils.isEmpty(mCursor) && mHasNext;
    }

}
