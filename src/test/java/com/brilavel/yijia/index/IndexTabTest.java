/*
 * Robolectric tests drive each page of the Index tab against the shared TestServer and check both
 * what the lists show and which screen a tap starts. The tabs covered are featured, gallery search
 * and filter, artists web page, discover lists and articles. A typical test seeds data by logging
 * in and posting to the server, hosts a fragment, waits with TestServer.idleUntil until the
 * adapters hold rows, then taps row views obtained through item(). item() lays the RecyclerView
 * out at a fixed size so that view holders exist. Gallery results are compared as sorted work ids,
 * so the order of rows on screen does not matter. Nested pager fragments are found by walking
 * child fragment managers down from IndexFragment.indexFragment.
 */
package com.brilavel.yijia.index;

import static com.brilavel.yijia.Screens.follow;
import static com.brilavel.yijia.Screens.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.adapter.GallerySearchGridAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.fragment.tab.IndexFragment;
import com.brilavel.yijia.fragment.tab.index.ArticleFragment;
import com.brilavel.yijia.fragment.tab.index.ArtistFragment;
import com.brilavel.yijia.fragment.tab.index.GalleryFragment;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.fragment.tab.index.interested.ArticleWebActivity;
import com.brilavel.yijia.fragment.tab.index.interested.CuratorFragment;
import com.brilavel.yijia.fragment.tab.index.interested.DerivativesFragment;
import com.brilavel.yijia.fragment.tab.index.interested.Picture_albumFragment;
import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.mvp.FetchUserPresenter;
import com.brilavel.yijia.mvp.view.UserInfoView;
import com.brilavel.yijia.utils.UserKeeper;
import com.google.gson.Gson;
import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.model.HomeHotInfo;
import com.brilavel.yijia.model.HomeLikeInfo;
import com.brilavel.yijia.model.HomeNewsInfo;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.widget.HomeChildTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The Index tab (featured, gallery, artists, discover, articles) as the app shows it, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class IndexTabTest {
    @Before
    public void setUp() throws Exception {
        // Touches the shared server before each test so it exists before any screen is hosted and
        // sends requests; the returned instance is not kept.
        TestServer.get();
    }

    @Test
    public void featuredPageShowsServerListsAndItsWorksOpenDetail() throws Exception {
        Activity a = host(IndexFragment.class);
        RecyclerView hot = a.findViewById(R.id.hot_recycler_view);
        RecyclerView like = a.findViewById(R.id.like_recycler_view);
        RecyclerView people = a.findViewById(R.id.people_recycler_view);
        // count() gives -1 while a list or its adapter is missing, so this wait only ends once the
        // fragment has bound all three adapters and each has at least one row.
        TestServer.idleUntil(() -> count(hot) > 0 && count(like) > 0 && count(people) > 0);
        assertTrue(count(hot) > 1);
        assertTrue(count(people) > 1);
        assertTrue(count(like) > 1);

        // The hot list is tapped at its first row and the like list at its second; each expected
        // id is read from the adapter data at that same position.
        opensDetail(a, item(hot, 0).findViewById(R.id.cover), ((HomeHotInfo) data(hot).get(0)).getId());
        opensDetail(a, item(like, 1).findViewById(R.id.cover), ((HomeLikeInfo) data(like).get(1)).getId());
    }

    @Test
    public void newestMorePagesOnScrollAndItsWorksOpenDetail() throws Exception {
        // news come from what users do with works: 12 collects and praises make two pages of ten
        TestServer.login("13960000001");
        // Works 1 to 6 are taken as already on the server; each pass posts one praise and one
        // collect, twelve interactions in all.
        for (int id = 1; id <= 6; id++) {
            TestServer.postExpectingSuccess(URLUtils.interactPraise, TestServer.params("worksId", id));
            TestServer.postExpectingSuccess(URLUtils.interactcollect, TestServer.params("worksId", id));
        }
        Activity a = host(IndexFragment.class);
        RecyclerView news = a.findViewById(R.id.news_recycler_view);
        TestServer.idleUntil(() -> count(news) > 0);
        assertEquals(6, count(news)); // the featured page shows six at most
        opensDetail(a, item(news, 0).findViewById(R.id.cover), ((HomeNewsInfo) data(news).get(0)).getWorksId());

        ((HomeChildTitleView) a.findViewById(R.id.news_title_view)).findViewById(R.id.option_text).performClick();
        // follow() returns the activity that the tap on the news section's option text started,
        // here the full news list.
        FragmentActivity more = follow(a);
        RecyclerView list = more.findViewById(R.id.recycler_view);
        // Waiting for at least ten rows and then asserting exactly ten catches a first page larger
        // than ten; onLoadMore is then called directly on the hosted fragment in place of a
        // scroll, with the refresh layout as its argument.
        TestServer.idleUntil(() -> count(list) >= 10);
        assertEquals(10, count(list));
        ((OnLoadMoreListener) more.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .onLoadMore(more.findViewById(R.id.refresh_layout));
        TestServer.idleUntil(() -> count(list) > 10);
        List<?> shown = data(list);
        assertTrue(shown.size() > 10);
        assertNotEquals(key((HomeNewsInfo) shown.get(0)), key((HomeNewsInfo) shown.get(10))); // page two, not page one again
        // Row 10 is the first row of page two, so this detail is opened from data that only the
        // load-more call could have brought.
        opensDetail(more, item(list, 10), ((HomeNewsInfo) shown.get(10)).getWorksId());
    }

    @Test
    public void hotMoreListsTheHotWorksAndOneOpensDetail() throws Exception {
        Activity a = host(IndexFragment.class);
        RecyclerView hot = a.findViewById(R.id.hot_recycler_view);
        TestServer.idleUntil(() -> count(hot) > 0);
        ((HomeChildTitleView) a.findViewById(R.id.hot_title_view)).findViewById(R.id.option_text).performClick();
        // The tap was on the option text inside the hot section's title view; the activity it
        // started holds the full hot list.
        FragmentActivity more = follow(a);
        RecyclerView list = more.findViewById(R.id.recycler_view);
        TestServer.idleUntil(() -> count(list) > 1);
        assertTrue(count(list) > 1);
        // On this list the row's card_view is the tap target rather than a cover view.
        opensDetail(more, item(list, 1).findViewById(R.id.card_view), ((HomeHotInfo) data(list).get(1)).getId());
    }

    @Test
    public void galleryFindsOwnWorksByKeywordTypeAndMaterialAndAnEmptySearchShowsAll() throws Exception {
        // All three works share the prefix 六号画廊 and belong to a new artist, so a keyword search
        // isolates them from everything else on the server; their price is zero.
        artist("13960000011", "六号画师");
        int lake = upload("六号画廊湖", "6", "2", "蓝色", 0);    // 风景, 油画
        int hill = upload("六号画廊山", "6", "1", "绿色", 0);    // 风景, 国画
        int girl = upload("六号画廊人", "2", "1", "红色", 0);    // 人物, 国画

        Activity a = host(IndexFragment.class);
        a.findViewById(R.id.tab_gallery_text).performClick();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        RecyclerView types = a.findViewById(R.id.content_type_recycler_view);
        RecyclerView materials = a.findViewById(R.id.material_type_recycler_view);
        // Both chip lists must hold more than one entry because position 0 is the 全部 chip and the
        // real choices follow it.
        TestServer.idleUntil(() -> count(list) > 0 && count(types) > 1 && count(materials) > 1);
        assertEquals("全部", ((TextView) item(types, 0).findViewById(R.id.type_text)).getText().toString());

        search(a, "六号画廊");
        TestServer.idleUntil(() -> count(list) == 3);
        assertEquals(sorted(lake, hill, girl), ids(list));
        // themePosition finds the chip by its text, so the test does not depend on the order the
        // server sends themes in.
        item(types, themePosition(types, "风景")).performClick();
        TestServer.idleUntil(() -> count(list) == 2);
        assertEquals(sorted(lake, hill), ids(list));
        search(a, "六号画廊人"); // a new keyword keeps the chosen theme: no 风景 work has that name
        TestServer.idleUntil(() -> count(list) == 0);
        assertEquals(0, count(list));
        search(a, "六号画廊");
        TestServer.idleUntil(() -> count(list) == 2);
        item(materials, themePosition(materials, "国画")).performClick();
        TestServer.idleUntil(() -> count(list) == 1);
        assertEquals(sorted(hill), ids(list));
        item(types, 0).performClick(); // 全部 themes, still 国画
        TestServer.idleUntil(() -> count(list) == 2);
        assertEquals(sorted(hill, girl), ids(list));
        GalleryFragment gallery = fragment(a, GalleryFragment.class);
        // Emptying the adapter's data first gives the next wait a meaning: it only passes once the
        // refresh has delivered rows again.
        works(list).clear();
        gallery.onRefresh(gallery.getView().findViewById(R.id.refresh_layout)); // pulling down keeps the keyword and 国画
        TestServer.idleUntil(() -> count(list) > 0);
        assertEquals(sorted(hill, girl), ids(list));

        // Material back to 全部 while the keyword is still set brings back all three own works.
        item(materials, 0).performClick();
        TestServer.idleUntil(() -> count(list) == 3);
        // An empty keyword with 全部 for both theme and material should list every work the server
        // holds.
        search(a, "");
        List<Integer> all = allWorks();
        TestServer.idleUntil(() -> count(list) == Math.min(10, all.size())); // a page; the rest comes on scrolling
        // Each pass loads one more page and waits for growth; if a page adds nothing, idleUntil
        // gives up and the assert fails instead of the loop spinning forever.
        while (count(list) < all.size()) {
            int before = count(list);
            gallery.onLoadMore(gallery.getView().findViewById(R.id.refresh_layout));
            TestServer.idleUntil(() -> count(list) > before);
            assertTrue(count(list) > before);
        }
        // ids() sorts, so equality here means the pages together held exactly the server's works,
        // with no gaps or repeats across page boundaries.
        assertEquals(all, ids(list));
    }

    @Test
    public void galleryFilterPopupRefusesAWrongRangeThenFiltersByPriceAndColourInListAndGrid() throws Exception {
        // prices no other work has: 9 610 000 to 9 610 100 yuan
        artist("13960000012", "六号筛选师");
        // Prices are given in fen: 961000000 fen is 9 610 000 yuan, the lower bound, and 961010000
        // fen is 9 610 100 yuan, the upper bound; the black work lies inside the range, and
        // 961020000 fen is above it.
        int white = upload("六号筛选白", "1", "1", "白色", 961000000);
        int both = upload("六号筛选黑白", "1", "1", "黑色,白色", 961010000);
        upload("六号筛选黑", "1", "1", "黑色", 961005000);
        upload("六号筛选贵白", "1", "1", "白色", 961020000); // above the range

        Activity a = host(IndexFragment.class);
        a.findViewById(R.id.tab_gallery_text).performClick();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        TestServer.idleUntil(() -> count(list) > 0);

        a.findViewById(R.id.filter_text).performClick();
        // Robolectric's application shadow hands back the most recently shown popup, which is the
        // filter popup just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        RecyclerView colours = content.findViewById(R.id.color_recycler_view);
        TestServer.idleUntil(() -> count(colours) > 0);

        ((EditText) content.findViewById(R.id.min_price_edit)).setText("9610100");
        ((EditText) content.findViewById(R.id.max_price_edit)).setText("9610000");
        // Minimum above maximum must be refused with a toast, and the popup stays open so the
        // values can be corrected.
        content.findViewById(R.id.ok_text).performClick();
        assertEquals("最低价格不能高于最高价格", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        ((EditText) content.findViewById(R.id.min_price_edit)).setText("9610000");
        ((EditText) content.findViewById(R.id.max_price_edit)).setText("9610100");
        // A colour is chosen only after the chips have loaded; the popup's colour list fills from
        // the server asynchronously.
        item(colours, themePosition(colours, "白色")).performClick();
        content.findViewById(R.id.ok_text).performClick();
        assertFalse(popup.isShowing());
        TestServer.idleUntil(() -> count(list) == 2);
        // The black-only work fails the colour and the dearer white one fails the price; both
        // works at the edge prices pass, so the server treats both bounds as inclusive.
        assertEquals(sorted(white, both), ids(list));

        // Switching the mode replaces the adapter with the grid one, and the grid must show the
        // same filtered works.
        a.findViewById(R.id.change_mode_icon).performClick();
        assertTrue(list.getAdapter() instanceof GallerySearchGridAdapter);
        assertEquals(sorted(white, both), ids(list));
        opensDetail(a, item(list, 1), works(list).get(1).getId());
    }

    @Test
    public void aSearchDisposedByItsScreenAnswersNoOne() throws Exception {
        Answer<GallerySearchData> answer = new Answer<>();
        GallerySearchPresenter search = new GallerySearchPresenter(answer);
        // Page 1 of size 10 with every filter empty or -1; disposing straight afterwards must stop
        // the presenter from delivering to its view, so await is expected to yield null.
        search.perform(1, 10, "", "", "", -1, -1, -1, -1, "", "", "");
        search.dispose(); // as GalleryFragment.onDestroy does
        assertNull(answer.await());
    }

    @Test
    public void artistsPageOpensTheServersArtistPage() throws Exception {
        Activity a = host(IndexFragment.class);
        a.findViewById(R.id.tab_artist_text).performClick();
        // fragment() digs ArtistFragment out of the nested pager managers, and its WebView reports
        // the last url it was told to load.
        WebView web = fragment(a, ArtistFragment.class).getView().findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(TestServer.get().url() + "h5/artist/", url);
        // fetch() reads the same url over HTTP so the served page's content can be checked.
        assertTrue(fetch(url).contains("林岚")); // the server's page lists its artists
    }

    @Test
    public void discoverListsCurationsAlbumsAndDesignShowsThatOpenTheirPagesAndShare() throws Exception {
        TestServer.login("13960000013");
        String pic = TestServer.get().url() + "files/seed-d1.png";
        // Logged in as a member, the test saves one curation, one album, one derivative and a show
        // built from that derivative, all released, so each discover list has a known title.
        int curation = id(post("curatorial/save", "designName", "六号策展", "curator", "六号", "centerWell", pic,
                "preface", "序", "finish", 1, "isRelease", 1));
        int album = id(post("picture/save", "name", "六号画册", "cover", pic, "preface", "序", "finish", 1, "isRelease", 1));
        post("derivative/save", "derivativeId", 1, "worksId", 1, "pic", pic);
        // A page of one from derivative/list gives the id of the derivative just saved; id()
        // accepts either a map carrying an id or a bare number.
        int derivative = id(((List<?>) ((Map<?, ?>) post("derivative/list", "pageNum", 1, "pageSize", 1)).get("list")).get(0));
        int show = id(post("derivative/saveShow", "name", "六号设计展", "list", List.of(Map.of("derivativeId", derivative))));
        // Logging out makes the discover lists be seen as a visitor, which the share check below
        // relies on.
        UserKeeper.logout();

        Activity a = host(IndexFragment.class);
        a.findViewById(R.id.tab_interested_text).performClick();
        // Each row holds the fragment class, the title to look for, the h5 path prefix, the route
        // that reads the item back, its id, and the name of its share count field.
        Object[][] pages = {
                {CuratorFragment.class, "六号策展", "curation?id=" + curation, "curatorial/getCuratorial", curation, "size"},
                {Picture_albumFragment.class, "六号画册", "album/index.html?id=" + album, "picture/get", album, "shares"},
                {DerivativesFragment.class, "六号设计展", "derivative?id=" + show, "derivative/getShow", show, "shares"}};
        for (Object[] page : pages) {
            RecyclerView list = discoverList(a, page[0]);
            // The list fills asynchronously, so the test waits until the title appears before
            // asking for its position.
            TestServer.idleUntil(() -> position(list, (String) page[1]) >= 0);
            int at = position(list, (String) page[1]);
            assertTrue(page[1] + " listed", at >= 0);

            item(list, at).performClick();
            Intent web = shadowOf(a).getNextStartedActivity();
            String url = web.getBundleExtra(ArbitraryFragmentActivity.EXTRAS_BUNDLE).getString(BaseWebFragment.WEB_URL);
            assertTrue(url, url.startsWith(TestServer.get().url() + "h5/" + page[2]));
            assertTrue(fetch(url).contains((String) page[1]));

            item(list, at).findViewById(R.id.mFenXiang_curator).performClick(); // a visitor may not share
            assertEquals("登录之后才能分享", ShadowToast.getTextOfLatestToast());
        }

        // Logging in again lets the second pass share; the member's info is then fetched and bound
        // so the share buttons see a logged-in member.
        TestServer.login("13960000013");
        Answer<Object> member = new Answer<>();
        new FetchUserPresenter(new UserInfoView() { // as StartupService keeps the member's info
            @Override
            public void bindUser(UserInfo user) {
                member.onSuccess(user, "");
            }
        }).perform();
        // Blocks until bindUser has delivered the member, so the share taps below run after the
        // info is in place.
        member.await();
        for (Object[] page : pages) {
            RecyclerView list = discoverList(a, page[0]);
            item(list, position(list, (String) page[1])).findViewById(R.id.mFenXiang_curator).performClick();
            PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(share.isShowing());
            // Tapping the QQ entry records one share on the server, whose count is read back
            // through the route, id and field in stored.
            share.getContentView().findViewById(R.id.share_qq_text).performClick();
            String[] stored = {(String) page[3], String.valueOf(page[4]), (String) page[5]};
            TestServer.idleUntil(() -> count(stored) == 1);
            assertEquals(page[1] + " shared once", 1, count(stored));
        }
    }

    @Test
    public void articleOpensItsPageInArticleWebActivity() throws Exception {
        // ArticleFragment is hosted on its own, without the Index tab around it.
        Activity a = host(ArticleFragment.class);
        RecyclerView list = a.findViewById(R.id.mArticlePV);
        TestServer.idleUntil(() -> count(list) > 0);
        assertEquals(2, count(list)); // the two broadcasts at position 3

        // The second row's url ends in article/4; it is passed as the plain string extra "url".
        item(list, 1).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleWebActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("url");
        assertEquals(TestServer.get().url() + "h5/article/4", url);

        // Building ArticleWebActivity from that same intent checks that the activity hands the
        // extra to its WebView unchanged.
        Activity page = Robolectric.buildActivity(ArticleWebActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers ----

    static String key(HomeNewsInfo n) {
        // Works id, news type and time joined by slashes; two rows with the same key are the same
        // news entry, which is how a repeated page is spotted.
        return n.getWorksId() + "/" + n.getNewsType() + "/" + n.getTime();
    }

    static int count(RecyclerView rv) {
        // -1 separates a missing list or adapter from an empty one, so waits for more than zero
        // rows cannot pass early.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /**
     * The unchecked cast assumes the gallery's adapter, list or grid, is a BaseQuickAdapter
     * holding GallerySearchInfo rows.
     */
    @SuppressWarnings("unchecked")
    static List<GallerySearchInfo> works(RecyclerView rv) {
        return ((BaseQuickAdapter<GallerySearchInfo, ?>) rv.getAdapter()).getData();
    }

    static List<Integer> ids(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        for (GallerySearchInfo info : works(rv)) {
            ids.add(info.getId());
        }
        // Sorted so that comparisons with sorted() ignore the order rows appear in.
        Collections.sort(ids);
        return ids;
    }

    /** The ids (sorted) of every work the server holds, asked through the app's presenter. */
    static List<Integer> allWorks() throws Exception {
        Answer<GallerySearchData> answer = new Answer<>();
        // A single request of up to 1000 works, so the comparison with the gallery only holds
        // while the server has no more than that.
        new GallerySearchPresenter(answer).perform(1, 1000, "", "", "", -1, -1, -1, -1, "", "1", "2");
        List<Integer> ids = new ArrayList<>();
        for (GallerySearchInfo info : ((GallerySearchData) answer.await()).getData().getList()) {
            ids.add(info.getId());
        }
        Collections.sort(ids);
        return ids;
    }

    static List<Integer> sorted(Integer... ids) {
        // List.of gives an immutable list, so it is copied before sorting.
        List<Integer> list = new ArrayList<>(List.of(ids));
        Collections.sort(list);
        return list;
    }

    static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Taps the view and checks that the work's detail screen was started with its id. */
    static void opensDetail(Activity from, View tapped, int worksId) {
        // The detail screen must be the next started activity, and it gets the work's id as a
        // string extra named "id".
        tapped.performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ProductionDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(String.valueOf(worksId), started.getStringExtra("id"));
    }

    /** Logs in and becomes a verified artist, as the artist verification screen sends it. */
    static void artist(String phone, String nickname) throws Exception {
        // Every artist these tests create is sent with the same real name and ID number; only
        // phone and nickname vary.
        TestServer.login(phone);
        TestServer.becomeArtist(nickname, "王六", "110101199001016666");
    }

    /** Uploads a work as the upload screen does and returns the id the gallery gives it. */
    static int upload(String name, String theme, String type, String colour, int priceFen) throws Exception {
        // priceFen is in fen, for example 961000000 becomes 9 610 000 yuan in the gallery's price
        // filter; every work gets the same picture url and is marked as an original.
        ProductionInfo work = new ProductionInfo();
        work.setWorksName(name);
        work.setWorksPic("http://127.0.0.1/files/a.png");
        work.setWorksTheme(theme);
        work.setWorksType(type);
        work.setWorksColorLabel(colour);
        work.setGroundingOriginal("1");
        work.setGroundingOriginalPrice(priceFen);
        TestServer.upload(work);
        // The id is looked up by name, so each upload in these tests uses a name no other work
        // has.
        return TestServer.worksIdOf(name);
    }

    /** The fragment of that class inside the Index tab's pager. */
    static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // A breadth-first search: the list grows while it is walked by index, so pages nested at
        // any depth are reached; when nothing matches an AssertionError names the class.
        List<Fragment> found = new ArrayList<>(IndexFragment.indexFragment.getChildFragmentManager().getFragments());
        for (int i = 0; i < found.size(); i++) { // the Index tab's pages, then the pages they hold
            Fragment f = found.get(i);
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            found.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The page at the url, as the WebView would get it from the server. */
    static String fetch(String url) throws Exception {
        // The page is read in full and decoded as UTF-8 so that Chinese titles can be searched in
        // it.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Measuring and laying out at exactly 1080x1920 makes the RecyclerView create and bind rows,
     * which no window exists to do here.
     */
    static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /**
     * Scrolling and then laying out again binds the row at that position;
     * findViewHolderForAdapterPosition gives null for an unbound row, which would fail here with a
     * NullPointerException.
     */
    static View item(RecyclerView rv, int position) {
        layout(rv);
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the chip (type, material or colour) whose text is the label. */
    static int themePosition(RecyclerView rv, String label) {
        // Each chip is bound through item() in turn, so chips beyond the first screen are reached
        // as well.
        for (int i = 0; i < count(rv); i++) {
            View v = item(rv, i);
            // Type and material chips carry their text in type_text, colour chips in
            // color_name_text.
            TextView t = v.findViewById(R.id.type_text) != null ? v.findViewById(R.id.type_text) : v.findViewById(R.id.color_name_text);
            if (label.contentEquals(t.getText())) {
                return i;
            }
        }
        throw new AssertionError("no " + label);
    }

    /**
     * The editor action with IME_ACTION_SEARCH stands for pressing search on the keyboard, which
     * starts the gallery query.
     */
    static void search(Activity a, String keyword) {
        EditText edit = a.findViewById(R.id.gallery_search_edit);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Turns the discover pager to the page of that fragment (精品5幅展, 画册, 衍生品) and returns its list. */
    static RecyclerView discoverList(Activity a, Object type) {
        // The page index comes from the list order; any other class gives -1.
        ViewPager pager = a.findViewById(R.id.mViewPager_Interested);
        pager.setCurrentItem(List.of(CuratorFragment.class, Picture_albumFragment.class, DerivativesFragment.class).indexOf(type));
        // Idling runs the pending page switch so the page's fragment has a view to search.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(a, ((Class<?>) type).asSubclass(Fragment.class)).getView().findViewById(R.id.mYRecyclerView);
    }

    /** The position of the discover item whose title is the name, or -1. */
    static int position(RecyclerView rv, String name) {
        // Each row is turned into JSON and searched for the name as a whole quoted string, so it
        // matches a field whose value is exactly the name, not a longer title that contains it.
        List<?> items = data(rv);
        for (int i = 0; i < items.size(); i++) {
            String json = new Gson().toJson(items.get(i));
            if (json.contains("\"" + name + "\"")) {
                return i;
            }
        }
        return -1;
    }

    /** The share count the server keeps for an item: {route, id, field}. */
    static int count(String[] item) {
        // Any failure becomes an AssertionError because this runs inside idleUntil's lambda, where
        // checked exceptions cannot be thrown.
        try {
            return ((Number) ((Map<?, ?>) post(item[0], "id", Integer.parseInt(item[1]))).get(item[2])).intValue();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Gson reads JSON numbers into a Map as doubles, hence the cast to Number and intValue.
     */
    static int id(Object data) {
        return ((Number) (data instanceof Map ? ((Map<?, ?>) data).get("id") : data)).intValue();
    }

    /** Posts to the server as the app's xUtils screens do (with the member's token) and returns the answer's data. */
    static Object post(String path, Object... kv) throws Exception {
        // The server answer is parsed into a plain Map and only its data member is returned, a
        // Map, a list or a number depending on the route.
        String answer = TestServer.postExpectingSuccess(URLUtils.BASE_URL + path, TestServer.params(kv));
        return new Gson().fromJson(answer, Map.class).get("data");
    }
}
