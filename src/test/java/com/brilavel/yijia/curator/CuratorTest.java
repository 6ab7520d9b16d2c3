package com.brilavel.yijia.curator;

import static com.brilavel.yijia.album.AlbumTest.collectedWorks;
import static com.brilavel.yijia.album.AlbumTest.fragment;
import static com.brilavel.yijia.album.AlbumTest.list;
import static com.brilavel.yijia.album.AlbumTest.rows;
import static com.brilavel.yijia.album.AlbumTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.curator.ChooseProductionActivity;
import com.brilavel.yijia.activity.curator.ChooseProductionLeftActivity;
import com.brilavel.yijia.activity.curator.CuratorActivity;
import com.brilavel.yijia.activity.curator.MadeChooseEndsActivity;
import com.brilavel.yijia.activity.curator.WorkLibraryActivity;
import com.brilavel.yijia.album.AlbumTest;
import com.brilavel.yijia.fragment.curator.my.MyCuratorUnfinish;
import com.brilavel.yijia.fragment.curator.workLib.AllWorkLibFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        collectedWorks("13910000011", "i10策展", 2);
        CuratorActivity curator = Robolectric.buildActivity(CuratorActivity.class).setup().get();
        ChooseProductionLeftActivity left = leftWall(curator);

        pickWork(left, R.id.riv_curator, 0);
        pickWork(left, R.id.riv_curator2, 1);
        // on the wall screens the view R.id.tv_right is "保存" and R.id.tv_right1 "下一步"
        assertEquals(View.VISIBLE, left.findViewById(R.id.tv_right1).getVisibility());
        settle();
        left.findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(left::isFinishing);
        assertTrue(left.isFinishing());

        // 我的策展 › 未完成
        RecyclerView drafts = list(fragment(curator, MyCuratorUnfinish.class).getView());
        TestServer.idleUntil(() -> drafts.getAdapter().getItemCount() > 0);
        assertEquals(List.of("马上就要完成了啊"), rows(drafts, R.id.shoulu));

        drafts.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> drafts.getAdapter().getItemCount() == 0);
        assertEquals(0, rows(drafts, R.id.shoulu).size());
    }

    @Test
    public void showWithoutWorksIsNotSaved() throws Exception {
        AlbumTest.login("13910000012");
        CuratorActivity curator = Robolectric.buildActivity(CuratorActivity.class).setup().get();
        ChooseProductionLeftActivity left = leftWall(curator);
        left.findViewById(R.id.tv_right).performClick();
        assertEquals("当前没有任何作品，无法保存", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, left.findViewById(R.id.tv_right1).getVisibility());
    }

    // CuratorActivity "制作" (storage permission) -> templates from the server -> the show's first (left) wall
    static ChooseProductionLeftActivity leftWall(CuratorActivity curator) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        curator.findViewById(R.id.iv_make).performClick();
        TestServer.idleUntil(() -> shadowOf(curator).peekNextStartedActivity() != null);
        Intent next = shadowOf(curator).getNextStartedActivity();
        assertEquals(MadeChooseEndsActivity.class.getName(), next.getComponent().getClassName());
        MadeChooseEndsActivity ends = Robolectric.buildActivity(MadeChooseEndsActivity.class, next).setup().get();
        GridView templates = ends.findViewById(R.id.nsgv_made_choose_end);
        TestServer.idleUntil(() -> templates.getAdapter() != null);
        assertTrue(templates.getAdapter().getCount() > 1);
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
        ShadowActivity.IntentForResult asked = shadowOf(wall).getNextStartedActivityForResult();
        WorkLibraryActivity lib = Robolectric.buildActivity(WorkLibraryActivity.class, asked.intent).setup().get();
        View mine = fragment(lib, AllWorkLibFragment.class).getView();
        GridView grid = mine.findViewById(R.id.gv_content);
        TestServer.idleUntil(() -> grid.getAdapter() != null);
        grid.getAdapter().getView(index, null, grid).performClick();
        mine.findViewById(R.id.btn_finish).performClick();
        assertTrue(lib.isFinishing());
        shadowOf(wall).receiveResult(asked.intent, shadowOf(lib).getResultCode(), shadowOf(lib).getResultIntent());
    }
}
