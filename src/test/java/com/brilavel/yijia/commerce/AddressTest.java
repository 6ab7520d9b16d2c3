/*
 * Drives the address screens under Robolectric against TestServer, then checks both what the
 * screens show and what the server's address list holds. Each test logs in under a phone number
 * that no other test here uses, acts through views (typed text, clicks, dialog buttons), and uses
 * TestServer.idleUntil wherever a server answer has to arrive before the next step. The two
 * private helpers read the logged-in user's addresses back over the address-list request, so
 * assertions do not rest only on what a screen rendered.
 */
package com.brilavel.yijia.commerce;

import static com.brilavel.yijia.Screens.clickText;
import static com.brilavel.yijia.Screens.recycler;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.activity.AddAddressActivity;
import com.brilavel.yijia.activity.ConfirmOrderActivity;
import com.brilavel.yijia.activity.SelectAddressActivity;
import com.brilavel.yijia.activity.my.MyAddressActivity;
import com.brilavel.yijia.activity.my.UpDataAddressActivity;
import com.brilavel.yijia.api.URLUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shipping addresses: list, add with the region picker, edit and set default, delete, choose one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends Shop {

    /**
     * Fetches the first page (pageSize 15) of the logged-in user's addresses and returns the entry
     * at position; a position past the end of that page makes getJSONObject throw JSONException,
     * which fails the test.
     */
    private static JSONObject stored(int position) throws Exception {
        String result = TestServer.post(URLUtils.addressSelect, TestServer.params("pageNum", 1, "pageSize", 15));
        return new JSONObject(result).getJSONObject("data").getJSONArray("list").getJSONObject(position);
    }

    /**
     * Counts only what that same first page of 15 returns.
     */
    private static int storedCount() throws Exception {
        String result = TestServer.post(URLUtils.addressSelect, TestServer.params("pageNum", 1, "pageSize", 15));
        return new JSONObject(result).getJSONObject("data").getJSONArray("list").length();
    }

    @Test
    public void addAddressWithTheRegionPicker() throws Exception {
        TestServer.login("13911000101");
        MyAddressActivity list = open(MyAddressActivity.class);
        // nomore becomes visible once the empty list has loaded, so the later row checks start
        // from a known empty list.
        TestServer.idleUntil(() -> list.findViewById(R.id.nomore).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.tv_right).performClick();
        AddAddressActivity add = next(list, AddAddressActivity.class);
        type(add, R.id.et_address_name, "张三");
        type(add, R.id.et_address_phone, "13911000101");
        type(add, R.id.et_address_content, "中关村大街1号");
        // Opens the region picker; pressing 确定 without turning any wheel keeps its first entries,
        // which the next assertion expects to be 北京市, 北京市, 东城区.
        add.findViewById(R.id.tv_address_dizhi).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市东城区", text(add, R.id.tv_address_dizhi));
        add.findViewById(R.id.tv_right).performClick();
        // The tests treat the add screen finishing as the sign that the save went through; the
        // refusal test below shows it staying open when a save is refused.
        TestServer.idleUntil(add::isFinishing);
        assertTrue(add.isFinishing());

        // Waits for the reloaded list; the adapter counts one item more than there are address
        // rows (two saved addresses give 3 in the tests below), which is why the rows are counted
        // separately with rowCount.
        TestServer.idleUntil(() -> recycler(list.findViewById(R.id.prv_content)).getAdapter().getItemCount() > 0);
        assertEquals(1, rowCount(list.findViewById(R.id.prv_content)));
        View row = row(list.findViewById(R.id.prv_content), 0);
        assertEquals("张三", text(row, R.id.tv_shouhuoren));
        // The row joins the picked region and the typed street with no separator, while the server
        // keeps the district on its own in area.
        assertEquals("北京市北京市东城区中关村大街1号", text(row, R.id.tv_shouhuoren_dizhi));
        assertEquals("东城区", stored(0).getString("area"));
    }

    @Test
    public void emptyNameOrPhoneIsRefused() throws Exception {
        TestServer.login("13911000102");
        AddAddressActivity add = open(AddAddressActivity.class);
        type(add, R.id.et_address_phone, "13911000102");
        type(add, R.id.et_address_content, "长安街2号");
        add.findViewById(R.id.tv_right).performClick();
        // The name is empty but the phone is filled, so this refusal comes from the missing
        // recipient.
        assertEquals("请填写收货人", toast());

        type(add, R.id.et_address_name, "李四");
        // Now only the phone is empty, so the second refusal isolates the phone check.
        type(add, R.id.et_address_phone, "");
        add.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写手机号", toast());
        // settle runs pending work first; the screen must still be open and nothing stored, so
        // neither refused save reached the server.
        settle();
        assertFalse(add.isFinishing());
        assertEquals(0, storedCount());

        // editing: an emptied phone is not stored, the address keeps its phone
        int id = saveAddress("李四", "13911000102", "长安街2号");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpDataAddressActivity.class);
        intent.putExtra("addressId", String.valueOf(id));
        UpDataAddressActivity edit = open(UpDataAddressActivity.class, intent);
        // Waits until the saved phone has loaded into the field, so the field is cleared after
        // that load rather than before it.
        TestServer.idleUntil(() -> text(edit, R.id.et_address_phone).length() > 0);
        type(edit, R.id.et_address_phone, "");
        edit.findViewById(R.id.tv_right).performClick();
        // Unlike the add screen, the edit screen closes on save even with an empty phone, and the
        // stored phone stays as before.
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("13911000102", stored(0).getString("phone"));
    }

    @Test
    public void editAnAddressAndMakeItTheDefault() throws Exception {
        TestServer.login("13911000103");
        saveAddress("甲", "13911000103", "一号院");
        saveAddress("乙", "13911000103", "二号院");
        MyAddressActivity list = open(MyAddressActivity.class);
        View content = list.findViewById(R.id.prv_content);
        TestServer.idleUntil(() -> recycler(content).getAdapter().getItemCount() == 3);
        // Two saved addresses give three adapter items; 乙, saved second, sits at position 1.
        assertEquals("乙", text(row(content, 1), R.id.tv_shouhuoren));

        row(content, 1).performClick();
        UpDataAddressActivity edit = next(list, UpDataAddressActivity.class);
        // Waits for the address to load into the form before reading the default switch, which
        // starts unchecked because neither address was made default.
        TestServer.idleUntil(() -> "乙".equals(text(edit, R.id.et_address_name)));
        assertFalse(((android.widget.Switch) edit.findViewById(R.id.switch_moren)).isChecked());
        type(edit, R.id.et_address_name, "乙二");
        ((android.widget.Switch) edit.findViewById(R.id.switch_moren)).setChecked(true);
        edit.findViewById(R.id.tv_right).performClick();
        TestServer.idleUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());

        // Waits for both the count and the new first row: the count is already 3 before the
        // reload, so it alone would let the checks run on the old order.
        TestServer.idleUntil(() -> recycler(content).getAdapter().getItemCount() == 3
                && "乙二".equals(text(row(content, 0), R.id.tv_shouhuoren)));
        assertEquals("乙二", text(row(content, 0), R.id.tv_shouhuoren));
        // Making it default moves 乙二 to the top and shows the default marker only on that row.
        assertEquals(View.VISIBLE, row(content, 0).findViewById(R.id.tv_shouhuoren_moren).getVisibility());
        assertEquals(View.GONE, row(content, 1).findViewById(R.id.tv_shouhuoren_moren).getVisibility());
        assertEquals("1", stored(0).getString("isdef"));
        // stored(0) is the default address on the server too; only the name was edited, so its
        // street is unchanged.
        assertEquals("二号院", stored(0).getString("address"));
    }

    @Test
    public void deleteAnAddressByLongPress() throws Exception {
        TestServer.login("13911000104");
        saveAddress("丙", "13911000104", "三号院");
        saveAddress("丁", "13911000104", "四号院");
        MyAddressActivity list = open(MyAddressActivity.class);
        View content = list.findViewById(R.id.prv_content);
        TestServer.idleUntil(() -> recycler(content).getAdapter().getItemCount() == 3);

        // A long press asks for confirmation in an AlertDialog; its positive button sends the
        // delete.
        row(content, 1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idleUntil(() -> "删除成功".equals(toast()));
        assertEquals("删除成功", toast());
        // Two adapter items mean one address row remains, 丙, the one not pressed.
        TestServer.idleUntil(() -> recycler(content).getAdapter().getItemCount() == 2);
        assertEquals(1, rowCount(content));
        assertEquals("丙", text(row(content, 0), R.id.tv_shouhuoren));
        assertEquals(1, storedCount());
    }

    @Test
    public void chooseAnotherAddressWhenConfirmingAnOrder() throws Exception {
        int work = artistWork("13911000105", "选址测试之作", 20000);
        TestServer.login("13911000106");
        saveAddress("戊", "13911000106", "五号院");
        saveAddress("己", "13911000106", "六号院");
        int order = placeOrder(work);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        intent.putExtra("id", order);
        intent.putExtra("status", "1");
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, intent);
        TestServer.idleUntil(() -> text(confirm, R.id.tv_shouhuoren).length() > 0);
        // The confirm screen starts with 戊, the first address saved.
        assertEquals("收货人：戊", text(confirm, R.id.tv_shouhuoren));

        // rl_dizhi opens the address chooser over the confirm screen.
        confirm.findViewById(R.id.rl_dizhi).performClick();
        SelectAddressActivity select = next(confirm, SelectAddressActivity.class);
        View content = select.findViewById(R.id.prv_content);
        TestServer.idleUntil(() -> recycler(content).getAdapter().getItemCount() == 3);
        assertEquals("己", text(row(content, 1), R.id.tv_shouhuoren));
        // Choosing row 1 closes the chooser; the confirm screen then shows the new recipient, and
        // the order's shipping address on the server changes too, as the last check reads back.
        row(content, 1).performClick();
        TestServer.idleUntil(select::isFinishing);
        assertTrue(select.isFinishing());

        TestServer.idleUntil(() -> "收货人：己".equals(text(confirm, R.id.tv_shouhuoren)));
        assertEquals("收货人：己", text(confirm, R.id.tv_shouhuoren));
        assertEquals("六号院", order(order).getJSONObject("shipping").getString("address"));
    }
}
