package com.brilavel.yijia.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.requset.OrderItemForm;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.mvp.UploadProductionPresenter;
import com.brilavel.yijia.mvp.VerifyArtistPresenter;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

/** Small helpers for the commerce tests: screens opened as the app opens them, rows of lists, the server's answers. */
final class Shop {

    private Shop() {
    }

    /** Runs the main looper for a short while (answers that should not come have had their time). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            TestServer.idleUntil(() -> true);
            Thread.sleep(10);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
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
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed
            }
        }
        opened.clear();
    }

    /** Clicks the view under root that shows text. */
    static void clickText(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        String result = api(URLUtils.orderPlaceOrder, params("list", forms));
        assertTrue(result, result.startsWith("{"));
        return result;
    }

    /** Stores an address through address/save: its id. */
    static int saveAddress(String name, String phone, String address) throws Exception {
        String result = api(URLUtils.addressSave, params("name", name, "phone", phone, "prov", "北京市",
                "city", "北京市", "area", "海淀区", "address", address));
        assertTrue(result, result.startsWith("{"));
        return new JSONObject(result).getInt("data");
    }

    /** Opens the screen that `from` started last, with the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The data rows of the list under root (the load-more footer not counted). */
    static int rowCount(View root) throws InterruptedException {
        settle();
        RecyclerView rv = recycler(root);
        int n = rv.getAdapter().getItemCount();
        return n == 0 ? 0 : n - 1;
    }

    /** The row view at position of the list under root, laid out as the RecyclerView shows it. */
    static View row(View root, int position) {
        RecyclerView rv = recycler(root);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Calls the server through the app's XutilsHttp (with the logged-in token): the data JSON, or "fail: ...". */
    static String api(String url, SortedMap<Object, Object> map) throws InterruptedException {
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
                answer.set("fail: cancelled");
            }
        });
        TestServer.idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    static SortedMap<Object, Object> params(Object... kv) {
        SortedMap<Object, Object> map = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** The order as its buyer sees it on the server (order/getOrder). */
    static JSONObject order(int id) throws Exception {
        String result = api(URLUtils.orderGetOrder, params("id", id, "type", "1"));
        assertTrue(result, result.startsWith("{"));
        return new JSONObject(result).getJSONObject("data");
    }

    /** Logs in as a new artist and uploads a work with its original for sale; answers the work's id. */
    static int artistWork(String phone, String name, int originalPrice) throws Exception {
        TestServer.login(phone);
        Answer<SimpleData> verified = new Answer<>();
        new VerifyArtistPresenter(verified).perform("画家" + phone.substring(7), "王" + phone.substring(7), "1",
                "110101199001011234", "http://127.0.0.1/files/p.png", "1", "美院", "国画", "");
        assertTrue(String.valueOf(verified.await()), verified.await() instanceof SimpleData);
        ProductionInfo work = new ProductionInfo();
        work.setWorksName(name);
        work.setWorksPic("http://127.0.0.1/files/" + phone + ".png");
        work.setWorksLength(50);
        work.setWorksWidth(70);
        work.setGroundingOriginal("1");
        work.setGroundingOriginalPrice(originalPrice);
        Answer<SimpleData> uploaded = new Answer<>();
        new UploadProductionPresenter(uploaded).perform(work);
        assertTrue(String.valueOf(uploaded.await()), uploaded.await() instanceof SimpleData);
        Answer<GallerySearchData> found = new Answer<>();
        new GallerySearchPresenter(found).perform(1, 10, name, "", "", -1, -1, -1, -1, "", "", "");
        GallerySearchData list = (GallerySearchData) found.await();
        assertEquals(1, list.getData().getList().size());
        return list.getData().getList().get(0).getId();
    }
}
