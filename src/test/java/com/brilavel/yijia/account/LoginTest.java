/*
 * Drives the login screen, as Screens opens it, against the shared stub server from TestServer,
 * with each test starting logged out, with the phone state permission granted and with a fresh
 * screen in login. Tests type into the edit texts and tap buttons, then poll with
 * TestServer.idleUntil until the server round trip shows: a recorded SMS code, a toast, a dialog
 * or the activity finishing. QQ and WeChat sign-ins are driven by posting the QQLoginEvent on the
 * default EventBus and by calling WXEntryActivity.onResp directly, and the test then follows the
 * screen the login started.
 */
package com.brilavel.yijia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.event.QQLoginEvent;
import com.brilavel.yijia.event.WXLoginEvent;
import com.brilavel.yijia.fragment.LoginFragment;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** LoginFragment as My tab opens it: SMS login, its refusals, the third-party hand-over, associating a mobile. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Stub server from TestServer.get(); lastSmsCode reads back the code it issued for a phone
     * number, or null if none was asked for.
     */
    private StubServer server;
    /**
     * The screen under test; tests reassign it after Screens.follow or Screens.open, so tap and
     * type always act on the current screen.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        // Logging out first makes every test start as a visitor, which the token assertions rely
        // on.
        UserKeeper.logout();
        // the screen asks for the phone state permission when it opens; the user has granted it
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Opened only after the permission grant, because the screen asks for it as soon as it
        // opens.
        login = Screens.open(LoginFragment.class);
    }

    /** Taps a view; ButterKnife lets the next tap through once the main looper has run. */
    private void tap(int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without running the looper; each caller follows it with a tap or an idleUntil
     * before checking the result.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeLogsInAndKeepsTheToken() throws Exception {
        type(R.id.phone_edit_text, "13980000001");
        tap(R.id.fetch_code_text);
        // The code is requested asynchronously, so poll until the stub has recorded one for this
        // number.
        TestServer.idleUntil(() -> server.lastSmsCode("13980000001") != null);
        String code = server.lastSmsCode("13980000001");
        assertNotNull(code);
        // After a code has been sent the fetch button stays disabled.
        assertFalse(login.findViewById(R.id.fetch_code_text).isEnabled());

        type(R.id.code_edit_text, code);
        tap(R.id.login_in_ext);
        TestServer.idleUntil(() -> login.isFinishing());
        assertTrue(login.isFinishing());
        // A finished login leaves a non-empty token in UserKeeper.
        assertFalse(UserKeeper.getToken().isEmpty());
        // a first login goes on to choosing an identity
        assertEquals("com.brilavel.yijia.fragment.SelectIDFragment", Screens.nextScreen(login));
    }

    @Test
    public void malformedPhoneIsRefused() throws Exception {
        // Seven digits is too short, so the screen refuses before any request: no code is recorded
        // and the fetch button stays enabled.
        type(R.id.phone_edit_text, "1398000");
        tap(R.id.fetch_code_text);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.fetch_code_text).isEnabled());
        assertNull(server.lastSmsCode("1398000"));

        type(R.id.phone_edit_text, "13980000002");
        // The phone is valid now but the code "12a" is not, and the screen still answers with the
        // phone-format toast.
        type(R.id.code_edit_text, "12a");
        tap(R.id.login_in_ext);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void untickedAgreementIsRefused() throws Exception {
        type(R.id.phone_edit_text, "13980000003");
        type(R.id.code_edit_text, "123456");
        // Clicking the agreement icon unticks it; plain performClick is used here instead of tap.
        login.findViewById(R.id.agreement_icon).performClick();
        // The condition is already met, so this only gives the click's posted work its turn before
        // the login button is clicked.
        TestServer.idleUntil(() -> true);
        login.findViewById(R.id.login_in_ext).performClick();
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheServersError() throws Exception {
        type(R.id.phone_edit_text, "13980000004");
        tap(R.id.fetch_code_text);
        TestServer.idleUntil(() -> server.lastSmsCode("13980000004") != null);
        String code = server.lastSmsCode("13980000004");
        // Types a code sure to differ from the issued one: if the server sent 123456 the test
        // types 654321, otherwise 123456.
        type(R.id.code_edit_text, code.equals("123456") ? "654321" : "123456");
        tap(R.id.login_in_ext);
        TestServer.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Both null and empty count as no token here.
        assertTrue(UserKeeper.getToken() == null || UserKeeper.getToken().isEmpty());
    }

    /** Asks for a code and logs in with it on the screen. */
    private void logIn(String phone) throws Exception {
        type(R.id.phone_edit_text, phone);
        tap(R.id.fetch_code_text);
        TestServer.idleUntil(() -> server.lastSmsCode(phone) != null);
        type(R.id.code_edit_text, server.lastSmsCode(phone));
        tap(R.id.login_in_ext);
    }

    @Test
    public void firstLoginChoosesAnIdentity() throws Exception {
        logIn("13980000005");
        TestServer.idleUntil(() -> login.isFinishing());
        // Builds the activity the finished login started, here the identity choice.
        Activity select = Screens.follow(login);
        // Choosing collector is what the server then reports as member type "1".
        select.findViewById(R.id.collector_text).performClick();
        TestServer.idleUntil(() -> select.isFinishing());
        assertTrue(select.isFinishing());
        // the server keeps the identity: the next login skips the choice
        assertEquals("1", TestServer.login("13980000005").getData().getMemberType());
    }

    @Test
    public void oldMemberIsAskedOnceToSyncTheOldData() throws Exception {
        // This number gets the old-member question; the dialog is looked for only once the login
        // round trip has shown it.
        logIn("13800000003");
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否同步老用户数据", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> login.isFinishing());
        assertTrue(login.isFinishing());
        assertFalse(UserKeeper.getToken().isEmpty());

        // the server recorded the answer: the next login does not ask again
        login = Screens.open(LoginFragment.class);
        // The second login uses the new screen assigned on the line above.
        logIn("13800000003");
        TestServer.idleUntil(() -> login.isFinishing());
        assertTrue(login.isFinishing());
        // Counts every AlertDialog shown during the whole test: only one means the second login
        // asked nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
    }

    @Test
    public void qqSignInLogsInWithTheServerThenAssociatesAMobile() throws Exception {
        tap(R.id.qq_icon);
        // the QQ stand-in signs nobody in
        assertTrue(UserKeeper.getToken() == null || UserKeeper.getToken().isEmpty());
        // The tap alone started no screen.
        assertNull(shadowOf(login).peekNextStartedActivity());

        // what QQ's IUiListener posts when a user signs in
        EventBus.getDefault().post(new QQLoginEvent("qq-openid-13980", "qq-token"));
        // Once the posted QQ event reaches the screen it logs in with the server and finishes.
        TestServer.idleUntil(() -> login.isFinishing());
        Intent next = shadowOf(login).peekNextStartedActivity();
        assertEquals("com.brilavel.yijia.activity.AssociateMobileActivity", next.getComponent().getClassName());
        String token = next.getStringExtra("clientToken");
        // The default of 0 makes a missing extra fail the check below, so a non-zero id proves the
        // server sent an account id.
        int id = next.getIntExtra("id", 0);
        assertTrue(id != 0);

        // From here login is AssociateMobileActivity, so tap and type use its view ids.
        login = Screens.follow(login);
        tap(R.id.associate_text);
        // Associating with no phone typed is refused with the phone-format toast.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(R.id.phone_edit_text, "13980000201");
        tap(R.id.fetch_code_text);
        TestServer.idleUntil(() -> server.lastSmsCode("13980000201") != null);
        type(R.id.code_edit_text, server.lastSmsCode("13980000201"));
        tap(R.id.associate_text);
        TestServer.idleUntil(() -> login.isFinishing());
        // After association the kept token is the clientToken the QQ login handed over.
        assertEquals(token, UserKeeper.getToken());
        assertEquals("com.brilavel.yijia.fragment.SelectIDFragment", Screens.nextScreen(login));
        // the mobile now signs in to the same account
        assertEquals(id, TestServer.login("13980000201").getData().getId());
    }

    @Test
    public void facebookButtonHandsOverToTheFacebookSdk() {
        tap(R.id.facebook_icon);
        // The Facebook tap starts the SDK's activity directly.
        Intent next = shadowOf(login).peekNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", next.getComponent().getClassName());
    }

    /** Receives what WXEntryActivity posts to the login screen. */
    public static class WeChatCodes {
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void onWXlogin(WXLoginEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void weChatAuthorisationReachesTheLoginScreen() {
        // the button hands over to the WeChat SDK; its answer comes back through WXEntryActivity.onResp
        tap(R.id.weChat_icon);
        WeChatCodes received = new WeChatCodes();
        EventBus.getDefault().register(received);
        try {
            // WXEntryActivity is created on its own, as the WeChat SDK would start it.
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
            SendAuth.Resp cancelled = new SendAuth.Resp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            // The cancelled answer must post nothing; only the successful code appears in the list
            // checked below.
            entry.onResp(cancelled);
            SendAuth.Resp ok = new SendAuth.Resp();
            ok.errCode = BaseResp.ErrCode.ERR_OK;
            ok.code = "wx-auth-code";
            entry.onResp(ok);
            assertEquals(Collections.singletonList("wx-auth-code"), received.codes);
            // The entry screen finishes once it has handled an answer.
            assertTrue(entry.isFinishing());
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus for later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(received);
        }
    }
}
