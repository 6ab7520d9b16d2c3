/*
 * Robolectric tests for the My tab of MainActivity, run against TestServer, with each test
 * starting as a logged-out visitor. Tests open MainActivity with openMain, tap views through
 * Screens.tap, reach started screens with Screens.follow or Screens.nextScreen, and wait for
 * network results with TestServer.idleUntil. me() reads the current user back from the server to
 * check what was stored there. Each member test logs in with its own phone number.
 */
package com.brilavel.yijia.account;

import static com.brilavel.yijia.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brilavel.yijia.MainActivity;
import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.UserData;
import com.brilavel.yijia.mvp.FetchUserPresenter;
import com.brilavel.yijia.utils.SPUtil;
import com.brilavel.yijia.utils.UserKeeper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The My tab in MainActivity: visitor and member states, nickname, avatar, settings, languages, help and the hot line. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * The activity last opened by openMain. text() reads views from it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // Every test starts as a visitor, whatever the previous test left behind.
        UserKeeper.logout();
        // granted earlier by the user: LoginFragment's phone state, the hot line's call
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
    }

    private Activity openMain() {
        // setup() carries the activity through create, start and resume. Idling then runs the
        // main-looper tasks that startup posted.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static UserData me() throws Exception {
        // Runs FetchUserPresenter, which reports into an Answer, and waits in await() for the user
        // as the server now has it.
        Answer<UserData> user = new Answer<>();
        new FetchUserPresenter(user).perform();
        return (UserData) user.await();
    }

    /** Logs in and waits until the My tab shows the member's name. */
    private void openAsMember(String phone) throws Exception {
        TestServer.login(phone);
        openMain();
        // Expects the default nickname, which is the fixed prefix plus the last four digits of the
        // phone number. For example, 13980000102 gives 艺家0102, the same name the nickname test
        // then finds in the edit box.
        String name = "艺家" + phone.substring(phone.length() - 4);
        TestServer.idleUntil(() -> name.equals(text(R.id.my_Namey)));
        assertEquals(name, text(R.id.my_Namey));
    }

    @Test
    public void visitorSeesTheLoginButton() {
        openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_DengLu_BUTy).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_Yes_Dengluy).getVisibility());
        assertTrue(text(R.id.my_Name_Idy).startsWith("游客"));
        tap(main, R.id.my_DengLu_BUTy);
        // The login button must lead to LoginFragment.
        assertEquals("com.brilavel.yijia.fragment.LoginFragment", Screens.nextScreen(main));
    }

    @Test
    public void memberSeesNameAvatarAndCountsFromTheServer() throws Exception {
        TestServer.login("13980000101");
        // The artist and the two works are set up before the app starts, so the My tab reads
        // counts that are already on the server: two works and no fans.
        TestServer.becomeArtist("山人", "王八", "110101199001018888");
        for (String name : new String[]{"春山", "夏木"}) {
            ProductionInfo work = new ProductionInfo();
            work.setWorksName(name);
            work.setWorksPic("http://127.0.0.1/files/" + name + ".png");
            TestServer.upload(work);
        }

        openMain();
        // The works label is the last thing to arrive, so the test waits for it before checking
        // the other fields.
        TestServer.idleUntil(() -> "作品 2".equals(text(R.id.my_HuaXXy)));
        assertEquals("作品 2", text(R.id.my_HuaXXy));
        assertEquals("山人", text(R.id.my_Namey));
        assertEquals("0粉丝", text(R.id.my_FenSiXXy));
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_Yes_Dengluy).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_DengLu_BUTy).getVisibility());
    }

    @Test
    public void nicknameIsChangedOnTheServerAndShown() throws Exception {
        openAsMember("13980000102");
        tap(main, R.id.my_Namey);
        Activity update = Screens.follow(main);
        EditText edit = update.findViewById(R.id.edit_text);
        assertEquals("艺家0102", edit.getText().toString());

        edit.setText("一二三四五六七");
        // Seven characters is one more than the limit, so saving ends with the toast.
        tap(update, R.id.actionbar_right_text);
        assertEquals("昵称不能超过6个字", ShadowToast.getTextOfLatestToast());

        // a quote or backslash is part of the name
        edit.setText("墨\"竹\\");
        tap(update, R.id.actionbar_right_text);
        TestServer.idleUntil(() -> "墨\"竹\\".equals(text(R.id.my_Namey)));
        assertEquals("墨\"竹\\", text(R.id.my_Namey));
        // Checks the server copy as well, so the quote and backslash must survive the request
        // intact.
        assertEquals("墨\"竹\\", me().getData().getMemberNickname());
    }

    @Test
    public void pickedAvatarIsUploadedAndStored() throws Exception {
        openAsMember("13980000103");
        tap(main, R.id.my_Head_Dy);
        // Tapping the avatar starts the picker for a result. The test answers that request itself
        // with an 8x8 PNG given as both the path and the cut path.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar8.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCutPath(file.getPath());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // me() throws checked exceptions, so the condition wraps them in AssertionError and fails
        // the test.
        TestServer.idleUntil(() -> {
            try {
                return !me().getData().getMemberPortrait().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String portrait = me().getData().getMemberPortrait();
        // The stored portrait must be a URL starting with http, not the local file path.
        assertTrue(portrait, portrait.startsWith("http"));
    }

    @Test
    public void logoutClearsTheTokenAndShowsTheVisitor() throws Exception {
        openAsMember("13980000104");
        tap(main, R.id.my_SheZhiy);
        Activity setting = Screens.follow(main);
        tap(setting, R.id.logout_bt);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logout waits for the confirm dialog, and the positive button carries it out.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserKeeper.isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_DengLu_BUTy).getVisibility());
        // After logout the settings screen opens the login screen.
        assertEquals("com.brilavel.yijia.fragment.LoginFragment", Screens.nextScreen(setting));
    }

    @Test
    public void settingsOpenAgreementsAndSwitchLanguage() {
        openMain();
        tap(main, R.id.my_SheZhiy);
        Activity setting = Screens.follow(main);
        tap(setting, R.id.agreement_bt);
        Intent agreement = shadowOf(setting).getNextStartedActivity();
        // The agreement opens in ArbitraryFragmentActivity, and its extras bundle must contain
        // agreement/1.
        assertTrue(agreement.getBundleExtra("com.brilavel.yijia.activity.ArbitraryFragmentActivity.EXTRAS_BUNDLE")
                .toString().contains("agreement/1"));

        tap(setting, R.id.multi_languages_bt);
        Activity languages = Screens.follow(setting);
        tap(languages, R.id.english_language);
        // The English row stores 3 as the selected language in SPUtil and shows its check mark.
        assertEquals(3, SPUtil.getInstance(languages).getSelectLanguage());
        assertEquals(View.VISIBLE, languages.findViewById(R.id.english_selected_icon).getVisibility());
        // Switching language restarts MainActivity with FLAG_ACTIVITY_CLEAR_TASK. The test builds
        // a new MainActivity from that intent to read the relabelled tabs.
        Intent restart = shadowOf(languages).getNextStartedActivity();
        assertEquals("com.brilavel.yijia.MainActivity", restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // after the restart the bottom tabs and the Index tab's sub-tabs are in English
        MainActivity english = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(Arrays.asList("Home", "Creations", "Studio", "Tasks", "Me"), tabLabels(english));
        assertEquals(Arrays.asList("Featured", "Gallery", "Artists", "Discover", "Articles"), indexLabels(english));

        // and back to simplified Chinese the same way
        tap(english, R.id.my_SheZhiy);
        Activity settingAgain = Screens.follow(english);
        tap(settingAgain, R.id.multi_languages_bt);
        Activity again = Screens.follow(settingAgain);
        tap(again, R.id.chain_mainland_language);
        MainActivity chinese = Robolectric.buildActivity(MainActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("首页", "创作", "工作室", "任务", "我的"), tabLabels(chinese));
        assertEquals(Arrays.asList("精选", "画廊", "艺术家", "发现", "文章"), indexLabels(chinese));
    }

    private static List<String> tabLabels(Activity main) {
        return labels(main.findViewById(R.id.main_tab_view), R.id.tab_home_text, R.id.tab_gallery_text,
                R.id.tab_artist_text, R.id.tab_task_text, R.id.tab_my_text);
    }

    private static List<String> indexLabels(Activity main) {
        // The search starts at rg_content, so the gallery and artist ids shared with the bottom
        // tabs resolve to the Index sub-tabs here.
        return labels(main.findViewById(R.id.rg_content), R.id.tab_choiceness_text, R.id.tab_gallery_text,
                R.id.tab_artist_text, R.id.tab_interested_text, R.id.tab_article_text);
    }

    /**
     * Returns the texts in the order the ids are given.
     */
    private static List<String> labels(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) root.findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void helpPageAndHotLine() throws Exception {
        openMain();
        tap(main, R.id.my_BangZhuy);
        // visitors are asked to log in first
        assertEquals("com.brilavel.yijia.fragment.LoginFragment", Screens.nextScreen(main));
        // Consumes the login intent, so the later peek and get on main see only the call.
        shadowOf(main).getNextStartedActivity();

        TestServer.login("13980000105");
        tap(main, R.id.my_BangZhuy);
        Activity help = Screens.follow(main);
        LinearLayout list = help.findViewById(R.id.help_qa_list);
        // The help page lists six question rows, and the first question is checked by its text.
        assertEquals(6, list.getChildCount());
        assertEquals("如何登录艺家？", ((TextView) list.getChildAt(0).findViewById(R.id.question_text)).getText().toString());

        tap(main, R.id.my_KeFuy);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AndPermission checks the granted permission off the main thread, then calls
        TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The call goes straight out as ACTION_CALL to the number in the tel: URI.
        assertEquals("tel:000-00000000", dial.getDataString());
    }
}
