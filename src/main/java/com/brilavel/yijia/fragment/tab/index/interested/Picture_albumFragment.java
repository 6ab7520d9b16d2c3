/*
 * Shows server-provided picture albums in a two-column grid, six per page, with pull-to-refresh
 * and load-more. OnStart requests page con and appends the returned items to list, which backs the
 * adapter, then redraws the grid. Refresh resets con to 1 and empties list before requesting, and
 * load-more increments con first, so both depend on that shared page counter. Tapping an item
 * opens a detail web page. A child-view click lets a logged-in user share the album link through
 * WeChat, QQ or Facebook.
 */
package com.brilavel.yijia.fragment.tab.index.interested;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.annotation.NonNull;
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
import com.brilavel.yijia.fragment.tab.index.interested.adaptes.Picture_bujuAdaptes;
import com.brilavel.yijia.fragment.tab.index.interested.ben.PictureAlbumBen;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.ShareUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.ThirdShareView;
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

public class Picture_albumFragment extends BaseFragment {

    private RecyclerView mYRecyclerView;
    private Picture_bujuAdaptes picture_bujuAdaptes;
    /**
     * Given to the adapter at construction and changed in place afterwards, so every change is
     * followed by notifyDataSetChanged; rows are looked up here by adapter position.
     */
    private List<PictureAlbumBen.DataBean.ListBean> list = new ArrayList<>();
    private SmartRefreshLayout mSmartRefresh;

    /**
     * 1-based page number sent as pageNum; it is reset to 1 on refresh and increased by one before
     * each load-more request.
     */
    private int con = 1;

    private ShareDialog shareDialog;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_picture_album;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // Built when the view is created and bound to this fragment, so it already exists when the
        // Facebook share option is chosen.
        shareDialog = new ShareDialog(this);

        mYRecyclerView = (RecyclerView) v.findViewById(R.id.mYRecyclerView);
        mSmartRefresh = (SmartRefreshLayout) v.findViewById(R.id.mSmartRefresh);

        mYRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        picture_bujuAdaptes = new Picture_bujuAdaptes(R.layout.picture_album_buju, list);
        mYRecyclerView.setAdapter(picture_bujuAdaptes);

    }

    @Override
    protected void initData() {
        super.initData();

        // The first load runs with con still at its initial value of 1.
        OnStart();

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting con and clearing the list before OnStart makes page 1 land in an empty
                // list; without the clear, a refresh would append the old items again.
                con = 1;
                list.clear();
                picture_bujuAdaptes.notifyDataSetChanged();
                OnStart();
                // The indicator closes after a fixed 2000 ms delay, whether or not the response
                // has arrived by then.
                mSmartRefresh.finishRefresh(2000);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after the initial load the first load-more
                // asks for page 2, the next for page 3.
                con++;
                OnStart();
                mSmartRefresh.finishLoadMore(2000);
            }
        });

        picture_bujuAdaptes.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail URL appends the album id followed by "&token=" and the current token;
                // for id 42 it ends with "42&token=" plus that token.
                BaseWebFragment.show((Activity) getContext(),
                        Constants.ALBUM_SHARE_URL
                                + list.get(position).getId() + "&token=" + UserKeeper.getToken(),
                        "画册详情");

            }
        });

        picture_bujuAdaptes.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without login only a toast is shown and no share popup opens.
                if (!UserKeeper.isLogin()) {
                    Toaster.toastShort(AppContext.getContext(), "登录之后才能分享");
                } else {
                    final PictureAlbumBen.DataBean.ListBean item = list.get(position);

                    // Unlike the detail URL, the shared link carries only the album id and no
                    // token.
                    final String url = Constants.ALBUM_SHARE_URL + item.getId();

                    SharePopupWindow mSharePopupWindow = new SharePopupWindow((Activity) getContext(), new ThirdShareView.OnShareClickListener() {
                        @Override
                        public void onWechatShareClick() {
                            String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐画册《" + item.getName() + "》";
                            String desc = item.getPreface();
                            Bitmap bitmap = null;
                            if (bitmap == null) {
                                // The WeChat thumbnail is always decoded from this bundled
                                // drawable, never from the album cover.
                                bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.huace_moban1);
                            }
                            OpenHelper.getInstance().getWeChatOpen().shareWeb(url, title, desc, bitmap, 1);
                            // Records the share on the server with channel "wechat", the value 2
                            // and the album id as a string; the QQ and Facebook branches do the
                            // same with their own channel names.
                            ShareUtils.interactsShare("wechat", 2, item.getId() + "");

                        }

                        @Override
                        public void onQQShareClick() {
                            // QQ gets the cover as an image URL resolved by ImageUrlHelper instead
                            // of a bitmap.
                            String imageUrl = ImageUrlHelper.getImageUrl(item.getCover());
                            String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐画册《" + item.getName() + "》";
                            String desc = item.getPreface();
                            OpenHelper.getInstance()
                                    .getQQOpen()
                                    .shareWeb((Activity) getContext(), url, title, desc, imageUrl, null);
                            ShareUtils.interactsShare("qq", 2, item.getId() + "");

                        }

                        @Override
                        public void onFacebookClick() {
                            // If the dialog cannot show link content, nothing is shared and no
                            // share is recorded.
                            if (ShareDialog.canShow(ShareLinkContent.class)) {
                                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                        .setContentUrl(Uri.parse(url))
                                        .build();
                                shareDialog.show(linkContent);
                                ShareUtils.interactsShare("facebook", 2, item.getId() + "");
                            }
                        }

                        // The Twitter option has no action.
                        @Override
                        public void onTwitterClick() {

                        }
                    });
                    mSharePopupWindow.show(view);
                }
            }
        });
    }

    private void OnStart() {
        // A TreeMap keeps the request parameters ordered by key name.
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("finish", 1);
        map.put("isRelease", 1);
        map.put("pageNum", con);
        map.put("pageSize", 6);

        XutilsHttp.getInstance().upLoadJsonNoToken(URLUtils.pictureList, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                Gson gson = new Gson();
                PictureAlbumBen pictureAlbumBen = gson.fromJson(result, PictureAlbumBen.class);
                // Responses whose code is not 1 are ignored without any message.
                if (pictureAlbumBen.getCode() == 1) {
                    List<PictureAlbumBen.DataBean.ListBean> listss = pictureAlbumBen.getData().getList();
                    // An empty page only shows a toast, so the list and con stay as they are.
                    if (listss.size() == 0) {
                        Toaster.toastShort("没有更多数据了");
                    } else {
                        list.addAll(listss);
                        picture_bujuAdaptes.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFail(String result) {
                // A failed request is only logged, so the list stays unchanged.
                Log.e("onFail", result.toString());

            }

            @Override
            public void onCancel(Callback.CancelledException cex) {

            }


        });

    }

    /**
     * Only delegates to the superclass; no views or listeners are released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
