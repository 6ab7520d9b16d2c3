package com.brilavel.yijia.studio;

import static com.brilavel.yijia.Screens.click;
import static com.brilavel.yijia.Screens.field;
import static com.brilavel.yijia.Screens.nextScreen;
import static com.brilavel.yijia.Screens.tap;
import static com.brilavel.yijia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.MainActivity;
import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.activity.album.AlbumActivity;
import com.brilavel.yijia.activity.curator.CuratorActivity;
import com.brilavel.yijia.activity.derivative.DerivativeActivity;
import com.brilavel.yijia.adapter.ArtistVerifyAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.fragment.AddInfoFragment;
import com.brilavel.yijia.fragment.ArtistVerifyFragment;
import com.brilavel.yijia.fragment.CopyrightDownloadFragment;
import com.brilavel.yijia.fragment.CopyrightRegisterFragment;
import com.brilavel.yijia.fragment.LoginFragment;
import com.brilavel.yijia.fragment.ProductionManagerFragment;
import com.brilavel.yijia.fragment.UploadOriginFragment;
import com.brilavel.yijia.fragment.UploadProductionFragment;
import com.brilavel.yijia.fragment.tab.studio.Studio_ChuanZuo_Activity;
import com.brilavel.yijia.model.ArtistHonorInfo;
import com.brilavel.yijia.model.CopyrightData;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.UserInfo;
import com.brilavel.yijia.model.response.ArtistData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.model.response.UserData;
import com.brilavel.yijia.mvp.ArtistPresenter;
import com.brilavel.yijia.mvp.FetchUserPresenter;
import com.brilavel.yijia.mvp.GetCopyrightPresenter;
import com.brilavel.yijia.mvp.SetMemberPresenter;
import com.brilavel.yijia.mvp.UploadProductionPresenter;
import com.brilavel.yijia.utils.UserKeeper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Studio tab's buttons, artist verification and honours, the works manager, and copyright registration. */
@RunWith(RobolectricTestRunner.class)
public class StudioTabTest {

    @Before
    public void setUp() throws Exception {
        // Logging out makes each test start as a visitor; login state kept in UserKeeper would
        // otherwise carry over from the previous test.
        TestServer.get();
        UserKeeper.logout();
    }

    @Test
    public void studioButtonsOpenTheirScreens() throws Exception {
        // a visitor is sent to the login or told to log in
        MainActivity main = openStudio();
        tap(main, R.id.mShangChuan_studio);
        assertEquals(LoginFragment.class.getName(), nextScreen(main));
        // The started login screen is popped from the queue so the next check sees only what the
        // next tap starts.
        shadowOf(main).getNextStartedActivity();
        tap(main, R.id.mHuaCe_studio);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // For a visitor the album button only shows a toast and starts nothing.
        assertNull(nextScreen(main));

        // a member who is no artist yet may not upload or manage works
        TestServer.login("13990000021");
        // MainActivity is built anew after logging in so the tab reads the new login state.
        main = openStudio();
        tap(main, R.id.mZuoPinGuanLi_studio);
        assertEquals("请先进行艺术家认证", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.mShangChuan_studio);
        // The upload button starts nothing for a member who is not yet an artist.
        assertNull(nextScreen(main));

        UploadWorksTest.verifiedArtist("13990000022");
        main = openStudio();
        // Buttons and expected screens are paired by index; each started screen is popped after
        // its check so the next button's start is the one compared.
        int[] buttons = {R.id.mHuaCe_studio, R.id.mZhanLan_studio, R.id.mZuoPinGuanLi_studio, R.id.mYanShengPin_studio,
                R.id.mBanQuan_studio, R.id.mShangChuan_studio, R.id.mChuanZuo_studio};
        Class<?>[] screens = {AlbumActivity.class, CuratorActivity.class, ProductionManagerFragment.class, DerivativeActivity.class,
                CopyrightRegisterFragment.class, UploadProductionFragment.class, Studio_ChuanZuo_Activity.class};
        for (int k = 0; k < buttons.length; k++) {
            tap(main, buttons[k]);
            assertEquals(screens[k].getName(), nextScreen(main));
            shadowOf(main).getNextStartedActivity();
        }
    }

    @Test
    public void artistVerificationAndHonours() throws Exception {
        TestServer.login("13990000023");
        MainActivity main = openStudio();
        tap(main, R.id.tab_my_layout);
        tap(main, R.id.my_YiShuRenZhengy);
        assertEquals(ArtistVerifyFragment.class.getName(), nextScreen(main));
        FragmentActivity verify = follow(main);
        // header() reaches the form through the fragment's mAvatar view, whose parent is the
        // header of the honours list.
        View page = header(verify);
        // no honours before the verification
        tap(verify, R.id.add_honor_layout);
        // The honours button refuses until the verification has been stored.
        assertEquals("请先进行艺术家认证", ShadowToast.getTextOfLatestToast());

        // Fields are checked in order, name first, then ID number, then nickname; each toast
        // appears before the next field is looked at.
        tap(verify, R.id.tv_finish);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        editOf(page, R.id.name_edit_info_view).setText("赵认证");
        ((EditText) page.findViewById(R.id.id_edit_text)).setText("12345");
        tap(verify, R.id.tv_finish);
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.id_edit_text)).setText("110101199001012345");
        tap(verify, R.id.tv_finish);
        assertEquals("请填写艺术家昵称", ShadowToast.getTextOfLatestToast());

        editOf(page, R.id.nickname_edit_info_view).setText("赵画师");
        // choose() picks an entry in the ID type selector, which then shows 中国大陆.
        UploadWorksTest.choose(page.findViewById(R.id.id_select_text));
        assertEquals("中国大陆", ((TextView) page.findViewById(R.id.id_select_text)).getText().toString());
        // Choosing the woman icon is what later appears on the server as memberSex "2".
        click(page.findViewById(R.id.woman_icon));
        pick(verify, page.findViewById(R.id.avatar), "avatar9.png");
        // The avatar upload is asynchronous, so submission waits until the fragment's
        // mAvatarString is set.
        waitFor(() -> mAvatarString(verify) != null);
        tap(verify, R.id.tv_finish);
        // The screen finishes only after the server has answered, so the toast is checked after
        // waiting for that.
        waitFor(verify::isFinishing);
        assertEquals("认证信息提交成功", ShadowToast.getTextOfLatestToast());

        // the server stored the artist; the My and Studio tabs now treat the member as one
        ArtistData artist = (ArtistData) answer(new Answer<ArtistData>(), a -> new ArtistPresenter(a).perform());
        assertEquals("赵认证", artist.getData().getArtistRealName());
        assertEquals("110101199001012345", artist.getData().getArtistCard());
        assertEquals("2", artist.getData().getMemberSex());
        // UserKeeper learns the artist id asynchronously after submission, so the test waits
        // before comparing it with the server's.
        waitFor(() -> UserKeeper.getArtistId() != 0);
        assertEquals(artist.getData().getId(), UserKeeper.getArtistId());
        UserInfo me = me();
        assertTrue(me.getMemberPortrait(), me.getMemberPortrait().contains("/files/"));
        main = openStudio();
        // A final copy of main lets the lambda below read it.
        MainActivity studio = main;
        waitFor(() -> "赵画师的工作室".equals(text(studio, R.id.mName_studio)));
        assertEquals("赵画师的工作室", text(main, R.id.mName_studio));
        tap(main, R.id.mShangChuan_studio);
        assertEquals(UploadProductionFragment.class.getName(), nextScreen(main));

        // honours: the verification screen opens the form, which refuses gaps and stores the entry with its photo
        shadowOf(main).getNextStartedActivity();
        // The My tab is opened first because the verification entry lives there.
        tap(main, R.id.tab_my_layout);
        tap(main, R.id.my_YiShuRenZhengy);
        FragmentActivity again = follow(main);
        // Waiting until the stored name shows in the form means the saved verification has been
        // loaded before honours are added.
        waitFor(() -> "赵认证".equals(editOf(header(again), R.id.name_edit_info_view).getText().toString()));
        tap(again, R.id.add_honor_layout);
        FragmentActivity add = follow(again);
        assertTrue(host(add) instanceof AddInfoFragment);
        // An empty form is refused first; with only the year filled the refusal moves on to the
        // city.
        tap(add, R.id.ok_button);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.year_edit_text)).setText("2015");
        tap(add, R.id.ok_button);
        assertEquals("请填写城市", ShadowToast.getTextOfLatestToast());
        // This tag is what the server later stores as extendType "2".
        tap(add, R.id.info_tag_text2);
        ((EditText) add.findViewById(R.id.city_edit_text)).setText("杭州");
        ((EditText) add.findViewById(R.id.title_edit_text)).setText("西湖写生");
        ((EditText) add.findViewById(R.id.desc_edit_text)).setText("西湖写生展");
        pick(add, add.findViewById(R.id.mZhengJianShangChuan), "honour9.png");
        tap(add, R.id.ok_button);
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The honours list belongs to the verification screen opened earlier, which must show the
        // new entry once the add screen has finished.
        ArtistVerifyAdapter honours = (ArtistVerifyAdapter) ((RecyclerView) content(again).findViewById(R.id.recycler_view)).getAdapter();
        waitFor(() -> honours.getData().size() == 1);
        ArtistHonorInfo shown = honours.getData().get(0);
        assertEquals("2", shown.getExtendType());
        assertEquals("杭州", shown.getExtendArea());
        assertEquals("西湖写生", shown.getExtendTitle());
        assertEquals("西湖写生展", shown.getRemarks());
        assertTrue(shown.getExtendPic(), shown.getExtendPic().contains("/files/"));
        assertEquals(1, me().getExts());

        // sent again as it was loaded, the verification keeps her gender
        tap(main, R.id.my_YiShuRenZhengy);
        // Submitting the reloaded form without touching the gender icons must send the gender it
        // loaded, so memberSex stays "2".
        FragmentActivity resent = follow(main);
        waitFor(() -> "赵认证".equals(editOf(header(resent), R.id.name_edit_info_view).getText().toString()));
        tap(resent, R.id.tv_finish);
        waitFor(resent::isFinishing);
        assertEquals("2", ((ArtistData) answer(new Answer<ArtistData>(), a -> new ArtistPresenter(a).perform())).getData().getMemberSex());
    }

    @Test
    public void worksManagerListsOpensEditsAndDeletes() throws Exception {
        UploadWorksTest.verifiedArtist("13990000024");
        // Both works cost 1200 fen each; the manager lists the newer one first.
        uploadWork("管理甲", "1", "1");
        uploadWork("管理乙", "1", "1");
        MainActivity main = openStudio();
        tap(main, R.id.mZuoPinGuanLi_studio);
        FragmentActivity manager = follow(main);
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("《管理乙》", rowText(list, 0, R.id.name_text));
        assertEquals("《管理甲》", rowText(list, 1, R.id.name_text));
        // The 1200 fen price is shown as ¥12.
        assertEquals("¥12", rowText(list, 0, R.id.price_text));
        // item() here returns the adapter's ProductionInfo at that row, not a view.
        ProductionInfo second = item(list, 0);

        // open: the detail screen of that work
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // A tap on the row opens the work's detail with its id as a string extra.
        Intent detail = shadowOf(manager).getNextStartedActivity();
        assertEquals(ProductionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(second.getId()), detail.getStringExtra("id"));

        // edit: the upload steps open filled in with that work
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_button));
        // The edit button opens the upload steps; the wait below covers the pager creating its
        // origin page asynchronously.
        FragmentActivity edit = follow(manager);
        waitFor(() -> UploadWorksTest.pageOrNull(edit, UploadOriginFragment.class) != null);
        View origin = UploadWorksTest.page(edit, UploadOriginFragment.class);
        assertEquals("管理乙", ((EditText) origin.findViewById(R.id.production_name_edit)).getText().toString());

        // delete with a long press; the server no longer lists it, and the Studio tab's header is fetched anew
        waitFor(() -> "画师24的工作室".equals(text(main, R.id.mName_studio)));
        // The nickname is changed on the server behind the app's back, so the header only shows
        // the new name if it is fetched again after the delete.
        answer(new Answer<SimpleData>(), a -> new SetMemberPresenter(a).perform(null, null, null, "新名24"));
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // A long press brings up a confirmation dialog; its positive button sends the delete.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("管理甲", item(list, 0).getWorksName());
        // The server's member info now counts one work.
        assertEquals(1, me().getWorksSize());
        waitFor(() -> "新名24的工作室".equals(text(main, R.id.mName_studio)));

        // a delete that the server refuses leaves the row, and says why
        TestServer.postExpectingSuccess(URLUtils.worksDel, TestServer.params("id", item(list, 0).getId()));
        // The work was already deleted directly on the server, so this delete is refused, the
        // refusal message is shown, and the row remains.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "作品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("作品不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void copyrightAloneAndOfAWorkThenItsCertificate() throws Exception {
        UploadWorksTest.verifiedArtist("13990000025");
        MainActivity main = openStudio();

        // alone, from the Studio tab: the artist's name and ID come filled in; a missing picture is refused
        tap(main, R.id.mBanQuan_studio);
        // The registration form opens with the artist's name and ID number filled in, which
        // happens asynchronously.
        FragmentActivity alone = follow(main);
        View form = content(alone);
        waitFor(() -> "李25".equals(editOf(form, R.id.name_edit_info_view).getText().toString()));
        assertEquals("110101199001011234", ((EditText) form.findViewById(R.id.id_edit_text)).getText().toString());
        // Submitting without a picture is refused before any other field is checked.
        tap(alone, R.id.actionbar_right_text);
        assertEquals("未上传版权高清图", ShadowToast.getTextOfLatestToast());
        pick(alone, alone.findViewById(R.id.copyright_image), "copyright9.png");
        // The picture upload is asynchronous; mCopyrightUrl is set once it is done.
        waitFor(() -> copyrightUrl(alone) != null);
        editOf(form, R.id.works_name_edit_info_view).setText("独立版权");
        tap(alone, R.id.actionbar_right_text);
        // With a picture and a name, the missing description is the next refusal.
        assertEquals("未填写作品简介", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.desc_edit_text)).setText("水墨");
        UploadWorksTest.choose(form.findViewById(R.id.production_type_text));
        UploadWorksTest.choose(form.findViewById(R.id.production_content_text));
        tap(alone, R.id.actionbar_right_text);
        // Success shows an AlertDialog; its negative button closes the form.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        click(done.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(alone.isFinishing());
        assertEquals(1, me().getCsize());

        // of a work, from the works manager's row
        uploadWork("版权之作", "2", "3");
        tap(main, R.id.mZuoPinGuanLi_studio);
        FragmentActivity manager = follow(main);
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.copyright_register_button).getVisibility());
        int worksId = item(list, 0).getId();
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.copyright_register_button));
        FragmentActivity register = follow(manager);
        View filled = content(register);
        // Opened from the row, the form carries both the artist's details and the work's name.
        waitFor(() -> "李25".equals(editOf(filled, R.id.name_edit_info_view).getText().toString()));
        assertEquals("版权之作", editOf(filled, R.id.works_name_edit_info_view).getText().toString());
        ((EditText) filled.findViewById(R.id.desc_edit_text)).setText("版权说明");
        tap(register, R.id.actionbar_right_text);
        // getLatestDialog still returns the earlier dialog until a new one is shown, so the wait
        // checks for a different dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != done && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(register.isFinishing());

        // its state: the number the server gave, and the row no longer offers the registration
        CopyrightData state = (CopyrightData) answer(new Answer<CopyrightData>(), a -> new GetCopyrightPresenter(a).perform(worksId));
        assertTrue(state.getData().getCopyrightNumber(), state.getData().getCopyrightNumber().startsWith("YJ-"));
        assertEquals(item(list, 0).getWorksPic(), state.getData().getCopyrightPic());
        assertEquals("2", state.getData().getWorksType());
        assertEquals("3", state.getData().getWorksTheme());
        waitFor(() -> item(list, 0).getCopyrightId() != 0);
        layout(list);
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.copyright_register_button).getVisibility());
        assertEquals(2, me().getCsize());

        // the certificate: its screen loads the image and saves it to the device
        CopyrightDownloadFragment.show(manager, worksId);
        // The certificate screen must finish loading mCopyrightInfo before the download tap can
        // save anything.
        FragmentActivity download = follow(manager);
        File[] before = Environment.getExternalStorageDirectory().listFiles();
        // listFiles gives null when the directory does not exist, counted here as zero files.
        int count = before == null ? 0 : before.length;
        waitFor(() -> field(host(download), "mCopyrightInfo") != null);
        tap(download, R.id.download_button);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one new file in external storage after the save.
        assertEquals(count + 1, Environment.getExternalStorageDirectory().listFiles().length);
    }

    // ---- helpers ----

    static MainActivity openStudio() throws Exception {
        // The studio tab is the one with id tab_artist_layout; idling lets it show, and a
        // logged-in member's info is awaited so screens that read it see data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_artist_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (UserKeeper.isLogin()) {
            waitFor(() -> UserKeeper.getUserInfo() != null);
        }
        return main;
    }

    /** Runs the main looper until the condition holds; fails when it never does. */
    static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // idleUntil can return without the condition holding, so the assert turns a timeout into a
        // failure.
        TestServer.idleUntil(done);
        assertTrue("waited in vain", done.getAsBoolean());
    }

    /** Starts the fragment host the activity asked for (Screens.follow) and runs what it posted. */
    static FragmentActivity follow(Activity from) {
        // Idling after starting the host runs what its fragment posted, so views are filled before
        // the test reads them.
        FragmentActivity activity = Screens.follow(from);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment host(FragmentActivity activity) {
        // Every fragment host here keeps its page in fragment_container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static View content(FragmentActivity activity) {
        return host(activity).getView();
    }

    /** The verification form: the header of the honours list. */
    static View header(FragmentActivity verify) {
        return (View) ((View) field(host(verify), "mAvatar")).getParent();
    }

    static EditText editOf(View page, int id) {
        // Each info view wraps an inner edit_text, which is the field that is typed into.
        return page.findViewById(id).findViewById(R.id.edit_text);
    }

    /** Taps a picture trigger and answers PictureSelector's request with an image of the cache dir. */
    static void pick(Activity activity, View trigger, String fileName) throws Exception {
        // The picker is readied before the tap; the request it starts is answered with RESULT_OK
        // and a single LocalMedia whose path and cut path both name the written file, and idling
        // then lets the screen start its upload.
        TestServer.pickerReady();
        click(trigger);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File file = UploadWorksTest.writeImage(fileName);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCutPath(file.getPath());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Object mAvatarString(FragmentActivity verify) {
        // Stays null until the avatar upload has finished.
        return field(host(verify), "mAvatarString");
    }

    static Object copyrightUrl(FragmentActivity register) {
        return field(host(register), "mCopyrightUrl");
    }

    interface Call<T> {
        void run(Answer<T> answer);
    }

    static <T> Object answer(Answer<T> answer, Call<T> call) throws Exception {
        // call starts the presenter with the Answer as its view; await then blocks for the result.
        call.run(answer);
        Object value = answer.await();
        // A String result stands for a message the presenter reported instead of data; failing
        // there shows that message in the assertion.
        assertTrue(String.valueOf(value), !(value instanceof String));
        return value;
    }

    static UserInfo me() throws Exception {
        return ((UserData) answer(new Answer<UserData>(), a -> new FetchUserPresenter(a).perform())).getData();
    }

    /** Stores a work of the logged-in artist as the upload steps send it (a 12 yuan original). */
    static void uploadWork(String name, String type, String theme) throws Exception {
        // The picture is uploaded first through UploadImagePresenter, and its returned url is
        // waited for before the work is saved.
        ProductionInfo work = new ProductionInfo();
        work.setWorksName(name);
        java.util.concurrent.atomic.AtomicReference<String> url = new java.util.concurrent.atomic.AtomicReference<>();
        new com.brilavel.yijia.mvp.UploadImagePresenter((com.brilavel.yijia.mvp.view.UploadImageView) (u, path) -> url.set(u))
                .perform(UploadWorksTest.writeImage("w" + name.hashCode() + ".png").getPath());
        waitFor(() -> url.get() != null);
        work.setWorksPic(url.get());
        work.setWorksType(type);
        work.setWorksTheme(theme);
        work.setGroundingOriginal("1");
        // 1200 fen, shown by the works manager as ¥12.
        work.setGroundingOriginalPrice(1200);
        answer(new Answer<SimpleData>(), a -> new UploadProductionPresenter(a).perform(work));
    }

    static void layout(RecyclerView list) {
        // Zero measure specs are unspecified, and the 4000 pixel tall layout leaves room for every
        // row to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static ProductionInfo item(RecyclerView list, int position) {
        // getItem returns the row's data at that position, cast to ProductionInfo.
        return ((ProductionInfo) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position));
    }
}
