package com.brilavel.yijia;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.activity.EditFragmentActivity;
import com.brilavel.yijia.utils.FragmentUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The screens as the app opens them, for the tests of every area. Robolectric keeps one queue of started activities
 * for the whole test: follow(...) takes the oldest one not yet taken, nextScreen(...) only looks at it.
 */
public final class Screens {

    private Screens() {
    }

    /** Shows a fragment screen as its show(activity) does (FragmentUtils into ArbitraryFragmentActivity): its host. */
    public static <T extends Activity> T open(Class<?> fragment) {
        // This bare activity only serves as the starting point; the test gets the fragment host it
        // starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentUtils.navigateTo(from, fragment, null);
        return follow(from);
    }

    /** Starts the fragment in FragmentUtils' host as the app does, with an empty bundle. */
    public static FragmentActivity host(Class<? extends Fragment> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArbitraryFragmentActivity.class);
        intent.putExtra(ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME, fragment.getName());
        // No starting activity is involved here, so nothing is left queued for follow().
        intent.putExtra(ArbitraryFragmentActivity.EXTRAS_BUNDLE, new Bundle());
        return Robolectric.buildActivity(ArbitraryFragmentActivity.class, intent).setup().get();
    }

    /** Starts the activity that the given one asked for (the oldest start not yet taken), with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a second follow takes the
        // next start. The assert fails when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        try {
            // The class comes from the intent's component, so only explicit intents work here. The
            // cast to T is unchecked and fails only where the caller uses the result.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen of the next start the activity asked for, which stays to be taken (see screenOf); or null. */
    public static String nextScreen(Activity from) {
        // peek leaves the intent queued, so a later follow(from) still starts it.
        return screenOf(shadowOf(from).peekNextStartedActivity());
    }

    /** The fragment class name that a started fragment host is to show, or the started activity's class; or null. */
    public static String screenOf(Intent next) {
        if (next == null) {
            return null;
        }
        // The ArbitraryFragmentActivity extra is checked first, then the EditFragmentActivity one.
        // A plain activity start falls back to its own class name.
        String fragment = next.getStringExtra(ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME);
        if (fragment == null) {
            fragment = next.getStringExtra(EditFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME);
        }
        return fragment != null ? fragment : next.getComponent().getClassName();
    }

    /** Taps a platform in the share popup that was shown last. */
    public static void shareOn(int platform) {
        // Only the latest popup is searched, and platform is the id of the button in it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(platform).performClick();
    }

    /** Calls a @JavascriptInterface method of the page's bridge as its button does. */
    public static void pageCalls(WebView web, String method, String argument) throws Exception {
        // The bridge must be registered under the name "test". The method is looked up as public
        // with exactly one String parameter.
        Object bridge = shadowOf(web).getJavascriptInterface("test");
        Method called = bridge.getClass().getMethod(method, String.class);
        called.setAccessible(true);
        called.invoke(bridge, argument);
    }

    /** The first RecyclerView at or under root, or null. */
    public static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap as the user makes it; ButterKnife lets the next tap through once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        // Running the main looper lets ButterKnife's posted re-enable run, so the next tap is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** click(...) on the activity's view of that id. */
    public static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The text the activity's view of that id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view under root that shows text. */
    public static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    /** The first view at or under root that shows text, or null. */
    public static View withText(View root, String text) {
        // contentEquals compares characters against any CharSequence, including styled text. The
        // search is depth-first and returns the first match in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A private field's value, read as the screen keeps it. */
    public static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class, so a field declared in a
            // superclass is not found and raises AssertionError.
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
