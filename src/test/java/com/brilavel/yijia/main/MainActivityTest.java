/*
 * Drives MainActivity under Robolectric against the test server. It checks the start screen and
 * tab switching, that each My-tab button and each task-page jump opens its screen, and that
 * visitors and members who are not artists are stopped. Each test calls TestServer.get() and sets
 * the login state before building the activity. Taps are followed by TestServer.idleUntil before
 * asserting. Started screens are read from Robolectric's queue of started intents, one per tap.
 */
package com.brilavel.yijia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilavel.yijia.MainActivity;
import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.HelpQAActivity;
import com.brilavel.yijia.activity.MyCouponActivity;
import com.brilavel.yijia.activity.album.AlbumActivity;
import com.brilavel.yijia.activity.curator.CuratorActivity;
import com.brilavel.yijia.activity.derivative.DerivativeActivity;
import com.brilavel.yijia.activity.my.MyAddressActivity;
import com.brilavel.yijia.activity.my.MyBuyActivity;
import com.brilavel.yijia.activity.my.MySellActivity;
import com.brilavel.yijia.activity.my.MyShoucangActivity;
import com.brilavel.yijia.activity.my.ShoppingTrolleyActivity;
import com.brilavel.yijia.fragment.AddInfoFragment;
import com.brilavel.yijia.fragment.ArtistVerifyFragment;
import com.brilavel.yijia.fragment.CopyrightRegisterFragment;
import com.brilavel.yijia.fragment.LoginFragment;
import com.brilavel.yijia.fragment.ProfileWebFragment;
import com.brilavel.yijia.fragment.SettingFragment;
import com.brilavel.yijia.fragment.UploadProductionFragment;
import com.brilavel.yijia.fragment.tab.my.activity.My_DianZan_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.My_FenXiang_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.My_PinLun_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.MyFenSiActivity;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.My_Earnings_TradingActivity;
import com.brilavel.yijia.fragment.tab.studio.Studio_ChuanZuo_Activity;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.fragment.tab.CreationFragment;
import com.brilavel.yijia.fragment.tab.IndexFragment;
import com.brilavel.yijia.fragment.tab.My_Fragment;
import com.brilavel.yijia.fragment.tab.NewTaskFragment;
import com.brilavel.yijia.fragment.tab.StudioFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity opens on the Index tab with the featured page from the server; the tab bar and the task page's jumps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the first fragment that is added and not hidden, taken as the visible tab; with none
     * it returns null, so the callers' instanceof checks fail.
     */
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
        // The featured list fills only after the server answers, so the wait checks both that an
        // adapter is set and that it has items.
        TestServer.idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        assertTrue(hot.getAdapter().getItemCount() > 0);

        // The two arrays match by index: clicking tabs[i] must show shownTabs[i]. The home tab
        // comes last, so the loop also checks going back to Index.
        int[] tabs = {R.id.tab_gallery_layout, R.id.tab_artist_layout, R.id.tab_task_layout, R.id.tab_my_layout,
                R.id.tab_home_layout};
        Class<?>[] shownTabs = {CreationFragment.class, StudioFragment.class, NewTaskFragment.class, My_Fragment.class,
                IndexFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The condition is true from the start, so the click is followed only by whatever
            // idleUntil runs before it first checks.
            TestServer.idleUntil(() -> true);
            assertTrue(shownTabs[i].isInstance(shown(main)));
        }

    }

    /**
     * Arguments come in pairs of a view id and the expected screen class; an odd count makes
     * idAndScreen[i + 1] throw.
     */
    private static void tapOpens(MainActivity main, Object... idAndScreen) throws InterruptedException {
        for (int i = 0; i < idAndScreen.length; i += 2) {
            main.findViewById((Integer) idAndScreen[i]).performClick();
            TestServer.idleUntil(() -> true);
            // getNextStartedActivity removes the intent it returns, so each pair is checked
            // against the intent its own tap started and not an earlier one.
            assertEquals(((Class<?>) idAndScreen[i + 1]).getName(), Screens.screenOf(shadowOf(main).getNextStartedActivity()));
        }
    }

    /** Calls the task page's bridge as its button does. */
    private static void taskPageCalls(MainActivity main, String jumpId) throws Exception {
        // The task tab's fragment is looked up by its tag "tab3" and must already exist with a
        // view, or this line throws.
        WebView web = main.getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.web_view);
        // Screens.pageCalls sends the jump id to the page bridge's taskToJump, as the page's
        // button would.
        Screens.pageCalls(web, "taskToJump", jumpId);
        TestServer.idleUntil(() -> true);
    }

    /** Every area's first screen opens by taps from the start: the My tab's buttons (the Studio tab's: StudioTabTest), the task page's jumps. */
    @Test
    public void everyAreaOpensFromTheStart() throws Exception {
        TestServer.get();
        // Login and artist status are set on the server before the activity is built; the wait
        // below lets the app load the artist id.
        TestServer.login("13913000001");
        TestServer.becomeArtist("石涛", "石涛", "110101199001011313");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> UserKeeper.getArtistId() != 0);
        assertTrue(UserKeeper.getArtistId() != 0);

        // The My tab is opened first so its buttons are the ones tapped.
        main.findViewById(R.id.tab_my_layout).performClick();
        TestServer.idleUntil(() -> true);
        // Some buttons share a target: follows and fans both open MyFenSiActivity, and likes and
        // collections both open My_DianZan_Activity.
        tapOpens(main, R.id.my_GuanLiy, MyAddressActivity.class, R.id.my_GouWuChey, ShoppingTrolleyActivity.class,
                R.id.my_MaiDaoy, MyBuyActivity.class, R.id.my_MaiChuy, MySellActivity.class,
                R.id.mGuanZhuy, MyFenSiActivity.class, R.id.my_FenSiXXy, MyFenSiActivity.class,
                R.id.my_DianZany, My_DianZan_Activity.class, R.id.my_ShouCangy, My_DianZan_Activity.class,
                R.id.my_PingLuny, My_PinLun_Activity.class, R.id.my_FenXiangy, My_FenXiang_Activity.class,
                R.id.my_TuKuy, MyShoucangActivity.class, R.id.my_ShouYiy, My_Earnings_TradingActivity.class,
                R.id.my_YouHuiJuany, MyCouponActivity.class, R.id.my_BanQuany, CopyrightRegisterFragment.class,
                R.id.my_YiShuRenZhengy, ArtistVerifyFragment.class, R.id.my_GeRenJingLiy, AddInfoFragment.class,
                R.id.my_ZhuYey, ProfileWebFragment.class, R.id.my_SheZhiy, SettingFragment.class,
                R.id.my_BangZhuy, HelpQAActivity.class);

        // the task page: its buttons open screens, and jump to the artists page, the gallery and back to the tasks
        main.findViewById(R.id.tab_task_layout).performClick();
        TestServer.idleUntil(() -> true);
        // Pairs of a jump id and its expected screen. Ids 11, 16 and 9 switch tabs inside
        // MainActivity instead of starting a screen, so they are checked separately below.
        Object[] jumps = {"1", ArtistVerifyFragment.class, "2", AddInfoFragment.class, "3", UploadProductionFragment.class,
                "4", CopyrightRegisterFragment.class, "5", CuratorActivity.class, "6", AlbumActivity.class, "7", DerivativeActivity.class,
                "20", Studio_ChuanZuo_Activity.class};
        for (int i = 0; i < jumps.length; i += 2) {
            taskPageCalls(main, (String) jumps[i]);
            assertEquals(((Class<?>) jumps[i + 1]).getName(), Screens.screenOf(shadowOf(main).getNextStartedActivity()));
        }
        ViewPager index = main.findViewById(R.id.vp_index_content);
        // Jump 11 shows the Index tab at pager page 2. Jump 16 brings the task tab back, and jump
        // 9 then lands on Index at page 1.
        taskPageCalls(main, "11");
        assertTrue(shown(main) instanceof IndexFragment);
        assertEquals(2, index.getCurrentItem());
        taskPageCalls(main, "16");
        assertTrue(shown(main) instanceof NewTaskFragment);
        taskPageCalls(main, "9");
        assertTrue(shown(main) instanceof IndexFragment);
        assertEquals(1, index.getCurrentItem());
    }

    /** On the My tab a visitor is sent to login, and a member who is not an artist is told to verify first (also by the task page). */
    @Test
    public void visitorsAndNonArtistsAreStopped() throws Exception {
        TestServer.get();
        // With no one logged in, the My-tab buttons send the user to login instead of their own
        // screens.
        UserKeeper.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapOpens(main, R.id.my_GuanLiy, LoginFragment.class, R.id.my_YouHuiJuany, LoginFragment.class);

        TestServer.login("13913000002");
        // A fresh activity is built after the login so the screen starts with this member's state;
        // this member never became an artist.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> true);
        for (int id : new int[]{R.id.my_GeRenJingLiy, R.id.my_MaiChuy}) {
            main.findViewById(id).performClick();
            TestServer.idleUntil(() -> true);
            // Each refused tap shows the verify-first toast and starts nothing, which the test
            // expects as a null screen.
            assertEquals(main.getString(R.string.artist_verify_first), ShadowToast.getTextOfLatestToast());
            assertEquals(null, Screens.screenOf(shadowOf(main).getNextStartedActivity()));
        }
        // and so does the task page's upload task
        taskPageCalls(main, "3");
        // The upload task, jump 3, is refused the same way.
        assertEquals(main.getString(R.string.artist_verify_first), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.screenOf(shadowOf(main).getNextStartedActivity()));
    }
}
