/*
 * Shows the user's saved albums (SaveBean) in a list, one row each, with a fixed cover template,
 * name, work count, view count and share count. Each row holder attaches its listeners once, in
 * its constructor, and those listeners look up the item through the position field stored at bind
 * time. The share button needs a logged-in user and opens a SharePopupWindow for WeChat, QQ or
 * Facebook; Facebook uses the ShareDialog passed to the constructor. A row tap opens the album's
 * web detail page with the user's token. A long press asks for confirmation, sends a delete
 * request and, on success, posts CuratorEvent.CURATOR_REFRESH on EventBus so subscribers reload
 * the list.
 */
package com.brilavel.yijia.adapter.album;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.activity.album.data.SaveBean;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.event.CuratorEvent;
import com.brilavel.yijia.fragment.base.BaseWebFragment;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.ShareUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.ThirdShareView;
import com.brilavel.yijia.widget.roundedimageview.RoundedDrawable;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.pulltorefresh.tyk.library.adapter.MultipleAdapter;
import com.pulltorefresh.tyk.library.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

public class AlbumFinishAdapter extends MultipleAdapter<SaveBean, AlbumFinishAdapter.ViewHolder> {

    /**
     * Supplied by the caller; only the Facebook share branch uses it.
     */
    ShareDialog shareDialog;

    public AlbumFinishAdapter(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public int customItemViewType(int i) {
        // Every row uses the same view type, 0, so a single holder layout serves all items.
        return 0;
    }

    @Override
    public ViewHolder createCustomViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_curator_finish, viewGroup, false);
        // Replaces the inflated root's params so each row fills the parent's width and wraps its
        // content in height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void bindCustomViewHolder(ViewHolder viewHolder, SaveBean myCuratoriaList, int i) {
        // Must be set before any click, because the listeners created in the constructor call
        // getItem(position) rather than capturing the bound item.
        viewHolder.position =  i;
        // The cover is always this template drawable and never item.cover, so the WeChat share
        // bitmap comes from this resource.
        viewHolder.cover_image.setRes(getContext(), R.drawable.huace_moban1);
        viewHolder.works_name_text.setText(myCuratoriaList.name);
        // works must be non-null here, since size() is called on it directly.
        viewHolder.shoulu.setText("共收录" + myCuratoriaList.works.size() + "个作品");
        viewHolder.liulan.setText("被浏览" + myCuratoriaList.views + "次");
        // shares is a string, and a null or empty value is shown as zero shares.
        if (TextUtils.isEmpty(myCuratoriaList.shares)){
            viewHolder.tv_fenxiang.setText("被分享0次");
        }else {
            viewHolder.tv_fenxiang.setText("被分享" + myCuratoriaList.shares + "次");
        }

    }

    public class ViewHolder extends BaseViewHolder {

        int position;

        RoundedImageView cover_image;           //封面
        TextView works_name_text;               //名字
        TextView shoulu;                        //收录作品
        TextView liulan;                        //浏览
        TextView tv_fenxiang;                   //分享次数
        ImageView iv_fengxiang;

        public ViewHolder(View itemView) {
            super(itemView);
            cover_image = itemView.findViewById(R.id.cover_image);
            works_name_text = itemView.findViewById(R.id.works_name_text);
            shoulu = itemView.findViewById(R.id.shoulu);
            liulan = itemView.findViewById(R.id.liulan);
            tv_fenxiang = itemView.findViewById(R.id.tv_fenxiang);
            iv_fengxiang = itemView.findViewById(R.id.iv_fengxiang);
            iv_fengxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A user who is not logged in gets only a toast, and no popup or share call
                    // follows.
                    if (!UserKeeper.isLogin()) {
                        Toaster.toastShort(AppContext.getContext(), "登录之后才能分享");
                    } else {
                        SaveBean item = getItem(position);
                        // The same base URL plus the album id is shared on every channel. The
                        // row-click detail page also appends the token.
                        final String url = Constants.ALBUM_SHARE_URL + item.id;

                        SharePopupWindow popupWindow = new SharePopupWindow((Activity) getContext(), new ThirdShareView.OnShareClickListener() {
                            @Override
                            public void onWechatShareClick() {
                                String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐画册《" + item.name + "》";
                                String desc = item.preface;

                                Bitmap bitmap = null;
                                Drawable drawable = cover_image.getDrawable();
                                // The instanceof check alone already rules out null. Only a
                                // RoundedDrawable exposes its source bitmap, so any other drawable
                                // leaves bitmap null.
                                if (drawable != null && drawable instanceof RoundedDrawable) {
                                    RoundedDrawable roundedDrawable = (RoundedDrawable) drawable;
                                    bitmap = roundedDrawable.getSourceBitmap();
                                }

                                if (bitmap == null) {
                                    // Falls back to the app logo whenever the cover's bitmap can't
                                    // be taken from the drawable.
                                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.logo);
                                }

                                OpenHelper.getInstance()
                                        .getWeChatOpen()
                                        .shareWeb(url,
                                                title,
                                                desc, bitmap,
                                                1);

                                // Records the share with the channel name "wechat" and the album
                                // id as a string. The same call follows the QQ share, and the
                                // Facebook share when the dialog is shown.
                                ShareUtils.interactsShare("wechat", 2, item.id + "");
                            }

                            @Override
                            public void onQQShareClick() {
                                // QQ receives a URL built from item.cover through ImageUrlHelper,
                                // while WeChat receives the displayed bitmap.
                                String imageUrl = ImageUrlHelper.getImageUrl(item.cover);
                                String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐画册《" + item.name + "》";
                                String desc = item.preface;

                                OpenHelper.getInstance()
                                        .getQQOpen()
                                        .shareWeb((Activity) getContext(), url, title, desc,
                                                imageUrl, null);

                                ShareUtils.interactsShare("qq", 2, item.id + "");
                            }

                            @Override
                            public void onFacebookClick() {

                                // When the dialog can't show link content, nothing is shared and
                                // no share is recorded.
                                if (ShareDialog.canShow(ShareLinkContent.class)) {
                                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                            .setContentUrl(Uri.parse(url))
                                            .build();
                                    shareDialog.show(linkContent);

                                    ShareUtils.interactsShare("facebook", 2, item.id + "");

                                }

                            }

                            // Tapping Twitter does nothing.
                            @Override
                            public void onTwitterClick() {

                            }
                        });

                        popupWindow.show(view);
                    }
                }
            });


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SaveBean item = getItem(position);
                    // The detail page URL carries the login token. The second argument is the page
                    // title.
                    BaseWebFragment.show((Activity) getContext(), Constants.ALBUM_SHARE_URL + item.id +
                            "&token=" + UserKeeper.getToken(), "画册详情");
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                    dialog.setMessage("是否确认删除该画册");
                    dialog.setNegativeButton(R.string.no, null);
                    dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The request body is a sorted map whose "ids" key holds a one-element
                            // list with this album's id as a string.
                            SortedMap<Object, Object> maps = new TreeMap<>();
                            List<String> ids = new ArrayList<>();
                            // The position is read when the user confirms, so it refers to
                            // whatever item is bound to this holder at that moment.
                            ids.add(getItem(position).id + "");
                            maps.put("ids", ids);

                            XutilsHttp.getInstance().upLoadJson(URLUtils.pictureDelete, maps, new XutilsHttp.XCallBack() {
                                @Override
                                public void onResponse(String result) {
                                    // The adapter doesn't remove the row itself. The list changes
                                    // only when a CURATOR_REFRESH subscriber reloads the data.
                                    EventBus.getDefault().post(CuratorEvent.CURATOR_REFRESH);
                                    Toaster.toastShort("删除成功");
                                }

                                @Override
                                public void onFail(String result) {
                                    // The failure text from XutilsHttp is shown to the user as it
                                    // stands.
                                    Toaster.toastShort(result);
                                }

                                @Override
                                public void onCancel(Callback.CancelledException cex) {

                                }
                            });
                        }
                    });
                    dialog.show();
                    //消费长按事件，避免松手后再触发条目点击
                    return true;
                }
            });
        }
    }
}
