/*
 * Opens fragments by class name inside host activities, or swaps a fragment into a container in
 * place. The host activities are ArbitraryFragmentActivity and EditFragmentActivity. The
 * fragment's class name and an argument Bundle travel as intent extras. After navigateTo or
 * navigateToEdit starts the host, activityAnimate picks the transition from boolean flags in that
 * same Bundle. The for-result variants differ in whether the result goes back to the fragment's
 * activity or to the fragment itself.
 */
package com.brilavel.yijia.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.Utils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.activity.EditFragmentActivity;

public class FragmentUtils {

    /**
     * Bundle flag read by navigateToInNewActivity; when it is true the opened activity gets
     * FLAG_ACTIVITY_NO_HISTORY.
     */
    public static final String ARGUMENTS_KEY_NO_BACK_STACK = "noBackStack";

    public static void navigateTo(Activity activity, Class<?> fragment, Bundle bundle) {

        if (activity != null) {
            Intent intent = new Intent(activity, ArbitraryFragmentActivity.class);
            // A fresh Bundle means the host always gets a non-null EXTRAS_BUNDLE, and
            // activityAnimate reads all its flags as false.
            if (bundle == null) bundle = new Bundle();
            intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME", fragment.getName());
            intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_BUNDLE", bundle);
            activity.startActivity(intent);
            // overridePendingTransition must come right after startActivity to change this
            // transition.
            activityAnimate(activity, bundle);
        }
    }

    public static void navigateToEdit(Activity activity, Class<?> fragment, Bundle bundle) {

        if (activity != null) {
            Intent intent = new Intent(activity, EditFragmentActivity.class);
            // Same flow as navigateTo, but it targets EditFragmentActivity with that activity's
            // own extra keys.
            if (bundle == null) bundle = new Bundle();
            intent.putExtra("com.brilavel.yijia.activity.EditFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME", fragment.getName());
            intent.putExtra("com.brilavel.yijia.activity.EditFragmentActivity.EXTRAS_BUNDLE", bundle);
            activity.startActivity(intent);
            activityAnimate(activity, bundle);
        }
    }

    public static void replaceFragment(int fragmentId, FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A null bundle keeps whatever arguments the fragment already has.
        if (bundle != null)
            fragment.setArguments(bundle);

        // The fragment's class name is its tag, so findFragmentByTag can find it by class later.
        fragmentTransaction.replace(fragmentId, fragment, fragment.getClass().getName());
        fragmentTransaction.commit();
        // Runs the queued replace now, so the fragment is attached when this method returns.
        fragmentManager.executePendingTransactions();
    }

    public static void navigateToInNewActivityForResult(Fragment fragmentContext, Fragment fragment, Bundle bundle, int resultCode) {
        // The bundle is passed as given, possibly null, no transition override is applied, and
        // resultCode serves as the request code.
        Intent intent = new Intent(AppContext.getContext(), ArbitraryFragmentActivity.class);
        intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME", fragment.getClass().getName());
        intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_BUNDLE", bundle);
        // Starting from the fragment's activity sends the result to that activity's
        // onActivityResult; the fragment must be attached or getActivity() is null.
        fragmentContext.getActivity().startActivityForResult(intent, resultCode);
    }

    /**
     * Same as the overload above, but it takes the fragment class directly instead of reading it
     * from an instance.
     */
    public static void navigateToInNewActivityForResult(Fragment fragmentContext, Class fragment, Bundle bundle, int resultCode) {
        Intent intent = new Intent(AppContext.getContext(), ArbitraryFragmentActivity.class);
        intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME", fragment.getName());
        intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_BUNDLE", bundle);
        fragmentContext.getActivity().startActivityForResult(intent, resultCode);
    }

    public static void navigateToInNewActivityForFragmentResult(Fragment fragmentContext, Fragment fragment, Bundle bundle, int resultCode) {
        Intent intent = new Intent(AppContext.getContext(), ArbitraryFragmentActivity.class);
        intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME", fragment.getClass().getName());
        intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_BUNDLE", bundle);
        // Started from the fragment itself, so the result is delivered to this fragment's
        // onActivityResult.
        fragmentContext.startActivityForResult(intent, resultCode);
    }

    /**
     * Opens the host from any Context; a non-null view on Jelly Bean or later sets
     * use_activity_animation in the bundle, and no transition override is applied.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void navigateToInNewActivity(Context context, Class<?> fragment, Bundle bundle, View v) {
        Intent intent = new Intent(context, ArbitraryFragmentActivity.class);
        //keep the new activity out of the history stack
        if (bundle != null && bundle.getBoolean(ARGUMENTS_KEY_NO_BACK_STACK))
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME", fragment.getName());

        // With a view, a bundle is created if needed so the flag can be set, and an exception from
        // startActivity in this branch is caught and ignored.
        if (v != null && Utils.hasJellyBean()) {
            int location[] = new int[2];
            v.getLocationOnScreen(location);
            ActivityOptions.makeScaleUpAnimation(v, location[0], location[1], v.getWidth(), v.getHeight());
            if (bundle == null) bundle = new Bundle();
            bundle.putBoolean("use_activity_animation", true);
            intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_BUNDLE", bundle);
            try {
                context.startActivity(intent);
                if (context instanceof Activity) {
                }
            } catch (Exception e) {

            }

        } else {
            // Without a view the bundle is passed unchanged, possibly null, and any exception from
            // startActivity reaches the caller.
            intent.putExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_BUNDLE", bundle);
            context.startActivity(intent);
            if (context instanceof Activity) {
            }
        }
    }

    /**
     * Flags are checked in order: no_animation, then animation_up, then animation_fade, else the
     * left slide; e.g. a bundle with both animation_up and animation_fade true gets the up
     * transition.
     */
    private static void activityAnimate(Activity context, Bundle bundle) {
        //disable the animation if needed
        boolean noAnimation = false;
        boolean isUpAnim = false;
        boolean isfade = false;

        if (bundle != null) {
            noAnimation = bundle.getBoolean("no_animation");
            isUpAnim = bundle.getBoolean("animation_up");
            isfade = bundle.getBoolean("animation_fade");
        }
        if (noAnimation) {
            context.overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        } else if (isUpAnim) {
            context.overridePendingTransition(R.anim.playlist_down_in, R.anim.playlist_slide_out);
        } else if (isfade) {
            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            context.overridePendingTransition(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
        }
    }
}
