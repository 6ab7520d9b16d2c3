/*
 * Lists shopping-trolley items as adapter rows, filling each row from a
 * ShoppingTrolleyBean.ContentData according to its buy type. Tapping a row toggles its checkbox
 * and keeps two parallel selection lists in step: an OrderItemForm built from the item, and the
 * item's id at the same index. The plus and minus buttons are shown only for derivative items.
 * They change the quantity on the bean and, when the item is selected, on its matching form, then
 * redraw the row total. Callers read the selection through getOrderItemForms and getShoppingIds.
 */
package com.brilavel.yijia.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.api.bean.ShoppingTrolleyBean;
import com.brilavel.yijia.api.bean.requset.OrderItemForm;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ShoppingTrolleyAdapter extends BaseAdapter {

    Activity activity;
    List<ShoppingTrolleyBean.ContentData> list;
    /**
     * Selected items as order forms, in the order they were checked; entry n belongs to the id at
     * index n of shoppingIds.
     */
    List<OrderItemForm> orderItemForms;
    /**
     * Ids of selected items, searched with indexOf to find the matching form; every add and remove
     * in this class touches both lists together so the indexes stay aligned.
     */
    List<Integer>      shoppingIds;

    public List<Integer> getShoppingIds() {
        return shoppingIds;
    }

    /**
     * Replacing only one of the two selection lists breaks its index pairing with the other, so
     * both need matching contents.
     */
    public void setShoppingIds(List<Integer> shoppingIds) {
        this.shoppingIds = shoppingIds;
    }

    public List<ShoppingTrolleyBean.ContentData> getList() {
        return list;
    }

    public void setList(List<ShoppingTrolleyBean.ContentData> list) {
        this.list = list;
    }

    public ShoppingTrolleyAdapter(Activity activity, List<ShoppingTrolleyBean.ContentData> list) {
        this.activity = activity;
        this.list = list;

        orderItemForms = new ArrayList<>();
        shoppingIds = new ArrayList<>();
    }

    public List<OrderItemForm> getOrderItemForms() {
        return orderItemForms;
    }

    public void setOrderItemForms(List<OrderItemForm> orderItemForms) {
        this.orderItemForms = orderItemForms;
    }

    @Override
    public int getCount() {
        // A null list throws here; an empty list shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as a boxed Integer, not the row data; the data is reached
        // through getList().
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        //每次都重新填充条目，不复用旧视图
        if (true) {
            holder = new ViewHolder();
            view = android.view.View.inflate(activity, R.layout.item_shopping_trolley, null);//填充物料条目样式
            holder.cb_content = (CheckBox) view.findViewById(R.id.cb_content);//物料条目选框
            holder.cover_image = (RoundedImageView) view.findViewById(R.id.cover_image);//物料图片
            holder.tv_work_name = (TextView) view.findViewById(R.id.tv_work_name);//物料名字
            holder.tv_work_type = (TextView) view.findViewById(R.id.tv_work_type);//物料类型
            holder.tv_work_size = (TextView) view.findViewById(R.id.tv_work_size);//物料尺寸
            holder.tv_work_zhuangbiao = (TextView) view.findViewById(R.id.tv_work_zhuangbiao);//装裱
            holder.ll_nums = (LinearLayout) view.findViewById(R.id.ll_nums);//数量控制
            holder.tv_minus = (TextView) view.findViewById(R.id.tv_minus);
            holder.tv_shuliang = (TextView) view.findViewById(R.id.tv_shuliang);
            holder.tv_shangpinjine = (TextView) view.findViewById(R.id.tv_shangpinjine);
            holder.tv_add = (TextView) view.findViewById(R.id.tv_add);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Start each row from the layout state that only the derivative branch changes: quantity
        // controls hidden, frame line shown.
        holder.ll_nums.setVisibility(View.GONE);
        holder.tv_work_zhuangbiao.setVisibility(View.VISIBLE);
        final ShoppingTrolleyBean.ContentData orderInfo = list.get(i);

        // TextUtils.isEmpty treats both null and "" as empty, so the works thumbnail is used
        // whenever no custom picture is set.
        if (TextUtils.isEmpty(orderInfo.getPic())) {
            holder.cover_image.setUrl(activity, ImageUrlHelper.getImageUrl(orderInfo.getWorksThumb()));//图片
        } else {
            holder.cover_image.setUrl(activity, ImageUrlHelper.getImageUrl(orderInfo.getPic()));//图片
        }

        if ("1".equals(orderInfo.getBuyType())) {
            //原画
            holder.tv_work_type.setText("【原画】" + "\t|\t" + orderInfo.getMemberNickname());
            holder.tv_work_zhuangbiao.setText("装裱：" + orderInfo.getWorksFrame());
            // Originals show the listing's original price, while the other types use getPrice.
            holder.tv_shangpinjine.setText("￥" + orderInfo.getGroundingOriginalPrice());//商品金额
        } else if ("2".equals(orderInfo.getBuyType())) {
            holder.tv_work_type.setText("【版画】" + "\t|\t" + orderInfo.getMemberNickname());
            // For prints, printNum is shown as the edition number rather than as a quantity.
            holder.tv_work_zhuangbiao.setText("装裱：" + orderInfo.getWorksFrame() + "\t|\t版号：" + orderInfo.getPrintNum());
            holder.tv_shangpinjine.setText("￥" + orderInfo.getPrice());//商品金额
        } else if ("3".equals(orderInfo.getBuyType())) {//衍生品
            // Only derivatives get quantity controls, and their total is unit price times count,
            // e.g. price 20 with printNum 3 shows ￥60.
            holder.ll_nums.setVisibility(View.VISIBLE);
            holder.tv_shuliang.setText(orderInfo.getPrintNum() + "");//物料数量
            holder.tv_work_type.setText("【衍生品】" + "\t|\t" + orderInfo.getMemberNickname());
            holder.tv_work_zhuangbiao.setVisibility(View.GONE);
            holder.tv_shangpinjine.setText("￥" + orderInfo.getPrice() * orderInfo.getPrintNum());//物料价格

        } else if ("4".equals(orderInfo.getBuyType())) {//版权
            holder.tv_work_type.setText("【版权】" + "\t|\t" + orderInfo.getMemberNickname());
            holder.tv_work_zhuangbiao.setText("数量：" + orderInfo.getPrintNum());
            holder.tv_shangpinjine.setText("￥" + orderInfo.getPrice());//版权价格
        }
        holder.tv_work_name.setText(orderInfo.getWorksName());
        holder.tv_work_size.setText("作品尺寸：" + orderInfo.getSize());
        // The checked state lives on the bean, so a redrawn row shows the selection made earlier.
        holder.cb_content.setChecked(orderInfo.isCheck());
        holder.tv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is parsed back from the quantity text, which was written from printNum
                // when the row was filled.
                int conut = Integer.valueOf(holder.tv_shuliang.getText().toString());
                // Minus does nothing at 1, so the quantity never drops below one: 3 becomes 2, but
                // 1 stays 1.
                if (conut == 1) {

                } else {
                    conut = conut - 1;
                    holder.tv_shuliang.setText(conut + "");
                    orderInfo.setPrintNum(conut);
                    // indexOf gives -1 for an unselected item, so only the bean changes; its
                    // printNum is copied into a form if the row is checked later.
                    int index = shoppingIds.indexOf(orderInfo.getId());
                    if (index >= 0) orderItemForms.get(index).printNum = conut + "";
                    holder.tv_shangpinjine.setText("￥" + (orderInfo.getPrice() * conut));
                }
            }
        });
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int conut = Integer.valueOf(holder.tv_shuliang.getText().toString());
                // Plus has no upper bound.
                conut = conut + 1;
                holder.tv_shuliang.setText(conut + "");
                orderInfo.setPrintNum(conut);
                int index = shoppingIds.indexOf(orderInfo.getId());
                if (index >= 0) orderItemForms.get(index).printNum = conut + "";
                holder.tv_shangpinjine.setText("￥" + (orderInfo.getPrice() * conut));

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row flips the checkbox, and the new state is stored on the
                // bean, which is the same object as orderInfo.
                holder.cb_content.setChecked(!holder.cb_content.isChecked());
                list.get(i).setCheck(holder.cb_content.isChecked());

                if (holder.cb_content.isChecked()) {
                    // The form is built from the bean's current values, so a quantity changed
                    // before checking is included.
                    OrderItemForm orderItemForm = new OrderItemForm();
                    orderItemForm.buyType = orderInfo.getBuyType();
                    orderItemForm.worksId = Integer.valueOf(orderInfo.getWorksId());
                    orderItemForm.worksFrame = orderInfo.getWorksFrame();
                    orderItemForm.isMount = orderInfo.getIsMount();
                    orderItemForm.priceId = orderInfo.getPriceId() + "";
                    orderItemForm.printNum = orderInfo.getPrintNum() + "";
                    orderItemForm.pic = orderInfo.getPic();
                    orderItemForm.meprintPic = orderInfo.getMeprintPic();
                    orderItemForms.add(orderItemForm);
                    // The id is appended right after its form so both end up at the same index.
                    shoppingIds.add(orderInfo.getId());

                } else {
                    int index = shoppingIds.indexOf(orderInfo.getId());
                    if (index >= 0) {
                        // index is an int, so remove(int) drops by position on both lists instead
                        // of searching shoppingIds for an equal value.
                        orderItemForms.remove(index);
                        shoppingIds.remove(index);
                    }
                }
                // Logs the whole current selection as JSON after each toggle.
                Logger.e("orderItemForms", new Gson().toJson(orderItemForms));
            }
        });

        return view;
    }


    /**
     * Holds the row's child views and is stored as the row view's tag.
     */
    class ViewHolder {
        private CheckBox cb_content;
        private RoundedImageView cover_image;           //封面
        private TextView tv_work_name;
        private TextView tv_work_type;
        private TextView tv_work_size;
        private TextView tv_work_zhuangbiao;
        private LinearLayout ll_nums;
        private TextView tv_minus;
        private TextView tv_shuliang;
        private TextView tv_add;
        private TextView tv_shangpinjine;
    }
}
