/*
 * Passes the total duration and the tick interval, both in milliseconds, straight to
 * CountDownTimer.
 */
package com.brilavel.yijia.utils;

import android.os.CountDownTimer;

/**
 * 倒计时，使用时实现 onTick / onFinish
 */
public abstract class TimeCount extends CountDownTimer {

    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
