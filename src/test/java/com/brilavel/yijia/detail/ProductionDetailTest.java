package com.brilavel.yijia.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.activity.ConfirmOrderActivity;
import com.brilavel.yijia.activity.MakeDerivativeActivity;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.activity.ProductionDetailDescActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.mvp.UploadProductionPresenter;
import com.brilavel.yijia.mvp.VerifyArtistPresenter;
import com.brilavel.yijia.widget.NoScrollGridView;

import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;

/** Issue 7: the works detail screen and what it does, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ProductionDetailTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /** An artist (own phone) uploads a work through the app's presenters; returns its id as the gallery lists it. */
    private static int uploadWork(String phone, String name) throws Exception {
        TestServer.login(phone);
        Answer<SimpleData> verified = new Answer<>();
        new VerifyArtistPresenter(verified).perform("画家" + phone.substring(7), "李" + phone.substring(9), "1",
                "1101011990010" + phone.substring(6), "http://127.0.0.1/files/p.png", "1", "美院", "油画", "");
        assertTrue(String.valueOf(verified.await()), verified.await() instanceof SimpleData);
        ProductionInfo work = new ProductionInfo();
        work.setWorksName(name);
        work.setWorksPic("http://127.0.0.1/files/a.png,http://127.0.0.1/files/b.png");
                work.setWorksInspiration(name + "：雨后写生");
        work.setWorksLength(60);
        work.setWorksWidth(40);
        work.setWorksMount("2");
        work.setGroundingOriginal("1");
        work.setGroundingOriginalPrice(50000);
        work.setGroundingDerivative("1");
        work.setGroundingCopyright("1");
        Answer<SimpleData> uploaded = new Answer<>();
        new UploadProductionPresenter(uploaded).perform(work);
        assertTrue(String.valueOf(uploaded.await()), uploaded.await() instanceof SimpleData);
        Answer<GallerySearchData> found = new Answer<>();
        new GallerySearchPresenter(found).perform(1, 10, name, "", "", -1, -1, -1, -1, "", "", "");
        return ((GallerySearchData) found.await()).getData().getList().get(0).getId();
    }

    /** Opens the detail as the home and gallery lists do: extra "id" as a String. */
    private static ProductionDetailActivity open(int id) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("id", String.valueOf(id));
        intent.setClassName("com.brilavel.yijia", ProductionDetailActivity.class.getName());
        ActivityController<ProductionDetailActivity> c = Robolectric.buildActivity(ProductionDetailActivity.class, intent).setup();
        ProductionDetailActivity a = c.get();
        TestServer.idleUntil(() -> a.mProductionInfo != null);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Posts with the app's xUtils client as the logged-in user; returns the raw answer. */
    private static String post(String url, TreeMap<Object, Object> map) throws InterruptedException {
        AtomicReference<String> out = new AtomicReference<>();
        XutilsHttp.getInstance().upLoadJson(url, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                out.set(result);
            }

            @Override
            public void onFail(String result) {
                out.set("fail: " + result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }
        });
        TestServer.idleUntil(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void opensWorkWithImagesArtistAndDescription() throws Exception {
        int id = uploadWork("13970000001", "雨后山居");
        TestServer.login("13970000002");
        ProductionDetailActivity a = open(id);

        assertEquals("雨后山居", text(a, R.id.production_name));
        assertEquals("画家0001", text(a, R.id.user_name_text));
        assertEquals("雨后山居：雨后写生", text(a, R.id.desc_text));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        a.findViewById(R.id.desc_text).performClick();
        Intent desc = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductionDetailDescActivity.class.getName(), desc.getComponent().getClassName());
        ProductionDetailDescActivity d = Robolectric.buildActivity(ProductionDetailDescActivity.class, desc).setup().get();
        assertEquals("雨后山居：雨后写生", text(d, R.id.tv_detail_desc));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }

    @Test
    public void missingWorkShowsTheServersError() throws Exception {
        TestServer.login("13970000003");
        Intent intent = new Intent().putExtra("id", "99999");
        Robolectric.buildActivity(ProductionDetailActivity.class, intent).setup();
        TestServer.idleUntil(() -> "作品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("作品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeCollectFollowAndUndo() throws Exception {
        int id = uploadWork("13970000004", "松风图");
        TestServer.login("13970000005");
        ProductionDetailActivity a = open(id);
        View praise = a.findViewById(R.id.tv_praise);
        View collect = a.findViewById(R.id.tv_collect);
        TextView follow = a.findViewById(R.id.tv_follow);

        praise.performClick();
        TestServer.idleUntil(() -> praise.isSelected());
        assertTrue(praise.isSelected());
        assertEquals("1", text(a, R.id.tv_praise));
        collect.performClick();
        TestServer.idleUntil(() -> collect.isSelected());
        assertTrue(collect.isSelected());
        assertEquals("1", text(a, R.id.tv_collect));
        follow.performClick();
        TestServer.idleUntil(() -> follow.isSelected());
        assertEquals("已关注", follow.getText().toString());

        // a fresh screen reads the same states back from the server
        ProductionDetailActivity again = open(id);
        assertTrue(again.findViewById(R.id.tv_praise).isSelected());
        assertTrue(again.findViewById(R.id.tv_collect).isSelected());
        assertTrue(again.findViewById(R.id.tv_follow).isSelected());

        praise.performClick();
        TestServer.idleUntil(() -> !praise.isSelected());
        assertEquals("0", text(a, R.id.tv_praise));
        collect.performClick();
        TestServer.idleUntil(() -> !collect.isSelected());
        assertEquals("0", text(a, R.id.tv_collect));
        follow.performClick();
        TestServer.idleUntil(() -> !follow.isSelected());
        assertEquals("关注", follow.getText().toString());
    }

    @Test
    public void interactionsNeedLogin() throws Exception {
        int id = uploadWork("13970000006", "竹石");
        com.brilavel.yijia.utils.UserKeeper.logout();
        ProductionDetailActivity a = open(id);
        a.findViewById(R.id.tv_praise).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(a, R.id.tv_praise));
    }

    @Test
    public void commentIsPostedAndListedEmptyOneRefused() throws Exception {
        int id = uploadWork("13970000007", "秋江独钓");
        TestServer.login("13970000008");
        ProductionDetailActivity a = open(id);
        RecyclerView list = a.findViewById(R.id.rv_comment);
        assertEquals(0, list.getAdapter().getItemCount());

        a.findViewById(R.id.tv_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("笔墨很好");
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1 && text(a, R.id.tv_comment_count).equals("评论(1)"));
        assertEquals("评论(1)", text(a, R.id.tv_comment_count));
        RecyclerView again = open(id).findViewById(R.id.rv_comment);
        TestServer.idleUntil(() -> again.getAdapter().getItemCount() == 1);
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void shareIsRecordedWithTheServer() throws Exception {
        int id = uploadWork("13970000009", "夏山图");
        TestServer.login("13970000010");
        ProductionDetailActivity a = open(id);
        a.findViewById(R.id.iv_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.share_wechat_text).performClick();
        popup.getContentView().findViewById(R.id.share_qq_text).performClick();

        // the owner sees both shares in his share list
        TestServer.login("13970000009");
        TreeMap<Object, Object> map = new TreeMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        String[] answer = new String[1];
        TestServer.idleUntil(() -> {
            try {
                answer[0] = post(URLUtils.FenXiangLieBiao, map);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return answer[0].contains("qq") && answer[0].contains("wechat");
        });
        assertTrue(answer[0], answer[0].contains("夏山图") && answer[0].contains("wechat") && answer[0].contains("qq"));
    }

    @Test
    public void originalIsBoughtWithItsMountChoice() throws Exception {
        int id = uploadWork("13970000011", "春溪图");
        TestServer.login("13970000012");
        ProductionDetailActivity a = open(id);
        a.findViewById(R.id.tv_buy).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();

        content.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择装裱框", ShadowToast.getTextOfLatestToast());

        content.findViewById(R.id.framed_choice7).performClick();
        assertTrue(((TextView) content.findViewById(R.id.production_price)).getText().toString().startsWith("500"));
        content.findViewById(R.id.tv_finish).performClick();
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertNotNull(confirm);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.getIntExtra("id", 0) > 0);
    }

    @Test
    public void copyrightNeedsAChoiceAndDerivativeOpensTheMaker() throws Exception {
        int id = uploadWork("13970000013", "江帆楼阁");
        TestServer.login("13970000014");
        ProductionDetailActivity a = open(id);

        a.findViewById(R.id.tv_banquan).performClick();
        a.findViewById(R.id.tv_add_cart).performClick();
        assertEquals("请选择版权类型", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tv_yanshengpin).performClick();
        NoScrollGridView grid = a.findViewById(R.id.nsvg_yanshengpin);
        TestServer.idleUntil(() -> grid.getAdapter() != null);
        View item = grid.getAdapter().getView(0, null, grid);
        item.performClick();
        Intent make = shadowOf(a).getNextStartedActivity();
        assertEquals(MakeDerivativeActivity.class.getName(), make.getComponent().getClassName());
        assertEquals(String.valueOf(id), make.getStringExtra("worksId"));
        assertEquals("抱枕", make.getStringExtra("title"));
    }
}
