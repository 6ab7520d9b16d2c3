/*
 * Puts items into a logged-in user's shopping cart with OrderUtils.postShopp, then opens
 * ShoppingTrolleyActivity and works its rows, check boxes and bottom button, reading the stored
 * cart and the created orders back from the server to confirm each action. openCart waits until
 * the ListView has an adapter with the expected number of lines before any row is touched, and row
 * builds row views from that adapter. The bottom button tv_jiesuan checks out, or deletes once
 * tv_right has switched the screen into delete mode. Each test logs in with a phone number of its
 * own.
 */
package com.brilavel.yijia.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.ConfirmOrder2Activity;
import com.brilavel.yijia.activity.my.ShoppingTrolleyActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.utils.OrderUtils;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shopping cart: add works and derivatives, list, change counts, delete several, check out. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends Shop {

    /** One cushion (price option 4, ￥128) of the seeded work 4 (竹林清风) into the cart, as BugDerivativeActivity does. */
    private static void addCushion(Activity host) throws InterruptedException {
        OrderUtils.getInstance().postShopp(host, "3", "4", "", "", "45*45", Collections.singletonList(1), "", "", "4", "", "");
        // The success toast appears only after the add has been answered, so the wait keeps the
        // next add or the cart load from running ahead of it.
        TestServer.idleUntil(() -> "加入购物车成功".equals(toast()));
        assertEquals("加入购物车成功", toast());
    }

    private static JSONArray storedCart() throws Exception {
        // pageSize 100 brings the whole cart back in one page for these small carts.
        String result = TestServer.post(URLUtils.orderSelectShopping, TestServer.params("pageNum", 1, "pageSize", 100));
        return new JSONObject(result).getJSONObject("data").getJSONArray("list");
    }

    private static ShoppingTrolleyActivity openCart(int rows) throws InterruptedException {
        ShoppingTrolleyActivity cart = open(ShoppingTrolleyActivity.class);
        ListView list = cart.findViewById(R.id.prv_content);
        // The adapter is null until the cart has loaded, so it is checked before its count; here
        // the count equals the number of cart lines, with no extra item.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        return cart;
    }

    private static View row(ShoppingTrolleyActivity cart, int position) {
        ListView list = cart.findViewById(R.id.prv_content);
        // Asks the adapter for a new view of the item with no recycled view, so a row can be read
        // and clicked without the ListView laying it out; the count tests below read their changed
        // values from that same view.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void addAWorkAndADerivativeAndListThem() throws Exception {
        int work = artistWork("13911000201", "购物车里的原画", 30000);
        TestServer.login("13911000202");
        Activity host = open(Activity.class);
        // The seven-argument postShopp adds the work itself, unframed (不装裱); its first argument
        // "1" goes with the 【原画】 label checked below, just as "3" in addCushion goes with 【衍生品】.
        OrderUtils.getInstance().postShopp(host, "1", String.valueOf(work), "不装裱", "2", "50*70", "0", "0");
        TestServer.idleUntil(() -> "加入购物车成功".equals(toast()));
        addCushion(host);

        // The cushion, added last, is row 0 and the work is row 1.
        ShoppingTrolleyActivity cart = openCart(2);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_bottom).getVisibility());
        View cushion = row(cart, 0);
        assertEquals("竹林清风", text(cushion, R.id.tv_work_name));
        assertTrue(text(cushion, R.id.tv_work_type).startsWith("【衍生品】"));
        assertEquals("￥128.0", text(cushion, R.id.tv_shangpinjine));
        View original = row(cart, 1);
        assertEquals("购物车里的原画", text(original, R.id.tv_work_name));
        assertTrue(text(original, R.id.tv_work_type).startsWith("【原画】"));
        // Only the original work carries the framing line.
        assertEquals("装裱：不装裱", text(original, R.id.tv_work_zhuangbiao));
        assertEquals(2, storedCart().length());
    }

    @Test
    public void changeTheCountAndCheckOut() throws Exception {
        TestServer.login("13911000203");
        addCushion(open(Activity.class));
        ShoppingTrolleyActivity cart = openCart(1);
        View cushion = row(cart, 0);
        cushion.findViewById(R.id.tv_add).performClick();
        cushion.findViewById(R.id.tv_add).performClick();
        cushion.findViewById(R.id.tv_minus).performClick();
        // Starting from 1, two adds and one minus give 2, and the line total follows: 2 × ￥128 =
        // ￥256.0.
        assertEquals("2", text(cushion, R.id.tv_shuliang));
        assertEquals("￥256.0", text(cushion, R.id.tv_shangpinjine));

        // Clicking the row checks it; checkout refuses when no line is checked, as the last test
        // shows.
        cushion.performClick();
        cart.findViewById(R.id.tv_jiesuan).performClick();
        TestServer.idleUntil(cart::isFinishing);
        // Checkout closes the cart and opens ConfirmOrder2Activity.
        ConfirmOrder2Activity confirm = next(cart, ConfirmOrder2Activity.class);
        // two cushions and the freight
        assertEquals("￥271.0", text(confirm, R.id.tv_shifukuang));
        // The confirm screen receives the server's placeOrder answer as a JSON string; its data
        // array holds the created orders, and this cart makes only one.
        int order = new JSONObject(confirm.getIntent().getStringExtra("orderPlaceOrder")).getJSONArray("data")
                .getJSONObject(0).getInt("id");
        JSONObject line = order(order).getJSONArray("list").getJSONObject(0);
        assertEquals(2, line.getInt("buyNum"));
        assertEquals("1", order(order).getString("status"));
        // Checking out removes the ordered line from the stored cart.
        assertEquals(0, storedCart().length());
    }

    @Test
    public void aCountChangedAfterCheckingIsTheOneOrdered() throws Exception {
        TestServer.login("13911000206");
        addCushion(open(Activity.class));
        ShoppingTrolleyActivity cart = openCart(1);
        View cushion = row(cart, 0);
        // Here the line is checked first and its count raised afterwards, the opposite order of
        // the test above, and the order still carries 2.
        cushion.performClick();
        cushion.findViewById(R.id.tv_add).performClick();
        cart.findViewById(R.id.tv_jiesuan).performClick();
        TestServer.idleUntil(cart::isFinishing);
        ConfirmOrder2Activity confirm = next(cart, ConfirmOrder2Activity.class);
        int order = new JSONObject(confirm.getIntent().getStringExtra("orderPlaceOrder")).getJSONArray("data")
                .getJSONObject(0).getInt("id");
        assertEquals(2, order(order).getJSONArray("list").getJSONObject(0).getInt("buyNum"));
    }

    @Test
    public void deleteSeveralAtOnce() throws Exception {
        TestServer.login("13911000204");
        Activity host = open(Activity.class);
        addCushion(host);
        // Adding the same cushion twice gives two cart lines rather than one line of 2.
        addCushion(host);
        ShoppingTrolleyActivity cart = openCart(2);
        // tv_right switches to delete mode, which relabels the bottom button 删除.
        cart.findViewById(R.id.tv_right).performClick();
        assertEquals("删除", text(cart, R.id.tv_jiesuan));
        ((CheckBox) cart.findViewById(R.id.cb_all)).setChecked(true);
        cart.findViewById(R.id.tv_jiesuan).performClick();
        // nomore shows once the list reloads empty after the delete.
        TestServer.idleUntil(() -> cart.findViewById(R.id.nomore).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", toast());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.nomore).getVisibility());
        assertEquals(0, ((ListView) cart.findViewById(R.id.prv_content)).getAdapter().getCount());
        assertEquals(0, storedCart().length());
    }

    @Test
    public void checkOutOrDeleteWithNothingChosenIsRefused() throws Exception {
        TestServer.login("13911000205");
        addCushion(open(Activity.class));
        ShoppingTrolleyActivity cart = openCart(1);
        // Nothing is checked, so checkout is refused; then, in delete mode, the same button
        // refuses to delete.
        cart.findViewById(R.id.tv_jiesuan).performClick();
        assertEquals("请选择要结算的商品", toast());
        cart.findViewById(R.id.tv_right).performClick();
        cart.findViewById(R.id.tv_jiesuan).performClick();
        assertEquals("请选择要删除的购物车", toast());
        // settle lets any pending work run, and the cart still holds its one line.
        settle();
        assertEquals(1, storedCart().length());
    }
}
