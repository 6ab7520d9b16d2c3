package com.brilavel.yijia.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.response.LoginData;
import com.brilavel.yijia.model.response.SimpleData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account and works jobs through the app's own presenters, Retrofit and LoganSquare, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndWorksTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        LoginData data = TestServer.login("13800000001");
        assertFalse(data.getData().getClientToken().isEmpty());
        assertEquals("13800000001", data.getData().getMemberPhone());
    }

    @Test
    public void wrongSmsCodeGetsTheServersError() throws Exception {
        String code = TestServer.smsCode("13800000002");
        String wrong = code.equals("123456") ? "654321" : "123456";
        Answer<LoginData> logged = new Answer<>();
        new LoginPresenter(logged).perform("13800000002", Integer.parseInt(wrong));
        assertEquals("error: 验证码错误", logged.await());
    }

    @Test
    public void uploadedWorkIsFoundInTheGallery() throws Exception {
        TestServer.login("13800000003");
        Answer<SimpleData> refused = new Answer<>();
        ProductionInfo work = new ProductionInfo();
        work.setWorksName("秋山图");
        work.setWorksPic("http://127.0.0.1/files/a.png");
        new UploadProductionPresenter(refused).perform(work);
        assertEquals("error: 请先认证艺术家", refused.await());

        Answer<SimpleData> verified = new Answer<>();
        new VerifyArtistPresenter(verified).perform("山人", "王一", "1", "110101199001011234",
                "http://127.0.0.1/files/p.png", "1", "美院", "国画", "");
        Object answer = verified.await();
        assertTrue(String.valueOf(answer), answer instanceof SimpleData);

        Answer<SimpleData> uploaded = new Answer<>();
        new UploadProductionPresenter(uploaded).perform(work);
        answer = uploaded.await();
        assertTrue(String.valueOf(answer), answer instanceof SimpleData);

        Answer<GallerySearchData> found = new Answer<>();
        new GallerySearchPresenter(found).perform(1, 10, "秋山", "", "", 0, 0, 0, 0, "", "", "");
        GallerySearchData list = (GallerySearchData) found.await();
        assertEquals(1, list.getData().getList().size());
        assertEquals("秋山图", list.getData().getList().get(0).getWorksName());
    }
}
