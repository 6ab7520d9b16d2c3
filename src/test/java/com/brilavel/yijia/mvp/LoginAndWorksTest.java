package com.brilavel.yijia.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.model.GallerySearchInfo;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.response.LoginData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.UserKeeper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The account and works jobs through the app's own presenters, Retrofit and LoganSquare, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndWorksTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /** What a presenter reported: the data on success, or the error text. */
    static final class Result<T> implements IRequestView<T, String> {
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

        Object await() throws InterruptedException {
            for (int i = 0; i < 500 && value.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return value.get();
        }
    }

    private String fetchCode(String phone) throws Exception {
        Result<SimpleData> sent = new Result<>();
        new FetchCodePresenter(sent).perform(phone);
        assertTrue(sent.await() instanceof SimpleData);
        return server.lastSmsCode(phone);
    }

    static LoginData login(String phone, String code) throws Exception {
        Result<LoginData> logged = new Result<>();
        new LoginPresenter(logged).perform(phone, Integer.parseInt(code));
        Object answer = logged.await();
        assertTrue(String.valueOf(answer), answer instanceof LoginData);
        return (LoginData) answer;
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        String code = fetchCode("13800000001");
        assertNotNull(code);
        LoginData data = login("13800000001", code);
        assertFalse(data.getData().getClientToken().isEmpty());
        assertEquals("13800000001", data.getData().getMemberPhone());
    }

    @Test
    public void wrongSmsCodeGetsTheServersError() throws Exception {
        String code = fetchCode("13800000002");
        String wrong = code.equals("123456") ? "654321" : "123456";
        Result<LoginData> logged = new Result<>();
        new LoginPresenter(logged).perform("13800000002", Integer.parseInt(wrong));
        assertEquals("error: 验证码错误", logged.await());
    }

    @Test
    public void uploadedWorkIsFoundInTheGallery() throws Exception {
        LoginData data = login("13800000003", fetchCode("13800000003"));
        UserKeeper.setToken(data.getData().getClientToken());
        UserKeeper.setUserId(data.getData().getId());

        Result<SimpleData> refused = new Result<>();
        ProductionInfo work = new ProductionInfo();
        work.setWorksName("秋山图");
        work.setWorksPic("http://127.0.0.1/files/a.png");
        new UploadProductionPresenter(refused).perform(work);
        assertEquals("error: 请先认证艺术家", refused.await());

        Result<SimpleData> verified = new Result<>();
        new VerifyArtistPresenter(verified).perform("山人", "王一", "1", "110101199001011234",
                "http://127.0.0.1/files/p.png", "1", "美院", "国画", "");
        Object answer = verified.await();
        assertTrue(String.valueOf(answer), answer instanceof SimpleData);

        Result<SimpleData> uploaded = new Result<>();
        new UploadProductionPresenter(uploaded).perform(work);
        answer = uploaded.await();
        assertTrue(String.valueOf(answer), answer instanceof SimpleData);

        Result<GallerySearchData> found = new Result<>();
        new GallerySearchPresenter(found).perform(1, 10, "秋山", "", "", 0, 0, 0, 0, "", "", "");
        GallerySearchData list = (GallerySearchData) found.await();
        assertEquals(1, list.getData().getList().size());
        GallerySearchInfo info = list.getData().getList().get(0);
        assertEquals("秋山图", info.getWorksName());
    }
}
