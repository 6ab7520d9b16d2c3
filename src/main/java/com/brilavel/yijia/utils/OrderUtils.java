/*
 * Sends order and shopping-cart requests for a work. Both full methods build a list of item forms,
 * one per print quantity or a single one when no quantities are given, store it under "list" and
 * post it as JSON through XutilsHttp. A progress dialog stays up while the request runs. On
 * success the order flow opens ConfirmOrderActivity with the first returned order and finishes the
 * calling activity, while the cart flow only shows a toast. The shorter overloads pass "" for the
 * fields they omit and null for the quantity list.
 */
package com.brilavel.yijia.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.activity.ConfirmOrderActivity;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.OrderPlaceOrderBean;
import com.brilavel.yijia.api.bean.requset.OrderItemForm;
import com.brilavel.yijia.api.bean.requset.ShopItemForm;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

public class OrderUtils {

    /**
     * Lazily created singleton. The class keeps no per-request state, so each call works only with
     * its own parameters and its own dialog.
     */
    private static OrderUtils orderUtils;

    public static OrderUtils getInstance() {
        if (orderUtils == null) {
            orderUtils = new OrderUtils();
        }
        return orderUtils;
    }

    private OrderUtils() {
    }

    /**
     * Places an order. The dialog is created per call and captured by the callback, which
     * dismisses it on success, failure or cancel. worksId must be decimal integer text, because
     * Integer.valueOf throws NumberFormatException on anything else.
     */
    public void postOrder(Activity context, String buyType, String worksId, String worksFrame, String isMount, String priceId, List<Integer> printNums, String pic, String meprintPic) {
        ProgressDialog pdPostOrder = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        pdPostOrder.setMessage("下单中，请等待...");
        // Only touches outside the dialog are disabled. The back key can still cancel it, since
        // dialogs are cancelable by default.
        pdPostOrder.setCanceledOnTouchOutside(false);
        pdPostOrder.show();
        // A TreeMap keeps its keys sorted; here it only ever holds the single key "list".
        SortedMap<Object, Object> map = new TreeMap<>();
        List<OrderItemForm> orderItemForms = new ArrayList<>();
        // A null list means no print quantity, so one item goes out with printNum "". Otherwise
        // one item is sent per entry, identical except for printNum: [1, 3] sends two items with
        // printNum "1" and "3". An empty list sends an empty "list".
        if (printNums == null) {
            OrderItemForm itemForm = new OrderItemForm();
            itemForm.buyType = buyType;
            itemForm.worksId = Integer.valueOf(worksId);
            itemForm.worksFrame = worksFrame;
            itemForm.isMount = isMount;
            itemForm.pic = pic;
            itemForm.meprintPic = meprintPic;
            itemForm.priceId = priceId;
            itemForm.printNum = "";
            orderItemForms.add(itemForm);
        } else {
            for (int printNum : printNums) {
                OrderItemForm itemForm = new OrderItemForm();
                itemForm.buyType = buyType;
                itemForm.worksId = Integer.valueOf(worksId);
                itemForm.worksFrame = worksFrame;
                itemForm.isMount = isMount;
                itemForm.pic = pic;
                itemForm.meprintPic = meprintPic;
                itemForm.priceId = priceId;
                itemForm.printNum = printNum + "";
                orderItemForms.add(itemForm);
            }
        }
        map.put("list", orderItemForms);
        XutilsHttp.getInstance().upLoadJson(URLUtils.orderPlaceOrder, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                pdPostOrder.dismiss();
                // Parses the body with Gson and reads only the first element of data, which must
                // exist, since get(0) throws on an empty list. That element's id and status go to
                // ConfirmOrderActivity as the extras "id" and "status".
                OrderPlaceOrderBean orderPlaceOrderBean = new com.google.gson.Gson().fromJson(result, OrderPlaceOrderBean.class);
                int id = orderPlaceOrderBean.getData().get(0).getId();
                String status = orderPlaceOrderBean.getData().get(0).getStatus();
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("status", status);
                context.startActivity(intent);
                // Finishing the caller after starting the confirmation screen removes the order
                // form from the back stack, so going back from confirmation does not return to it.
                context.finish();
            }

            @Override
            public void onFail(String result) {
                pdPostOrder.dismiss();
                // The failure text from XutilsHttp is shown to the user unchanged.
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
                pdPostOrder.dismiss();
            }
        });
    }

    /**
     * Same order with quantities, but both image fields are sent as "".
     */
    public void postOrder(Activity context, String buyType, String worksId, String worksFrame, String isMount, String priceId, List<Integer> printNum) {
        postOrder(context, buyType, worksId, worksFrame, isMount, priceId, printNum, "", "");
    }

    /**
     * For orders without a price id or quantities: priceId and the images are "", and a single
     * item goes out with printNum "".
     */
    public void postOrder(Activity context, String buyType, String worksId, String worksFrame, String isMount) {
        postOrder(context, buyType, worksId, worksFrame, isMount, "", null, "", "");
    }

    /**
     * For orders identified only by a price id: frame, mount and images are "", and a single item
     * goes out.
     */
    public void postOrder(Activity context, String buyType, String worksId, String priceId) {
        postOrder(context, buyType, worksId, "", "", priceId, null, "", "");
    }

    /**
     * Adds items to the shopping cart with the same per-quantity expansion as postOrder. Here
     * worksId is sent as text without integer parsing, and each form also carries size, freight
     * and mountPrice.
     */
    public void postShopp(Activity context, String buyType, String worksId, String worksFrame, String isMount, String size, List<Integer> printNums, String freight, String mountPrice, String priceId, String pic, String meprintPic) {
        ProgressDialog pdPostOrder = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        pdPostOrder.setMessage("添加中，请等待...");
        pdPostOrder.setCanceledOnTouchOutside(false);
        pdPostOrder.show();
        SortedMap<Object, Object> shoppMaps = new TreeMap<>();
        List<ShopItemForm> orderItemForms = new ArrayList<>();
        if (printNums == null) {
            ShopItemForm itemForm = new ShopItemForm();
            itemForm.worksId = worksId;
            itemForm.buyType = buyType;
            itemForm.isMount = isMount;
            itemForm.size = size;
            itemForm.worksFrame = worksFrame;
            itemForm.freight = freight;
            itemForm.mountPrice = mountPrice;
            itemForm.priceId = priceId;
            itemForm.printNum = "";
            itemForm.pic = pic;
            itemForm.meprintPic = meprintPic;
            orderItemForms.add(itemForm);
        } else {
            for (int printNum : printNums) {
                ShopItemForm itemForm = new ShopItemForm();
                itemForm.worksId = worksId;
                itemForm.buyType = buyType;
                itemForm.isMount = isMount;
                itemForm.size = size;
                itemForm.worksFrame = worksFrame;
                itemForm.freight = freight;
                itemForm.mountPrice = mountPrice;
                itemForm.priceId = priceId;
                itemForm.printNum = printNum + "";
                itemForm.pic = pic;
                itemForm.meprintPic = meprintPic;
                orderItemForms.add(itemForm);
            }
        }
        shoppMaps.put("list", orderItemForms);
        XutilsHttp.getInstance().upLoadJson(URLUtils.orderSaveShopping, shoppMaps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // Success only shows a toast and closes the dialog; the calling activity stays
                // open.
                Toaster.toastShort("加入购物车成功");
                pdPostOrder.dismiss();
            }

            @Override
            public void onFail(String result) {
                pdPostOrder.dismiss();
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Cart request with quantities and a price id, sending both image fields as "".
     */
    public void postShopp(Activity context, String buyType, String worksId, String worksFrame, String isMount, String size, List<Integer> printNum, String freight, String mountPrice, String priceId) {
        postShopp(context, buyType, worksId, worksFrame, isMount, size, printNum, freight, mountPrice, priceId, "", "");
    }

    /**
     * Cart request without quantities or a price id: priceId and the images are "", and a single
     * item goes out with printNum "".
     */
    public void postShopp(Activity context, String buyType, String worksId, String worksFrame, String isMount, String size, String freight, String mountPrice) {
        postShopp(context, buyType, worksId, worksFrame, isMount, size, null, freight, mountPrice, "", "", "");
    }

    /**
     * Cart request with a price id but no frame or mount, which are sent as "" along with the
     * images.
     */
    public void postShopp(Activity context, String buyType, String worksId, String size, String freight, String mountPrice, String priceId) {
        postShopp(context, buyType, worksId, "", "", size, null, freight, mountPrice, priceId, "", "");
    }
}
