/*
 * Checks the My tab's earnings and coupon screens against the test server. The earnings test sets
 * up an artist with two priced works, has another member order both and marks the order paid on
 * the server. It then logs back in as the artist to read the summary and open the originals'
 * records. The coupon test compares a member with no coupons against one whom the seed gives two.
 * Helpers from SocialListsTest create artists and read RecyclerView rows.
 */
package com.brilavel.yijia.my;

import static com.brilavel.yijia.my.SocialListsTest.artistWithWorks;
import static com.brilavel.yijia.TestServer.params;
import static com.brilavel.yijia.TestServer.postExpectingSuccess;
import static com.brilavel.yijia.my.SocialListsTest.rows;
import static com.brilavel.yijia.my.SocialListsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.MyCouponActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.My_Earnings_TradingActivity;
import com.brilavel.yijia.fragment.tab.my.activity.shouyi.My_Original_Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My tab's earnings (the summary, the records of originals sold) and my coupons, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    @Test
    public void soldOriginalsShowInTheSummaryAndTheRecords() throws Exception {
        // Each work is priced 12000, and the screens below show that as 120, so two sold works sum
        // to 240.
        List<Integer> works = artistWithWorks("13912000040", "冬雪", 12000, "冬雪一", "冬雪二");
        TestServer.login("13912000041");
        List<Map<String, Object>> forms = new ArrayList<>();
        for (int id : works) {
            Map<String, Object> form = new TreeMap<>();
            form.put("worksId", id);
            // There is one form per work, and all are sent in one placeOrder request; the TreeMap
            // keeps each form's keys sorted.
            form.put("buyType", "1");
            form.put("isMount", "2");
            form.put("worksFrame", "不装裱");
            forms.add(form);
        }
        String placed = postExpectingSuccess(URLUtils.BASE_URL + "order/placeOrder", params("list", forms));
        // Only the first order in the reply is marked paid, and the summary's 240 shows that this
        // order covers both works.
        TestServer.get().markOrderPaid(new JSONObject(placed).getJSONArray("data").getJSONObject(0).getInt("id"));

        TestServer.login("13912000040");
        My_Earnings_TradingActivity summary = Robolectric.buildActivity(My_Earnings_TradingActivity.class).setup().get();
        TextView total = summary.findViewById(R.id.MyZongShouRu_trading);
        // The total stays blank until the server answers, so the wait is on non-empty text.
        TestServer.idleUntil(() -> total.getText().length() > 0);
        assertEquals("240", total.getText().toString());
        assertEquals("240元", ((TextView) summary.findViewById(R.id.myYuanZuoShouYi)).getText().toString());
        // Nothing of the other kind was sold, so its line reads 0元 and tapping it below opens
        // nothing.
        assertEquals("0元", ((TextView) summary.findViewById(R.id.myBanShangShouYi)).getText().toString());

        // a kind with no earnings opens nothing
        summary.findViewById(R.id.MyBanShang_trading).performClick();
        assertEquals("暂无收益", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(summary).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame

        // The originals' line opens My_Original_Activity, and its intent is passed on to build
        // that screen with the same extras.
        summary.findViewById(R.id.MyYuanZuo_trading).performClick();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals(My_Original_Activity.class.getName(), next.getComponent().getClassName());
        My_Original_Activity records = Robolectric.buildActivity(My_Original_Activity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.mRecyclerView_Original);
        TestServer.idleUntil(() -> list.getAdapter() != null);
        List<View> rows = rows(list);
        // There is one row per sold work, newest first: the second work uploaded is the top row,
        // and it shows 120 for its price of 12000.
        assertEquals(2, rows.size());
        assertEquals("原画", text(rows.get(0), R.id.title_Original));
        assertEquals("冬雪二", text(rows.get(0), R.id.name_Original));
        assertEquals("120", text(rows.get(0), R.id.price_Original));
        assertEquals("冬雪一", text(rows.get(1), R.id.name_Original));
    }

    @Test
    public void myCouponsShowWhatTheServerHoldsOrTheEmptyNote() throws Exception {
        TestServer.login("13912000003");
        MyCouponActivity none = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        View nomore = none.findViewById(R.id.nomore);
        // For a member with no coupons, the empty note appears once the reply is handled, and the
        // list stays empty.
        TestServer.idleUntil(() -> nomore.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, nomore.getVisibility());
        assertEquals(0, ((ListView) none.findViewById(R.id.lv_content)).getAdapter().getCount());

        // the seed gives member 13800000001 a cash coupon and an expired discount coupon
        TestServer.login("13800000001");
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lv_content);
        // Waiting for at least two rows and then asserting exactly two catches any extra coupon.
        TestServer.idleUntil(() -> list.getAdapter().getCount() >= 2);
        assertEquals(2, list.getAdapter().getCount());
        // Rows are built straight from the adapter with no recycled view, so no layout pass is
        // needed to read them.
        View cash = list.getAdapter().getView(0, null, list);
        assertEquals("新人满减券", ((TextView) cash.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("¥50元", ((TextView) cash.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("适用于所有商品", ((TextView) cash.findViewById(R.id.tv_apply)).getText().toString());
        assertEquals("未使用", ((TextView) cash.findViewById(R.id.tv_state)).getText().toString());
        View sale = list.getAdapter().getView(1, null, list);
        assertEquals("9.0折", ((TextView) sale.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已过期", ((TextView) sale.findViewById(R.id.tv_state)).getText().toString());
        // With coupons shown, the empty note is GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.nomore).getVisibility());
    }
}
