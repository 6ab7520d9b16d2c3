/*
 * Shows a paged two-column grid of derivative-product designs and lets the user open each one in a
 * web page or share it. initView finds the views by id and gives the adapter the fragment's own
 * list. initData loads the first page and wires refresh, load-more, item taps and share taps.
 * OnStart requests page con with six items per page through upLoadJsonNoToken and appends the
 * result to list, so refresh resets con and clears list before calling it. Share targets come from
 * a popup, and each one that sends content records the share through ShareUtils.interactsShare
 * with type 4.
 */
package com.brilavel.yijia.fragment.tab.index.interested;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.fragment.base.BaseFragment;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.fragment.tab.index.interested.adaptes.DerivativesAdaptes;
import com.brilavel.yijia.fragment.tab.index.interested.ben.YanShengPinBen;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.ShareUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.ThirdShareView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

public class DerivativesFragment extends BaseFragment {
    /**
     * Looked up with findViewById in initView, so it is null until initView has run; initData
     * depends on that order.
     */
    private SmartRefreshLayout mSmartRefresh;
    private RecyclerView mYRecyclerView;
    /**
     * Created once per view with this fragment as host and reused for every Facebook share.
     */
    private ShareDialog shareDialog;

    private DerivativesAdaptes derivativesAdaptes;
    /**
     * The same list instance the adapter was built with; changes here reach the grid only after
     * notifyDataSetChanged.
     */
    private List<YanShengPinBen.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Page number sent as pageNum. It is 1 at start and after a refresh, and grows by one with
     * each load-more.
     */
    private int con = 1;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_derivatives;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        shareDialog = new ShareDialog(this);
        mYRecyclerView = v.findViewById(R.id.mYRecyclerView);
        mSmartRefresh = v.findViewById(R.id.mSmartRefresh);
        // Two columns; unlike the curator grid, no spacing decoration is added.
        mYRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        derivativesAdaptes = new DerivativesAdaptes(R.layout.derivatives_buju, list);

        mYRecyclerView.setAdapter(derivativesAdaptes);

    }

    @Override
    protected void initData() {
        super.initData();

        // First load, with con still at 1.
        OnStart();

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request keeps old pages from staying above the
                // freshly loaded page 1.
                con = 1;
                list.clear();
                derivativesAdaptes.notifyDataSetChanged();
                OnStart();
                // Ends the refresh animation after 2000 ms, whatever state the request is in.
                mSmartRefresh.finishRefresh(2000);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with six items shown, con goes from 1 to 2, and the pageNum 2 response
                // is appended after those six.
                con++;
                OnStart();
                mSmartRefresh.finishLoadMore(2000);
            }
        });

        derivativesAdaptes.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the design in a web page. The URL carries the item id, the user id as
                // shareid, client=0 and the login token, and the last argument is the page title.
                BaseWebFragment.show(getActivity(), Constants.DERIVA_SHARE_URL + list.get(position).getId() + "&shareid=" + UserKeeper.getUserId() + "&client=0&token=" + UserKeeper.getToken(), "衍生品设计展");
            }
        });


        derivativesAdaptes.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login only a toast is shown, and no share popup opens.
                if (!UserKeeper.isLogin()) {
                    Toaster.toastShort(AppContext.getContext(), "登录之后才能分享");
                } else {
                    final YanShengPinBen.DataBean.ListBean item = list.get(position);
                    // The shared link is marked client=1 and carries no token, unlike the in-app
                    // link above.
                    final String url = Constants.DERIVA_SHARE_URL + item.getId()
                            + "&shareid=" + UserKeeper.getUserId()
                            + "&client=1";

                    SharePopupWindow popupWindow = new SharePopupWindow((Activity) getContext(), new ThirdShareView.OnShareClickListener() {
                        @Override
                        public void onWechatShareClick() {
                            // WeChat needs a bitmap, so the picture is downloaded with Glide. The
                            // share and its report happen only once onResourceReady fires, using
                            // the nickname and item name for the title and the item name as the
                            // description.
                            Glide.with(AppContext.getContext()).asBitmap()
                                    .load(ImageUrlHelper.getImageUrl(item.getPic()))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐设计展《" + item.getName() + "》";
                                            String desc = item.getName();

                                            OpenHelper.getInstance().getWeChatOpen().shareWeb(url, title, desc, resource, 1);
                                            ShareUtils.interactsShare("wechat",4,item.getId()+"");
                                        }
                                    });
                        }

                        @Override
                        public void onQQShareClick() {
                            // QQ receives the picture as a URL and an empty description, so
                            // nothing is downloaded on this path.
                            String imageUrl = ImageUrlHelper.getImageUrl(item.getPic());
                            String s = UserKeeper.isLogin() ? UserKeeper.getUserInfo().getMemberNickname() : "推荐衍生品《" + item.getName() + "》";
                            String desc = "";
                            OpenHelper.getInstance().getQQOpen().shareWeb((Activity) getContext(), url, s, desc, imageUrl, null);
                            ShareUtils.interactsShare("qq",4,item.getId()+"");
                        }

                        @Override
                        public void onFacebookClick() {
                            // Shares and reports only when the dialog can show link content;
                            // otherwise the tap has no effect.
                            if (ShareDialog.canShow(ShareLinkContent.class)) {
                                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                        .setContentUrl(Uri.parse(url))
                                        .build();
                                shareDialog.show(linkContent);
                                ShareUtils.interactsShare("facebook",4,item.getId()+"");
                            }
                        }

                        @Override
                        public void onTwitterClick() {
                        }
                    });

                    // The popup is anchored to the child view that was tapped.
                    popupWindow.show(view);
                }
            }
        });
    }

    private void OnStart() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("pageNum", con);
        map.put("pageSize", 6);
        // Uses the token-less upload call, unlike CuratorFragment, which posts the same pageNum
        // and pageSize keys through upLoadJson.
        XutilsHttp.getInstance().upLoadJsonNoToken(URLUtils.derivativeListShow, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // Logs the raw body and the page it answered under the tag TUPIAN.
                Log.e("TUPIAN",result);
                Log.e("TUPIAN",con+"============");

                final YanShengPinBen yanShengPinBen = new Gson().fromJson(result, YanShengPinBen.class);

                // Only code 1 is treated as success. Other codes leave list unchanged and give no
                // feedback.
                if (yanShengPinBen.getCode() == 1) {
                    List<YanShengPinBen.DataBean.ListBean> listss = yanShengPinBen.getData().getList();

                    // An empty page shows a toast and adds nothing. con stays advanced, so a later
                    // load-more asks for the next page number.
                    if (listss.size() == 0) {
                        Toaster.toastShort("没有更多数据了");
                    } else {
                        list.addAll(listss);
                        derivativesAdaptes.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String result) {
                // A failure is only logged, and list and con are left as they are.
                Log.e("onFail", result.toString());

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }
        });

    }
}
