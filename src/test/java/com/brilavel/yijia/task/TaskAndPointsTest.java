package com.brilavel.yijia.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.ArbitraryFragmentActivity;
import com.brilavel.yijia.activity.MyCouponActivity;
import com.brilavel.yijia.fragment.tab.task.DuiHuanFragment;
import com.brilavel.yijia.fragment.tab.task.RenWuFragment;
import com.brilavel.yijia.fragment.tab.task.WoDeFragment;
import com.brilavel.yijia.fragment.tab.task.activity.MeiTiDuiHuanActivity;
import com.brilavel.yijia.fragment.tab.task.activity.YouHuiActivity;
import com.brilavel.yijia.fragment.tab.task.activity.ZhanShiWeiActivity;
import com.brilavel.yijia.utils.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tasks and points, the exchange screens and my coupons, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class TaskAndPointsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    /** Opens a task-tab fragment in the app's fragment host, as FragmentUtils.navigateTo does. */
    static View open(Class<? extends Fragment> fragment) {
        ArbitraryFragmentActivity host = Screens.open(fragment);
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    /** The texts of a RecyclerView's rows, laid out as the screen would show them. */
    static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    @Test
    public void taskListShowsEachTaskWithItsPoints() throws Exception {
        TestServer.login("13912000001");
        RecyclerView list = open(RenWuFragment.class).findViewById(R.id.mRVTask);
        TestServer.idleUntil(() -> list.getAdapter() != null);
        assertEquals(8, list.getAdapter().getItemCount());
        List<String> names = rows(list, R.id.sRenWuName);
        assertEquals("完成艺术家认证", names.get(0));
        assertEquals("积分+50", rows(list, R.id.sJiFen).get(0));
    }

    @Test
    public void scoreGrowsWhenATaskIsDone() throws Exception {
        TestServer.login("13912000002");
        View before = open(WoDeFragment.class);
        TextView total = before.findViewById(R.id.mZongjifen);
        TestServer.idleUntil(() -> total.getText().length() > 0);
        assertEquals("0", total.getText().toString());

        TestServer.becomeArtist("任务一", "任务一", "110101199001011234");
        View after = open(WoDeFragment.class);
        TextView total2 = after.findViewById(R.id.mZongjifen);
        TextView usable = after.findViewById(R.id.mShenYuJiFen);
        TestServer.idleUntil(() -> total2.getText().length() > 0);
        assertEquals("50", total2.getText().toString());
        assertEquals("50", usable.getText().toString());
    }

    @Test
    public void exchangeButtonsOpenTheirScreens() {
        View page = open(DuiHuanFragment.class);
        Class<?>[] expected = {ZhanShiWeiActivity.class, MeiTiDuiHuanActivity.class, YouHuiActivity.class};
        String[] titles = {"展示位兑换", "媒体报道", "优惠券"};
        int[] buttons = {R.id.sZhanshiBut, R.id.sMeiTiBut, R.id.sYouHuiBut};
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            Intent next = shadowOf((Activity) page.getContext()).getNextStartedActivity();
            assertEquals(expected[i].getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) expected[i], next).setup().get();
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.my_title)).getText().toString());
        }
    }

    @Test
    public void myCouponsShowWhatTheServerHolds() throws Exception {
        // the seed gives member 13800000001 a cash coupon and an expired discount coupon
        TestServer.login("13800000001");
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_content);
        TestServer.idleUntil(() -> list.getAdapter().getCount() >= 2);
        assertEquals(2, list.getAdapter().getCount());
        View cash = list.getAdapter().getView(0, null, list);
        assertEquals("新人满减券", ((TextView) cash.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("¥50元", ((TextView) cash.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("适用于所有商品", ((TextView) cash.findViewById(R.id.tv_apply)).getText().toString());
        assertEquals("未使用", ((TextView) cash.findViewById(R.id.tv_state)).getText().toString());
        View sale = list.getAdapter().getView(1, null, list);
        assertEquals("9.0折", ((TextView) sale.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已过期", ((TextView) sale.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.nomore).getVisibility());
    }

    @Test
    public void noCouponsShowsTheEmptyNote() throws Exception {
        TestServer.login("13912000003");
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        View nomore = screen.findViewById(R.id.nomore);
        TestServer.idleUntil(() -> nomore.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, nomore.getVisibility());
        assertEquals(0, ((ListView) screen.findViewById(R.id.lv_content)).getAdapter().getCount());
    }
}
