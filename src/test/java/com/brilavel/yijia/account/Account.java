package com.brilavel.yijia.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.utils.FragmentUtils;

import org.robolectric.Robolectric;

/** Opening the account screens the way the app does (FragmentUtils into ArbitraryFragmentActivity). */
final class Account {

    private Account() {
    }

    /** Shows a fragment screen as its show(activity) does, from a plain activity, and returns its host. */
    static Activity open(Class<?> fragment) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentUtils.navigateTo(from, fragment, null);
        return follow(from);
    }

    /** Starts the activity that the given one last asked for. */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        Class<? extends Activity> type = classOf(next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment class name of the next ArbitraryFragmentActivity the activity started, or its activity class. */
    static String nextScreen(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        if (next == null) {
            return null;
        }
        String fragment = next.getStringExtra(ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME);
        return fragment != null ? fragment : next.getComponent().getClassName();
    }
}
