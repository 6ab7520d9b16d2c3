/*
 * Robolectric tests of the curated-show flow. The flow runs from CuratorActivity through a
 * template, the left, centre and right walls and the text screen, to saving a draft or publishing.
 * Robolectric only records the intents a screen starts, so each next screen is built by hand from
 * the last recorded intent. A wall place starts the work library for a result, and pickWork hands
 * the library's result back to the wall. Outcomes are checked on screen and against the server:
 * myShows lists drafts ("2") or published shows ("1"), and shares reads a show's share count.
 */
package com.brilavel.yijia.curator;

import static com.brilavel.yijia.album.AlbumTest.collectedWorks;
import static com.brilavel.yijia.album.AlbumTest.fragment;
import static com.brilavel.yijia.album.AlbumTest.rows;
import static com.brilavel.yijia.album.AlbumTest.settle;
import static com.brilavel.yijia.Screens.clickText;
import static com.brilavel.yijia.Screens.recycler;
import static com.brilavel.yijia.Screens.shareOn;
import static com.brilavel.yijia.TestServer.params;
import static com.brilavel.yijia.TestServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.curator.ChooseProductionActivity;
import com.brilavel.yijia.activity.curator.ChooseProductionCenterActivity;
import com.brilavel.yijia.activity.curator.ChooseProductionRightActivity;
import com.brilavel.yijia.activity.curator.ChooseProductionLeftActivity;
import com.brilavel.yijia.activity.curator.CuratorActivity;
import com.brilavel.yijia.activity.curator.EditTextActivity;
import com.brilavel.yijia.activity.curator.MadeChooseEndsActivity;
import com.brilavel.yijia.activity.curator.WorkLibraryActivity;
import com.brilavel.yijia.album.AlbumTest;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.fragment.curator.my.MyCuratorFinish;
import com.brilavel.yijia.fragment.curator.my.MyCuratorUnfinish;
import com.brilavel.yijia.fragment.curator.workLib.AllWorkLibFragment;
import com.brilavel.yijia.fragment.tab.index.InterestedFragment;
import com.brilavel.yijia.fragment.tab.index.interested.CuratorFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Curated shows: template, works on the walls, save, my shows, delete. */
@RunWith(RobolectricTestRunner.class)
public class CuratorTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        AlbumTest.screens();
    }

    @Test
    public void draftShowWithWorksOnTheLeftWallIsSavedListedAndDeleted() throws Exception {
        // The picks below take library indices 0 and 1, so the collected works set up here must
        // reach that far.
        collectedWorks("13910000011", "i10策展", 2);
        CuratorActivity curator = Robolectric.buildActivity(CuratorActivity.class).setup().get();
        ChooseProductionLeftActivity left = leftWall(curator);

        pickWork(left, R.id.riv_curator, 0);
        pickWork(left, R.id.riv_curator2, 1);
        // on the wall screens the view R.id.tv_right is "保存" and R.id.tv_right1 "下一步"
        assertEquals(View.VISIBLE, left.findViewById(R.id.tv_right1).getVisibility());
        settle();
        // R.id.tv_right is 保存. The wall screen finishes once the save is done.
        left.findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(left::isFinishing);
        assertTrue(left.isFinishing());

        // 我的策展 › 未完成
        RecyclerView drafts = recycler(fragment(curator, MyCuratorUnfinish.class).getView());
        TestServer.idleUntil(() -> drafts.getAdapter().getItemCount() > 0);
        // A draft row shows 马上就要完成了啊 in R.id.shoulu rather than the show's name.
        assertEquals(List.of("马上就要完成了啊"), rows(drafts, R.id.shoulu));

        // A long press opens a confirm dialog. Its positive button deletes the draft, and the wait
        // ends when the list is empty.
        drafts.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> drafts.getAdapter().getItemCount() == 0);
        assertEquals(0, rows(drafts, R.id.shoulu).size());
    }

    @Test
    public void showWithoutWorksIsNotSaved() throws Exception {
        // Only a login, with no collected works, so the left wall stays empty.
        AlbumTest.login("13910000012");
        CuratorActivity curator = Robolectric.buildActivity(CuratorActivity.class).setup().get();
        ChooseProductionLeftActivity left = leftWall(curator);
        left.findViewById(R.id.tv_right).performClick();
        // Saving an empty wall is refused with a toast, and 下一步 stays hidden.
        assertEquals("当前没有任何作品，无法保存", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, left.findViewById(R.id.tv_right1).getVisibility());
    }

    @Test
    public void showOnAllThreeWallsIsPublishedSharedAndListed() throws Exception {
        // Five works are spread over the walls as indices 0–1 left, 2 centre and 3–4 right.
        collectedWorks("13910000013", "i10五幅", 5);
        CuratorActivity curator = Robolectric.buildActivity(CuratorActivity.class).setup().get();
        ChooseProductionLeftActivity left = leftWall(curator);
        pickWork(left, R.id.riv_curator, 0);
        pickWork(left, R.id.riv_curator2, 1);

        // centre wall: one work; "下一步" shows once it is placed
        ChooseProductionCenterActivity center = next(left, ChooseProductionCenterActivity.class);
        // The centre wall has one place, and its 下一步 appears only once it is filled.
        assertEquals(View.INVISIBLE, center.findViewById(R.id.tv_right1).getVisibility());
        pickWork(center, R.id.riv_curator, 2);
        assertEquals(View.VISIBLE, center.findViewById(R.id.tv_right1).getVisibility());

        // right wall: two works
        ChooseProductionRightActivity right = next(center, ChooseProductionRightActivity.class);
        pickWork(right, R.id.riv_curator, 3);
        // The right wall has two places, so one placed work still leaves 下一步 hidden.
        assertEquals(View.INVISIBLE, right.findViewById(R.id.tv_right1).getVisibility());
        pickWork(right, R.id.riv_curator2, 4);
        EditTextActivity texts = next(right, EditTextActivity.class);

        // 发布: theme, curator and city are asked for in turn
        texts.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写策展主题", ShadowToast.getTextOfLatestToast());
        ((EditText) texts.findViewById(R.id.et_titlename)).setText("i10五幅山水展");
        texts.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写策展人", ShadowToast.getTextOfLatestToast());
        ((EditText) texts.findViewById(R.id.et_username)).setText("王十");
        texts.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写城市", ShadowToast.getTextOfLatestToast());
        chooseCity(texts);
        publish(texts);

        // the done dialog's 分享 › QQ; the walls close
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        shareOn(R.id.share_qq_text);
        // Sharing from the done dialog closes all four screens of the flow.
        assertTrue(texts.isFinishing() && right.isFinishing() && center.isFinishing() && left.isFinishing());

        // The phone is fresh to this test, so the first published show is this one. chooseCity
        // takes the picker's first entries, which must give a place starting with 北京.
        JSONObject show = myShows("1").getJSONObject(0);
        assertEquals("i10五幅山水展", show.getString("designName"));
        assertEquals("1", show.getString("isRelease"));
        assertEquals(5, show.getJSONArray("list").length());
        assertTrue(show.getString("place"), show.getString("place").startsWith("北京"));
        int id = show.getInt("id");

        // 我的策展 › 已完成 lists it; its share button shares it again (WeChat)
        RecyclerView finished = recycler(fragment(curator, MyCuratorFinish.class).getView());
        TestServer.idleUntil(() -> finished.getAdapter().getItemCount() > 0);
        assertEquals(List.of("i10五幅山水展"), rows(finished, R.id.works_name_text));
        finished.getChildAt(0).findViewById(R.id.iv_fengxiang).performClick();
        shareOn(R.id.share_wechat_text);
        // The share count starts at one from the QQ share at publish, and the WeChat share makes
        // it 2.
        TestServer.idleUntil(() -> shares(id) == 2);

        // 发现 › 精品5幅展 lists the published show; its share count is shown there and shared once more
        FragmentActivity index = Screens.host(InterestedFragment.class);
        RecyclerView excellent = recycler(fragment(index, CuratorFragment.class).getView());
        TestServer.idleUntil(() -> excellent.getAdapter().getItemCount() > 0);
        // The discovery list may hold other tests' shows, so the row is found by title, not by
        // position.
        int row = rows(excellent, R.id.mTitle_curator).indexOf("i10五幅山水展");
        assertTrue(rows(excellent, R.id.mTitle_curator).toString(), row >= 0);
        // The share column shows the count so far, 2. One more QQ share makes it 3.
        assertEquals("2", rows(excellent, R.id.mFenXiang_curator).get(row));
        excellent.getChildAt(row).findViewById(R.id.mFenXiang_curator).performClick();
        shareOn(R.id.share_qq_text);
        TestServer.idleUntil(() -> shares(id) == 3);
        assertEquals(3, shares(id));
    }

    @Test
    public void draftSavedOnTheCentreAndRightWallsIsPublishedByUpdate() throws Exception {
        collectedWorks("13910000014", "i10续展", 5);
        CuratorActivity curator = Robolectric.buildActivity(CuratorActivity.class).setup().get();
        ChooseProductionLeftActivity left = leftWall(curator);
        pickWork(left, R.id.riv_curator, 0);
        pickWork(left, R.id.riv_curator2, 1);
        ChooseProductionCenterActivity center = next(left, ChooseProductionCenterActivity.class);
        pickWork(center, R.id.riv_curator, 2);
        // Saving on the centre wall stores a draft holding the three works placed so far.
        center.findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(center::isFinishing);
        JSONObject draft = myShows("2").getJSONObject(0);
        assertEquals(3, draft.getJSONArray("list").length());
        int id = draft.getInt("id");

        // 未完成 › the draft opens again at the left wall; on to the right wall, saved there
        right(continueDraft(curator), 3).findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(() -> myShows("2").optJSONObject(0).optJSONArray("list").length() == 5);
        assertEquals(id, myShows("2").getJSONObject(0).getInt("id"));

        // again, through to the texts; 发布 updates the same show
        ChooseProductionRightActivity right = right(continueDraft(curator), -1);
        EditTextActivity texts = next(right, EditTextActivity.class);
        ((EditText) texts.findViewById(R.id.et_titlename)).setText("i10续成之展");
        ((EditText) texts.findViewById(R.id.et_username)).setText("王十");
        chooseCity(texts);
        publish(texts);
        // view_dissmiss closes the done dialog without sharing.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dissmiss).performClick();
        assertTrue(texts.isFinishing());
        // Publishing updated the draft in place: no drafts are left, and the published show has
        // the same id and the new name.
        assertEquals(0, myShows("2").length());
        JSONObject done = myShows("1").getJSONObject(0);
        assertEquals(id, done.getInt("id"));
        assertEquals("i10续成之展", done.getString("designName"));
    }

    // 未完成's first row reopened as the app does (curatorial/getCuratorial), then its left wall
    static ChooseProductionLeftActivity continueDraft(CuratorActivity curator) throws Exception {
        RecyclerView drafts = recycler(fragment(curator, MyCuratorUnfinish.class).getView());
        TestServer.idleUntil(() -> drafts.getAdapter().getItemCount() > 0);
        rows(drafts, R.id.shoulu);
        // getNextStartedActivity removes the entry it returns. Draining the queue means the next
        // entry read is the one the row click starts.
        while (shadowOf(curator).getNextStartedActivity() != null) {
            // screens started before are not the one looked for
        }
        drafts.getChildAt(0).performClick();
        // peek waits for the intent without consuming it, so the build below still gets it.
        TestServer.idleUntil(() -> shadowOf(curator).peekNextStartedActivity() != null);
        ChooseProductionActivity choose = Robolectric.buildActivity(ChooseProductionActivity.class,
                shadowOf(curator).getNextStartedActivity()).setup().get();
        // The content area starts the left wall, the same step that leftWall takes.
        choose.findViewById(R.id.ll_curator_content).performClick();
        return Robolectric.buildActivity(ChooseProductionLeftActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
    }

    // from a draft's left wall to its right wall; with first >= 0 the right wall's two works are placed
    static ChooseProductionRightActivity right(ChooseProductionLeftActivity left, int first) throws Exception {
        // Each next taps 下一步 on its wall, so both the left and centre walls must already show it.
        ChooseProductionRightActivity right = next(next(left, ChooseProductionCenterActivity.class), ChooseProductionRightActivity.class);
        // The two places take consecutive library indices. With first 3, works 3 and 4 go on the
        // right wall.
        if (first >= 0) {
            pickWork(right, R.id.riv_curator, first);
            pickWork(right, R.id.riv_curator2, first + 1);
        }
        return right;
    }

    // a wall's "下一步" (R.id.tv_right1) and the screen it starts
    static <T extends Activity> T next(Activity wall, Class<T> type) {
        wall.findViewById(R.id.tv_right1).performClick();
        Intent next = shadowOf(wall).getNextStartedActivity();
        // The started screen must be of the class asked for, or the test fails here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    // 城市: the picker's first province, city and area, confirmed
    static void chooseCity(EditTextActivity texts) {
        texts.findViewById(R.id.tv_city).performClick();
        // Confirming the picker without scrolling takes its first province, city and area. The
        // text view must then be non-empty.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(((TextView) texts.findViewById(R.id.tv_city)).getText().length() > 0);
    }

    // 发布 once the three walls' pictures are uploaded; waits for the done dialog
    static void publish(EditTextActivity texts) throws Exception {
        // The dialog showing before the tap is remembered, so the wait only ends on a new dialog
        // that has the done dialog's tv_queren.
        Dialog before = ShadowDialog.getLatestDialog();
        // one tap: while the walls' pictures are still uploading, the screen publishes once they are up
        texts.findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren) != null);
    }

    // my shows as the server keeps them: finish "1" published, "2" drafts
    static JSONArray myShows(String finish) {
        try {
            // A page size of 100 reads every show in one request.
            return new JSONObject(post(URLUtils.myCuratorial, params("finish", finish, "pageNum", 1, "pageSize", 100)))
                    .getJSONObject("data").getJSONArray("list");
        } catch (Exception e) {
            // Checked exceptions are wrapped in AssertionError so the method can be called from
            // idleUntil lambdas.
            throw new AssertionError(e);
        }
    }

    static int shares(int id) {
        try {
            // A show's share count is the data.size field of curatorial/getCuratorial.
            return new JSONObject(post(URLUtils.curatorialGetCuratorial, params("id", id))).getJSONObject("data")
                    .getInt("size");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // CuratorActivity "制作" (storage permission) -> templates from the server -> the show's first (left) wall
    static ChooseProductionLeftActivity leftWall(CuratorActivity curator) throws Exception {
        MadeChooseEndsActivity ends = AlbumTest.make(curator, MadeChooseEndsActivity.class);
        GridView templates = ends.findViewById(R.id.nsgv_made_choose_end);
        // The template adapter is set only after the server answers, so the wait runs until it
        // exists.
        TestServer.idleUntil(() -> templates.getAdapter() != null);
        assertTrue(templates.getAdapter().getCount() > 1);
        // A freshly made view for template 0 is clicked. This works because the adapter puts the
        // click handling on the item view it builds.
        templates.getAdapter().getView(0, null, templates).performClick();
        ChooseProductionActivity choose = Robolectric.buildActivity(ChooseProductionActivity.class,
                shadowOf(ends).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.ll_curator_content).performClick();
        return Robolectric.buildActivity(ChooseProductionLeftActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
    }

    // a place on the wall opens the work library for a result; pick the index-th of my collected works
    static void pickWork(Activity wall, int place, int index) throws Exception {
        wall.findViewById(place).performClick();
        // The wall starts the library for a result, and its intent is reused both to build the
        // library and to match the result.
        ShadowActivity.IntentForResult asked = shadowOf(wall).getNextStartedActivityForResult();
        WorkLibraryActivity lib = Robolectric.buildActivity(WorkLibraryActivity.class, asked.intent).setup().get();
        AlbumTest.chooseInLibrary(lib, AllWorkLibFragment.class, index);
        // receiveResult hands the library's result code and intent to the wall's onActivityResult,
        // which places the chosen work.
        shadowOf(wall).receiveResult(asked.intent, shadowOf(lib).getResultCode(), shadowOf(lib).getResultIntent());
    }
}
