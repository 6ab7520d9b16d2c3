/*
 * Shows the user's shopping cart, lets them select items, and either deletes the selection or
 * places an order from it. initData fetches the whole cart in one page and builds a new
 * ShoppingTrolleyAdapter; the adapter then holds the selection as two lists: order item forms for
 * checkout and shopping ids for deletion. The right-hand title button switches between checkout
 * mode and delete mode, and each switch clears the selection. The bottom button sends the
 * selection to the endpoint for the current mode. The select-all checkbox fills or clears both
 * selection lists together. EventBus registration runs from onCreate to onDestroy.
 */
package com.brilavel.yijia.activity.my;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.ConfirmOrder2Activity;
import com.brilavel.yijia.adapter.ShoppingTrolleyAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.ShoppingTrolleyBean;
import com.brilavel.yijia.api.bean.requset.OrderItemForm;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.event.OrderEvent;
import com.google.gson.Gson;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ShoppingTrolleyActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.prv_content)
    private ListView prv_content;
    @ViewInject(R.id.tv_jiesuan)
    private TextView tv_jiesuan;
    @ViewInject(R.id.nomore)
    private TextView nomore;
    @ViewInject(R.id.rl_bottom)
    private RelativeLayout rl_bottom;
    @ViewInject(R.id.cb_all)
    private CheckBox cb_all;

    /**
     * Cart rows from the latest successful load; select-all builds its order forms from this field
     * rather than from the adapter's list.
     */
    private List<ShoppingTrolleyBean.ContentData> list;
    private ShoppingTrolleyAdapter adapter;

    /**
     * Page 1 with a page size of 10000 asks for the cart as a single page, so the screen has no
     * paging.
     */
    int pageNum = 1;
    int pageSize = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_trolley);
        x.view().inject(this);
        // Paired with unregister in onDestroy; greenrobot EventBus will not register a class that
        // has no @Subscribe method, and onUpdateSuccess supplies one.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs from onCreate and again after a successful delete; each successful response replaces
     * the adapter, so any earlier selection and check marks are dropped.
     */
    private void initData() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        XutilsHttp.getInstance().upLoadJson(URLUtils.orderSelectShopping, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                ShoppingTrolleyBean shoppingTrolleyBean = new Gson().fromJson(result, ShoppingTrolleyBean.class);
                list = shoppingTrolleyBean.getData().getList();
                // An empty cart still gets an adapter, so the list shows no rows, but the bottom
                // bar and the manage button are hidden and the empty-state view is shown.
                if (list.size() == 0) {
                    adapter = new ShoppingTrolleyAdapter(ShoppingTrolleyActivity.this, list);
                    prv_content.setAdapter(adapter);
                    rl_bottom.setVisibility(View.GONE);
                    nomore.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.GONE);
                } else {
                    rl_bottom.setVisibility(View.VISIBLE);
                    nomore.setVisibility(View.GONE);
                    adapter = new ShoppingTrolleyAdapter(ShoppingTrolleyActivity.this, list);
                    prv_content.setAdapter(adapter);
                    tv_right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String result) {
                // On failure no adapter is built; the screen shows the same empty state as an
                // empty cart.
                rl_bottom.setVisibility(View.GONE);
                nomore.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.GONE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    private void initView() {
        tv_title.setText(R.string.myGouWuChe);
        tv_right.setText("管理");
        tv_jiesuan.setText("结算");
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_jiesuan.setOnClickListener(this);
        // Select-all keeps the adapter's two selection lists and each row's check flag in step, so
        // checkout and delete see the same selection.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    List<OrderItemForm> orderItemForms = adapter.getOrderItemForms();
                    List<Integer> shoppingIds = adapter.getShoppingIds();
                    // Clearing before refilling means checking the box again rebuilds the
                    // selection instead of adding duplicates.
                    orderItemForms.clear();
                    shoppingIds.clear();
                    for (ShoppingTrolleyBean. ContentData orderInfo : list) {
                        OrderItemForm itemForm = new OrderItemForm();
                        itemForm.buyType = orderInfo.getBuyType();
                        // worksId is converted with Integer.valueOf, while priceId and printNum
                        // become strings by concatenating with an empty string.
                        itemForm.worksId = Integer.valueOf(orderInfo.getWorksId());
                        itemForm.worksFrame = orderInfo.getWorksFrame();
                        itemForm.isMount = orderInfo.getIsMount();
                        itemForm.priceId = orderInfo.getPriceId() + "";
                        itemForm.printNum = orderInfo.getPrintNum()+ "";
                        itemForm.pic = orderInfo.getPic();
                        itemForm.meprintPic = orderInfo.getMeprintPic();
                        orderItemForms.add(itemForm);
                        shoppingIds.add(Integer.valueOf(orderInfo.getId()));
                    }
                    adapter.setOrderItemForms(orderItemForms);
                    adapter.setShoppingIds(shoppingIds);
                    // This local list is the adapter's own list and hides the field of the same
                    // name; setting the check flag on each row makes its checkbox redraw as
                    // checked.
                    List<ShoppingTrolleyBean. ContentData> list = adapter.getList();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(true);
                    }
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }else {
                    // Unchecking empties both selection lists and clears every row flag, so
                    // neither checkout nor delete has anything to send.
                    List<OrderItemForm> orderItemForms = adapter.getOrderItemForms();
                    orderItemForms.clear();
                    adapter.setOrderItemForms(orderItemForms);
                    List<Integer> shoppingIds = adapter.getShoppingIds();
                    shoppingIds.clear();
                    adapter.setShoppingIds(shoppingIds);
                    List<ShoppingTrolleyBean. ContentData> list = adapter.getList();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * False means checkout mode and true means delete mode; it decides the labels and what the
     * bottom button sends.
     */
    boolean isDelectTag = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The selection is cleared before the mode flips, so items picked for checkout are
                // never carried into a delete, and the reverse.
                List<OrderItemForm> orderItemForms = adapter.getOrderItemForms();
                orderItemForms.clear();
                adapter.setOrderItemForms(orderItemForms);
                List<Integer> shoppingIds = adapter.getShoppingIds();
                shoppingIds.clear();
                adapter.setShoppingIds(shoppingIds);
                List<ShoppingTrolleyBean. ContentData> list = adapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                // Checkout mode shows manage and settle labels; delete mode shows confirm and
                // delete labels.
                if (isDelectTag){
                    isDelectTag = false;
                    tv_right.setText("管理");
                    tv_jiesuan.setText("结算");
                }else {
                    isDelectTag = true;
                    tv_right.setText("确定");
                    tv_jiesuan.setText("删除");
                }
                break;
            case R.id.tv_jiesuan:
                if (isDelectTag){
                    // An empty id list stops here with a toast, so the delete request is never
                    // sent empty.
                    if (adapter.getShoppingIds().size() == 0){
                        Toaster.toastShort("请选择要删除的购物车");
                        return;
                    }
                    final ProgressDialog pdDelect = new ProgressDialog(ShoppingTrolleyActivity.this,
                            ProgressDialog.THEME_HOLO_LIGHT);
                    pdDelect.setMessage("删除中，请等待...");
                    pdDelect.setCanceledOnTouchOutside(false);
                    pdDelect.show();
                    SortedMap<Object, Object> mapdel = new TreeMap<>();
                    // The ids go in one request as a list under the key "ids".
                    mapdel.put("ids",adapter.getShoppingIds());
                    XutilsHttp.getInstance().upLoadJson(URLUtils.ordeDeleteShoppings, mapdel, new XutilsHttp.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            pdDelect.dismiss();
                            Toaster.toastShort("删除成功");
                            // The cart reloads from the server, which rebuilds the adapter;
                            // isDelectTag is not reset, so the screen stays in delete mode.
                            initData();
                        }

                        @Override
                        public void onFail(String result) {
                            pdDelect.dismiss();
                            Toaster.toastShort(result);
                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {
                            pdDelect.dismiss();
                        }
                    });
                }else {
                    // An empty selection stops here with a toast before any order request.
                    if (adapter.getOrderItemForms().size() == 0){
                        Toaster.toastShort("请选择要结算的商品");
                        return;
                    }
                    final ProgressDialog pdPostOrder = new ProgressDialog(ShoppingTrolleyActivity.this,
                            ProgressDialog.THEME_HOLO_LIGHT);
                    pdPostOrder.setMessage("下单中，请等待...");
                    pdPostOrder.setCanceledOnTouchOutside(false);
                    pdPostOrder.show();
                    SortedMap<Object, Object> map = new TreeMap<>();
                    map.put("list", adapter.getOrderItemForms());
                    XutilsHttp.getInstance().upLoadJson(URLUtils.orderPlaceOrder, map, new XutilsHttp.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            pdPostOrder.dismiss();
                            Intent intent = new Intent(ShoppingTrolleyActivity.this, ConfirmOrder2Activity.class);
                            // The raw response body goes to the confirm screen as a string extra,
                            // and this activity then finishes.
                            intent.putExtra("orderPlaceOrder", result);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFail(String result) {
                            pdPostOrder.dismiss();
                            Toaster.toastShort(result);
                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {
                            pdPostOrder.dismiss();
                        }
                    });
                }
                break;

        }
    }

    @Subscribe
    public void onUpdateSuccess(OrderEvent event) {
        if (event.equals(OrderEvent.SHOPPING_REFRESH)) {

        }
    }
}
