/*
 * Robolectric tests of the Creation tab's hottest and latest diary lists, run against the test
 * server. Each test logs in, posts diaries through process/save, hosts CreationFragment, and then
 * runs the main looper until the adapters behind the two child fragments' RecyclerViews hold the
 * expected works names. The tests expect five rows per page. Load more and refresh are driven
 * through the SmartRefreshLayout that wraps each list. Other tests' diaries also live on the
 * server, so page sizes are checked against the server's own total.
 */
package com.brilavel.yijia.creation;

import static com.brilavel.yijia.Screens.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.album.AlbumTest;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.tab.CreationFragment;
import com.brilavel.yijia.fragment.tab.creation.HottestFragment;
import com.brilavel.yijia.fragment.tab.creation.Latest_Fragment;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.WorkDetailsActivity;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.Creation_DaKa_Ben;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.common.Callback;

import java.time.Duration;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

/** The Creation tab's hottest and latest diaries, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class CreationTabTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    @Test
    public void hottestAndLatestListTheDiariesAndATapOpensOne() throws Exception {
        TestServer.login("13960000002");
        diary("六号的晨课");
        diary("六号的夜课");

        FragmentActivity a = host(CreationFragment.class);
        RecyclerView hottest = list(a, HottestFragment.class);
        RecyclerView latest = list(a, Latest_Fragment.class);
        TestServer.idleUntil(() -> names(hottest).contains("六号的夜课"));
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.mViewPager_Creation)).setCurrentItem(1); // the 最新 tab
        TestServer.idleUntil(() -> names(latest).contains("六号的夜课"));
        assertTrue(names(hottest).contains("六号的晨课"));
        // 夜课 was posted after 晨课, so it must head the latest list.
        assertEquals("六号的夜课", names(latest).get(0)); // newest first

        // A RecyclerView only creates view holders for children it has laid out. Measuring and
        // laying it out at a fixed 1080x1920 makes findViewHolderForAdapterPosition(0) return a
        // holder instead of null.
        hottest.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        hottest.layout(0, 0, 1080, 1920);
        hottest.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click must start WorkDetailsActivity, with the row's works name in the "name"
        // extra.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(WorkDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(names(hottest).get(0), started.getStringExtra("name"));
    }

    @Test
    public void loadMoreAddsTheNextPageAndRefreshLoadsPageOne() throws Exception {
        TestServer.login("13960000003");
        // Six diaries is one more than the five-row page, so page two holds at least one row.
        for (int k = 1; k <= 6; k++) {
            diary("六号翻页" + k);
        }
        // The count is read before the lists load and covers every diary on the server. Two pages
        // cap at ten, so the wait below expects min(10, total). With total 6 the list grows to 6;
        // with total 40 it stops at 10.
        int total = total();
        FragmentActivity a = host(CreationFragment.class);
        RecyclerView hottest = list(a, HottestFragment.class);
        TestServer.idleUntil(() -> names(hottest).size() == 5);
        List<String> first = new java.util.ArrayList<>(names(hottest));
        pull(hottest, false);
        TestServer.idleUntil(() -> names(hottest).size() == Math.min(10, total));
        // Loading more must keep page one unchanged at the front and append only names not already
        // shown.
        assertEquals(first, names(hottest).subList(0, 5));
        assertTrue(java.util.Collections.disjoint(first, names(hottest).subList(5, names(hottest).size())));

        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.mViewPager_Creation)).setCurrentItem(1); // the 最新 tab
        RecyclerView latest = list(a, Latest_Fragment.class);
        TestServer.idleUntil(() -> names(latest).size() == 5);
        // Latest is newest first, so page one is diaries 6 down to 2.
        assertEquals(List.of("六号翻页6", "六号翻页5", "六号翻页4", "六号翻页3", "六号翻页2"), names(latest));
        pull(latest, false);
        TestServer.idleUntil(() -> names(latest).size() == Math.min(10, total));
        // Page two continues at the next older diary, so 翻页1 sits at index 5.
        assertEquals("六号翻页1", names(latest).get(5)); // page two goes on from page one
        // A refresh replaces the rows with page one, which brings the count back from up to ten to
        // five.
        pull(latest, true); // pulling down loads page one again
        TestServer.idleUntil(() -> names(latest).size() == 5);
        assertEquals(List.of("六号翻页6", "六号翻页5", "六号翻页4", "六号翻页3", "六号翻页2"), names(latest));
    }

    /** Pulls the list's refresh layout down (refresh) or up (load more), once the last pull has finished. */
    static void pull(RecyclerView list, boolean down) {
        // Three seconds of main-looper time let a previous pull's work finish. autoRefresh and
        // autoLoadMore answer whether a pull started, and the assert below fails on false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The cast expects the RecyclerView's direct parent to be the refresh layout.
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        assertTrue(down ? layout.autoRefresh() : layout.autoLoadMore());
    }

    /** How many diaries the server lists. */
    static int total() throws InterruptedException {
        // The value stays null until one of the three callbacks fires. A cancel stores "", which
        // also ends the wait.
        AtomicReference<String> answer = new AtomicReference<>();
        TreeMap<Object, Object> map = new TreeMap<>();
        map.put("pageNum", 1);
        // A page size of 1 is enough, since only data.total is read.
        map.put("pageSize", 1);
        XutilsHttp.getInstance().upLoadJsonNoToken(URLUtils.Creative_Clock, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                answer.set(result);
            }

            @Override
            public void onFail(String result) {
                answer.set(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                answer.set("");
            }
        });
        TestServer.idleUntil(() -> answer.get() != null);
        // Gson parses into plain Maps and turns JSON numbers into Doubles, so total is read
        // through Number.
        return ((Number) ((java.util.Map<?, ?>) new Gson().fromJson(answer.get(), java.util.Map.class).get("data")).get("total")).intValue();
    }

    static List<String> names(RecyclerView rv) {
        List<String> names = new java.util.ArrayList<>();
        // The adapter is used raw, and every data item is cast to
        // Creation_DaKa_Ben.DataBean.ListBean.
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            names.add(((Creation_DaKa_Ben.DataBean.ListBean) o).getWorksName());
        }
        return names;
    }

    static RecyclerView list(FragmentActivity a, Class<? extends Fragment> fragment) {
        // The named fragment is looked up in the host activity, and its view's mYRecyclerView is
        // returned.
        return AlbumTest.fragment(a, fragment).getView().findViewById(R.id.mYRecyclerView);
    }

    /** Starts a creation diary with one stage, as the studio's diary screen sends it. */
    static void diary(String name) throws Exception {
        // The post must succeed. It sends a name, one picture and remark text as the diary's first
        // stage.
        TestServer.postExpectingSuccess(URLUtils.BASE_URL + "process/save",
                TestServer.params("worksName", name, "pic", "http://127.0.0.1/files/d.png", "remarks", "第一笔"));
    }
}
