package com.brilavel.yijia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilavel.yijia.MainActivity;
import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.fragment.tab.IndexFragment;
import com.brilavel.yijia.fragment.tab.My_Fragment;
import com.brilavel.yijia.fragment.tab.NewTaskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity opens on the Index tab with the featured page from the server; the tab bar and the task page's jumps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void startsOnTheFeaturedPageAndSwitchesTabs() throws Exception {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof IndexFragment);
        RecyclerView hot = main.findViewById(R.id.hot_recycler_view);
        TestServer.idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        assertTrue(hot.getAdapter().getItemCount() > 0);

        main.findViewById(R.id.tab_my_layout).performClick();
        TestServer.idleUntil(() -> true);
        assertTrue(shown(main) instanceof My_Fragment);
        main.findViewById(R.id.tab_task_layout).performClick();
        TestServer.idleUntil(() -> true);
        assertTrue(shown(main) instanceof NewTaskFragment);

        // the task page's bridge: 1 is the gallery inside the Index tab
        MainActivity.mainActivity.switchToIndex(1);
        TestServer.idleUntil(() -> true);
        assertTrue(shown(main) instanceof IndexFragment);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_index_content)).getCurrentItem());
        assertFalse(main.isFinishing());
    }
}
