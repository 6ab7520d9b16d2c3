/*
 * Drives the order screens under Robolectric against the in-process TestServer, checking both what
 * the views show and what the server stored through order(id). Each test seeds one or more works
 * by different artists and a buyer, places orders, then works the confirmation, payment, purchase
 * and sale lists, shipping, tracking, receipt and review screens. openConfirm, tab and find wait
 * for asynchronous loads by idling the main looper through TestServer.idleUntil, and poll advances
 * looper time so delayed work on a screen can run. The logged-in account is global, so each role's
 * steps begin with TestServer.login.
 */
package com.brilavel.yijia.commerce;

import static com.brilavel.yijia.Screens.clickText;
import static com.brilavel.yijia.Screens.recycler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.AddAddressActivity;
import com.brilavel.yijia.activity.ConfirmOrder2Activity;
import com.brilavel.yijia.activity.ConfirmOrderActivity;
import com.brilavel.yijia.activity.OrderInfoActivity;
import com.brilavel.yijia.activity.my.GetLogisticsActivity;
import com.brilavel.yijia.activity.my.MyBuyActivity;
import com.brilavel.yijia.activity.my.MySellActivity;
import com.brilavel.yijia.activity.my.OrderReadyActivity;
import com.brilavel.yijia.activity.my.OrderSetLogisticsActivity;
import com.brilavel.yijia.activity.my.PingjiaActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.fragment.tab.my.AllBuyFragment;
import com.brilavel.yijia.fragment.tab.my.CompleteSellFragment;
import com.brilavel.yijia.fragment.tab.my.FinishBuyFragment;
import com.brilavel.yijia.fragment.tab.my.UnBuyFinishFragment;
import com.brilavel.yijia.fragment.tab.my.UnfinishedSellFragment;
import com.brilavel.yijia.fragment.tab.my.activity.buy.BuyActivity;
import com.brilavel.yijia.utils.OrderUtils;
import com.brilavel.yijia.widget.wheelview.WheelPicker;
import com.brilavel.yijia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Orders: place, confirm with an address and a payment method, pay (the payment stand-ins answer unpaid; only the
 * test's markOrderPaid stands for the provider's notice), detail, my purchases and sales, logistics, receipt, review.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends Shop {

    /**
     * Opens the confirmation the way the purchase list does, with the order id as an int extra,
     * and returns once the order's lines have been answered.
     */
    private static ConfirmOrderActivity openConfirm(int order) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("id", order);
        // "1" is the status string that the stored order keeps while it is unpaid in these tests.
        intent.putExtra("status", "1");
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, intent);
        ListView lines = confirm.findViewById(R.id.lvfsv_order);
        // The adapter is set only after the order details come back, so reading the lines before
        // this would meet a null adapter.
        TestServer.idleUntil(() -> lines.getAdapter() != null);
        return confirm;
    }

    /** The list of a tab's fragment, once it has loaded rows (or shown that there are none). */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> cls) throws InterruptedException {
        // The fragment may be added after the activity starts, and its view after that, so both
        // are checked before the view is taken.
        TestServer.idleUntil(() -> find(activity, cls) != null && find(activity, cls).getView() != null);
        View view = find(activity, cls).getView();
        // the layout shows nomore before the list is answered: wait for rows (an empty list waits the full 5 s)
        TestServer.idleUntil(() -> recycler(view).getAdapter().getItemCount() > 0);
        return view;
    }

    /**
     * Returns the first fragment of the class in the manager's list, or null while none is
     * attached; a pager page that has not been created yet gives null.
     */
    private static Fragment find(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Moves the main looper's clock 3 seconds ahead so that callbacks posted with a delay up to
     * that long run, then lets any pending work finish through settle.
     */
    private static void poll() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
    }

    /**
     * Placing an order from a caller screen closes that screen and opens the confirmation with the
     * new order, which the server keeps unpaid.
     */
    @Test
    public void placeAnOrderAndSeeItToConfirm() throws Exception {
        int work = artistWork("13911000301", "下单测试之作", 40000);
        TestServer.login("13911000302");
        saveAddress("庚", "13911000302", "七号院");
        // A bare Activity is enough as the caller: the test only watches whether it finishes and
        // which screen it starts next.
        Activity detail = open(Activity.class);
        OrderUtils.getInstance().postOrder(detail, "1", String.valueOf(work), "不装裱", "2");
        TestServer.idleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());

        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        ListView lines = confirm.findViewById(R.id.lvfsv_order);
        TestServer.idleUntil(() -> lines.getAdapter() != null);
        // One work ordered gives exactly one line in the confirmation list.
        assertEquals(1, lines.getAdapter().getCount());
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("下单测试之作", text(line, R.id.tv_work_name));
        assertTrue(text(line, R.id.tv_work_type).startsWith("【原画】"));
        assertEquals("收货人：庚", text(confirm, R.id.tv_shouhuoren));
        // Prices are in fen: the 40000 given to artistWork shows as ￥400.0.
        assertEquals("￥400.0", text(confirm, R.id.tv_shifukuang));
        assertEquals("1", order(confirm.getIntent().getIntExtra("id", 0)).getString("status"));
    }

    /**
     * Neither payment result from the client marks the order paid; only the server's own state,
     * changed by markOrderPaid, lets the confirmation finish.
     */
    @Test
    public void payingLeavesTheOrderUnpaidUntilTheProviderConfirms() throws Exception {
        int work = artistWork("13911000303", "支付测试之作", 50000);
        TestServer.login("13911000304");
        saveAddress("辛", "13911000304", "八号院");
        int order = placeOrder(work);
        ConfirmOrderActivity confirm = openConfirm(order);

        // Alipay's stand-in pays nothing
        ((CheckBox) confirm.findViewById(R.id.cb_zhifubao)).setChecked(true);
        // The confirm button reads which CheckBox is checked to choose the payment path.
        confirm.findViewById(R.id.tv_querendingdan).performClick();
        TestServer.idleUntil(() -> "用户支付失败".equals(toast()));
        assertEquals("用户支付失败", toast());
        assertEquals("1", order(order).getString("status"));

        // WeChat Pay: the request goes out, its callback reports done, the screen asks the server: still unpaid
        ((CheckBox) confirm.findViewById(R.id.cb_weixin)).setChecked(true);
        // Checking WeChat Pay unchecks Alipay, so the two boxes act as one choice.
        assertFalse(((CheckBox) confirm.findViewById(R.id.cb_zhifubao)).isChecked());
        confirm.findViewById(R.id.tv_querendingdan).performClick();
        // Lets the payment request go out before the WeChat callback screen is opened.
        settle();
        // The callback activity is opened directly and handed a response, as the WeChat SDK would
        // on return.
        WXPayEntryActivity callback = open(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        callback.onResp(resp);
        assertTrue(callback.isFinishing());
        // Two polls give the confirmation six seconds of looper time to ask the server; the order
        // is still unpaid, so the screen stays open and the status stays "1".
        poll();
        poll();
        assertFalse(confirm.isFinishing());
        assertEquals("1", order(order).getString("status"));

        // Only the server side changes here; the next poll lets the screen's check see the paid
        // state, after which it closes itself and opens the order page.
        TestServer.get().markOrderPaid(order);
        poll();
        TestServer.idleUntil(confirm::isFinishing);
        assertEquals("支付成功", toast());
        OrderInfoActivity info = next(confirm, OrderInfoActivity.class);
        // The order page is started with status "2", unlike the "1" the confirmation was opened
        // with.
        assertEquals("2", info.getIntent().getStringExtra("status"));
    }

    /**
     * Two works of 10 and 20 fen must total ￥0.3; summing 0.1 and 0.2 as doubles would give
     * 0.30000000000000004 instead.
     */
    @Test
    public void ordersPricedInFenAddUpToWholeFen() throws Exception {
        int first = artistWork("13911000317", "角分之作一", 10);
        int second = artistWork("13911000318", "角分之作二", 20);
        TestServer.login("13911000319");
        saveAddress("卯", "13911000319", "十四号院");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrder2Activity.class);
        // ConfirmOrder2Activity takes the raw JSON answer of the cart checkout, not an order id.
        intent.putExtra("orderPlaceOrder", placeOrderAnswer(first, second));
        assertEquals("￥0.3", text(open(ConfirmOrder2Activity.class, intent), R.id.tv_shifukuang));
    }

    @Test
    public void payingTheCartsOrdersTogether() throws Exception {
        int first = artistWork("13911000314", "合付之作一", 10000);
        int second = artistWork("13911000315", "合付之作二", 20000);
        TestServer.login("13911000316");
        saveAddress("寅", "13911000316", "十三号院");
        // the cart's checkout: one order a seller, ConfirmOrder2Activity opened with order/placeOrder's answer
        String placed = placeOrderAnswer(first, second);
        // The data array holds one order per seller; the two works have different artists, so
        // there are two orders here.
        int order = new JSONObject(placed).getJSONArray("data").getJSONObject(0).getInt("id");
        int other = new JSONObject(placed).getJSONArray("data").getJSONObject(1).getInt("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrder2Activity.class);
        intent.putExtra("orderPlaceOrder", placed);
        ConfirmOrder2Activity confirm = open(ConfirmOrder2Activity.class, intent);
        // 10000 + 20000 fen shows as ￥300.0 across both orders.
        assertEquals("￥300.0", text(confirm, R.id.tv_shifukuang));

        CheckBox alipay = confirm.findViewById(R.id.cb_zhifubao);
        CheckBox weixin = confirm.findViewById(R.id.cb_weixin);
        alipay.setChecked(true);
        confirm.findViewById(R.id.tv_querendingdan).performClick();
        TestServer.idleUntil(() -> "用户支付失败".equals(toast()));
        assertEquals("用户支付失败", toast());

        // switching to WeChat Pay keeps it chosen; the user cancels in WeChat: both orders stay unpaid
        weixin.setChecked(true);
        assertTrue(weixin.isChecked());
        assertFalse(alipay.isChecked());
        confirm.findViewById(R.id.tv_querendingdan).performClick();
        settle();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancel response only toasts; the later poll confirms the screen neither closes nor
        // changes either stored order.
        open(WXPayEntryActivity.class).onResp(resp);
        assertEquals("取消支付", toast());
        poll();
        assertFalse(confirm.isFinishing());
        assertEquals("1", order(order).getString("status"));
        assertEquals("1", order(other).getString("status"));

        // paid: the provider's notice came before WeChat reported done
        TestServer.get().markOrderPaid(order);
        // The same PayResp object is reused, now reporting success.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        open(WXPayEntryActivity.class).onResp(resp);
        poll();
        TestServer.idleUntil(confirm::isFinishing);
        assertEquals("支付成功", toast());
        OrderInfoActivity info = next(confirm, OrderInfoActivity.class);
        // The order page gets the first order's id as a String extra "orderId", whereas
        // ConfirmOrderActivity takes an int "id".
        assertEquals(String.valueOf(order), info.getIntent().getStringExtra("orderId"));
    }

    /**
     * The confirmation checks for an address before it checks for a payment method, and each
     * refusal is only a toast.
     */
    @Test
    public void payingWithoutAnAddressOrAMethodIsRefused() throws Exception {
        int work = artistWork("13911000305", "地址测试之作", 30000);
        TestServer.login("13911000306");
        int order = placeOrder(work);
        ConfirmOrderActivity confirm = openConfirm(order);
        // With no saved address the add-address row is shown instead of the address row.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_add_dizhi).getVisibility());
        confirm.findViewById(R.id.tv_querendingdan).performClick();
        assertEquals("请添加收货地址", toast());

        confirm.findViewById(R.id.rl_add_dizhi).performClick();
        AddAddressActivity add = next(confirm, AddAddressActivity.class);
        type(add, R.id.et_address_name, "壬");
        type(add, R.id.et_address_phone, "13911000306");
        type(add, R.id.et_address_content, "九号院");
        // Tapping the region field opens a dialog; pressing its confirm button accepts whatever it
        // shows.
        add.findViewById(R.id.tv_address_dizhi).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Saving the new address returns to the confirmation, which then shows the receiver and
        // has also written the address into the stored order's shipping.
        add.findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(() -> "收货人：壬".equals(text(confirm, R.id.tv_shouhuoren)));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_dizhi).getVisibility());
        assertEquals("九号院", order(order).getJSONObject("shipping").getString("address"));

        confirm.findViewById(R.id.tv_querendingdan).performClick();
        // With an address but no checked box the order is refused and stays unpaid.
        assertEquals("请选择付款方式", toast());
        assertEquals("1", order(order).getString("status"));
    }

    /**
     * Checks the purchase tabs: rows, their state labels and buttons, where each row leads, an
     * order the server lacks, and a page detached and reattached.
     */
    @Test
    public void myPurchasesListOrdersByStateAndOpenTheirPages() throws Exception {
        int first = artistWork("13911000307", "待付之作", 10000);
        int second = artistWork("13911000308", "已付之作", 20000);
        TestServer.login("13911000309");
        saveAddress("癸", "13911000309", "十号院");
        int unpaid = placeOrder(first);
        int paid = placeOrder(second);
        TestServer.get().markOrderPaid(paid);

        MyBuyActivity buy = open(MyBuyActivity.class);
        View all = tab(buy, AllBuyFragment.class);
        // The paid order is listed first although it was placed second.
        assertEquals(2, rowCount(all));
        View paidRow = row(all, 0);
        assertEquals("已付之作", text(paidRow, R.id.tv_work_name));
        assertEquals("支付完成，准备中", text(paidRow, R.id.tv_type));
        assertEquals(View.VISIBLE, paidRow.findViewById(R.id.tv_ready).getVisibility());
        View unpaidRow = row(all, 1);
        assertEquals("待支付", text(unpaidRow, R.id.tv_type));
        assertEquals(View.VISIBLE, unpaidRow.findViewById(R.id.tv_zhifu).getVisibility());

        // An unpaid row leads back to the confirmation for that order's int id.
        unpaidRow.performClick();
        ConfirmOrderActivity confirm = next(buy, ConfirmOrderActivity.class);
        assertEquals(unpaid, confirm.getIntent().getIntExtra("id", 0));
        // The paid row has its own button for the preparing screen, while tapping the row itself
        // opens the order page.
        paidRow.findViewById(R.id.tv_ready).performClick();
        next(buy, OrderReadyActivity.class);
        paidRow.performClick();
        OrderInfoActivity info = next(buy, OrderInfoActivity.class);
        // The order number fills in only when the order page's request is answered.
        TestServer.idleUntil(() -> text(info, R.id.tv_dingdanhao).length() > 0);
        assertEquals(order(paid).getString("orderNum"), text(info, R.id.tv_dingdanhao));
        assertEquals("收货人：癸", text(info, R.id.tv_shouhuoren));
        assertEquals("￥200.0", text(info, R.id.tv_shifukuang));
        // an order the server doesn't give: the page offers a reload
        OrderInfoActivity missing = open(OrderInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderInfoActivity.class).putExtra("orderId", "999999").putExtra("status", "1"));
        TestServer.idleUntil(() -> "加载失败，点击重试".equals(text(missing, R.id.loading_error_text)));
        assertEquals("加载失败，点击重试", text(missing, R.id.loading_error_text));

        // The unfinished tab lists both orders, the unpaid and the paid one.
        assertEquals(2, rowCount(tab(buy, UnBuyFinishFragment.class)));
        ((ViewPager) buy.findViewById(R.id.vp_content)).setCurrentItem(2);
        // Selecting the third page creates that fragment; it has no rows, so tab() waits out its
        // full timeout and the nomore view is shown.
        View finished = tab(buy, FinishBuyFragment.class);
        assertEquals(View.VISIBLE, finished.findViewById(R.id.nomore).getVisibility());
        Fragment page = find(buy, AllBuyFragment.class); // the pager detaches a page out of reach and attaches it again
        buy.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        buy.getSupportFragmentManager().beginTransaction().attach(page).commitNow(); // registers with EventBus again
        // EventBus throws when one subscriber registers twice, so reaching this line needs the
        // detach to have undone the earlier registration.
        assertNotNull(page.getView());
    }

    /**
     * The seller ships a paid order: the ship screen refuses a missing courier and then a missing
     * number, and the order moves from unfinished to completed sales.
     */
    @Test
    public void theSellerSetsTheLogistics() throws Exception {
        int work = artistWork("13911000310", "发货测试之作", 30000);
        TestServer.login("13911000311");
        saveAddress("子", "13911000311", "十一号院");
        int order = placeOrder(work);
        TestServer.get().markOrderPaid(order);

        // The seller logs in after the buyer has placed and the server has marked the order paid.
        TestServer.login("13911000310");
        MySellActivity sell = open(MySellActivity.class);
        View unfinished = tab(sell, UnfinishedSellFragment.class);
        assertEquals(1, rowCount(unfinished));
        View row = row(unfinished, 0);
        assertEquals("确认发货", text(row, R.id.tv_queren));
        row.findViewById(R.id.tv_queren).performClick();
        OrderSetLogisticsActivity ship = next(sell, OrderSetLogisticsActivity.class);

        ship.findViewById(R.id.tv_queren).performClick();
        assertEquals("请选择快递公司", toast());
        ship.findViewById(R.id.tv_send_danhao).performClick();
        // The courier list opens as a popup; wheel index 2 is the entry the screen then shows as
        // 顺丰.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelPicker) popup.getContentView().findViewById(R.id.wheel_picker)).setValue(2);
        popup.getContentView().findViewById(R.id.wheel_ok_text).performClick();
        assertEquals("顺丰", text(ship, R.id.tv_send_danhao));
        ship.findViewById(R.id.tv_queren).performClick();
        assertEquals("请填写快递单号", toast());
        type(ship, R.id.et_send_danhao1, "SF1234567");
        ship.findViewById(R.id.tv_queren).performClick();
        // The ship screen closes only after the server accepts the logistics.
        TestServer.idleUntil(ship::isFinishing);
        assertTrue(ship.isFinishing());

        // The unfinished list reloads on its own and ends empty once the order has shipped.
        TestServer.idleUntil(() -> recycler(unfinished).getAdapter().getItemCount() == 0);
        View completed = tab(sell, CompleteSellFragment.class);
        assertEquals("已发货", text(row(completed, 0), R.id.tv_type));
        // Logs back in as the buyer before reading the stored order, whose status is now "5" with
        // the courier code and number as sent.
        TestServer.login("13911000311");
        JSONObject stored = order(order);
        assertEquals("5", stored.getString("status"));
        assertEquals("shunfeng", stored.getString("lname"));
        assertEquals("SF1234567", stored.getString("lnum"));
    }

    /**
     * Follows one order from a refused early review through shipping, tracking, receipt and a
     * review, then checks the finished and unfinished tabs.
     */
    @Test
    public void theBuyerTracksConfirmsReceiptAndReviews() throws Exception {
        int work = artistWork("13911000312", "收货测试之作", 30000);
        TestServer.login("13911000313");
        saveAddress("丑", "13911000313", "十二号院");
        int order = placeOrder(work);
        TestServer.get().markOrderPaid(order);

        // a review before the goods arrived is refused by the server
        Intent early = new Intent(RuntimeEnvironment.getApplication(), PingjiaActivity.class);
        early.putExtra("orderId", String.valueOf(order));
        PingjiaActivity tooEarly = open(PingjiaActivity.class, early);
        type(tooEarly, R.id.et_content, "还没收到");
        tooEarly.findViewById(R.id.btn_tijiao).performClick();
        TestServer.idleUntil(() -> "确认收货后才能评价".equals(toast()));
        assertEquals("确认收货后才能评价", toast());

        TestServer.login("13911000312");
        // The seller's shipping is posted straight to the API; only the first character is
        // checked, to see that a JSON object came back.
        assertEquals("{", TestServer.post(URLUtils.orderSetLogistics,
                TestServer.params("orderId", order, "lname", "yuantong", "lnum", "YT7654321")).substring(0, 1));
        TestServer.login("13911000313");

        MyBuyActivity buy = open(MyBuyActivity.class);
        View all = tab(buy, AllBuyFragment.class);
        View row = row(all, 0);
        assertEquals("已发货", text(row, R.id.tv_type));
        // The tracking screen shows the number, turns the courier code yuantong into a display
        // name, and lists the latest trace entry first.
        row.findViewById(R.id.tv_wuliu).performClick();
        GetLogisticsActivity track = next(buy, GetLogisticsActivity.class);
        TestServer.idleUntil(() -> text(track, R.id.tv_yundanhao).length() > 0);
        assertEquals("YT7654321", text(track, R.id.tv_yundanhao));
        assertEquals("圆通快递", text(track, R.id.tv_wuliu));
        ListView trace = track.findViewById(R.id.lv_content);
        View latest = trace.getAdapter().getView(0, null, trace);
        assertEquals("卖家已发货，运单号 YT7654321", text(latest, R.id.tv_context));
        assertEquals("运输中", text(latest, R.id.tv_state));

        // Confirming receipt reloads the list, so the wait requires a fresh row 0 labelled
        // received and the row is looked up again before use; the stored status becomes "7".
        row.findViewById(R.id.tv_queren).performClick();
        TestServer.idleUntil(() -> recycler(all).getAdapter().getItemCount() > 0
                && "已收货".equals(text(row(all, 0), R.id.tv_type)));
        row = row(all, 0);
        assertEquals("已收货", text(row, R.id.tv_type));
        assertEquals("去评价", text(row, R.id.tv_pingjia));
        assertEquals("7", order(order).getString("status"));

        row.findViewById(R.id.tv_pingjia).performClick();
        PingjiaActivity review = next(buy, PingjiaActivity.class);
        // An empty review is refused locally with a toast before anything is sent.
        review.findViewById(R.id.btn_tijiao).performClick();
        assertEquals("评价内容不能为空", toast());
        type(review, R.id.et_content, "画很美，包装仔细");
        review.findViewById(R.id.btn_tijiao).performClick();
        TestServer.idleUntil(review::isFinishing);
        assertEquals("评价成功", toast());
        // A posted review sets the stored order's commentStatus to "1".
        assertEquals("1", order(order).getString("commentStatus"));

        TestServer.idleUntil(() -> recycler(all).getAdapter().getItemCount() > 0
                && "已评价".equals(text(row(all, 0), R.id.tv_pingjia)));
        // On a reviewed order the review button only toasts that it has been reviewed and opens
        // nothing.
        row(all, 0).findViewById(R.id.tv_pingjia).performClick();
        assertEquals("该商品已评价", toast());
        ((ViewPager) buy.findViewById(R.id.vp_content)).setCurrentItem(2);
        // The finished tab holds the one received order.
        assertEquals(1, rowCount(tab(buy, FinishBuyFragment.class)));

        // the purchases screen with the 未完成 tab leaves the received order out of that tab
        BuyActivity tabs = open(BuyActivity.class);
        TestServer.idleUntil(() -> tabs.findViewById(R.id.mUnfinished_RV_Buy) != null
                && ((RecyclerView) tabs.findViewById(R.id.mUnfinished_RV_Buy)).getAdapter() != null);
        // The BuyActivity tabs list nothing as unfinished once the order has been received.
        assertEquals(0, ((RecyclerView) tabs.findViewById(R.id.mUnfinished_RV_Buy)).getAdapter().getItemCount());
    }
}
