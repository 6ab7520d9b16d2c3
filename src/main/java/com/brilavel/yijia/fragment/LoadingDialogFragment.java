/*
 * Shows a modal loading dialog with an optional message, and can report a back press or a timeout
 * to listeners. The newInstance factories store title, cancelable, style and duration in the
 * arguments bundle. onCreateDialog reads that bundle to build the dialog through
 * LoadingDialogBuilder and, when duration is positive, to start a one-second ticker. showLoading
 * and dismissLoading find the dialog in a FragmentManager by TAG plus the caller's tag, so both
 * must be given the same tag. A dismiss requested while the fragment is not resumed is recorded in
 * mNeedDismiss and carried out in onResume.
 */
package com.brilavel.yijia.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.yijia.R;
import com.brilavel.yijia.widget.BaseDialog;

public class LoadingDialogFragment extends DialogFragment {
    public static final String ARGUMENTS_KEY_EXTRA_TITLE = "com.jiemoapp.LoadingDialogFragment.title";
    public static final String ARGUMENTS_KEY_EXTRA_CANCELABLE = "com.wuay.LoadingDialogFragment.cancelable";
    public static final String ARGUMENTS_KEY_EXTRA_DURATION = "com.jiemoapp.LoadingDialogFragment.duration";
    public static final String ARGUMENTS_KEY_EXTRA_STYLE = "com.jiemoapp.LoadingDialogFragment.style";
    private static final String TAG = "LoadingDialogFragment";
    private long mDuration;
    /**
     * Seconds elapsed since the ticker started; each one-second tick adds 1.
     */
    private long timeCount = 0;
    /**
     * Set when dismissLoading finds the fragment not resumed; onResume clears it and dismisses.
     */
    private boolean mNeedDismiss;

    /**
     * The no-argument Handler posts to the looper of the thread that creates this fragment.
     */
    private Handler mHandler = new Handler();

    /**
     * Created in onCreateDialog only when duration > 0, otherwise left null.
     */
    private Runnable mRunnable;

    private TimeOutListener mTimeOutListener;

    private LoadingBackListener mLoadingBackListener;

    public LoadingDialogFragment() {
    }

    public static LoadingDialogFragment newInstance(int title, boolean cancelable) {
        // A resource id of 0 gives an empty title, which leaves the message view as the layout
        // defines it.
        return newInstance(title == 0 ? "" : AppContext.getContext().getString(title), cancelable);
    }

    public static LoadingDialogFragment newInstance(int title) {
        return newInstance(title == 0 ? "" : AppContext.getContext().getString(title), false);
    }

    public static LoadingDialogFragment newInstance(String title) {
        // Not cancelable unless the caller asks for it.
        return newInstance(title, false);
    }

    public static LoadingDialogFragment newInstance(String title, boolean cancelable) {
        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENTS_KEY_EXTRA_TITLE, title);
        bundle.putBoolean(ARGUMENTS_KEY_EXTRA_CANCELABLE, cancelable);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * style true picks the transparent loading theme; the other factories leave it unset, which
     * reads back as false.
     */
    public static LoadingDialogFragment newInstance(String title,boolean cancelable,boolean style){
        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENTS_KEY_EXTRA_TITLE, title);
        bundle.putBoolean(ARGUMENTS_KEY_EXTRA_CANCELABLE, cancelable);
        bundle.putBoolean(ARGUMENTS_KEY_EXTRA_STYLE, style);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * duration counts one-second ticks, so 5 first triggers the timeout listener about 5 s after
     * the dialog is created; the other factories leave it unset, read back as 0, which starts no
     * timer.
     */
    public static LoadingDialogFragment newInstance(String title, boolean cancelable, long duration) {
        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENTS_KEY_EXTRA_TITLE, title);
        bundle.putBoolean(ARGUMENTS_KEY_EXTRA_CANCELABLE, cancelable);
        bundle.putLong(ARGUMENTS_KEY_EXTRA_DURATION, duration);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * 关闭进度dialog
     *
     * @param fm
     */
    public static void dismissLoading(FragmentManager fm, String tag) {
        if (fm == null) {
            return;
        }
        // Prefixing with TAG reproduces the tag showLoading used, so callers pass the same suffix
        // to both.
        tag = TAG + tag;
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            // A resumed fragment is dismissed at once, allowing state loss; otherwise the flag
            // defers the dismiss to onResume. The cast assumes whatever holds this tag is a
            // LoadingDialogFragment.
            if (prev.isResumed()) {
                ((LoadingDialogFragment) prev).dismissAllowingStateLoss();
            } else {
                ((LoadingDialogFragment) prev).setNeedDismiss(true);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must come from a newInstance factory; keys a factory did not set read back as
        // false or 0.
        String title = getArguments().getString(ARGUMENTS_KEY_EXTRA_TITLE);
        boolean cancelable = getArguments().getBoolean(ARGUMENTS_KEY_EXTRA_CANCELABLE);
        long duration = getArguments().getLong(ARGUMENTS_KEY_EXTRA_DURATION);
        boolean style = getArguments().getBoolean(ARGUMENTS_KEY_EXTRA_STYLE);
        final BaseDialog mDialog = new LoadingDialogBuilder(getActivity(), style)
                .setMessage(title)
                .setCancelable(cancelable)
                .create();
        // DialogFragment applies its own cancelable flag to the dialog it manages, so it is set to
        // the same value given to the builder.
        setCancelable(cancelable);
        // The back-key handler is installed only if a LoadingBackListener was set before this
        // method runs; one set later has no effect on this dialog.
        if (mLoadingBackListener != null) {
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back dismisses the fragment, notifies the listener and consumes the key by
                    // returning true; other keys return false so the dialog handles them normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        LoadingDialogFragment.this.dismissAllowingStateLoss();
                        if (mLoadingBackListener != null) {
                            mLoadingBackListener.onClick();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        if (duration > 0) {
            mRunnable = new Runnable() {
                public void run() {
                    timeCount++;
                    // Example: with duration 3, the ticks at 1 s and 2 s do nothing and the 3 s
                    // tick calls onTimeOut; the runnable reposts itself every time, so onTimeOut
                    // is called again on each later tick until onDetach removes it.
                    if (timeCount >= duration) {
                        if (mTimeOutListener != null) {
                            mTimeOutListener.onTimeOut();
                        }
                    }
                    mHandler.postDelayed(this, 1000);
                }
            };
            mHandler.postDelayed(mRunnable, 1000);
        }
        return mDialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the ticker so it no longer runs once the fragment is detached.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Inner class that fills in one BaseDialog step by step and hands it out from create.
     */
    private class LoadingDialogBuilder {

        private final BaseDialog mDialog;

        public LoadingDialogBuilder(Context context,boolean style) {
            // style true selects the transparent loading theme, false the regular one.
            if(style){
                mDialog = new BaseDialog(context, R.style.loading_dialog_transparent);
            }else {
                mDialog = new BaseDialog(context, R.style.loading_dialog);
            }
            mDialog.setContentView(R.layout.loading);
        }

        public LoadingDialogBuilder setMessage(String message) {
            // A null or empty message leaves the message view's text and visibility as the loading
            // layout sets them.
            if (!TextUtils.isEmpty(message)) {
                View view = mDialog.findViewById(R.id.message);
                ((TextView) view).setText(message);
                view.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public BaseDialog create() {
            return mDialog;
        }

        public LoadingDialogBuilder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

    }

    public interface LoadingBackListener {
        void onClick();
    }

    public interface TimeOutListener {
        void onTimeOut();
    }

    public LoadingBackListener getLoadingBackListener() {
        return mLoadingBackListener;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public LoadingDialogFragment setLoadingBackListener(LoadingBackListener mLoadingBackListener) {
        this.mLoadingBackListener = mLoadingBackListener;
        return this;
    }

    public TimeOutListener getTimeOutListener() {
        return mTimeOutListener;
    }

    /**
     * Read on every tick, so it may be set or replaced while the ticker runs; returns this for
     * chaining.
     */
    public LoadingDialogFragment setTimeOutListener(TimeOutListener mTimeOutListener) {
        this.mTimeOutListener = mTimeOutListener;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Carries out a dismiss that dismissLoading could not do while the fragment was not
        // resumed.
        if (isNeedDismiss()) {
            setNeedDismiss(false);
            dismissAllowingStateLoss();
        }
    }

    public void showLoading(FragmentManager fm, String tag) {
        if (fm == null) {
            return;
        }
        tag = TAG + tag;
        Fragment prev = fm.findFragmentByTag(tag);
        // Shows only when nothing already holds the prefixed tag, so repeated calls with one tag
        // give a single dialog. show can throw IllegalStateException, such as after the activity
        // has saved its state; it is caught and printed so the call does not crash.
        if (prev == null) {
            try {
                show(fm, tag);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isNeedDismiss() {
        return mNeedDismiss;
    }

    public void setNeedDismiss(boolean needDismiss) {
        mNeedDismiss = needDismiss;
    }
}
