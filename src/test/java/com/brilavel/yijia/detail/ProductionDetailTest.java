/*
 * Tests the work detail screen under Robolectric against TestServer, through the taps a user makes
 * and the toasts, started intents, popups and stored records that follow. uploadWork logs in as a
 * new artist and uploads a work with two pictures, a 60*40 size and the grounding flags set to
 * "1", returning the id the gallery gives it. open and opened start ProductionDetailActivity with
 * the id as a String extra and wait until mProductionInfo is filled; tests then switch to another
 * user. buyPrint drives the print popup to an order and orderLine reads that order's first line
 * back from order/getOrder, so the print tests share both.
 */
package com.brilavel.yijia.detail;

import static com.brilavel.yijia.Screens.field;
import static com.brilavel.yijia.TestServer.params;
import static com.brilavel.yijia.TestServer.post;
import static com.brilavel.yijia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.activity.ConfirmOrderActivity;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.activity.ProductionDetailDescActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.fragment.ProfileWebFragment;
import com.brilavel.yijia.fragment.productioninfo.BanhuaFragment;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.widget.NoScrollGridView;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The works detail screen and what it does, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ProductionDetailTest {

    /**
     * Calls TestServer.get() before each test; the returned object is not kept.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /** An artist (own phone) uploads a work through the app's presenters; returns its id as the gallery lists it. */
    private static int uploadWork(String phone, String name) throws Exception {
        TestServer.login(phone);
        // Names come from slices of the phone: for 13970000001, substring(7) gives "0001" and the
        // artist name "画家0001", and the last argument is 13 fixed digits plus substring(6), 18 in
        // all.
        TestServer.becomeArtist("画家" + phone.substring(7), "李" + phone.substring(9),
                "1101011990010" + phone.substring(6));
        ProductionInfo work = new ProductionInfo();
        work.setWorksName(name);
        // Two comma-separated pictures, which is why the image lists later count 2.
        work.setWorksPic("http://127.0.0.1/files/a.png,http://127.0.0.1/files/b.png");
        work.setWorksInspiration(name + "：雨后写生");
        work.setWorksLength(60);
        work.setWorksWidth(40);
        work.setWorksMount("2");
        work.setGroundingOriginal("1");
        // 50000 fen, which the buy popup shows as a price starting with 500.
        work.setGroundingOriginalPrice(50000);
        work.setGroundingPrint("1");
        // The 3 here matches the three editions the print popup offers later.
        work.setGroundingPrintSize(3);
        work.setGroundingDerivative("1");
        work.setGroundingCopyright("1");
        TestServer.upload(work);
        // The id is looked up by the work's name, so each test uploads under its own name.
        return TestServer.worksIdOf(name);
    }

    /** Opens the detail as the home and gallery lists do: extra "id" as a String. */
    private static ProductionDetailActivity open(int id) throws InterruptedException {
        return opened(id).get();
    }

    /** open(id)'s activity controller, once the details have come. */
    private static ActivityController<ProductionDetailActivity> opened(int id) throws InterruptedException {
        // The id goes in as a String, and the component is set by package and class name.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("id", String.valueOf(id));
        intent.setClassName("com.brilavel.yijia", ProductionDetailActivity.class.getName());
        // setup() takes the activity through create, start and resume before the wait.
        ActivityController<ProductionDetailActivity> c = Robolectric.buildActivity(ProductionDetailActivity.class, intent).setup();
        // mProductionInfo stays null until the detail request is answered, so views that depend on
        // it are read only after this.
        TestServer.idleUntil(() -> c.get().mProductionInfo != null);
        return c;
    }

    @Test
    public void opensWorkWithImagesArtistAndDescription() throws Exception {
        int id = uploadWork("13970000001", "雨后山居");
        TestServer.login("13970000002");
        ProductionDetailActivity a = open(id);

        assertEquals("雨后山居", text(a, R.id.production_name));
        assertEquals("画家0001", text(a, R.id.user_name_text));
        assertEquals("雨后山居：雨后写生", text(a, R.id.desc_text));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        // the original tab: the work's facts and the server's service notes (one picture in the seed)
        TestServer.idleUntil(() -> a.findViewById(R.id.tv_cicun) != null);
        assertEquals("作品尺寸：60*40cm", text(a, R.id.tv_cicun));
        assertEquals("装裱状态: 未装裱", text(a, R.id.tv_zhuangbiao));
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.ll_yuanhua_content)).getChildCount());

        // the artist's avatar opens the artist's page
        a.findViewById(R.id.avatar).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check reads the next
        // screen started.
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(ProfileWebFragment.class.getName(), Screens.screenOf(profile));
        // The artist page's URL is BaseUrl plus the achievement path plus the work's artist id,
        // passed in the host activity's extras bundle.
        assertEquals(URLUtils.BaseUrl + "personal/achievement/" + a.mProductionInfo.getArtistId(), profile
                .getBundleExtra(ArbitraryFragmentActivity.EXTRAS_BUNDLE).getString("web_url"));

        a.findViewById(R.id.desc_text).performClick();
        Intent desc = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductionDetailDescActivity.class.getName(), desc.getComponent().getClassName());
        // The description screen is built from the very intent the detail started, so it sees the
        // same extras.
        ProductionDetailDescActivity d = Robolectric.buildActivity(ProductionDetailDescActivity.class, desc).setup().get();
        assertEquals("雨后山居：雨后写生", text(d, R.id.tv_detail_desc));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void missingWorkShowsTheServersError() throws Exception {
        TestServer.login("13970000003");
        // No work has this id, so the server's error text is what the screen toasts.
        Intent intent = new Intent().putExtra("id", "99999");
        Robolectric.buildActivity(ProductionDetailActivity.class, intent).setup();
        TestServer.idleUntil(() -> "作品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("作品不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Like, collect and follow each toggle a selected state and the shown count or label, and a
     * second screen reads the same states back from the server.
     */
    @Test
    public void likeCollectFollowAndUndo() throws Exception {
        int id = uploadWork("13970000004", "松风图");
        TestServer.login("13970000005");
        ProductionDetailActivity a = open(id);
        View praise = a.findViewById(R.id.tv_praise);
        View collect = a.findViewById(R.id.tv_collect);
        TextView follow = a.findViewById(R.id.tv_follow);

        praise.performClick();
        TestServer.idleUntil(() -> praise.isSelected());
        assertTrue(praise.isSelected());
        assertEquals("1", text(a, R.id.tv_praise));
        collect.performClick();
        TestServer.idleUntil(() -> collect.isSelected());
        assertTrue(collect.isSelected());
        assertEquals("1", text(a, R.id.tv_collect));
        follow.performClick();
        TestServer.idleUntil(() -> follow.isSelected());
        assertEquals("已关注", follow.getText().toString());

        // a fresh screen reads the same states back from the server
        ProductionDetailActivity again = open(id);
        assertTrue(again.findViewById(R.id.tv_praise).isSelected());
        assertTrue(again.findViewById(R.id.tv_collect).isSelected());
        assertTrue(again.findViewById(R.id.tv_follow).isSelected());

        // The undo taps go to the first screen, whose counts fall from 1 back to 0.
        praise.performClick();
        TestServer.idleUntil(() -> !praise.isSelected());
        assertEquals("0", text(a, R.id.tv_praise));
        collect.performClick();
        TestServer.idleUntil(() -> !collect.isSelected());
        assertEquals("0", text(a, R.id.tv_collect));
        follow.performClick();
        TestServer.idleUntil(() -> !follow.isSelected());
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void interactionsNeedLogin() throws Exception {
        int id = uploadWork("13970000006", "竹石");
        // With nobody logged in the praise tap is refused at once with a toast and the count stays
        // at 0.
        com.brilavel.yijia.utils.UserKeeper.logout();
        ProductionDetailActivity a = open(id);
        a.findViewById(R.id.tv_praise).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(a, R.id.tv_praise));
    }

    @Test
    public void commentIsPostedAndListedEmptyOneRefused() throws Exception {
        int id = uploadWork("13970000007", "秋江独钓");
        TestServer.login("13970000008");
        ProductionDetailActivity a = open(id);
        RecyclerView list = a.findViewById(R.id.rv_comment);
        // A new work starts with no comments.
        assertEquals(0, list.getAdapter().getItemCount());

        a.findViewById(R.id.tv_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        // The empty comment is refused in the dialog itself with a toast.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("笔墨很好");
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        // Both the list and the count label update after the server accepts the comment; the wait
        // needs both.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1 && text(a, R.id.tv_comment_count).equals("评论(1)"));
        assertEquals("评论(1)", text(a, R.id.tv_comment_count));
        // A fresh screen lists the comment, so it was stored and not only shown locally.
        RecyclerView again = open(id).findViewById(R.id.rv_comment);
        TestServer.idleUntil(() -> again.getAdapter().getItemCount() == 1);
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void shareIsRecordedWithTheServer() throws Exception {
        int id = uploadWork("13970000009", "夏山图");
        TestServer.login("13970000010");
        ProductionDetailActivity a = open(id);
        a.findViewById(R.id.iv_share).performClick();
        // The share menu is a popup; the three taps below go to its WeChat, QQ and Facebook
        // entries in turn.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.share_wechat_text).performClick();
        popup.getContentView().findViewById(R.id.share_qq_text).performClick();
        // the installed app holds its manifest's INTERNET permission, which the Facebook SDK checks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        popup.getContentView().findViewById(R.id.share_facebook_text).performClick();

        // each platform got the work's page: the WeChat SDK a request (it refuses: no WeChat here), the QQ stand-in the page, Facebook its dialog
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        assertTrue(ShadowLog.getLogsForTag("Tencent").stream().anyMatch(l -> l.msg.contains("shareToQQ")
                && l.msg.contains("夏山图") && l.msg.contains(String.valueOf(id))));
        Intent facebook = shadowOf(a).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", facebook.getComponent().getClassName());

        // the owner sees both shares in his share list
        TestServer.login("13970000009");
        // A one-element array lets the lambda keep the last answer for the message of the
        // assertion below.
        String[] answer = new String[1];
        // Shares are recorded asynchronously, so the owner's share list is fetched again until all
        // three platforms appear.
        TestServer.idleUntil(() -> {
            try {
                answer[0] = post(URLUtils.FenXiangLieBiao, params("pageNum", 1, "pageSize", 10));
            } catch (InterruptedException e) {
                // The lambda cannot throw the checked InterruptedException, so it is wrapped.
                throw new RuntimeException(e);
            }
            return answer[0].contains("qq") && answer[0].contains("wechat") && answer[0].contains("facebook");
        });
        assertTrue(answer[0], answer[0].contains("夏山图") && answer[0].contains("wechat") && answer[0].contains("qq")
                && answer[0].contains("facebook"));
    }

    @Test
    public void originalIsBoughtWithItsMountChoice() throws Exception {
        int id = uploadWork("13970000011", "春溪图");
        TestServer.login("13970000012");
        ProductionDetailActivity a = open(id);
        a.findViewById(R.id.tv_buy).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();

        // Finishing before a mount is chosen is refused with a toast.
        content.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择装裱框", ShadowToast.getTextOfLatestToast());

        content.findViewById(R.id.framed_choice7).performClick();
        // The 50000 fen uploaded shows as a price starting with 500.
        assertTrue(((TextView) content.findViewById(R.id.production_price)).getText().toString().startsWith("500"));
        content.findViewById(R.id.tv_finish).performClick();
        // The confirmation is started only after the order request is answered, so startedBy waits
        // for it.
        Intent confirm = startedBy(a);
        assertNotNull(confirm);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.getIntExtra("id", 0) > 0);
    }

    @Test
    public void printEditionIsOrderedAndATakenOneRefused() throws Exception {
        int id = uploadWork("13970000015", "墨竹图");
        TestServer.login("13970000016");
        ProductionDetailActivity a = open(id);
        // Edition 2 at the 50*70 size orders buy type "2", print number 2 and a price of 600.
        JSONObject line = orderLine(buyPrint(a, 2));
        assertEquals("2", line.getString("buyType"));
        assertEquals(2, line.getInt("printNum"));
        assertEquals("50*70", line.getString("worksSize"));
        assertEquals(600, line.getInt("wirksPriceY"));

        // edition 2 is now taken: another buyer choosing it is refused by the server
        TestServer.login("13970000017");
        ProductionDetailActivity b = open(id);
        // The server refuses the taken edition, so no screen is started and buyPrint returns null.
        assertNull(buyPrint(b, 2));
        TestServer.idleUntil(() -> "版号2已售出".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("版号2已售出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenBuiltAgainAfterRotationStillSellsPrints() throws Exception {
        int id = uploadWork("13970000018", "寒林图");
        TestServer.login("13970000019");
        ActivityController<ProductionDetailActivity> c = opened(id);
        // recreate() replaces the activity instance, so c.get() afterwards gives the new one,
        // whose details and tab load again.
        c.recreate();
        ProductionDetailActivity a = c.get();
        TestServer.idleUntil(() -> a.mProductionInfo != null && a.findViewById(R.id.tv_cicun) != null);
        assertEquals("作品尺寸：60*40cm", text(a, R.id.tv_cicun));
        // Edition 1 can still be bought from the rebuilt screen.
        assertEquals(1, orderLine(buyPrint(a, 1)).getInt("printNum"));
    }

    /**
     * On the prints tab taps buy, checks each refusal of the popup (mount, size, edition), then picks the white frame,
     * the middle size and the given edition: what the screen started (null if nothing).
     */
    private static Intent buyPrint(ProductionDetailActivity a, int edition) throws Exception {
        // Switches to the prints tab and takes the last BanhuaFragment in the manager's list.
        a.findViewById(R.id.tv_banhua).performClick();
        BanhuaFragment tab = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BanhuaFragment) {
                tab = (BanhuaFragment) f;
            }
        }
        // An effectively final copy, so the lambda below can use it.
        BanhuaFragment banhua = tab;
        // The two fields are read reflectively by name; both are null until the tab's price and
        // edition data are loaded, and the popup needs them.
        TestServer.idleUntil(() -> field(banhua, "galleryWorksPrice") != null && field(banhua, "getPrintNum") != null);
        a.findViewById(R.id.tv_buy).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup checks mount, then size, then edition, and each refusal is a toast.
        content.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择装裱框", ShadowToast.getTextOfLatestToast());
        content.findViewById(R.id.framed_choice4).performClick();
        content.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择尺寸", ShadowToast.getTextOfLatestToast());
        // The middle size is 50*70 and sets the price to 600.
        content.findViewById(R.id.size_zhong).performClick();
        assertEquals("50*70", ((TextView) content.findViewById(R.id.size_zhong)).getText().toString());
        assertEquals("600", ((TextView) content.findViewById(R.id.production_price)).getText().toString());
        content.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择版号", ShadowToast.getTextOfLatestToast());

        // the work has 3 editions: one tab "1-3" showing 1, 2 and 3 only
        ListView plate = content.findViewById(R.id.lv_plate);
        assertEquals(1, plate.getAdapter().getCount());
        View row = plate.getAdapter().getView(0, null, plate);
        assertEquals("1-3", ((TextView) row.findViewById(R.id.version1)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.version_content3)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.version_content4).getVisibility());
        // Edition 1 to 3 maps to index 0 to 2; any other edition falls outside the array.
        int[] ids = {R.id.version_content1, R.id.version_content2, R.id.version_content3};
        row.findViewById(ids[edition - 1]).performClick();
        content.findViewById(R.id.tv_finish).performClick();
        // The order answers off the main thread, so this gives it up to 30 rounds of idling plus
        // 10 ms sleeps before giving up; after that getNextStartedActivity returns null.
        for (int i = 0; i < 30 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            TestServer.idleUntil(() -> true);
            Thread.sleep(10);
        }
        return shadowOf(a).getNextStartedActivity();
    }

    /** The screen that the activity started next, once it has started one. */
    private static Intent startedBy(Activity from) throws InterruptedException {
        // Waits for an intent to be started, then removes and returns it.
        TestServer.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The order confirmation that was started: the first line of its order as the buyer sees it (order/getOrder). */
    private static JSONObject orderLine(Intent confirm) throws Exception {
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // Reads the order back as the current user, with the int id from the confirmation's extra
        // and type "1".
        String answer = post(URLUtils.orderGetOrder, params("id", confirm.getIntExtra("id", 0), "type", "1"));
        // The whole answer is the message, so a failure shows what the server said.
        assertTrue(answer, answer.startsWith("{"));
        return new JSONObject(answer).getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void copyrightIsCartedAndOrderedOnlyWithAChoice() throws Exception {
        int id = uploadWork("13970000013", "江帆楼阁");
        TestServer.login("13970000014");
        ProductionDetailActivity a = open(id);

        a.findViewById(R.id.tv_banquan).performClick();
        a.findViewById(R.id.tv_add_cart).performClick();
        assertEquals("请选择版权类型", ShadowToast.getTextOfLatestToast());

        NoScrollGridView grid = a.findViewById(R.id.nsvg_banquan);
        TestServer.idleUntil(() -> grid.getAdapter() != null);
        // Grid position 1 is the commercial-use electronic licence; tapping it makes it the chosen
        // type.
        View commercial = grid.getAdapter().getView(1, null, grid);
        assertEquals("电子授权 商业使用", ((TextView) commercial.findViewById(R.id.tv_banquan_size)).getText().toString());
        commercial.performClick();
        a.findViewById(R.id.tv_add_cart).performClick();
        TestServer.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart's first row is this work, as the buyer's only cart entry.
        JSONObject row = new JSONObject(post(URLUtils.orderSelectShopping, params("pageNum", 1, "pageSize", 10))).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(id, row.getInt("worksId"));
        assertEquals("4", row.getString("buyType"));
        assertEquals(3000, row.getInt("price"));

        // Buy uses the same chosen type and goes straight to the confirmation, and the order
        // line's size holds the licence's use.
        a.findViewById(R.id.tv_buy).performClick();
        JSONObject line = orderLine(startedBy(a));
        assertEquals("4", line.getString("buyType"));
        assertEquals("商业使用", line.getString("worksSize"));
        assertEquals(3000, line.getInt("wirksPriceY"));
    }
}
