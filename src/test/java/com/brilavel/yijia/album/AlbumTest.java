package com.brilavel.yijia.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilavel.yijia.R;
import com.brilavel.common_lib.utils.Toaster;
import com.facebook.FacebookSdk;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.activity.album.AlbumActivity;
import com.brilavel.yijia.activity.album.AlbumInfoActivity;
import com.brilavel.yijia.activity.album.EditTextAlbumActivity;
import com.brilavel.yijia.activity.album.data.SaveBean;
import com.brilavel.yijia.activity.album.MadeAlbumContentActivity;
import com.brilavel.yijia.activity.album.MadeChooseEndsActivity;
import com.brilavel.yijia.activity.album.WorkLibraryActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.album.mould.AlbumMouldFragment1;
import com.brilavel.yijia.fragment.album.my.MyAlbumFinish;
import com.brilavel.yijia.fragment.album.my.MyAlbumUnfinish;
import com.brilavel.yijia.fragment.album.workLib.AllWorkLibFragment;
import com.brilavel.yijia.fragment.tab.index.InterestedFragment;
import com.brilavel.yijia.fragment.tab.index.interested.Picture_albumFragment;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.mvp.FetchUserPresenter;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.mvp.UploadProductionPresenter;
import com.brilavel.yijia.mvp.VerifyArtistPresenter;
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
import org.xutils.common.Callback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

/** Albums: make one from the work library, my finished/unfinished albums, open, delete. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        screens();
    }

    @Test
    public void draftAlbumFromTheWorkLibraryIsSavedAndListed() throws Exception {
        collectedWorks("13910000001", "i10画册", 2);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        MadeAlbumContentActivity made = startAlbum(album);

        pickWork(made, R.id.rl_pic, 0);
        pickWork(made, R.id.rl_pic2, 1);
        settle();
        made.findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(made::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        RecyclerView drafts = list(fragment(album, MyAlbumUnfinish.class).getView());
        TestServer.idleUntil(() -> drafts.getAdapter().getItemCount() > 0);
        assertEquals(1, rows(drafts, R.id.shoulu).size());
    }

    @Test
    public void publishedAlbumIsListedOpenedAndDeleted() throws Exception {
        collectedWorks("13910000003", "i10发布", 6);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        MadeAlbumContentActivity made = startAlbum(album);
        for (int p = 0; p < 3; p++) {
            pickWork(made, R.id.rl_pic, 2 * p);
            pickWork(made, R.id.rl_pic2, 2 * p + 1);
            if (p < 2) {
                page(made, p).findViewById(R.id.iv_next).performClick();
            }
        }
        made.findViewById(R.id.tv_right1).performClick();
        Intent next = shadowOf(made).getNextStartedActivity();
        EditTextAlbumActivity edit = Robolectric.buildActivity(EditTextAlbumActivity.class, next).setup().get();
        edit.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写画册名称", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_titlename)).setText("i10山水画册");
        ((EditText) edit.findViewById(R.id.et_username)).setText("王十");
        ((EditText) edit.findViewById(R.id.et_jigou)).setText("艺家");
        settle();
        edit.findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_dissmiss) != null);
        // the done dialog's 分享 › QQ
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        shareOn(R.id.share_qq_text);
        assertTrue(edit.isFinishing());

        // 我的画册 › 已完成; its share button shares it again (WeChat)
        RecyclerView finished = list(fragment(album, MyAlbumFinish.class).getView());
        TestServer.idleUntil(() -> finished.getAdapter().getItemCount() > 0);
        assertEquals(List.of("i10山水画册"), rows(finished, R.id.works_name_text));
        int id = ((SaveBean) ((MultipleAdapter) finished.getAdapter()).getItem(0)).id;
        TestServer.idleUntil(() -> shares(id) == 1);
        finished.getChildAt(0).findViewById(R.id.iv_fengxiang).performClick();
        shareOn(R.id.share_wechat_text);
        TestServer.idleUntil(() -> shares(id) == 2);

        // 发现 › 画册 lists it with its two shares; shared once more there (QQ)
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), ArbitraryFragmentActivity.class)
                .putExtra(ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME, InterestedFragment.class.getName())
                .putExtra(ArbitraryFragmentActivity.EXTRAS_BUNDLE, new Bundle());
        FragmentActivity index = Robolectric.buildActivity(ArbitraryFragmentActivity.class, tab).setup().get();
        RecyclerView found = list(fragment(index, Picture_albumFragment.class).getView());
        TestServer.idleUntil(() -> found.getAdapter().getItemCount() > 0);
        int row = rows(found, R.id.mTitle_picture).indexOf("i10山水画册");
        assertTrue(rows(found, R.id.mTitle_picture).toString(), row >= 0);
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
        assertEquals(5, pages.getAdapter().getCount());

        // long press deletes it on the server
        finished.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(0, rows(finished, R.id.works_name_text).size());
        assertEquals(View.VISIBLE, fragment(album, MyAlbumFinish.class).getView().findViewById(R.id.nomore).getVisibility());
    }

    @Test
    public void albumWithoutWorksIsNotSaved() throws Exception {
        login("13910000002");
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        MadeAlbumContentActivity made = startAlbum(album);
        made.findViewById(R.id.tv_right).performClick();
        assertEquals("当前没有任何作品，无法保存", ShadowToast.getTextOfLatestToast());
        made.findViewById(R.id.tv_right1).performClick();
        assertEquals("最少添加六幅作品", ShadowToast.getTextOfLatestToast());
        assertTrue(!made.isFinishing());
    }

    static void shareOn(int platform) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(platform).performClick();
    }

    /** The album's share count as the server keeps it. */
    static int shares(int id) {
        try {
            SortedMap<Object, Object> map = new TreeMap<>();
            map.put("id", id);
            return new JSONObject(post(URLUtils.pictureGet, map)).getJSONObject("data").getInt("shares");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // AlbumActivity "制作" (storage permission) -> MadeChooseEndsActivity -> first template
    static MadeAlbumContentActivity startAlbum(AlbumActivity album) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        album.findViewById(R.id.iv_make).performClick();
        TestServer.idleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(MadeChooseEndsActivity.class.getName(), next.getComponent().getClassName());
        MadeChooseEndsActivity ends = Robolectric.buildActivity(MadeChooseEndsActivity.class, next).setup().get();
        ends.findViewById(R.id.riv_curator).performClick();
        next = shadowOf(ends).getNextStartedActivity();
        return Robolectric.buildActivity(MadeAlbumContentActivity.class, next).setup().get();
    }

    // the page's "add" place opens the work library; pick the index-th of my collected works
    static void pickWork(MadeAlbumContentActivity made, int place, int index) throws Exception {
        View page = page(made, index / 2);
        page.findViewById(place).performClick();
        Intent next = shadowOf(made).getNextStartedActivity();
        WorkLibraryActivity lib = Robolectric.buildActivity(WorkLibraryActivity.class, next).setup().get();
        View mine = fragment(lib, AllWorkLibFragment.class).getView();
        GridView grid = mine.findViewById(R.id.gv_content);
        TestServer.idleUntil(() -> grid.getAdapter() != null);
        grid.getAdapter().getView(index, null, grid).performClick();
        mine.findViewById(R.id.btn_finish).performClick();
        assertTrue(lib.isFinishing());
    }

    /** Logs in and, as the Studio tab does before it opens these screens, keeps the member's info. */
    public static void login(String phone) throws Exception {
        TestServer.login(phone);
        AtomicReference<UserInfo> info = new AtomicReference<>();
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
        assertNotNull(UserKeeper.getUserInfo());
    }

    /** Lets the main looper run the app's posted work for a moment. */
    public static void settle() throws InterruptedException {
        int[] n = {0};
        TestServer.idleUntil(() -> ++n[0] > 10);
    }

    /**
     * Per test: the Facebook SDK set up as the app does at start,
     * and a fresh Toaster (it keeps one Toast, made in an earlier test's application, that ShadowToast would not see).
     */
    public static void screens() throws Exception {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("1000000000000010");
            FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        }
        Field toast = Toaster.class.getDeclaredField("mToast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** Makes the member an artist with n uploaded works and collects them (favoriteType 1, "我的收藏"). */
    public static List<Integer> collectedWorks(String phone, String name, int n) throws Exception {
        login(phone);
        Answer<SimpleData> verified = new Answer<>();
        new VerifyArtistPresenter(verified).perform("i10艺术家", "王十", "1", "110101199001011010",
                "http://127.0.0.1/files/p.png", "1", "美院", "国画", "");
        assertTrue(String.valueOf(verified.await()), verified.await() instanceof SimpleData);
        for (int k = 1; k <= n; k++) {
            ProductionInfo work = new ProductionInfo();
            work.setWorksName(name + k);
            work.setWorksPic("http://127.0.0.1/files/" + name.hashCode() + k + ".png");
            work.setWorksType("1");
            work.setStartTime("2018-5");
            Answer<SimpleData> uploaded = new Answer<>();
            new UploadProductionPresenter(uploaded).perform(work);
            assertTrue(String.valueOf(uploaded.await()), uploaded.await() instanceof SimpleData);
        }
        Answer<GallerySearchData> found = new Answer<>();
        new GallerySearchPresenter(found).perform(1, 10, name, "", "", 0, 0, 0, 0, "", "", "");
        List<Integer> ids = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            ids.add(((GallerySearchData) found.await()).getData().getList().get(k).getId());
        }
        for (int id : ids) {
            SortedMap<Object, Object> map = new TreeMap<>();
            map.put("worksId", id);
            map.put("favoriteType", "1");
            post(URLUtils.interactcollect, map);
        }
        return ids;
    }

    /** Posts through the app's XutilsHttp as the screens do; the response, or "fail: ...". */
    public static String post(String url, SortedMap<Object, Object> map) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        XutilsHttp.getInstance().upLoadJson(url, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                answer.set(result);
            }

            @Override
            public void onFail(String result) {
                answer.set("fail: " + result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }
        });
        TestServer.idleUntil(() -> answer.get() != null);
        assertNotNull(answer.get());
        return answer.get();
    }

    static View page(MadeAlbumContentActivity made, int position) throws Exception {
        settle();
        for (Fragment f : made.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlbumMouldFragment1 && ((AlbumMouldFragment1) f).getPosition() == position && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a list shows in the given view of each row. */
    public static List<String> rows(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }
}
