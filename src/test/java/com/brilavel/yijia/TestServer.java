package com.brilavel.yijia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.model.response.LoginData;

import butterknife.internal.DebouncingOnClickListener;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.FetchCodePresenter;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.mvp.LoginPresenter;
import com.brilavel.yijia.mvp.UploadProductionPresenter;
import com.brilavel.yijia.mvp.VerifyArtistPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.UserKeeper;
import com.luck.picture.lib.tools.DoubleUtils;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.xutils.common.Callback;

import stubserver.StubServer;

/** The replacement server (stubs/server) at the address that surefire hands the app in -Dyijia.server. */
public final class TestServer {
    /**
     * One server serves the whole test JVM. It starts on the first get() and is never stopped.
     */
    private static StubServer server;

    private TestServer() {
    }

    /**
     * Every test calls this first. It resets static app state that outlives a test, then returns
     * the shared server.
     */
    public static synchronized StubServer get() throws Exception {
        // ButterKnife drops taps until a runnable it posted has run; a test that ended before it ran would leave
        // every later test's taps dropped (the flag is static, the looper is new for each test)
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Toaster keeps one Toast for the app's life; a test's toasts start from a new one
        Field toast = Toaster.class.getDeclaredField("mToast");
        toast.setAccessible(true);
        toast.set(null, null);
        pickerReady();
        if (server == null) {
            // The port is taken from the yijia.server URI so the app and the stub agree. Without
            // the property, URI.create throws here.
            server = StubServer.start(URI.create(System.getProperty("yijia.server")).getPort());
        }
        return server;
    }

    /** PictureSelector opens at most once in 0.8 s (DoubleUtils); a test's next pick comes later, as a user's would. */
    public static void pickerReady() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Setting 0 makes the next pick look long after the last one.
        last.setLong(null, 0);
    }

    /** Runs the main looper (where the app's callbacks land) until done, for at most 5 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms gives about 5 s. A timeout returns quietly, so callers must assert
        // afterwards. The final idle runs anything posted during the last sleep.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a presenter reported: the data on success, or "error: ..." / "fail: ...". */
    public static final class Answer<T> implements IRequestView<T, String> {
        /**
         * Failures are stored as strings so callers can tell them from data with instanceof. The
         * value stays null when no answer came within the wait.
         */
        final AtomicReference<Object> value = new AtomicReference<>();

        @Override
        public void onSuccess(T t, String v) {
            value.set(t);
        }

        @Override
        public void onFail(String error) {
            value.set("fail: " + error);
        }

        @Override
        public void onDataFail(String error) {
            value.set("error: " + error);
        }

        public Object await() throws InterruptedException {
            idleUntil(() -> value.get() != null);
            return value.get();
        }
    }

    /** Asks for an SMS code through the app's presenter and reads it from the server (the SMS gateway's stand-in). */
    public static String smsCode(String phone) throws Exception {
        Answer<SimpleData> sent = new Answer<>();
        new FetchCodePresenter(sent).perform(phone);
        assertTrue(sent.await() instanceof SimpleData);
        return get().lastSmsCode(phone);
    }

    /** Logs in with an SMS code and keeps the token as LoginFragment.loginFinish does. */
    public static LoginData login(String phone) throws Exception {
        UserKeeper.logout(); // whoever logs in was logged out first: no member info of an earlier test stays
        Answer<LoginData> logged = new Answer<>();
        // parseInt throws on a non-numeric code and drops leading zeros; for example, "012345" is
        // sent as 12345.
        new LoginPresenter(logged).perform(phone, Integer.parseInt(smsCode(phone)));
        Object answer = logged.await();
        assertTrue(String.valueOf(answer), answer instanceof LoginData);
        LoginData data = (LoginData) answer;
        // These are kept as the app keeps them, so later XutilsHttp calls carry this member's
        // token.
        UserKeeper.setToken(data.getData().getClientToken());
        UserKeeper.setUserId(data.getData().getId());
        return data;
    }

    /** Posts through the app's XutilsHttp (with the logged-in token) as the screens do: the answer, or "fail: ...". */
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
                answer.set("fail: cancelled");
            }
        });
        // Failure and cancel also set the answer, so the wait ends early. Only a missing callback
        // reaches the assert.
        idleUntil(() -> answer.get() != null);
        assertNotNull("no answer from " + url, answer.get());
        return answer.get();
    }

    /** post(...) that the server must answer with code 1: the answer. */
    public static String postExpectingSuccess(String url, SortedMap<Object, Object> map) throws Exception {
        String answer = post(url, map);
        // The startsWith check short-circuits, so "fail: ..." and other non-JSON answers fail the
        // assertion instead of throwing in JSONObject.
        assertTrue(answer, answer.startsWith("{") && new JSONObject(answer).optInt("code") == 1);
        return answer;
    }

    /** The request's fields: key, value, key, value, ... */
    public static SortedMap<Object, Object> params(Object... keysAndValues) {
        SortedMap<Object, Object> map = new TreeMap<>();
        // An odd count throws ArrayIndexOutOfBoundsException on the last key. TreeMap also throws
        // if keys of types that cannot be compared are mixed.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Makes the logged-in member a verified artist, as the artist verification screen sends it. */
    public static void becomeArtist(String nickname, String realName, String idCard) throws Exception {
        Answer<SimpleData> verified = new Answer<>();
        new VerifyArtistPresenter(verified).perform(nickname, realName, "1", idCard, "http://127.0.0.1/files/p.png",
                "1", "美院", "国画", "");
        Object answer = verified.await();
        assertTrue(String.valueOf(answer), answer instanceof SimpleData);
    }

    /** Stores a work of the logged-in artist as the upload screens send it (UploadProductionPresenter). */
    public static void upload(ProductionInfo work) throws Exception {
        Answer<SimpleData> uploaded = new Answer<>();
        new UploadProductionPresenter(uploaded).perform(work);
        Object answer = uploaded.await();
        assertTrue(String.valueOf(answer), answer instanceof SimpleData);
    }

    /** The id of the work named exactly so, as the gallery search lists it. */
    public static int worksIdOf(String name) throws Exception {
        Answer<GallerySearchData> found = new Answer<>();
        // Only page 1 of 10 results is read, so a work beyond the first ten matches is not found.
        // Only exact name matches count.
        new GallerySearchPresenter(found).perform(1, 10, name, "", "", -1, -1, -1, -1, "", "", "");
        for (GallerySearchInfo info : ((GallerySearchData) found.await()).getData().getList()) {
            if (info.getWorksName().equals(name)) {
                return info.getId();
            }
        }
        throw new AssertionError("no work named " + name);
    }
}
