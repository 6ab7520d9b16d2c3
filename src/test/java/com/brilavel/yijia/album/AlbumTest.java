/*
 * Tests making albums by following each screen through the intent the previous one started:
 * AlbumActivity's make button, the template choice in MadeChooseEndsActivity, the pages of
 * MadeAlbumContentActivity and WorkLibraryActivity for picking works. Setup goes through the stub
 * server: a member logs in, becomes an artist, uploads works and collects them so the library
 * lists them. Saved drafts show in MyAlbumUnfinish and published albums in MyAlbumFinish, and
 * share counts are read back from the server. Asynchronous work is awaited with
 * TestServer.idleUntil, and settle gives the looper extra turns; the public static helpers are
 * written for reuse from other tests.
 */
package com.brilavel.yijia.album;

import static com.brilavel.yijia.Screens.recycler;
import static com.brilavel.yijia.Screens.shareOn;
import static com.brilavel.yijia.TestServer.params;
import static com.brilavel.yijia.TestServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.facebook.FacebookSdk;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.activity.album.AlbumActivity;
import com.brilavel.yijia.activity.album.AlbumInfoActivity;
import com.brilavel.yijia.activity.album.EditTextAlbumActivity;
import com.brilavel.yijia.activity.album.data.SaveBean;
import com.brilavel.yijia.activity.album.MadeAlbumContentActivity;
import com.brilavel.yijia.activity.album.MadeChooseEndsActivity;
import com.brilavel.yijia.activity.album.WorkLibraryActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.fragment.album.mould.AlbumMouldFragment1;
import com.brilavel.yijia.fragment.album.mould.AlbumMouldFragment2;
import com.brilavel.yijia.fragment.album.my.MyAlbumFinish;
import com.brilavel.yijia.fragment.album.my.MyAlbumUnfinish;
import com.brilavel.yijia.fragment.album.workLib.AllWorkLibFragment;
import com.brilavel.yijia.fragment.tab.index.InterestedFragment;
import com.brilavel.yijia.fragment.tab.index.interested.Picture_albumFragment;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.mvp.FetchUserPresenter;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.mvp.view.UserInfoView;
import com.brilavel.yijia.utils.UserKeeper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Albums: make one from the work library, my finished/unfinished albums, open, delete. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Before
    public void setUp() throws Exception {
        // TestServer.get() comes first, then the Facebook SDK set-up, as screens() requires.
        TestServer.get();
        screens();
    }

    @Test
    public void draftAlbumFromTheWorkLibraryIsSavedAndListed() throws Exception {
        // Two collected works fill the two places of the first page.
        collectedWorks("13910000001", "i10画册", 2);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        MadeAlbumContentActivity made = startAlbum(album);

        pickWork(made, R.id.rl_pic, 0);
        pickWork(made, R.id.rl_pic2, 1);
        RecyclerView drafts = saveDraft(album, made);
        // The saved draft shows as one row.
        assertEquals(1, rows(drafts, R.id.shoulu).size());
    }

    @Test
    public void draftOfTheThreeWorkTemplateOpensAgain() throws Exception {
        collectedWorks("13910000004", "i10三幅", 3);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        MadeChooseEndsActivity ends = make(album, MadeChooseEndsActivity.class);
        // The second template, whose first page has three places; startAlbum picks the first.
        ends.findViewById(R.id.riv_curator2).performClick();
        MadeAlbumContentActivity made = Robolectric.buildActivity(MadeAlbumContentActivity.class,
                shadowOf(ends).getNextStartedActivity()).setup().get();
        int[] places = {R.id.rl_pic, R.id.rl_pic2, R.id.rl_pic3};
        for (int k = 0; k < places.length; k++) {
            // page() is asked again each time because it settles and looks the fragment up afresh
            // after the library screen returns.
            page(made, 0).findViewById(places[k]).performClick();
            chooseInLibrary(Robolectric.buildActivity(WorkLibraryActivity.class,
                    shadowOf(made).getNextStartedActivity()).setup().get(), AllWorkLibFragment.class, k);
        }
        // 我的画册 › 未完成: the draft opens again in its template
        RecyclerView drafts = saveDraft(album, made);
        // Called only for its measure and layout, so the draft's row exists as a child before it
        // is clicked.
        rows(drafts, R.id.shoulu);
        drafts.getChildAt(0).performClick();
        Intent again = shadowOf(album).getNextStartedActivity();
        // The reopened draft names its template as mouldType 1; 0 would mean the extra is missing.
        assertEquals(1, again.getIntExtra("mouldType", 0));
        MadeAlbumContentActivity reopened = Robolectric.buildActivity(MadeAlbumContentActivity.class, again).setup().get();
        assertNotNull(page(reopened, 0));
    }

    @Test
    public void publishedAlbumIsListedOpenedAndDeleted() throws Exception {
        // Six works, the fewest the publish button accepts.
        collectedWorks("13910000003", "i10发布", 6);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        MadeAlbumContentActivity made = startAlbum(album);
        // Three pages of two works: page p gets works 2p and 2p+1, so page 1 gets works 2 and 3;
        // only the first two pages move on with iv_next.
        for (int p = 0; p < 3; p++) {
            pickWork(made, R.id.rl_pic, 2 * p);
            pickWork(made, R.id.rl_pic2, 2 * p + 1);
            if (p < 2) {
                page(made, p).findViewById(R.id.iv_next).performClick();
            }
        }
        // tv_right1 is the publish path, which goes on to the title screen; tv_right saves a
        // draft.
        made.findViewById(R.id.tv_right1).performClick();
        Intent next = shadowOf(made).getNextStartedActivity();
        EditTextAlbumActivity edit = Robolectric.buildActivity(EditTextAlbumActivity.class, next).setup().get();
        edit.findViewById(R.id.tv_right).performClick();
        // An empty album name is refused.
        assertEquals("请填写画册名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_titlename)).setText("i10山水画册");
        ((EditText) edit.findViewById(R.id.et_username)).setText("王十");
        ((EditText) edit.findViewById(R.id.et_jigou)).setText("艺家");
        // Lets the typed texts settle before submitting.
        settle();
        edit.findViewById(R.id.tv_right).performClick();
        // The done dialog is recognised by its view_dissmiss view, so any other dialog does not
        // end the wait.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_dissmiss) != null);
        // the done dialog's 分享 › QQ
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        shareOn(R.id.share_qq_text);
        assertTrue(edit.isFinishing());

        // 我的画册 › 已完成; its share button shares it again (WeChat)
        RecyclerView finished = recycler(fragment(album, MyAlbumFinish.class).getView());
        TestServer.idleUntil(() -> finished.getAdapter().getItemCount() > 0);
        assertEquals(List.of("i10山水画册"), rows(finished, R.id.works_name_text));
        // The server's album id comes from the first adapter item, a SaveBean.
        int id = ((SaveBean) ((MultipleAdapter) finished.getAdapter()).getItem(0)).id;
        // The QQ share from the done dialog counts once on the server.
        TestServer.idleUntil(() -> shares(id) == 1);
        finished.getChildAt(0).findViewById(R.id.iv_fengxiang).performClick();
        shareOn(R.id.share_wechat_text);
        TestServer.idleUntil(() -> shares(id) == 2);

        // 发现 › 画册 lists it with its two shares; shared once more there (QQ)
        FragmentActivity index = Screens.host(InterestedFragment.class);
        RecyclerView found = recycler(fragment(index, Picture_albumFragment.class).getView());
        TestServer.idleUntil(() -> found.getAdapter().getItemCount() > 0);
        // The row is found by title because other albums can be listed too; the failure message
        // shows all titles.
        int row = rows(found, R.id.mTitle_picture).indexOf("i10山水画册");
        assertTrue(rows(found, R.id.mTitle_picture).toString(), row >= 0);
        // The list shows the two shares made so far.
        assertEquals("2", rows(found, R.id.mFenXiang_curator).get(row));
        found.getChildAt(row).findViewById(R.id.mFenXiang_curator).performClick();
        shareOn(R.id.share_qq_text);
        TestServer.idleUntil(() -> shares(id) == 3);
        assertEquals(3, shares(id));

        // AlbumInfoActivity: the two preface pages, then the six works two by two
        AlbumInfoActivity info = Robolectric.buildActivity(AlbumInfoActivity.class,
                new Intent().putExtra("id", "" + id)).setup().get();
        ViewPager pages = info.findViewById(R.id.vpfsv_content);
        TestServer.idleUntil(() -> pages.getAdapter() != null);
        // Two preface pages plus the six works two to a page gives 2 + 3 = 5 pages.
        assertEquals(5, pages.getAdapter().getCount());

        // long press deletes it on the server
        finished.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Gives the list time to drop the deleted row before it is measured again.
        settle();
        assertEquals(0, rows(finished, R.id.works_name_text).size());
        assertEquals(View.VISIBLE, fragment(album, MyAlbumFinish.class).getView().findViewById(R.id.nomore).getVisibility());
    }

    @Test
    public void albumWithoutWorksIsNotSaved() throws Exception {
        // Logged in but with no collected works.
        login("13910000002");
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        MadeAlbumContentActivity made = startAlbum(album);
        // Saving is refused while no place has a work.
        made.findViewById(R.id.tv_right).performClick();
        assertEquals("当前没有任何作品，无法保存", ShadowToast.getTextOfLatestToast());
        // Publishing is refused too, and neither refusal closes the screen.
        made.findViewById(R.id.tv_right1).performClick();
        assertEquals("最少添加六幅作品", ShadowToast.getTextOfLatestToast());
        assertTrue(!made.isFinishing());
    }

    /** The album's share count as the server keeps it. */
    static int shares(int id) {
        try {
            return new JSONObject(post(URLUtils.pictureGet, params("id", id))).getJSONObject("data").getInt("shares");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // AlbumActivity "制作" (storage permission) -> MadeChooseEndsActivity -> first template
    static MadeAlbumContentActivity startAlbum(AlbumActivity album) throws Exception {
        // riv_curator picks the first template, whose pages have two places each.
        MadeChooseEndsActivity ends = make(album, MadeChooseEndsActivity.class);
        ends.findViewById(R.id.riv_curator).performClick();
        Intent next = shadowOf(ends).getNextStartedActivity();
        return Robolectric.buildActivity(MadeAlbumContentActivity.class, next).setup().get();
    }

    /** "保存" on the album being made, and 我的画册 › 未完成 once it lists the draft. */
    static RecyclerView saveDraft(AlbumActivity album, MadeAlbumContentActivity made) throws Exception {
        // Lets the picks settle before saving.
        settle();
        made.findViewById(R.id.tv_right).performClick();
        // A successful save finishes the making screen.
        TestServer.idleUntil(made::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        RecyclerView drafts = recycler(fragment(album, MyAlbumUnfinish.class).getView());
        // The unfinished list loads from the server, so wait until it has a row.
        TestServer.idleUntil(() -> drafts.getAdapter().getItemCount() > 0);
        return drafts;
    }

    /** "制作" on the album or curator screen (storage permission granted) and the template screen it starts. */
    public static <T extends Activity> T make(Activity home, Class<T> templates) throws Exception {
        // Granted before the tap so the permission check lets the make button go through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.iv_make).performClick();
        // The next screen starts only after the permission check has run, so poll for it.
        TestServer.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails at once if the make button started another screen than the expected template
        // screen.
        assertEquals(templates.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(templates, next).setup().get();
    }

    // the page's "add" place opens the work library; pick the index-th of my collected works
    static void pickWork(MadeAlbumContentActivity made, int place, int index) throws Exception {
        // Two works per page, so index 3 goes on page 1; place picks the slot on that page.
        View page = page(made, index / 2);
        page.findViewById(place).performClick();
        Intent next = shadowOf(made).getNextStartedActivity();
        WorkLibraryActivity lib = Robolectric.buildActivity(WorkLibraryActivity.class, next).setup().get();
        chooseInLibrary(lib, AllWorkLibFragment.class, index);
    }

    /** In the work library (album's or curator's): the index-th of my collected works, then "完成". */
    public static void chooseInLibrary(FragmentActivity library, Class<? extends Fragment> mine, int index)
            throws Exception {
        View works = fragment(library, mine).getView();
        GridView grid = works.findViewById(R.id.gv_content);
        TestServer.idleUntil(() -> grid.getAdapter() != null);
        // Builds the index-th cell from the grid's adapter and clicks it, which selects that work
        // without laying out the grid.
        grid.getAdapter().getView(index, null, grid).performClick();
        works.findViewById(R.id.btn_finish).performClick();
        // Pressing finish closes the library.
        assertTrue(library.isFinishing());
    }

    /** Logs in and, as the Studio tab does before it opens these screens, keeps the member's info. */
    public static void login(String phone) throws Exception {
        TestServer.login(phone);
        AtomicReference<UserInfo> info = new AtomicReference<>();
        // The failure callbacks set nothing, so a failed fetch leaves the wait below polling.
        new FetchUserPresenter(new UserInfoView() {
            @Override
            public void bindUser(UserInfo user) {
                info.set(user);
            }

            @Override
            public void onFail(String error) {
            }

            @Override
            public void onDataFail(String error) {
            }
        }).perform();
        TestServer.idleUntil(() -> info.get() != null);
        // FetchUserPresenter has also stored the info in UserKeeper, which the album screens read.
        assertNotNull(UserKeeper.getUserInfo());
    }

    /** Lets the main looper run the app's posted work for a moment. */
    public static void settle() throws InterruptedException {
        // An array holds the counter because the lambda can only capture effectively final locals;
        // the condition first holds on its 11th call.
        int[] n = {0};
        TestServer.idleUntil(() -> ++n[0] > 10);
    }

    /** Per test, after TestServer.get() (which also gives a fresh Toaster): the Facebook SDK set up as the app does. */
    public static void screens() {
        // The SDK is set up once and later tests skip it.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("1000000000000010");
            FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        }
    }

    /** Makes the member an artist with n uploaded works and collects them (favoriteType 1, "我的收藏"). */
    public static List<Integer> collectedWorks(String phone, String name, int n) throws Exception {
        // Works are named name plus k from 1, e.g. i10画册1 and i10画册2; each picture path uses the
        // name's hash and k, so it differs per name and per work.
        login(phone);
        TestServer.becomeArtist("i10艺术家", "王十", "110101199001011010");
        for (int k = 1; k <= n; k++) {
            ProductionInfo work = new ProductionInfo();
            work.setWorksName(name + k);
            work.setWorksPic("http://127.0.0.1/files/" + name.hashCode() + k + ".png");
            work.setWorksType("1");
            work.setStartTime("2018-5");
            TestServer.upload(work);
        }
        Answer<GallerySearchData> found = new Answer<>();
        // Searches the gallery by the shared name prefix on page 1 of size 10, so n above 10 would
        // not find every work.
        new GallerySearchPresenter(found).perform(1, 10, name, "", "", 0, 0, 0, 0, "", "", "");
        List<Integer> ids = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            // Takes the first n results' ids in the order the search returns them.
            ids.add(((GallerySearchData) found.await()).getData().getList().get(k).getId());
        }
        for (int id : ids) {
            // Collecting each work with favoriteType 1 puts it among my collected works in the
            // library.
            post(URLUtils.interactcollect, params("worksId", id, "favoriteType", "1"));
        }
        return ids;
    }

    /**
     * Settles first, then returns the view of the AlbumMouldFragment1 or AlbumMouldFragment2 at
     * that position that has a view; fails if none has.
     */
    static View page(MadeAlbumContentActivity made, int position) throws Exception {
        settle();
        for (Fragment f : made.getSupportFragmentManager().getFragments()) {
            if ((f instanceof AlbumMouldFragment1 && ((AlbumMouldFragment1) f).getPosition() == position
                    || f instanceof AlbumMouldFragment2 && ((AlbumMouldFragment2) f).getPosition() == position) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** The fragment of that class in the activity, or among the pages a fragment of it holds. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Breadth-first: child fragments are appended while the loop runs by index, so nested
        // pages are searched after the activity's own fragments.
        List<Fragment> found = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < found.size(); i++) {
            Fragment f = found.get(i);
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            found.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** The texts a list shows in the given view of each row. */
    public static List<String> rows(RecyclerView list, int id) {
        // An exact 480 by 4000 measure and layout makes the RecyclerView create its rows as
        // children; only rows laid out in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Rows without that view are skipped, so the list can be shorter than the row count.
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }
}
