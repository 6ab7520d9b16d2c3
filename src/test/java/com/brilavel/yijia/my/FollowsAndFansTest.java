/*
 * Checks the follows and fans lists of MyFenSiActivity against the test server: fans are opened
 * with extra "I" set to 1, and follows with no extra. The test makes one artist with a work, finds
 * that artist's id through a gallery search and has two other new artists follow it. It then
 * follows one fan back and drops a follow from the owner's side.
 */
package com.brilavel.yijia.my;

import static com.brilavel.yijia.my.SocialListsTest.artistWithWorks;
import static com.brilavel.yijia.TestServer.params;
import static com.brilavel.yijia.TestServer.postExpectingSuccess;
import static com.brilavel.yijia.my.SocialListsTest.rows;
import static com.brilavel.yijia.my.SocialListsTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.MyFenSiActivity;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.mvp.GallerySearchPresenter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Who I follow and my fans (MyFenSiActivity, extra "I" 1 = fans), against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class FollowsAndFansTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /**
     * Builds the screen from the given intent, waits until its list has at least one row, and
     * returns the list.
     */
    static RecyclerView open(Intent intent) throws Exception {
        MyFenSiActivity screen = Robolectric.buildActivity(MyFenSiActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.mYRecyclerView);
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Searches the gallery for the work name (page 1, 10 per page) and returns the artist id of
     * the first hit. Answer.await waits for the presenter's reply, and an empty result makes
     * get(0) throw.
     */
    static int artistOf(String workName) throws Exception {
        Answer<GallerySearchData> found = new Answer<>();
        new GallerySearchPresenter(found).perform(1, 10, workName, "", "", -1, -1, -1, -1, "", "", "");
        return Integer.parseInt(((GallerySearchData) found.await()).getData().getList().get(0).getArtistId());
    }

    @Test
    public void fansCanBeFollowedBackAndFollowsDropped() throws Exception {
        artistWithWorks("13912000060", "青山", 0, "青山一");
        int myArtist = artistOf("青山一");
        artistWithWorks("13912000061", "白云", 0);
        // artistWithWorks logs in as the new artist, so each follow is posted by that member.
        postExpectingSuccess(URLUtils.interactFollow, params("artistId", myArtist));
        artistWithWorks("13912000062", "流水", 0);
        postExpectingSuccess(URLUtils.interactFollow, params("artistId", myArtist));

        TestServer.login("13912000060");
        RecyclerView fans = open(new Intent().putExtra("I", 1));
        List<View> rows = rows(fans);
        assertEquals(2, rows.size());
        // The latest follower is the top row, and the first follower, at row 1, shows the follow
        // button.
        assertEquals("流水", text(rows.get(0), R.id.sName));
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.sGuanZhu).getVisibility());

        rows.get(1).findViewById(R.id.sGuanZhu).performClick();
        // Rows are read again on each check because the click may rebind the row's views.
        TestServer.idleUntil(() -> rows(fans).get(1).findViewById(R.id.sXiangHuGuanZhu).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, rows(fans).get(1).findViewById(R.id.sXiangHuGuanZhu).getVisibility());

        // Following back makes that fan the owner's only follow; tapping its followed button
        // removes it and empties the list.
        RecyclerView follows = open(new Intent());
        rows = rows(follows);
        assertEquals(1, rows.size());
        assertEquals("白云", text(rows.get(0), R.id.sName));
        rows.get(0).findViewById(R.id.sYiGuanZhu).performClick();
        TestServer.idleUntil(() -> follows.getAdapter().getItemCount() == 0);
        assertEquals(0, follows.getAdapter().getItemCount());
    }
}
