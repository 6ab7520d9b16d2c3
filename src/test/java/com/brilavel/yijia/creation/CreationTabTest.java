package com.brilavel.yijia.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.Creation_DaKa_Ben;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.common.Callback;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The Creation tab's hottest and latest diaries, against stubs/server; skipped until its classes are built. */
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

        FragmentActivity a = host("com.brilavel.yijia.fragment.tab.CreationFragment");
        RecyclerView hottest = list(a, "HottestFragment");
        RecyclerView latest = list(a, "Latest_Fragment");
        TestServer.idleUntil(() -> names(hottest).contains("六号的夜课"));
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.mViewPager_Creation)).setCurrentItem(1); // the 最新 tab
        TestServer.idleUntil(() -> names(latest).contains("六号的夜课"));
        assertTrue(names(hottest).contains("六号的晨课"));
        assertEquals("六号的夜课", names(latest).get(0)); // newest first

        hottest.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        hottest.layout(0, 0, 1080, 1920);
        hottest.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("com.brilavel.yijia.fragment.tab.studio.creation_activity.WorkDetailsActivity",
                started.getComponent().getClassName());
        assertEquals(names(hottest).get(0), started.getStringExtra("name"));
    }

    static List<String> names(RecyclerView rv) {
        List<String> names = new java.util.ArrayList<>();
        for (Object o : ((BaseQuickAdapter) rv.getAdapter()).getData()) {
            names.add(((Creation_DaKa_Ben.DataBean.ListBean) o).getWorksName());
        }
        return names;
    }

    static RecyclerView list(FragmentActivity a, String fragment) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(fragment)) {
                return f.getView().findViewById(R.id.mYRecyclerView);
            }
        }
        throw new AssertionError("no " + fragment);
    }

    /** Starts a creation diary with one stage, as the studio's diary screen sends it. */
    static void diary(String name) throws InterruptedException {
        TreeMap<Object, Object> map = new TreeMap<>();
        map.put("worksName", name);
        map.put("pic", "http://127.0.0.1/files/d.png");
        map.put("remarks", "第一笔");
        AtomicInteger done = new AtomicInteger();
        XutilsHttp.getInstance().upLoadJson(URLUtils.BASE_URL + "process/save", map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                done.set(result.contains("\"code\":1") ? 1 : 2);
            }

            @Override
            public void onFail(String result) {
                done.set(2);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                done.set(2);
            }
        });
        TestServer.idleUntil(() -> done.get() != 0);
        assertEquals(1, done.get());
    }

    static FragmentActivity host(String fragment) {
        try {
            Class.forName(fragment);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("waits on a class of another area", e);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArbitraryFragmentActivity.class);
        intent.putExtra(ArbitraryFragmentActivity.EXTRAS_FRAGMENT_CLASS_NAME, fragment);
        intent.putExtra(ArbitraryFragmentActivity.EXTRAS_BUNDLE, new Bundle());
        return Robolectric.buildActivity(ArbitraryFragmentActivity.class, intent).setup().get();
    }
}
