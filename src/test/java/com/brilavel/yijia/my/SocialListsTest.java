package com.brilavel.yijia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.tab.my.activity.My_DianZan_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.My_FenXiang_Activity;
import com.brilavel.yijia.fragment.tab.my.activity.My_PinLun_Activity;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.mvp.UploadProductionPresenter;
import com.brilavel.yijia.mvp.VerifyArtistPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.Callback;

/** The My tab's lists of what others did to my works (likes, collections, shares, comments), against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class SocialListsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /** Posts through the app's XutilsHttp as the detail screens do; returns the answer or "fail: ...". */
    static String post(String url, SortedMap<Object, Object> map) throws Exception {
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
        assertTrue(String.valueOf(answer.get()), answer.get() != null && !answer.get().startsWith("fail: "));
        return answer.get();
    }

    static SortedMap<Object, Object> params(Object... kv) {
        SortedMap<Object, Object> map = new TreeMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Logs in as a new artist and uploads works with these names; returns their ids. */
    static List<Integer> artistWithWorks(String phone, String nickname, int price, String... names) throws Exception {
        TestServer.login(phone);
        Answer<SimpleData> verified = new Answer<>();
        new VerifyArtistPresenter(verified).perform(nickname, nickname, "1", "110101199001011234",
                "http://127.0.0.1/files/p.png", "1", "美院", "国画", "");
        assertTrue(verified.await() instanceof SimpleData);
        List<Integer> ids = new ArrayList<>();
        for (String name : names) {
            ProductionInfo work = new ProductionInfo();
            work.setWorksName(name);
            work.setWorksPic("http://127.0.0.1/files/" + name.hashCode() + ".png");
            work.setGroundingOriginalPrice(price);
            Answer<SimpleData> uploaded = new Answer<>();
            new UploadProductionPresenter(uploaded).perform(work);
            assertTrue(uploaded.await() instanceof SimpleData);
            Answer<GallerySearchData> found = new Answer<>();
            new GallerySearchPresenter(found).perform(1, 10, name, "", "", -1, -1, -1, -1, "", "", "");
            ids.add(((GallerySearchData) found.await()).getData().getList().get(0).getId());
        }
        return ids;
    }

    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** My_Fragment opens the likes and the collections with the list's address in extra "I". */
    static My_DianZan_Activity openReceived(String url) throws Exception {
        Intent intent = new Intent().putExtra("I", url);
        My_DianZan_Activity screen = Robolectric.buildActivity(My_DianZan_Activity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.mYRecyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void likesAndCollectionsOfMyWorksAreListed() throws Exception {
        List<Integer> works = artistWithWorks("13912000010", "春山", 0, "春山一", "春山二");
        TestServer.login("13912000011");
        for (int id : works) {
            post(URLUtils.interactPraise, params("worksId", id));
            post(URLUtils.interactcollect, params("worksId", id, "favoriteType", "1"));
        }
        TestServer.login("13912000010");

        My_DianZan_Activity likes = openReceived(URLUtils.DianZanLieBiao);
        assertEquals("收到的赞", ((TextView) likes.findViewById(R.id.my_title)).getText().toString());
        List<View> rows = rows(likes.findViewById(R.id.mYRecyclerView));
        assertEquals(2, rows.size());
        assertEquals("春山二", text(rows.get(0), R.id.sWorksName));
        assertEquals("春山一", text(rows.get(1), R.id.sWorksName));

        My_DianZan_Activity collected = openReceived(URLUtils.ShouCangLieBiao);
        assertEquals("被收藏", ((TextView) collected.findViewById(R.id.my_title)).getText().toString());
        rows = rows(collected.findViewById(R.id.mYRecyclerView));
        assertEquals(2, rows.size());
        assertEquals("被收藏了", text(rows.get(0), R.id.sSchoolDZ));
        assertEquals("春山二", text(rows.get(0), R.id.sWorksName));
    }

    @Test
    public void sharesOfMyWorksAreListed() throws Exception {
        List<Integer> works = artistWithWorks("13912000020", "夏木", 0, "夏木一", "夏木二");
        TestServer.login("13912000021");
        for (int id : works) {
            post(URLUtils.interactsShare, params("worksId", id, "platform", "1", "type", "1"));
        }
        TestServer.login("13912000020");
        My_FenXiang_Activity screen = Robolectric.buildActivity(My_FenXiang_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mYRecyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("夏木二", text(rows.get(0), R.id.sWorksName));
        assertEquals("被分享了", text(rows.get(1), R.id.sSchoolDZ));
    }

    @Test
    public void commentsOnMyWorksCanBeAnswered() throws Exception {
        List<Integer> works = artistWithWorks("13912000030", "秋水", 0, "秋水一", "秋水二");
        TestServer.login("13912000031");
        post(URLUtils.FaSongPingLun, params("worksId", works.get(0), "content", "笔墨很好"));
        post(URLUtils.FaSongPingLun, params("worksId", works.get(1), "content", "颜色很亮"));
        TestServer.login("13912000030");
        My_PinLun_Activity screen = Robolectric.buildActivity(My_PinLun_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mYRecyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("颜色很亮", text(rows.get(0), R.id.sNeiRongPL));
        assertEquals("《秋水二》", text(rows.get(0), R.id.sWorksNamePL));
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.sHuiFuBut).getVisibility());

        // an empty answer is refused on the screen
        rows.get(1).findViewById(R.id.sHuiFuBut).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("谢谢");
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2 && rows(list).size() == 2
                && "我回复了".equals(text(rows(list).get(1), R.id.sText)));
        View answered = rows(list).get(1);
        assertEquals("我回复了", text(answered, R.id.sText));
        assertEquals("谢谢", text(answered, R.id.sNumberPL));
        assertEquals(View.GONE, answered.findViewById(R.id.sHuiFuBut).getVisibility());
        assertEquals("", text(rows(list).get(0), R.id.sText));
    }
}
