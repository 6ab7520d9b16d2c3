package com.brilavel.yijia.task;

import static com.brilavel.yijia.Screens.pageCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;


import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.fragment.CopyrightRegisterFragment;
import com.brilavel.yijia.fragment.tab.NewTaskFragment;
import com.brilavel.yijia.utils.UserKeeper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The task page: the server's H5 page loaded with the user's token, and the page's calls into the bridge "test". */
@RunWith(RobolectricTestRunner.class)
public class TaskPageTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    static WebView openTaskPage() {
        return Screens.open(NewTaskFragment.class).findViewById(R.id.web_view);
    }

    @Test
    public void taskPageLoadsTheUsersTasksAndItsButtonsReachTheApp() throws Exception {
        TestServer.login("13912000050");
        WebView web = openTaskPage();
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(TestServer.get().url() + "h5/task/?token=" + UserKeeper.getToken(), url);
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("完成艺术家认证 积分+50"));
        assertTrue(page, page.contains("test.taskToJump('4')"));

        pageCalls(web, "taskToJump", "4");
        Intent next = shadowOf((android.app.Activity) web.getContext()).getNextStartedActivity();
        assertEquals(CopyrightRegisterFragment.class.getName(),
                next.getStringExtra("com.brilavel.yijia.activity.EditFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME"));
    }

    @Test
    public void uploadTaskAsksANonArtistToVerifyFirst() throws Exception {
        TestServer.login("13912000051");
        WebView web = openTaskPage();
        pageCalls(web, "taskToJump", "3");
        assertEquals(web.getContext().getString(R.string.artist_verify_first), ShadowToast.getTextOfLatestToast());
    }
}
