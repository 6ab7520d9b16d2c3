/*
 * Checks the My tab's lists of what other members did to my works: received likes, collections,
 * shares and comments. Each test makes an artist with works and logs in as a second member to
 * like, collect, share or comment through the server. It then logs back in as the artist and reads
 * the screen's rows. The static helpers here make artists, lay out RecyclerView rows and read a
 * row's text; EarningsTest and FollowsAndFansTest also use them.
 */
package com.brilavel.yijia.my;

import static com.brilavel.yijia.TestServer.params;
import static com.brilavel.yijia.TestServer.postExpectingSuccess;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.fragment.tab.my.activity.My_DianZan_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.My_FenXiang_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.My_PinLun_Activity;
import com.brilavel.yijia.model.ProductionInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The My tab's lists of what others did to my works (likes, collections, shares, comments), against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class SocialListsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /** Logs in as a new artist and uploads works with these names; returns their ids. */
    static List<Integer> artistWithWorks(String phone, String nickname, int price, String... names) throws Exception {
        // Login comes first, so becomeArtist, upload and worksIdOf all act for this phone's
        // member, who is still logged in on return.
        TestServer.login(phone);
        TestServer.becomeArtist(nickname, nickname, "110101199001011234");
        List<Integer> ids = new ArrayList<>();
        for (String name : names) {
            ProductionInfo work = new ProductionInfo();
            work.setWorksName(name);
            // The picture address is built from the name's hash so each work gets its own file
            // name; a negative hash only adds a minus sign.
            work.setWorksPic("http://127.0.0.1/files/" + name.hashCode() + ".png");
            work.setGroundingOriginalPrice(price);
            TestServer.upload(work);
            // Ids are returned in the order of the names. With no names, the member still becomes
            // an artist and the list is empty.
            ids.add(TestServer.worksIdOf(name));
        }
        return ids;
    }

    /**
     * A RecyclerView has children only for the rows it has laid out. The list is therefore
     * measured and laid out 1080 wide and 20000 tall so every row of these tests' short lists is
     * bound. Children come back in layout order, top row first.
     */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    static String text(View row, int id) {
        // Throws if the row has no view with that id or if that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** My_Fragment opens the likes and the collections with the list's address in extra "I". */
    static My_DianZan_Activity openReceived(String url) throws Exception {
        // The same screen shows either likes or collections, depending on the list address passed
        // in "I".
        Intent intent = new Intent().putExtra("I", url);
        My_DianZan_Activity screen = Robolectric.buildActivity(My_DianZan_Activity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.mYRecyclerView);
        // Waits until the first rows arrive before handing back the screen.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void likesAndCollectionsOfMyWorksAreListed() throws Exception {
        List<Integer> works = artistWithWorks("13912000010", "春山", 0, "春山一", "春山二");
        TestServer.login("13912000011");
        for (int id : works) {
            // Each work gets one like and one collection with favoriteType 1 from the second
            // member.
            postExpectingSuccess(URLUtils.interactPraise, params("worksId", id));
            postExpectingSuccess(URLUtils.interactcollect, params("worksId", id, "favoriteType", "1"));
        }
        TestServer.login("13912000010");

        My_DianZan_Activity likes = openReceived(URLUtils.DianZanLieBiao);
        assertEquals("收到的赞", ((TextView) likes.findViewById(R.id.my_title)).getText().toString());
        List<View> rows = rows(likes.findViewById(R.id.mYRecyclerView));
        assertEquals(2, rows.size());
        // The newest action is listed first, so the second work is at the top.
        assertEquals("春山二", text(rows.get(0), R.id.sWorksName));
        assertEquals("春山一", text(rows.get(1), R.id.sWorksName));

        My_DianZan_Activity collected = openReceived(URLUtils.ShouCangLieBiao);
        assertEquals("被收藏", ((TextView) collected.findViewById(R.id.my_title)).getText().toString());
        rows = rows(collected.findViewById(R.id.mYRecyclerView));
        assertEquals(2, rows.size());
        // Collection rows carry their own action text, which tells them apart from likes on the
        // shared screen.
        assertEquals("被收藏了", text(rows.get(0), R.id.sSchoolDZ));
        assertEquals("春山二", text(rows.get(0), R.id.sWorksName));
    }

    @Test
    public void sharesOfMyWorksAreListed() throws Exception {
        List<Integer> works = artistWithWorks("13912000020", "夏木", 0, "夏木一", "夏木二");
        TestServer.login("13912000021");
        for (int id : works) {
            // Each work is shared once, with platform 1 and type 1.
            postExpectingSuccess(URLUtils.interactsShare, params("worksId", id, "platform", "1", "type", "1"));
        }
        TestServer.login("13912000020");
        My_FenXiang_Activity screen = Robolectric.buildActivity(My_FenXiang_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mYRecyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("夏木二", text(rows.get(0), R.id.sWorksName));
        assertEquals("被分享了", text(rows.get(1), R.id.sSchoolDZ));
    }

    @Test
    public void commentsOnMyWorksCanBeAnswered() throws Exception {
        List<Integer> works = artistWithWorks("13912000030", "秋水", 0, "秋水一", "秋水二");
        TestServer.login("13912000031");
        // One comment is posted per work, in order, so the later comment, on the second work, is
        // the top row.
        postExpectingSuccess(URLUtils.FaSongPingLun, params("worksId", works.get(0), "content", "笔墨很好"));
        postExpectingSuccess(URLUtils.FaSongPingLun, params("worksId", works.get(1), "content", "颜色很亮"));
        TestServer.login("13912000030");
        My_PinLun_Activity screen = Robolectric.buildActivity(My_PinLun_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mYRecyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("颜色很亮", text(rows.get(0), R.id.sNeiRongPL));
        assertEquals("《秋水二》", text(rows.get(0), R.id.sWorksNamePL));
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.sHuiFuBut).getVisibility());

        // an empty answer is refused on the screen
        rows.get(1).findViewById(R.id.sHuiFuBut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping send with the field empty keeps the dialog open and shows a toast instead of
        // posting.
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("谢谢");
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        // The wait lays the list out again on each pass, since the reply may rebind row 1; the
        // count check also fails if the reply adds a row.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2 && rows(list).size() == 2
                && "我回复了".equals(text(rows(list).get(1), R.id.sText)));
        // After answering, row 1 shows the reply text and hides its reply button, while the
        // untouched row 0 has an empty reply status.
        View answered = rows(list).get(1);
        assertEquals("我回复了", text(answered, R.id.sText));
        assertEquals("谢谢", text(answered, R.id.sNumberPL));
        assertEquals(View.GONE, answered.findViewById(R.id.sHuiFuBut).getVisibility());
        assertEquals("", text(rows(list).get(0), R.id.sText));
    }
}
