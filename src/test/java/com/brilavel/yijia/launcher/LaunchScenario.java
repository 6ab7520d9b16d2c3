/*
 * Finds the activity the manifest declares for MAIN and LAUNCHER in the app's own package and
 * starts it under Robolectric. It waits three seconds of wall time for the first screen's server
 * calls, then lays the window out at 480 by 800 and prints its visible view tree. Only views with
 * an app resource id or non-empty text are printed, indented two spaces per depth.
 */
package com.brilavel.yijia.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilavel.yijia.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Not named *Test: surefire leaves it to LauncherMain. Launches the launcher activity and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScenario {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Setting the package keeps other packages' launchers out of the query; if nothing
        // matches, get(0) throws and the run fails.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        // let the first screen's requests to the server come back
        long end = System.currentTimeMillis() + 3000;
        // The deadline is fixed before the wait, so the condition turns true once 3000 ms have
        // passed, whatever the server has answered by then.
        TestServer.idleUntil(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        // Exact specs force a 480 by 800 pixel layout so sizes are settled before the tree is
        // printed.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        dump(root, "");
    }

    private static void dump(View v, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // App resource ids carry package byte 0x7f in their top eight bits, so 0x7f0a0001 >>> 24
        // gives 0x7f and the id gets a name, while framework ids (package 0x01) and NO_ID (-1) are
        // left unnamed.
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
        }
        // Children are visited even when this view printed nothing, so the indent follows tree
        // depth, not the depth of printed lines.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
