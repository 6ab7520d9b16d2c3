/*
 * Shows a full-screen popup where the user picks a mount option and, when type is 0, also a size
 * and print numbers, with a price label that follows the choices. The constructor stores its
 * inputs and sets up the window, then initView parses the two JSON strings, fills the views and
 * attaches the click handlers. Frame clicks go through onClick and changePriceSelected, which set
 * mount; size clicks set price, priceId and size. The finish button checks these shared fields and
 * then either passes them to OnProductionMountListener or posts an order or cart request through
 * OrderUtils, depending on info.
 */
package com.brilavel.yijia.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.adapter.ProductionBanhaoAdapter;
import com.brilavel.yijia.api.bean.GetPrintNumBean;
import com.brilavel.yijia.api.bean.WorksPriceBean;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.OrderUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class ProductionMountPopupWindow extends PopupWindow implements View.OnClickListener {
    private ImageView iv_close, iv_picture;
    private RelativeLayout rl_picture_bg;
    private TextView tv_size, tv_finish;
    private TextView framed_choice1, framed_choice2, framed_choice3, framed_choice4, framed_choice5, framed_choice6, framed_choice7;
    private TextView size_xiao,size_zhong,size_da;
    private LinearLayout ll_content;
    private ListViewForScrollView lv_plate;
    private ProductionBanhaoAdapter productionBanhaoAdapter;
    OnProductionMountListener productionMountListener;
    Activity activity;
    /**
     * type 1 hides the size and print-number area and shows the seventh frame option; any other
     * value shows that area. info chooses what the finish button does: 0, 1 or 2.
     */
    int type, worksLength, worksWidth,info;
    String worksPic, groundingOriginalPriceY, mountPriceY, galleryWorksPrice, getPrintNum;
    /**
     * Holds the text of the selected frame option. It stays null until a frame is tapped, and the
     * finish button rejects that state.
     */
    String mount;
    List<Integer> printNum;
    private TextView mMountTv[];
    /**
     * Rows of at most four print-number entries, built by dealBySubList and handed to the list
     * adapter.
     */
    private List<List<GetPrintNumBean.Data>> printNumForShowList;
    private TextView production_price;
    private WorksPriceBean worksPriceBean;
    /**
     * priceId and size are set only by the three size buttons, so they stay null until one is
     * tapped.
     */
    String price, priceId,size;


    public ProductionMountPopupWindow(Activity activity, int type,
                                      OnProductionMountListener productionMountListener,
                                      int worksLength, int worksWidth, String worksPic,
                                      String groundingOriginalPriceY, String mountPriceY,
                                      String galleryWorksPrice, String getPrintNum,int info) {
        super();
        this.productionMountListener = productionMountListener;
        this.activity = activity;
        this.type = type;
        this.worksLength = worksLength;
        this.worksWidth = worksWidth;
        this.worksPic = worksPic;
        this.groundingOriginalPriceY = groundingOriginalPriceY;
        this.mountPriceY = mountPriceY;
        this.galleryWorksPrice = galleryWorksPrice;
        this.getPrintNum = getPrintNum;
        this.info = info;

        // The price label starts at groundingOriginalPriceY before any frame or size is picked.
        price = groundingOriginalPriceY;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_window_mount, null);

        // A focusable PopupWindow with a background drawable can close on outside touches and the
        // back key on older Android versions; the empty ColorDrawable adds no visible colour.
        ColorDrawable cd = new ColorDrawable();
        this.setBackgroundDrawable(cd);
        this.setContentView(contentView);
        this.setAnimationStyle(R.style.anim_show_popup_window_from_bottom);

        this.setFocusable(true);
        this.setTouchable(true);
        this.setWidth(ViewUtils.getScreenWidthPixels());
        this.setHeight(ViewUtils.getScreenHeightPixels());

        // Sets the activity window's alpha back to 1 on dismiss, undoing any dimming applied to
        // the activity while the popup was shown.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

        // initView looks up children of contentView, so it runs after the content view has been
        // inflated.
        initView(contentView);
    }

    /**
     * info is read when finish is tapped, not at construction, so a new value applies to the next
     * tap.
     */
    public void setInfo(int info) {
        this.info = info;
    }

    private void initView(View contentView) {
        iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        iv_picture = (ImageView) contentView.findViewById(R.id.iv_picture);
        rl_picture_bg = (RelativeLayout) contentView.findViewById(R.id.rl_picture_bg);
        production_price = (TextView) contentView.findViewById(R.id.production_price);
        tv_size = (TextView) contentView.findViewById(R.id.tv_size);
        framed_choice1 = (TextView) contentView.findViewById(R.id.framed_choice1);
        framed_choice2 = (TextView) contentView.findViewById(R.id.framed_choice2);
        framed_choice3 = (TextView) contentView.findViewById(R.id.framed_choice3);
        framed_choice4 = (TextView) contentView.findViewById(R.id.framed_choice4);
        framed_choice5 = (TextView) contentView.findViewById(R.id.framed_choice5);
        framed_choice6 = (TextView) contentView.findViewById(R.id.framed_choice6);
        framed_choice7 = (TextView) contentView.findViewById(R.id.framed_choice7);
        size_xiao = (TextView) contentView.findViewById(R.id.size_xiao);
        size_zhong = (TextView) contentView.findViewById(R.id.size_zhong);
        size_da = (TextView) contentView.findViewById(R.id.size_da);
        lv_plate = (ListViewForScrollView) contentView.findViewById(R.id.lv_plate);
        ll_content = (LinearLayout) contentView.findViewById(R.id.ll_content);
        tv_finish = (TextView) contentView.findViewById(R.id.tv_finish);

        // worksPic is split on commas and only the first entry is loaded; a string with no comma
        // binds as a whole.
        String[] split = worksPic.split(",");
        x.image().bind(iv_picture, split[0]);

        tv_size.setText("作品尺寸：" + worksWidth + "*" + worksLength + "cm");
        // For type 1 the size buttons and print list stay hidden, so price changes only through
        // the frame options.
        if (type == 1) {
            ll_content.setVisibility(View.GONE);
            framed_choice7.setVisibility(View.VISIBLE);
        } else {
            ll_content.setVisibility(View.VISIBLE);
            framed_choice7.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(galleryWorksPrice)) {
                // The price JSON must hold at least three data entries; entries 0, 1 and 2 feed
                // the small, medium and large buttons, and fewer would throw
                // IndexOutOfBoundsException.
                worksPriceBean = (new Gson()).fromJson(galleryWorksPrice, WorksPriceBean.class);
                size_xiao.setText(worksPriceBean.getData().get(0).getSize());
                size_zhong.setText(worksPriceBean.getData().get(1).getSize());
                size_da.setText(worksPriceBean.getData().get(2).getSize());
            }
            if (!TextUtils.isEmpty(getPrintNum)) {
                GetPrintNumBean printNumBean = (new Gson()).fromJson(getPrintNum, GetPrintNumBean.class);
                List<GetPrintNumBean.Data> printNum = printNumBean.getData();
                Logger.e("GetPrintNumBean.data", printNum.toString());
                // Splits the entries into rows of four. For example, 10 entries become rows of 4,
                // 4 and 2.
                dealBySubList(printNum, 4);
                Logger.e("dealByRemove", printNumForShowList.toString());
                // The adapter exists only when getPrintNum is non-empty and type is not 1.
                // Otherwise it stays null, and the finish handler allows for that.
                productionBanhaoAdapter = new ProductionBanhaoAdapter(activity, printNumForShowList);
                lv_plate.setAdapter(productionBanhaoAdapter);
            }
        }
        production_price.setText(price);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        frameClick();
        sizeClick();
        initFinish();

        // The array order fixes the indices that onClick passes to changePriceSelected, from 0 for
        // framed_choice1 to 6 for framed_choice7.
        mMountTv = new TextView[]{
                framed_choice1,
                framed_choice2,
                framed_choice3,
                framed_choice4,
                framed_choice5,
                framed_choice6,
                framed_choice7
        };


    }

    /**
     * Checks run in order: a frame must be chosen, then for type 0 a size and at least one print
     * number. Each failure shows a toast and keeps the popup open. An info value other than 0, 1
     * or 2 passes the checks but does nothing.
     */
    private void initFinish() {
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type==0){
                    // Print numbers are read from the adapter at tap time. If no adapter exists,
                    // an empty list makes the check below report that none were selected.
                    printNum = productionBanhaoAdapter != null ? productionBanhaoAdapter.getCheckNumbers() : new ArrayList<Integer>();
                }
                if(TextUtils.isEmpty(mount)){
                    Toaster.toastShort("请选择装裱框");
                }else if(type==0&&TextUtils.isEmpty(size)){
                    Toaster.toastShort("请选择尺寸");
                }else if(type==0&&printNum.size()==0){
                    Toaster.toastShort("请选择版号");
                }else {
                    switch (info) {
                        case 0:
                            // For info 0 the popup closes before the listener runs, so the
                            // listener sees it already dismissed.
                            dismiss();
                            if (type == 0) {
                                productionMountListener.onProductionMountBanhua(price, mount, printNum,priceId,size);
                            } else {
                                productionMountListener.onProductionMountYuanhua(price, mount);
                            }
                            break;
                        case 1:
                            if(type==0){
                                // Sends "2" as the first argument for type 0 and "1" otherwise. A
                                // mount text equal to "不装裱" maps to "2", any other text to "1".
                                // The product id comes from the static
                                // ProductionDetailActivity.productionDetailActivity, which must be
                                // set when this runs.
                                OrderUtils.getInstance().postOrder(activity, "2", String.valueOf(ProductionDetailActivity.productionDetailActivity.mProductionId), mount, "不装裱".equals(mount) ? "2" : "1", priceId, printNum);
                            }else {
                                OrderUtils.getInstance().postOrder(activity, "1", String.valueOf(ProductionDetailActivity.productionDetailActivity.mProductionId), mount, "不装裱".equals(mount) ? "2" : "1");
                            }
                            dismiss();
                            break;
                        case 2:
                            if(type==1){
                                // For type 1 the size string is built as length*width from
                                // mProductionInfo, together with freight and mount price turned
                                // into strings.
                                OrderUtils.getInstance().postShopp(activity, "1", String.valueOf(ProductionDetailActivity.productionDetailActivity.mProductionId), mount, "不装裱".equals(mount) ? "2" : "1", ProductionDetailActivity.productionDetailActivity.mProductionInfo.getWorksLength()+"*"+ProductionDetailActivity.productionDetailActivity.mProductionInfo.getWorksWidth(), ProductionDetailActivity.productionDetailActivity.mProductionInfo.getFreight()+"",ProductionDetailActivity.productionDetailActivity.mProductionInfo.getMountPrice()+"");
                            }else if(type==0){
                                // For type 0 the cart request carries the chosen size, print
                                // numbers and priceId instead of the work's own dimensions.
                                OrderUtils.getInstance().postShopp(activity, "2", String.valueOf(ProductionDetailActivity.productionDetailActivity.mProductionId), mount, "不装裱".equals(mount) ? "2" : "1", size,printNum, ProductionDetailActivity.productionDetailActivity.mProductionInfo.getFreight()+"",ProductionDetailActivity.productionDetailActivity.mProductionInfo.getMountPrice()+"",priceId);
                            }

                            dismiss();
                            break;
                    }
                }
            }
        });
    }

    /**
     * All seven frame options share the popup's own onClick, which tells them apart by view id.
     */
    private void frameClick() {
        framed_choice1.setOnClickListener(this);
        framed_choice2.setOnClickListener(this);
        framed_choice3.setOnClickListener(this);
        framed_choice4.setOnClickListener(this);
        framed_choice5.setOnClickListener(this);
        framed_choice6.setOnClickListener(this);
        framed_choice7.setOnClickListener(this);
    }

    /**
     * Each size button picks one index (0, 1 or 2) of the parsed price data. It sets price,
     * priceId and size, marks itself as the only selected size button and updates the label. If no
     * price JSON was given, the early return makes the buttons do nothing.
     */
    private void sizeClick() {
        size_xiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (worksPriceBean == null) return;
                price=String.valueOf(worksPriceBean.getData().get(0).getPriceY());
                size_xiao.setSelected(true);
                size_zhong.setSelected(false);
                size_da.setSelected(false);
                priceId=String.valueOf(worksPriceBean.getData().get(0).getId());
                size=worksPriceBean.getData().get(0).getSize();
                production_price.setText(price);
            }
        });
        size_zhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (worksPriceBean == null) return;
                price=String.valueOf(worksPriceBean.getData().get(1).getPriceY());
                size_xiao.setSelected(false);
                size_zhong.setSelected(true);
                size_da.setSelected(false);
                priceId=String.valueOf(worksPriceBean.getData().get(1).getId());
                size=worksPriceBean.getData().get(1).getSize();
                production_price.setText(price);
            }
        });
        size_da.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (worksPriceBean == null) return;
                price=String.valueOf(worksPriceBean.getData().get(2).getPriceY());
                size_xiao.setSelected(false);
                size_zhong.setSelected(false);
                size_da.setSelected(true);
                priceId=String.valueOf(worksPriceBean.getData().get(2).getId());
                size=worksPriceBean.getData().get(2).getSize();
                production_price.setText(price);
            }
        });
    }


    /**
     * For type 1 the price is first recomputed as groundingOriginalPriceY plus mountPriceY, parsed
     * as doubles. For example, "100" and "20" give "120.0". Both strings must be numeric or
     * Double.valueOf throws. For type 0 the price is left to the size buttons and the label is not
     * touched here.
     */
    @Override
    public void onClick(View v) {
        if (type == 1) {
            price = String.valueOf(Double.valueOf(groundingOriginalPriceY) + Double.valueOf(mountPriceY));
        }
        switch (v.getId()) {
            case R.id.framed_choice1:
                changePriceSelected(0);
                // Options 1 to 3 draw a coloured background with 10dp padding around the picture,
                // like a border. Options 4 to 6 use the same colours with no padding.
                rl_picture_bg.setBackgroundColor(activity.getResources().getColor(R.color.actionbar_divider));
                iv_picture.setPadding(ViewUtils.dp2Px(10), ViewUtils.dp2Px(10), ViewUtils.dp2Px(10), ViewUtils.dp2Px(10));
                break;
            case R.id.framed_choice2:
                changePriceSelected(1);
                rl_picture_bg.setBackgroundColor(activity.getResources().getColor(R.color.black));
                iv_picture.setPadding(ViewUtils.dp2Px(10), ViewUtils.dp2Px(10), ViewUtils.dp2Px(10), ViewUtils.dp2Px(10));
                break;
            case R.id.framed_choice3:
                changePriceSelected(2);
                rl_picture_bg.setBackgroundColor(activity.getResources().getColor(R.color.color_ce9155));
                iv_picture.setPadding(ViewUtils.dp2Px(10), ViewUtils.dp2Px(10), ViewUtils.dp2Px(10), ViewUtils.dp2Px(10));
                break;
            case R.id.framed_choice4:
                changePriceSelected(3);
                rl_picture_bg.setBackgroundColor(activity.getResources().getColor(R.color.actionbar_divider));
                iv_picture.setPadding(ViewUtils.dp2Px(0), ViewUtils.dp2Px(0), ViewUtils.dp2Px(0), ViewUtils.dp2Px(0));
                break;
            case R.id.framed_choice5:
                changePriceSelected(4);
                rl_picture_bg.setBackgroundColor(activity.getResources().getColor(R.color.black));
                iv_picture.setPadding(ViewUtils.dp2Px(0), ViewUtils.dp2Px(0), ViewUtils.dp2Px(0), ViewUtils.dp2Px(0));
                break;
            case R.id.framed_choice6:
                changePriceSelected(5);
                rl_picture_bg.setBackgroundColor(activity.getResources().getColor(R.color.color_ce9155));
                iv_picture.setPadding(ViewUtils.dp2Px(0), ViewUtils.dp2Px(0), ViewUtils.dp2Px(0), ViewUtils.dp2Px(0));
                break;
            case R.id.framed_choice7:
                // The seventh option puts the type 1 price back to groundingOriginalPriceY alone,
                // undoing the mount surcharge added above.
                if (type == 1) {
                    price = groundingOriginalPriceY;
                }
                changePriceSelected(6);
                // The seventh option clears the background colour and padding, so the picture is
                // shown with no border.
                rl_picture_bg.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                iv_picture.setPadding(ViewUtils.dp2Px(0), ViewUtils.dp2Px(0), ViewUtils.dp2Px(0), ViewUtils.dp2Px(0));
                break;
        }
        if(type==1){
            production_price.setText(price);
        }
    }

    /**
     * Keeps exactly one option selected and copies its visible text into mount; the "不装裱" checks
     * in the finish handler depend on that text. An index outside 0 to 6 deselects every option
     * and leaves mount unchanged.
     */
    private void changePriceSelected(int selectedTab) {
        for (int i = 0; i < mMountTv.length; i++) {
            if (selectedTab == i) {
                mMountTv[selectedTab].setSelected(true);
                mount = mMountTv[selectedTab].getText().toString();
            } else {
                mMountTv[i].setSelected(false);
            }
        }
    }

    /**
     * Only the finish handler calls these, when info is 0: onProductionMountBanhua for type 0 and
     * onProductionMountYuanhua otherwise.
     */
    public interface OnProductionMountListener {
        void onProductionMountBanhua(String productionPrice, String productionMount, List<Integer> printNum,
                                     String priceId, String size);

        void onProductionMountYuanhua(String productionPrice, String productionMount);
    }


    /**
     * 通过移除实现分批显示
     *
     *
     * @param sourList 原始集合
     * @param spierBatchCount 每批显示的个数
     */
    public void dealByRemove(List<GetPrintNumBean.Data> sourList, int spierBatchCount) {
        // Closes a batch after every spierBatchCount items, or at the last item when fewer remain.
        // For example, 5 items in batches of 2 give [2, 2, 1]. An empty source gives an empty
        // list.
        List<GetPrintNumBean.Data> tempList = new ArrayList<>();
        printNumForShowList=new ArrayList<>();
        for (int i = 0; i < sourList.size(); i++) {
            tempList.add(sourList.get(i));
            if ((i + 1) % spierBatchCount == 0) {
                printNumForShowList.add(tempList);
                tempList = new ArrayList<>();
            } else if ((i + 1) == sourList.size()) {// 最后一个分组的不够数量的情况
                printNumForShowList.add(tempList);
                tempList = new ArrayList<>();
            }
        }
    }

    /**
     * 通过subList实现分批显示
     *
     * @param sourList 原始结合
     * @param spierBatchCount 每批显示的个数
     */
    public void dealBySubList(List<GetPrintNumBean.Data> sourList, int spierBatchCount) {

        List<GetPrintNumBean.Data> tempList;
        // The batch count is size divided by spierBatchCount, rounded up: 10 and 4 give 3.
        // spierBatchCount must be positive, since 0 would throw ArithmeticException on the modulo.
        int sourListSize = sourList.size();
        printNumForShowList=new ArrayList<>();
        // 有多少批次
        int subCount;
        if (sourListSize % spierBatchCount == 0) {
            subCount = sourListSize / spierBatchCount;
        } else {
            subCount = sourListSize / spierBatchCount + 1;
        }

        int startIndext = 0;
        int stopIndext = 0;

        for (int i = 0; i < subCount; i++) {

            // Every batch except the last moves stopIndext forward by spierBatchCount. The last
            // batch adds the remainder, or a full batch when the remainder is 0. For 10 and 4 the
            // stops are 4, 8 and 10; for 8 and 4 they are 4 and 8.
            if (i == subCount - 1) {
                // 最后一批之前的条目数均为spierBatchCount,除不尽的放在最后一个集合里面
                if (sourListSize % spierBatchCount != 0) {
                    stopIndext = stopIndext + sourListSize % spierBatchCount;
                } else {
                    stopIndext = stopIndext + sourListSize % spierBatchCount + spierBatchCount;
                }
            } else {
                stopIndext = stopIndext + spierBatchCount;
            }
            // Copies each subList view into its own ArrayList, so every row is a separate list
            // rather than a view onto the source list. An empty source gives zero batches, so no
            // rows are added.
            tempList = new ArrayList<>(sourList.subList(startIndext, stopIndext));
            printNumForShowList.add(tempList);
            startIndext = stopIndext;

        }
    }
}
