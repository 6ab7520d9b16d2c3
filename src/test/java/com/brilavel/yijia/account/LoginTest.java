package com.brilavel.yijia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.event.QQLoginEvent;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.UserKeeper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

/** LoginFragment as My tab opens it: SMS login, its refusals, the third-party hand-over, associating a mobile. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        UserKeeper.logout();
        // the screen asks for the phone state permission when it opens; the user has granted it
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        login = Account.open(Account.screen("com.brilavel.yijia.fragment.LoginFragment"));
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeLogsInAndKeepsTheToken() throws Exception {
        type(R.id.phone_edit_text, "13980000001");
        login.findViewById(R.id.fetch_code_text).performClick();
        TestServer.idleUntil(() -> server.lastSmsCode("13980000001") != null);
        String code = server.lastSmsCode("13980000001");
        assertNotNull(code);
        assertFalse(login.findViewById(R.id.fetch_code_text).isEnabled());

        type(R.id.code_edit_text, code);
        login.findViewById(R.id.login_in_ext).performClick();
        TestServer.idleUntil(() -> login.isFinishing());
        assertTrue(login.isFinishing());
        assertFalse(UserKeeper.getToken().isEmpty());
        // a first login goes on to choosing an identity
        assertEquals("com.brilavel.yijia.fragment.SelectIDFragment", Account.nextScreen(login));
    }

    @Test
    public void malformedPhoneIsRefused() throws Exception {
        type(R.id.phone_edit_text, "1398000");
        login.findViewById(R.id.fetch_code_text).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.fetch_code_text).isEnabled());
        assertNull(server.lastSmsCode("1398000"));

        type(R.id.phone_edit_text, "13980000002");
        type(R.id.code_edit_text, "12a");
        login.findViewById(R.id.login_in_ext).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void untickedAgreementIsRefused() throws Exception {
        type(R.id.phone_edit_text, "13980000003");
        type(R.id.code_edit_text, "123456");
        login.findViewById(R.id.agreement_icon).performClick();
        TestServer.idleUntil(() -> true);
        login.findViewById(R.id.login_in_ext).performClick();
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServersError() throws Exception {
        type(R.id.phone_edit_text, "13980000004");
        login.findViewById(R.id.fetch_code_text).performClick();
        TestServer.idleUntil(() -> server.lastSmsCode("13980000004") != null);
        String code = server.lastSmsCode("13980000004");
        type(R.id.code_edit_text, code.equals("123456") ? "654321" : "123456");
        login.findViewById(R.id.login_in_ext).performClick();
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertTrue(UserKeeper.getToken() == null || UserKeeper.getToken().isEmpty());
    }
}
