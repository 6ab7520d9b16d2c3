/*
 * Runs the derivative flows against TestServer: one account uploads a work that offers
 * derivatives, and a second account clicks through the screens. After each step the test reads the
 * design library, cart, shows and orders back from the server to check what was stored. The
 * helpers at the end seed designs and read these lists; designed and myShows pass
 * UserKeeper.getUserId(), so they act for whoever logged in last. For that reason each test logs
 * in as the artist first and as the buyer second. Each test uses its own phone numbers, so the
 * length checks on the library and shows start from an empty account.
 */
package com.brilavel.yijia.derivative;

import static com.brilavel.yijia.Screens.pageCalls;
import static com.brilavel.yijia.Screens.shareOn;
import static com.brilavel.yijia.TestServer.params;
import static com.brilavel.yijia.TestServer.post;
import static com.brilavel.yijia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.activity.ConfirmOrderActivity;
import com.brilavel.yijia.activity.MakeDerivativeActivity;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.activity.derivative.BugDerivativeActivity;
import com.brilavel.yijia.activity.derivative.DerivativeActivity;
import com.brilavel.yijia.album.AlbumTest;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.NoScrollGridView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Derivatives: made from a work, the design library and design shows, bought into the cart or an order. */
@RunWith(RobolectricTestRunner.class)
public class DerivativeTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        AlbumTest.screens();
    }

    @Test
    public void phoneCaseOfAWorkGoesToTheDesignLibraryTheCartAndAnOrder() throws Exception {
        // artistWork leaves the artist logged in, and the next login switches to the buyer, so
        // every later read and click belongs to the buyer.
        int work = artistWork("13910000021", "i10衍生");
        AlbumTest.login("13910000022");
        // maker walks the work's detail screen to the derivative type named here and returns the
        // maker once its price has loaded.
        MakeDerivativeActivity make = maker(work, "手机壳");

        // the type's two sizes; the second is chosen, the count raised to two
        assertEquals("尺寸", text(make, R.id.tv_type));
        // material1 shows the first size. Clicking material2 chooses the second size, and tv_add
        // raises the count from one to two, so ¥136 is the figure for iPhone X at a count of two.
        assertEquals("iPhone 8", text(make, R.id.material1));
        make.findViewById(R.id.material2).performClick();
        make.findViewById(R.id.tv_add).performClick();
        assertEquals("¥136", text(make, R.id.production_price));
        assertEquals("iPhone X", text(make, R.id.production_size));

        // The library check expects exactly one row because the buyer account is new.
        make.findViewById(R.id.tv_add_shejiku).performClick();
        TestServer.idleUntil(() -> "加入设计库成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray mine = designLibrary();
        assertEquals(1, mine.length());
        assertEquals("手机壳", mine.getJSONObject(0).getString("derivativeName"));
        // priceId 7 comes from choosing the second size: the show test starts from a design saved
        // with priceId 6 and reaches 7 after the same material2 click.
        assertEquals(7, mine.getJSONObject(0).getInt("priceId"));
        assertEquals(work, mine.getJSONObject(0).getInt("worksId"));
        // The stored picture is an http URL, not a local file path.
        assertTrue(mine.getJSONObject(0).getString("pic").startsWith("http"));

        // 加入购物车 and 立即购买 from the maker: its two pictures are made again each time
        make.findViewById(R.id.iv_gouwuce).performClick();
        TestServer.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // cart() returns the server's rows; row 0 is the only one, because this is a fresh
        // account.
        JSONObject row = cart().getJSONObject(0);
        assertEquals(7, row.getInt("priceId"));
        assertEquals(2, row.getInt("printNum"));
        make.findViewById(R.id.iv_lijigoumai).performClick();
        // Waits for the maker to finish before taking the intent it started, so the next started
        // activity is the confirm screen.
        TestServer.idleUntil(make::isFinishing);
        Intent confirm = shadowOf(make).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm intent carries the new order's id as the int extra "id"; getOrder with type
        // "1" returns that order with its lines under data.list.
        JSONObject bought = new JSONObject(post(URLUtils.orderGetOrder,
                params("id", confirm.getIntExtra("id", 0), "type", "1")))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(2, bought.getInt("buyNum"));
        assertEquals(7, bought.getInt("priceId"));
        assertTrue(bought.getString("meprintPic").startsWith("http"));
    }

    @Test
    public void designLibraryDeletesOneAndSavesTheRestAsASharedShow() throws Exception {
        // Types 1 to 3 are saved in that order with priceIds 4, 5 and 6, so type 3 is the newest.
        // The library lists the newest first: deleting item 0 removes 手机壳 and leaves 腰枕 and 抱枕,
        // which means type 3 is 手机壳 and types 2 and 1 remain.
        int work = artistWork("13910000023", "i10设计展");
        AlbumTest.login("13910000024");
        for (int type = 1; type <= 3; type++) {
            designed(work, type, 3 + type);
        }
        DerivativeActivity shows = Robolectric.buildActivity(DerivativeActivity.class).setup().get();
        // A visible tv_not means the member has no design shows yet; the wait lets the first list
        // load finish.
        TestServer.idleUntil(() -> shows.findViewById(R.id.tv_not).getVisibility() == View.VISIBLE);
        shows.findViewById(R.id.iv_make).performClick();
        // This is the derivative package's MakeDerivativeActivity, the library picker opened by
        // iv_make. It is a different class from activity.MakeDerivativeActivity, the maker, which
        // is why the full name is written out.
        com.brilavel.yijia.activity.derivative.MakeDerivativeActivity library = Robolectric.buildActivity(
                com.brilavel.yijia.activity.derivative.MakeDerivativeActivity.class,
                shadowOf(shows).getNextStartedActivity()).setup().get();
        GridView grid = library.findViewById(R.id.gv_content);
        // The grid gets an adapter only once the library has loaded.
        TestServer.idleUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());

        // 选择: nothing chosen is refused; then the newest (手机壳) is deleted
        library.findViewById(R.id.tv_right).performClick();
        // tv_right enters selection mode. With nothing chosen, delete and finish each refuse with
        // their own toast.
        library.findViewById(R.id.tv_delect).performClick();
        assertEquals("请选择要删除的衍生品", ShadowToast.getTextOfLatestToast());
        library.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择衍生品", ShadowToast.getTextOfLatestToast());
        item(grid, 0).performClick();
        library.findViewById(R.id.tv_delect).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.idleUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals(List.of("腰枕", "抱枕"), names(designLibrary(), "derivativeName"));

        // the other two become a design show; its name is asked for
        library.findViewById(R.id.tv_right).performClick();
        // Both remaining items are chosen. Finish opens a dialog that asks for the show's name.
        item(grid, 0).performClick();
        item(grid, 1).performClick();
        library.findViewById(R.id.tv_finish).performClick();
        // The reference to the confirm button is kept so the same button can be clicked again
        // after the name is filled in; the first click, with an empty name, is refused.
        View named = ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren);
        named.performClick();
        assertEquals("请输入设计展名称", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("i10枕头展");
        named.performClick();
        TestServer.idleUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the saved dialog's 分享 opens the share window; QQ shares it and closes the library
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren) != named);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        // shareOn picks QQ in the share window that opened; sharing from here also finishes the
        // library screen.
        shareOn(R.id.share_qq_text);
        assertTrue(library.isFinishing());

        // 我的设计展 is refreshed; its share button shares again (WeChat)
        TestServer.idleUntil(() -> shows.findViewById(R.id.tv_not).getVisibility() == View.GONE);
        NoScrollGridView list = shows.findViewById(R.id.gv_content);
        // item builds the view for row 0, so desc_text shows the name typed in the dialog.
        assertEquals("i10枕头展", ((TextView) item(list, 0).findViewById(R.id.desc_text)).getText().toString());
        item(list, 0).findViewById(R.id.iv_fengxiang).performClick();
        shareOn(R.id.share_wechat_text);
        JSONObject show = myShows().getJSONObject(0);
        // shares reaches two after the QQ share and this WeChat share; the count is polled because
        // it can lag behind the click.
        TestServer.idleUntil(() -> myShows().optJSONObject(0).optInt("shares") == 2);
        assertEquals(2, myShows().getJSONObject(0).getInt("shares"));
        assertTrue(show.getString("pic").startsWith("http"));

        // a long press deletes it
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // tv_not shows again once the last show is deleted.
        TestServer.idleUntil(() -> shows.findViewById(R.id.tv_not).getVisibility() == View.VISIBLE);
        assertEquals(0, myShows().length());
    }

    @Test
    public void emptyDesignLibraryHasNothingToChoose() throws Exception {
        AlbumTest.login("13910000025");
        com.brilavel.yijia.activity.derivative.MakeDerivativeActivity library = Robolectric.buildActivity(
                com.brilavel.yijia.activity.derivative.MakeDerivativeActivity.class).setup().get();
        // nomore appears once the empty library has loaded, and only then does tv_right refuse.
        TestServer.idleUntil(() -> library.findViewById(R.id.nomore).getVisibility() == View.VISIBLE);
        library.findViewById(R.id.tv_right).performClick();
        assertEquals("当前没有可选择的衍生品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void derivativeOfAShowIsKeptPutInTheCartAndBought() throws Exception {
        int work = artistWork("13910000026", "i10购买");
        AlbumTest.login("13910000027");
        // A type-3 design with priceId 6 is saved for the buyer; its server id then goes into a
        // show saved straight through derivative/save/show, without the UI.
        designed(work, 3, 6);
        int designed = designLibrary().getJSONObject(0).getInt("id");
        assertTrue(post(URLUtils.derivativeSaveShow, params("list", List.of(Map.of("derivativeId", designed)),
                "name", "i10手机壳展")).startsWith("{"));

        // 我的设计展 › the show's page › its 购买 button
        DerivativeActivity shows = Robolectric.buildActivity(DerivativeActivity.class).setup().get();
        NoScrollGridView list = shows.findViewById(R.id.gv_content);
        TestServer.idleUntil(() -> list.getAdapter() != null);
        item(list, 0).performClick();
        ArbitraryFragmentActivity host = Robolectric.buildActivity(ArbitraryFragmentActivity.class,
                shadowOf(shows).getNextStartedActivity()).setup().get();
        // Under Robolectric the WebView only records the URL it was given. The page is therefore
        // fetched from that URL directly, and the data-json attribute is read, HTML-unescaped with
        // Html.fromHtml, and passed to gotoBugDerivative as the page's script would pass it.
        WebView web = host.findViewById(R.id.web_view);
        String page;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher json = Pattern.compile("data-json=\"([^\"]*)\"").matcher(page);
        // The page text is the failure message, so a page without data-json can be seen.
        assertTrue(page, json.find());
        pageCalls(web, "gotoBugDerivative", Html.fromHtml(json.group(1), Html.FROM_HTML_MODE_LEGACY).toString());
        Intent buy = shadowOf(host).getNextStartedActivity();
        BugDerivativeActivity bug = Robolectric.buildActivity(BugDerivativeActivity.class, buy).setup().get();
        // The price shows ¥ only after the derivative's details have loaded.
        TestServer.idleUntil(() -> text(bug, R.id.production_price).startsWith("¥"));

        // the second model, the count not below one, then two
        assertEquals("手机壳", text(bug, R.id.tv_title));
        bug.findViewById(R.id.material2).performClick();
        // At a count of one, tv_minus leaves the count at one; tv_add then raises it to two.
        bug.findViewById(R.id.tv_minus).performClick();
        assertEquals("1", text(bug, R.id.et_count));
        bug.findViewById(R.id.tv_add).performClick();
        assertEquals("¥136", text(bug, R.id.production_price));
        assertEquals("iPhone X", text(bug, R.id.production_size));

        // 加入设计库 keeps a copy in my design library
        bug.findViewById(R.id.tv_add_shejiku).performClick();
        TestServer.idleUntil(() -> "加入设计库成功".equals(ShadowToast.getTextOfLatestToast()));
        // The library now has two rows: the saved design and the new copy. The copy is listed
        // first and has the second size's priceId 7.
        assertEquals(7, designLibrary().getJSONObject(0).getInt("priceId"));
        assertEquals(2, designLibrary().length());

        bug.findViewById(R.id.iv_gouwuce).performClick();
        TestServer.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject row = cart().getJSONObject(0);
        // buyType "3" marks a derivative bought from a show. meprintPic is m3.png, the picture
        // designed() stored for type 3, carried over unchanged.
        assertEquals("3", row.getString("buyType"));
        assertEquals(7, row.getInt("priceId"));
        assertEquals(2, row.getInt("printNum"));
        assertEquals("http://127.0.0.1/files/m3.png", row.getString("meprintPic"));

        bug.findViewById(R.id.iv_lijigoumai).performClick();
        TestServer.idleUntil(bug::isFinishing);
        Intent confirm = shadowOf(bug).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        JSONObject order = new JSONObject(post(URLUtils.orderGetOrder,
                params("id", confirm.getIntExtra("id", 0), "type", "1"))).getJSONObject("data");
        // payAmount 13600 belongs to the order for two items at priceId 7, the same choice that
        // displayed ¥136.
        assertEquals(13600, order.getInt("payAmount"));
        assertEquals(2, order.getJSONArray("list").getJSONObject(0).getInt("buyNum"));
        assertEquals(7, order.getJSONArray("list").getJSONObject(0).getInt("priceId"));
    }

    @Test
    public void showPageSendsAVisitorToLogIn() throws Exception {
        // With no one logged in, the bridge call below must be refused by a toast and start no
        // activity.
        UserKeeper.logout();
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The URL is DERIVA_SHARE_URL followed by "1&client=0".
        BaseWebFragment.show(from, Constants.DERIVA_SHARE_URL + 1 + "&client=0", "衍生品设计展");
        ArbitraryFragmentActivity host = Robolectric.buildActivity(ArbitraryFragmentActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // A JSON object with only a type is enough to reach the login check.
        pageCalls(host.findViewById(R.id.web_view), "gotoBugDerivative", "{\"type\":\"抱枕\"}");
        assertEquals("登录后才能查看详情", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    /** Puts a derivative of the work in the member's design library as the maker does (derivative/save). */
    static void designed(int work, int type, int priceId) throws Exception {
        // derivativeId carries the type number. The picture names end in the type, so type 3 gives
        // d3.png and m3.png, and later checks can tell which design a row came from.
        assertTrue(post(URLUtils.derivativeSave, params("derivativeId", type, "memberId", UserKeeper.getUserId(),
                "pic", "http://127.0.0.1/files/d" + type + ".png", "priceId", priceId, "remarks", "", "worksId", work,
                "meprintPic", "http://127.0.0.1/files/m" + type + ".png")).startsWith("{"));
    }

    /**
     * Builds a new, detached view for the position instead of reading the on-screen child. Clicks
     * on it reach the listeners the adapter sets inside getView, but not the grid's own item
     * listeners, which is why the long press lays the grid out and uses getChildAt.
     */
    static View item(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    static JSONArray myShows() {
        try {
            // pageSize 100 brings every show back in one page.
            return new JSONObject(post(URLUtils.derivativeListShow,
                    params("memberId", UserKeeper.getUserId(), "pageNum", 1, "pageSize", 100)))
                    .getJSONObject("data").getJSONArray("list");
        } catch (Exception e) {
            // Checked exceptions become an AssertionError, so myShows can be called inside the
            // idleUntil lambda.
            throw new AssertionError(e);
        }
    }

    static List<String> names(JSONArray list, String field) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            // Names are kept in list order; a row without the field makes getString throw.
            out.add(list.getJSONObject(i).getString(field));
        }
        return out;
    }

    /** The work's detail, its derivative tab, the type named: the maker as the detail opens it. */
    static MakeDerivativeActivity maker(int work, String type) throws Exception {
        Intent open = new Intent(Intent.ACTION_VIEW).putExtra("id", String.valueOf(work));
        ProductionDetailActivity detail = Robolectric.buildActivity(ProductionDetailActivity.class, open).setup().get();
        // mProductionInfo stays null until the work's detail has loaded.
        TestServer.idleUntil(() -> detail.mProductionInfo != null);
        // The tab is switched first, so tv_buy is refused with the type toast because no
        // derivative type has been chosen yet.
        detail.findViewById(R.id.tv_yanshengpin).performClick();
        detail.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择衍生品类型", ShadowToast.getTextOfLatestToast());
        NoScrollGridView grid = detail.findViewById(R.id.nsvg_yanshengpin);
        TestServer.idleUntil(() -> grid.getAdapter() != null);
        // Every item whose desc_text equals type is clicked. If none matches, nothing is started
        // and next is null.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (type.equals(((TextView) item.findViewById(R.id.desc_text)).getText().toString())) {
                item.performClick();
            }
        }
        Intent next = shadowOf(detail).getNextStartedActivity();
        MakeDerivativeActivity make = Robolectric.buildActivity(MakeDerivativeActivity.class, next).setup().get();
        // The maker's price shows ¥ once its sizes and prices have loaded.
        TestServer.idleUntil(() -> text(make, R.id.production_price).startsWith("¥"));
        return make;
    }

    /** The member's cart as the server keeps it. */
    static JSONArray cart() throws Exception {
        return new JSONObject(post(URLUtils.orderSelectShopping, params("pageNum", 1, "pageSize", 100)))
                .getJSONObject("data").getJSONArray("list");
    }

    /** The member's derivatives as the server keeps them. */
    static JSONArray designLibrary() throws Exception {
        return new JSONObject(post(URLUtils.derivativeList, params("pageNum", 1, "pageSize", 100)))
                .getJSONObject("data").getJSONArray("list");
    }

    /** An artist uploads a work that offers derivatives; its id as the gallery lists it. */
    static int artistWork(String phone, String name) throws Exception {
        AlbumTest.login(phone);
        TestServer.becomeArtist("i10设计师", "王十", "110101199001011021");
        ProductionInfo work = new ProductionInfo();
        work.setWorksName(name);
        work.setWorksPic("http://127.0.0.1/files/" + phone + ".png");
        work.setWorksType("1");
        work.setStartTime("2018-5");
        work.setGroundingDerivative("1");
        TestServer.upload(work);
        // The id is looked up by the work's name, so each test passes a name of its own.
        return TestServer.worksIdOf(name);
    }
}
