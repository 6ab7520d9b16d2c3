package com.brilavel.yijia.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.model.HomeHotInfo;
import com.brilavel.yijia.model.HomeNewsInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.widget.HomeChildTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The Index tab (featured, gallery, articles) as the app shows it, against stubs/server. Screens that need a class
 * another area writes (ProductionDetailActivity, BaseWebFragment's targets) are skipped until it is in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexTabTest {
    static final String DETAIL = "com.brilavel.yijia.activity.ProductionDetailActivity";

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    @Test
    public void featuredPageShowsServerListsAndHotWorkOpensDetail() throws Exception {
        Activity a = host("com.brilavel.yijia.fragment.tab.IndexFragment");
        RecyclerView hot = a.findViewById(R.id.hot_recycler_view);
        RecyclerView news = a.findViewById(R.id.news_recycler_view);
        RecyclerView like = a.findViewById(R.id.like_recycler_view);
        RecyclerView people = a.findViewById(R.id.people_recycler_view);
        TestServer.idleUntil(() -> count(hot) > 0 && count(like) > 0 && count(people) > 0);
        assertTrue(count(hot) > 1);
        assertTrue(count(people) > 1);
        assertTrue(count(like) > 1);

        HomeHotInfo first = (HomeHotInfo) ((BaseQuickAdapter) hot.getAdapter()).getItem(0);
        layout(hot);
        hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cover).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(DETAIL, started.getComponent().getClassName());
        assertEquals(String.valueOf(first.getId()), started.getStringExtra("id"));
    }

    @Test
    public void newestMorePagesOnScroll() throws Exception {
        // news come from what users do with works: 12 collects and praises make two pages of ten
        TestServer.login("13960000001");
        for (int id = 1; id <= 6; id++) {
            interact(URLUtils.interactPraise, id);
            interact(URLUtils.interactcollect, id);
        }
        Activity a = host("com.brilavel.yijia.fragment.tab.IndexFragment");
        RecyclerView news = a.findViewById(R.id.news_recycler_view);
        TestServer.idleUntil(() -> count(news) > 0);
        assertEquals(6, count(news)); // the featured page shows six at most

        ((HomeChildTitleView) a.findViewById(R.id.news_title_view)).findViewById(R.id.option_text).performClick();
        FragmentActivity more = follow(a);
        RecyclerView list = more.findViewById(R.id.recycler_view);
        TestServer.idleUntil(() -> count(list) >= 10);
        assertEquals(10, count(list));
        ((OnLoadMoreListener) more.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .onLoadMore(more.findViewById(R.id.refresh_layout));
        TestServer.idleUntil(() -> count(list) > 10);
        List<?> shown = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertTrue(shown.size() > 10);
        assertNotEquals(key((HomeNewsInfo) shown.get(0)), key((HomeNewsInfo) shown.get(10))); // page two, not page one again
    }

    @Test
    public void hotMoreListsTheHotWorks() throws Exception {
        Activity a = host("com.brilavel.yijia.fragment.tab.IndexFragment");
        RecyclerView hot = a.findViewById(R.id.hot_recycler_view);
        TestServer.idleUntil(() -> count(hot) > 0);
        ((HomeChildTitleView) a.findViewById(R.id.hot_title_view)).findViewById(R.id.option_text).performClick();
        FragmentActivity more = follow(a);
        RecyclerView list = more.findViewById(R.id.recycler_view);
        TestServer.idleUntil(() -> count(list) > 1);
        assertTrue(count(list) > 1);
    }



    @Test
    public void galleryFilterPopupRefusesAWrongRangeThenFiltersByPriceAndColour() throws Exception {
        Activity a = host("com.brilavel.yijia.fragment.tab.IndexFragment");
        a.findViewById(R.id.tab_gallery_text).performClick();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestServer.idleUntil(() -> count(list) > 0);

        a.findViewById(R.id.filter_text).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        RecyclerView colours = content.findViewById(R.id.color_recycler_view);
        TestServer.idleUntil(() -> count(colours) > 0);

        ((EditText) content.findViewById(R.id.min_price_edit)).setText("5000");
        ((EditText) content.findViewById(R.id.max_price_edit)).setText("100");
        content.findViewById(R.id.ok_text).performClick();
        assertEquals("最低价格不能高于最高价格", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        ((EditText) content.findViewById(R.id.min_price_edit)).setText("");
        ((EditText) content.findViewById(R.id.max_price_edit)).setText("");
        item(colours, themePosition(colours, "白色")).performClick();
        content.findViewById(R.id.ok_text).performClick();
        assertFalse(popup.isShowing());
        List<Integer> white = expect("", "", "", -1, -1, "白色");
        assertTrue(white.containsAll(List.of(1, 6))); // 晨雾湖畔 (蓝色,白色) and 墨韵 (黑色,白色)
        TestServer.idleUntil(() -> ids(list).equals(white));
        assertEquals(white, ids(list));
    }

    @Test
    public void galleryGridModeKeepsResultsAndOpensDetail() throws Exception {
        Activity a = host("com.brilavel.yijia.fragment.tab.IndexFragment");
        a.findViewById(R.id.tab_gallery_text).performClick();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestServer.idleUntil(() -> count(list) > 0);
        List<Integer> before = ids(list);
        a.findViewById(R.id.change_mode_icon).performClick();
        assertEquals("GallerySearchGridAdapter", list.getAdapter().getClass().getSimpleName());
        assertEquals(before, ids(list));

        GallerySearchInfo first = works(list).get(0);
        item(list, 0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(DETAIL, started.getComponent().getClassName());
        assertEquals(String.valueOf(first.getId()), started.getStringExtra("id"));
    }

    @Test
    public void articleOpensItsPageInArticleWebActivity() throws Exception {
        Activity a = host("com.brilavel.yijia.fragment.tab.index.ArticleFragment");
        RecyclerView list = a.findViewById(R.id.mArticlePV);
        TestServer.idleUntil(() -> count(list) > 0);
        assertEquals(2, count(list)); // the two broadcasts at position 3

        item(list, 1).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("com.brilavel.yijia.fragment.tab.index.interested.ArticleWebActivity",
                started.getComponent().getClassName());
        String url = started.getStringExtra("url");
        assertEquals(TestServer.get().url() + "h5/article/4", url);

        Activity page = Robolectric.buildActivity(
                com.brilavel.yijia.fragment.tab.index.interested.ArticleWebActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers ----

    static String key(HomeNewsInfo n) {
        return n.getWorksId() + "/" + n.getNewsType() + "/" + n.getTime();
    }

    static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    static List<GallerySearchInfo> works(RecyclerView rv) {
        return ((BaseQuickAdapter<GallerySearchInfo, ?>) rv.getAdapter()).getData();
    }

    static List<Integer> ids(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        for (GallerySearchInfo info : works(rv)) {
            ids.add(info.getId());
        }
        Collections.sort(ids);
        return ids;
    }

    /** The ids (sorted) of the first page the server gives for these filters, asked through the app's presenter. */
    static List<Integer> expect(String keyword, String theme, String type, int min, int max, String colour) throws Exception {
        Answer<GallerySearchData> answer = new Answer<>();
        new GallerySearchPresenter(answer).perform(1, 10, keyword, theme, type, min, max, -1, -1, colour, "1", "2");
        List<Integer> ids = new ArrayList<>();
        for (GallerySearchInfo info : ((GallerySearchData) answer.await()).getData().getList()) {
            ids.add(info.getId());
        }
        Collections.sort(ids);
        return ids;
    }

    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    static View item(RecyclerView rv, int position) {
        layout(rv);
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the chip (type, material or colour) whose text is the label. */
    static int themePosition(RecyclerView rv, String label) {
        for (int i = 0; i < count(rv); i++) {
            View v = item(rv, i);
            TextView t = v.findViewById(R.id.type_text) != null ? v.findViewById(R.id.type_text) : v.findViewById(R.id.color_name_text);
            if (label.contentEquals(t.getText())) {
                return i;
            }
        }
        throw new AssertionError("no " + label);
    }

    static void search(Activity a, String keyword) {
        EditText edit = a.findViewById(R.id.gallery_search_edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Praises or collects a work as the detail screen does (each adds a home news item). */
    static void interact(String url, int worksId) throws InterruptedException {
        TreeMap<Object, Object> map = new TreeMap<>();
        map.put("worksId", worksId);
        AtomicInteger done = new AtomicInteger();
        XutilsHttp.getInstance().upLoadJson(url, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                done.set(1);
            }

            @Override
            public void onFail(String result) {
                done.set(2);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                done.set(2);
            }
        });
        TestServer.idleUntil(() -> done.get() != 0);
        assertEquals(1, done.get());
    }

    /** Opens the activity the screen just started (FragmentUtils' host). */
    static FragmentActivity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(ArbitraryFragmentActivity.class, intent).setup().get();
    }

    /** Starts the fragment in FragmentUtils' host as the app does; skipped while a class it needs is not built yet. */
    static FragmentActivity host(String fragment) {
        try {
            Class.forName(fragment);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("waits on a class of another area", e);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArbitraryFragmentActivity.class);
        intent.putExtra(ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME, fragment);
        intent.putExtra(ArbitraryFragmentActivity.EXTRAS_BUNDLE, new Bundle());
        return Robolectric.buildActivity(ArbitraryFragmentActivity.class, intent).setup().get();
    }
}
