/*
 * Runs the task tab under Robolectric against the test server: a member logs in and becomes an
 * artist, the tab's WebView is opened, and the test checks the URL it loaded. It then fetches that
 * URL itself and checks the returned HTML.
 */
package com.brilavel.yijia.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;


import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.fragment.tab.NewTaskFragment;
import com.brilavel.yijia.utils.UserKeeper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The task tab's page: the server's H5 page loaded with the member's token, listing the tasks and the points (its jumps: MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class TaskPageTest {

    @Before
    public void setUp() throws Exception {
        // Called before each test only for its side effect; the returned server is dropped.
        TestServer.get();
    }

    static WebView openTaskPage() {
        // The WebView is found by id in the opened NewTaskFragment, and callers read what it
        // loaded from Robolectric's shadow.
        return Screens.open(NewTaskFragment.class).findViewById(R.id.web_view);
    }

    @Test
    public void taskPageShowsTheMembersTasksAndPoints() throws Exception {
        // Login must come before opening the page so that UserKeeper holds the token the expected
        // URL is built from.
        TestServer.login("13912000050");
        TestServer.becomeArtist("任务五十", "任务五十", "110101199001015050");
        WebView web = openTaskPage();
        // The shadow only records the last URL given to loadUrl and does not fetch it.
        String url = shadowOf(web).getLastLoadedUrl();
        // The expected form is the server's base URL, then h5/task/, then the current token as a
        // query parameter.
        assertEquals(TestServer.get().url() + "h5/task/?token=" + UserKeeper.getToken(), url);
        String page;
        // The page is read straight over HTTP and decoded as UTF-8, because the shadowed WebView
        // holds no content.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Passing the page as the message prints the whole HTML when a check fails.
        assertTrue(page, page.contains("完成艺术家认证 积分+50 <span>已完成</span>"));
        assertTrue(page, page.contains("test.taskToJump('4')"));
        // the points as score/get computes them: the verification task's 50
        assertTrue(page, page.contains("总积分 50　可用积分 50"));
    }
}
