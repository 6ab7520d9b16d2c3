/*
 * Shows one gallery work in detail. onCreate reads the work id from the "id" extra, using 0 when
 * it is absent, and then loadDetails and loadComments fetch the work and the first ten comments
 * through XutilsHttp and Gson. The first successful detail response fills the images, price and
 * avatar and builds the four purchase pages in vp_view. Later responses come after each follow,
 * praise, collect or comment request and refresh only the name, artist fields, counts and toggle
 * states. onClick lets tab taps through at once, needs loaded data for the description and
 * profile, and also needs a login for sharing, interactions, commenting and buying, where the
 * current page decides how the purchase is made.
 */
package com.brilavel.yijia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.DetailsImageAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.GalleryWorksPriceBean;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.fragment.ProfileWebFragment;
import com.brilavel.yijia.fragment.productioninfo.BanhuaFragment;
import com.brilavel.yijia.fragment.productioninfo.BanquanFragment;
import com.brilavel.yijia.fragment.productioninfo.YanshengpinFragment;
import com.brilavel.yijia.fragment.productioninfo.YuanhuaFragment;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.adaptes.ChaKanPingLunAdaptes;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.ChaXunPingLunBen;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GalleryDetailsData;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.OrderUtils;
import com.brilavel.yijia.utils.ShareUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.ProductionMountPopupWindow;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.ThirdShareView;
import com.brilavel.yijia.widget.ViewPagerForScrollView;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 作品详情：图片、简介、艺术家、点赞/收藏/关注、评论、分享，原画/版画/衍生品/版权四种购买方式
 */
public class ProductionDetailActivity extends BaseActivity implements View.OnClickListener,
        ProductionMountPopupWindow.OnProductionMountListener, ThirdShareView.OnShareClickListener {

    /**
     * Public and static, so other classes can reach the running page. onCreate sets it and
     * onDestroy clears it.
     */
    public static ProductionDetailActivity productionDetailActivity;

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.iv_share)
    private ImageView iv_share;
    @ViewInject(R.id.rv_images)
    private RecyclerView rv_images;
    @ViewInject(R.id.production_name)
    private TextView production_name;
    @ViewInject(R.id.production_price)
    private TextView production_price;
    @ViewInject(R.id.avatar)
    private RoundedImageView avatar;
    @ViewInject(R.id.user_name_text)
    private TextView user_name_text;
    @ViewInject(R.id.user_college_text)
    private TextView user_college_text;
    @ViewInject(R.id.tv_follow)
    private TextView tv_follow;
    @ViewInject(R.id.desc_text)
    private TextView desc_text;
    @ViewInject(R.id.tv_praise)
    private TextView tv_praise;
    @ViewInject(R.id.tv_collect)
    private TextView tv_collect;
    @ViewInject(R.id.tv_yuanhua)
    private TextView tv_yuanhua;
    @ViewInject(R.id.tv_banhua)
    private TextView tv_banhua;
    @ViewInject(R.id.tv_yanshengpin)
    private TextView tv_yanshengpin;
    @ViewInject(R.id.tv_banquan)
    private TextView tv_banquan;
    @ViewInject(R.id.vp_view)
    private ViewPagerForScrollView vp_view;
    @ViewInject(R.id.tv_comment_count)
    private TextView tv_comment_count;
    @ViewInject(R.id.rv_comment)
    private RecyclerView rv_comment;
    @ViewInject(R.id.tv_comment)
    private TextView tv_comment;
    @ViewInject(R.id.tv_add_cart)
    private TextView tv_add_cart;
    @ViewInject(R.id.tv_buy)
    private TextView tv_buy;

    /**
     * Null until the first detail response arrives. showDetails uses that null to tell the first
     * load from a refresh, and onClick ignores most taps while it is null. Each later refresh
     * replaces it.
     */
    public ProductionInfo mProductionInfo;
    /**
     * Used as "id" for the details and as "worksId" for comments, praise, collect and the share
     * link.
     */
    public int mProductionId;

    private DetailsImageAdapter mImageAdapter;
    private ChaKanPingLunAdaptes mCommentAdapter;
    /**
     * This same list instance is given to the comment adapter, so loadComments clears and refills
     * it in place and then notifies the adapter. Assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<ChaXunPingLunBen.DataBean.ListBean> mComments = new ArrayList<>();
    private YuanhuaFragment yuanhuaFragment;
    private BanhuaFragment banhuaFragment;
    private YanshengpinFragment yanshengpinFragment;
    private BanquanFragment banquanFragment;
    /**
     * Kept in the same order as the fragments in initPager, so a tab's index equals its page
     * position in selectTab and in onClick.
     */
    private TextView[] mTabs;
    /**
     * Created by the first onFacebookClick that can show a dialog, then reused.
     */
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // commitNow carries out each removal at once, before initPager adds the new fragments.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {//系统恢复的各页没有 vp_view 和作品信息，由 initPager 重建
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        setContentView(R.layout.activity_production_detail);
        // Must come after setContentView, because the injector looks the views up in the layout
        // that was just set.
        x.view().inject(this);
        productionDetailActivity = this;
        String id = getIntent().getStringExtra("id");
        // A missing or empty extra gives 0. Otherwise the text is parsed, so "27" gives 27.
        mProductionId = TextUtils.isEmpty(id) ? 0 : Integer.valueOf(id);
        // initView runs before the two requests so the adapters exist when their callbacks fill
        // them.
        initView();
        loadDetails();
        loadComments();
    }

    private void initView() {
        tv_title.setText("作品详情");
        // Both lists turn nested scrolling off, so they do not take part in nested scrolling with
        // a parent.
        rv_images.setNestedScrollingEnabled(false);
        rv_images.setLayoutManager(new LinearLayoutManager(this));
        mImageAdapter = new DetailsImageAdapter(R.layout.item_details_image);
        rv_images.setAdapter(mImageAdapter);

        rv_comment.setNestedScrollingEnabled(false);
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new ChaKanPingLunAdaptes(R.layout.item_production_comment, mComments);
        rv_comment.setAdapter(mCommentAdapter);

        mTabs = new TextView[]{tv_yuanhua, tv_banhua, tv_yanshengpin, tv_banquan};
        // The tabs and all action views share this activity as their listener, and onClick tells
        // them apart by view id.
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        iv_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        desc_text.setOnClickListener(this);
        avatar.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
        tv_praise.setOnClickListener(this);
        tv_collect.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_add_cart.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
    }

    /**
     * 作品详情（带 token，服务器才会给出是否赞过、收藏、关注），点赞收藏关注之后也重新获取，数量和状态以服务器为准
     */
    private void loadDetails() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("id", mProductionId);
        // Goes through upLoadJson. loadComments uses upLoadJsonNoToken instead.
        XutilsHttp.getInstance().upLoadJson(URLUtils.galleryDetails, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                GalleryDetailsData galleryDetailsData = new Gson().fromJson(result, GalleryDetailsData.class);
                // A response whose data is null is ignored, and the page keeps what it showed.
                if (galleryDetailsData.getData() != null) {
                    showDetails(galleryDetailsData.getData());
                }
            }

            @Override
            public void onFail(String result) {
                // The failure text is shown as a short toast, and the last shown data stays.
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Binds one detail response. first is true only while mProductionInfo is still null, so the
     * price, images, avatar and pager are set up once. Refreshes after follow, praise, collect or
     * a comment therefore keep the price chosen in a mount popup and do not rebuild the pages.
     */
    private void showDetails(ProductionInfo productionInfo) {
        boolean first = mProductionInfo == null;
        mProductionInfo = productionInfo;
        production_name.setText(productionInfo.getWorksName());
        if (first) {
            production_price.setText(productionInfo.getGroundingOriginalPriceY());
            if (!TextUtils.isEmpty(productionInfo.getWorksPic())) {
                // Clearing first makes the list hold exactly the comma-separated pictures:
                // "a.jpg,b.jpg" gives two rows.
                mImageAdapter.getData().clear();
                mImageAdapter.addData(Arrays.asList(productionInfo.getWorksPic().split(",")));
            }
            avatar.setUrl(this, productionInfo.getMemberPortrait());
            // initPager reads mProductionInfo, so it must run after the assignment above.
            initPager();
        }
        user_name_text.setText(productionInfo.getMemberNickname());
        user_college_text.setText(productionInfo.getArtistSchool());
        desc_text.setText(productionInfo.getWorksInspiration());
        // The server marks flags with the string "1". Any other value, null included, counts as
        // not set for follow, praise and favorite alike.
        tv_follow.setText("1".equals(productionInfo.getIsFollow()) ? "已关注" : "关注");
        tv_follow.setSelected("1".equals(productionInfo.getIsFollow()));
        tv_praise.setText(String.valueOf(productionInfo.getWorksAdmires()));
        tv_praise.setSelected("1".equals(productionInfo.getIsPraise()));
        tv_collect.setText(String.valueOf(productionInfo.getWorksCollections()));
        tv_collect.setSelected("1".equals(productionInfo.getIsFavorite()));
        // The comment count comes from the details, not from the size of the loaded comment list,
        // so it can be larger than ten.
        tv_comment_count.setText("评论(" + productionInfo.getWorksComments() + ")");
    }

    /**
     * 原画、版画、衍生品、版权，不出售的显示暂无
     */
    private void initPager() {
        // Each page gets vp_view, a 1 or 0 selling flag from sells, and the work. Only the first
        // two pages also get this activity.
        yuanhuaFragment = YuanhuaFragment.newInstance(vp_view, sells(mProductionInfo.getGroundingOriginal()), mProductionInfo, this);
        banhuaFragment = BanhuaFragment.newInstance(vp_view, sells(mProductionInfo.getGroundingPrint()), mProductionInfo, this);
        yanshengpinFragment = YanshengpinFragment.newInstance(vp_view, sells(mProductionInfo.getGroundingDerivative()), mProductionInfo);
        banquanFragment = BanquanFragment.newInstance(vp_view, sells(mProductionInfo.getGroundingCopyright()), mProductionInfo);
        final Fragment[] fragments = {yuanhuaFragment, banhuaFragment, yanshengpinFragment, banquanFragment};
        // The offscreen limit equals the page count, so no page is torn down when another one is
        // shown.
        vp_view.setOffscreenPageLimit(fragments.length);
        // FragmentPagerAdapter looks for an existing fragment under its tag before it calls
        // getItem. The removal in onCreate makes sure these new instances are the ones that are
        // shown.
        vp_view.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        // Keeps the tab highlight in step when the user swipes between pages.
        vp_view.addOnPageChangeListener(new ViewPagerForScrollView.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Highlights the first tab to match the pager's start page.
        selectTab(0);
    }

    /**
     * Maps a grounding flag to 1 for "1" and to 0 for anything else, including null. buy uses the
     * same test to decide whether the current page is for sale.
     */
    private int sells(String grounding) {
        return "1".equals(grounding) ? 1 : 0;
    }

    /**
     * Selects only the tab at position. A value outside 0 to 3 deselects all of them.
     */
    private void selectTab(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
        }
    }

    /**
     * Three switch passes with rising requirements. Back and tab taps work at once. The
     * description and avatar need the loaded work. Every other view also needs a login. The ids in
     * each earlier pass return, so they never reach the later checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tv_yuanhua:
                // Changing the page fires onPageSelected, which then moves the tab highlight.
                vp_view.setCurrentItem(0);
                return;
            case R.id.tv_banhua:
                vp_view.setCurrentItem(1);
                return;
            case R.id.tv_yanshengpin:
                vp_view.setCurrentItem(2);
                return;
            case R.id.tv_banquan:
                vp_view.setCurrentItem(3);
                return;
        }
        if (mProductionInfo == null) {//数据加载成功后才能操作
            return;
        }
        switch (v.getId()) {
            case R.id.desc_text:
                Intent intent = new Intent(this, ProductionDetailDescActivity.class);
                intent.putExtra("worksInspiration", mProductionInfo.getWorksInspiration());
                ArrayList<String> list = new ArrayList<>();
                // The guard matters because splitting an empty string gives one blank entry. With
                // it, an empty picture field sends an empty list.
                if (!TextUtils.isEmpty(mProductionInfo.getWorksPic())) {
                    list.addAll(Arrays.asList(mProductionInfo.getWorksPic().split(",")));
                }
                intent.putStringArrayListExtra("list", list);
                startActivity(intent);
                return;
            case R.id.avatar:
                // Opens the artist profile with the artist id as text.
                ProfileWebFragment.show(this, String.valueOf(mProductionInfo.getArtistId()));
                return;
        }
        if (!UserKeeper.isLogin()) {
            Toaster.toastShort("请先登录");
            return;
        }
        // One map serves all the interaction cases, and each case fills only its own keys.
        SortedMap<Object, Object> map = new TreeMap<>();
        switch (v.getId()) {
            case R.id.iv_share:
                new SharePopupWindow(this, this).show(v);
                break;
            case R.id.tv_follow:
                map.put("artistId", mProductionInfo.getArtistId());
                // Calls the cancel endpoint when the current flag is "1" and the follow endpoint
                // otherwise. The new state is shown only after interact reloads the details.
                interact("1".equals(mProductionInfo.getIsFollow()) ? URLUtils.interactCancelFollow : URLUtils.interactFollow, map);
                break;
            case R.id.tv_praise:
                map.put("worksId", mProductionId);
                // Praise has a single endpoint for both states. The shown state comes back with
                // the reload.
                interact(URLUtils.interactPraise, map);
                break;
            case R.id.tv_collect:
                map.put("worksId", mProductionId);
                map.put("favoriteType", "1");
                // Sends favoriteType "1" and, like follow, chooses the cancel or the collect
                // endpoint from the current flag.
                interact("1".equals(mProductionInfo.getIsFavorite()) ? URLUtils.interactCancelCollect : URLUtils.interactcollect, map);
                break;
            case R.id.tv_comment:
                showCommentDialog();
                break;
            case R.id.tv_add_cart:
                buy(2);
                break;
            case R.id.tv_buy:
                buy(1);
                break;
        }
    }

    /**
     * 点赞、收藏、关注及取消，成功后刷新详情
     */
    private void interact(String url, SortedMap<Object, Object> map) {
        XutilsHttp.getInstance().upLoadJson(url, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // The reply itself is not parsed. loadDetails fetches fresh counts and flags, and
                // showDetails skips its one-time setup because mProductionInfo is already set.
                loadDetails();
            }

            @Override
            public void onFail(String result) {
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * @param info 1 立即购买，2 加入购物车
     */
    private void buy(int info) {
        // The current page chooses the format. groundings is built in page order, so
        // groundings[position] is that page's flag. For example, on page 1 with
        // getGroundingPrint() returning "0", only the toast is shown.
        int position = vp_view.getCurrentItem();
        String[] groundings = {mProductionInfo.getGroundingOriginal(), mProductionInfo.getGroundingPrint(),
                mProductionInfo.getGroundingDerivative(), mProductionInfo.getGroundingCopyright()};
        if (sells(groundings[position]) != 1) {
            Toaster.toastShort("暂不出售");
            return;
        }
        switch (position) {
            case 0:
                // Pages 0 and 1 hand the choice to their fragment's popup, passing the same 1 or 2
                // code.
                yuanhuaFragment.showPopup(info);
                break;
            case 1:
                banhuaFragment.showPopup(info);
                break;
            case 2:
                // Page 2 starts no order from here and only shows a prompt.
                Toaster.toastShort("请选择衍生品类型");
                break;
            case 3:
                GalleryWorksPriceBean.Data data = banquanFragment.getAdapter() == null ? null : banquanFragment.getAdapter().getCheckData();
                if (data == null) {
                    Toaster.toastShort("请选择版权类型");
                } else if (info == 1) {
                    // Both paths send type "4", the work id and the checked row's id. Adding to
                    // the cart also sends the size, freight and mount price as strings.
                    OrderUtils.getInstance().postOrder(this, "4", String.valueOf(mProductionId), String.valueOf(data.getId()));
                } else {
                    OrderUtils.getInstance().postShopp(this, "4", String.valueOf(mProductionId), data.getSize(),
                            mProductionInfo.getFreight() + "", mProductionInfo.getMountPrice() + "", String.valueOf(data.getId()));
                }
                break;
        }
    }

    @Override
    public void onProductionMountBanhua(String productionPrice, String productionMount, List<Integer> printNum, String priceId, String size) {
        // The header price switches to the price chosen in the print mount popup, and the fragment
        // keeps the mount, print numbers and size.
        production_price.setText(productionPrice);
        banhuaFragment.setMount(productionMount, printNum, size);
    }

    @Override
    public void onProductionMountYuanhua(String productionPrice, String productionMount) {
        // Same as above for the first page, which keeps only the mount.
        production_price.setText(productionPrice);
        yuanhuaFragment.setMount(productionMount);
    }

    /**
     * Requests only page 1 with ten items. After a new comment the same first page is fetched
     * again.
     */
    private void loadComments() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("worksId", mProductionId);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        XutilsHttp.getInstance().upLoadJsonNoToken(URLUtils.ChaXunPingLun, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                ChaXunPingLunBen bean = new Gson().fromJson(result, ChaXunPingLunBen.class);
                // The list is cleared before the body is checked, so a reply with no data or no
                // list empties the shown comments.
                mComments.clear();
                if (bean.getData() != null && bean.getData().getList() != null) {
                    mComments.addAll(bean.getData().getList());
                }
                mCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String result) {

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Shows a bottom sheet with an input field and a send button. The text is trimmed. Blank input
     * keeps the sheet open with a toast. Otherwise the comment is posted and the sheet closes at
     * once, without waiting for the reply.
     */
    private void showCommentDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final TextView bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = commentText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toaster.toastShort("评论不能为空");
                } else {
                    postComment(content);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void postComment(String content) {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("worksId", mProductionId);
        map.put("content", content);
        XutilsHttp.getInstance().upLoadJson(URLUtils.FaSongPingLun, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Toaster.toastShort("评论成功");
                // Both lists are reloaded, the details so the comment count in tv_comment_count
                // goes up.
                loadComments();
                loadDetails();
            }

            @Override
            public void onFail(String result) {
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });
    }

    private String shareUrl() {
        // Appends the work id and then the user id as shareid. For example, work 27 and user 5
        // give the base URL followed by "27&shareid=5".
        return Constants.USER_WORKS_SHARE_URL + mProductionId + "&shareid=" + UserKeeper.getUserId();
    }

    @Override
    public void onWechatShareClick() {
        String url = shareUrl();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        // Shares a web page with the work name as the title, the inspiration text as the
        // description and the app logo as the thumbnail. The share is then reported through
        // ShareUtils.
        OpenHelper.getInstance().getWeChatOpen().shareWeb(url, mProductionInfo.getWorksName(), mProductionInfo.getWorksInspiration(), bitmap, 1);
        ShareUtils.interactsShare("wechat", 1, String.valueOf(mProductionId));
    }

    @Override
    public void onQQShareClick() {
        String url = shareUrl();
        // Unlike the share above, the thumbnail here is the work's thumb, turned into a full URL
        // by ImageUrlHelper.
        String imageUrl = ImageUrlHelper.getImageUrl(mProductionInfo.getWorksThumb());
        OpenHelper.getInstance().getQQOpen().shareWeb(this, url, mProductionInfo.getWorksName(), mProductionInfo.getWorksInspiration(), imageUrl, null);
        ShareUtils.interactsShare("qq", 1, String.valueOf(mProductionId));
    }

    @Override
    public void onFacebookClick() {
        // When link content cannot be shown, nothing happens and no share is reported.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(shareUrl()))
                    .build();
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this);
            }
            shareDialog.show(content);
            ShareUtils.interactsShare("facebook", 1, String.valueOf(mProductionId));
        }
    }

    @Override
    public void onTwitterClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it, so an older page
        // that finishes late does not wipe a newer one.
        if (productionDetailActivity == this) {
            productionDetailActivity = null;
        }
    }
}
