package com.brilavel.yijia.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brilavel.yijia.Screens.recycler;
import static com.brilavel.yijia.TestServer.params;
import static com.brilavel.yijia.TestServer.post;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.bean.requset.OrderItemForm;
import com.brilavel.yijia.model.ProductionInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers for the commerce tests: screens opened as the app opens them, rows of lists, the server's answers.
 * The commerce tests extend it: the server is up before each test, and the screens a test opened are closed after it.
 */
abstract class Shop {

    /**
     * Runs before every commerce test, so each test finds the server up without starting it
     * itself.
     */
    @Before
    public void startServer() throws Exception {
        TestServer.get();
    }

    @After
    public void closeOpenedScreens() {
        closeAll();
    }

    /** Runs the main looper for a short while (answers that should not come have had their time). */
    static void settle() throws InterruptedException {
        // Thirty rounds of 10 ms, about 300 ms in all. Each round runs what is queued on the main
        // looper, and the sleep gives answers from other threads time to be posted to it.
        for (int i = 0; i < 30; i++) {
            TestServer.idleUntil(() -> true);
            Thread.sleep(10);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Static, so it is shared by every test in the run. closeAll empties it after each test, so a
     * test only closes its own screens.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume. Keeping the controller here
        // lets closeAll destroy it later.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Destroys the screens a test opened (they leave EventBus and stop their timers). */
    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            try {
                // Steps back down in the lifecycle's order. A screen that throws is skipped, so
                // the screens after it are still closed.
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed
            }
        }
        // Emptied so the next test does not try to destroy these screens again.
        opened.clear();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Places an order for works' originals through order/placeOrder: the new order's id. */
    static int placeOrder(int... worksIds) throws Exception {
        // Only the first order in data is used. With works from two sellers, only the first
        // seller's order id comes back.
        return new JSONObject(placeOrderAnswer(worksIds)).getJSONArray("data").getJSONObject(0).getInt("id");
    }

    /** order/placeOrder's answer for works' originals (one order a seller), as the cart hands it on. */
    static String placeOrderAnswer(int... worksIds) throws Exception {
        List<OrderItemForm> forms = new ArrayList<>();
        for (int worksId : worksIds) {
            OrderItemForm form = new OrderItemForm();
            form.buyType = "1";
            form.worksId = worksId;
            form.worksFrame = "不装裱";
            form.isMount = "2";
            form.priceId = "";
            form.printNum = "";
            forms.add(form);
        }
        String result = post(URLUtils.orderPlaceOrder, params("list", forms));
        // The answer itself is the failure message, so an error page or a non-JSON reply shows up
        // in the report.
        assertTrue(result, result.startsWith("{"));
        return result;
    }

    /** Stores an address through address/save: its id. */
    static int saveAddress(String name, String phone, String address) throws Exception {
        String result = post(URLUtils.addressSave, params("name", name, "phone", phone, "prov", "北京市",
                "city", "北京市", "area", "海淀区", "address", address));
        assertTrue(result, result.startsWith("{"));
        return new JSONObject(result).getInt("data");
    }

    /** Opens the screen that `from` started last, with the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call
        // returns the one started before it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** The data rows of the list under root (the load-more footer not counted). */
    static int rowCount(View root) throws InterruptedException {
        settle();
        RecyclerView rv = recycler(root);
        int n = rv.getAdapter().getItemCount();
        // When there are items, one of them is the load-more footer. Eleven items mean ten rows;
        // an empty adapter has no footer and gives 0.
        return n == 0 ? 0 : n - 1;
    }

    /** The row view at position of the list under root, laid out as the RecyclerView shows it. */
    static View row(View root, int position) {
        RecyclerView rv = recycler(root);
        // A tall exact size, so every row within 20000 px gets bound. A position below that has no
        // holder and fails the assert.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The order as its buyer sees it on the server (order/getOrder). */
    static JSONObject order(int id) throws Exception {
        String result = post(URLUtils.orderGetOrder, params("id", id, "type", "1"));
        assertTrue(result, result.startsWith("{"));
        return new JSONObject(result).getJSONObject("data");
    }

    /** Logs in as a new artist and uploads a work with its original for sale; answers the work's id. */
    static int artistWork(String phone, String name, int originalPrice) throws Exception {
        TestServer.login(phone);
        // substring(7) keeps what follows the first seven digits, so "13960000002" gives "画家0002"
        // and "王0002". The phone must have at least seven characters. Every artist gets the same
        // ID number.
        TestServer.becomeArtist("画家" + phone.substring(7), "王" + phone.substring(7), "110101199001011234");
        ProductionInfo work = new ProductionInfo();
        work.setWorksName(name);
        // The picture path differs for each phone.
        work.setWorksPic("http://127.0.0.1/files/" + phone + ".png");
        work.setWorksLength(50);
        work.setWorksWidth(70);
        work.setGroundingOriginal("1");
        work.setGroundingOriginalPrice(originalPrice);
        TestServer.upload(work);
        return TestServer.worksIdOf(name);
    }
}
