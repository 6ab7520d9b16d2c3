/*
 * Opens a user's profile page by appending uid to the profile base URL and handing it, with a
 * localized title, to the shared web fragment screen; an empty uid yields the bare base URL.
 */
package com.brilavel.yijia.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.brilavel.yijia.R;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.utils.FragmentUtils;

public class ProfileWebFragment extends BaseWebFragment {

    public static void show(Activity activity, String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", Constants.USER_PROFILE_URL + uid);
        bundle.putString("web_title", activity.getResources().getString(R.string.my_profile));
        FragmentUtils.navigateTo(activity, ProfileWebFragment.class, bundle);
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }
}
