/*
 * Shows the user's derivatives in a grid, lets the user switch into a selection mode, and then
 * either deletes the checked items or saves them as a named design exhibition that can be shared.
 * One request with page 1 and size 1000 fills the list field and a new DerivativeCheckAdapter.
 * Selection state lives in the adapter, and the delete and finish dialogs read it back through
 * getChecks(). Saving stores the name and the first checked item's pic in fields that the share
 * callbacks read later. The id the server returns is passed on to the share dialog and built into
 * the share URL.
 */
package com.brilavel.yijia.activity.derivative;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.share_lib.JsonUtils;
import com.brilavel.share_lib.OpenHelper;
import com.brilavel.yijia.R;
import com.brilavel.yijia.adapter.derivative.DerivativeCheckAdapter;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.api.bean.derivative.DerivativeBean;
import com.brilavel.yijia.api.bean.derivative.DerivativeShowDetailForm;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.constants.Constants;
import com.brilavel.yijia.event.DerivaticeEvent;
import com.brilavel.yijia.utils.CommonUtils;
import com.brilavel.yijia.utils.ImageUrlHelper;
import com.brilavel.yijia.utils.ShareUtils;
import com.brilavel.yijia.utils.UserKeeper;
import com.brilavel.yijia.widget.SharePopupWindow;
import com.brilavel.yijia.widget.ThirdShareView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 衍生品界面
 */

public class MakeDerivativeActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.iv_back)
    private ImageView iv_back;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.tv_right)
    private TextView tv_right;

    @ViewInject(R.id.gv_content)
    private GridView gv_content;

    @ViewInject(R.id.nomore)
    private ImageView nomore;

    @ViewInject(R.id.ll_bottom)
    private LinearLayout ll_bottom;

    @ViewInject(R.id.tv_delect)
    private TextView tv_delect;

    @ViewInject(R.id.tv_finish)
    private TextView tv_finish;

    /**
     * Holds the last loaded items. It stays null until the first list response arrives and is
     * replaced on every reload; the right-button handler checks it before entering selection mode.
     */
    private List<DerivativeBean.Derivative> list;

    /**
     * A new adapter is created on each successful load. The select, delete and finish handlers all
     * call into it, so they rely on a load having completed first.
     */
    private DerivativeCheckAdapter adapter;

    /**
     * Written by the worker thread in returnBitMap and read by the caller after the join.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_derivative2);
        // Injection has to run after setContentView so the @ViewInject fields resolve against the
        // inflated layout, and before initView uses those views.
        x.view().inject(this);
        initView();
        initData();
    }

    private void initData() {
        SortedMap<Object, Object> params = new TreeMap<Object, Object>();
        params.put("pageNum", 1);
        // Only one page of up to 1000 items is requested, so any items beyond 1000 are never
        // shown.
        params.put("pageSize", 1000);
        XutilsHttp.getInstance().upLoadJson(URLUtils.derivativeList, params, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DerivativeBean bean = new Gson().fromJson(result, DerivativeBean.class);
                // An empty list shows the nomore placeholder and hides the grid. The adapter is
                // rebuilt either way, so it always reflects the latest response.
                list = bean.getData().getList();
                if (list.size() == 0) {
                    nomore.setVisibility(View.VISIBLE);
                    gv_content.setVisibility(View.GONE);
                } else {
                    nomore.setVisibility(View.GONE);
                    gv_content.setVisibility(View.VISIBLE);
                }

                adapter = new DerivativeCheckAdapter(MakeDerivativeActivity.this, list);
                gv_content.setAdapter(adapter);
            }

            @Override
            public void onFail(String result) {
                // On failure only the placeholder is shown; list and adapter keep whatever the
                // previous successful load set.
                nomore.setVisibility(View.VISIBLE);
                gv_content.setVisibility(View.GONE);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }
        });
    }

    private void initView() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_delect.setOnClickListener(this);
        tv_finish.setOnClickListener(this);

        tv_title.setText(R.string.derivative_design);
        // The label text doubles as the mode flag: onClick compares it with this same string to
        // decide whether to enter or leave selection mode.
        tv_right.setText("选择");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_delect:
                showDelectDialog();
                break;

            case R.id.tv_finish:
                showFinishDialog();
                break;

            case R.id.tv_right:
                // Stops the user from entering selection mode when there is nothing to pick,
                // before the adapter is touched.
                if (CommonUtils.isEmpty(list)) {
                    Toaster.toastShort("当前没有可选择的衍生品");
                    return;
                }
                // Type 1 puts the adapter into checking mode and shows the bottom delete/finish
                // bar, while type 0 returns to plain display and hides the bar.
                // notifyDataSetChanged redraws the cells under the new type.
                if ("选择".equals(tv_right.getText().toString())) {
                    adapter.setType(1);
                    tv_right.setText("取消选择");
                    ll_bottom.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setType(0);
                    tv_right.setText("选择");
                    ll_bottom.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 显示删除的dialog
     */
    private void showDelectDialog() {
        // Delete needs at least one checked item; with none, a toast is shown and no dialog opens.
        if (adapter.getChecks().size() == 0) {
            Toaster.toastShort("请选择要删除的衍生品");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确删除衍生品");
        builder.setNegativeButton(R.string.no, null);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                SortedMap<Object, Object> params = new TreeMap<Object, Object>();
                List<String> ids = new ArrayList<>();
                // Only each checked form's derivativeId is sent. For example, two checked items
                // produce an ids list of two strings.
                for (DerivativeShowDetailForm f : adapter.getChecks()) {
                    ids.add(f.derivativeId);
                }
                params.put("ids", ids);
                XutilsHttp.getInstance().upLoadJson(URLUtils.derivativedelete, params, new XutilsHttp.XCallBack() {
                    @Override
                    public void onResponse(String result) {
                        dialog.dismiss();
                        Toaster.toastShort("删除成功");
                        // initData reloads the list and builds a new adapter. The label and bottom
                        // bar are reset to the non-selection state so that they match the fresh
                        // grid.
                        initData();
                        tv_right.setText("选择");
                        ll_bottom.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String result) {
                        dialog.dismiss();
                        Toaster.toastShort(result);
                    }

                    @Override
                    public void onCancel(Callback.CancelledException cex) {

                    }
                });
            }
        });
        builder.show();
    }

    /**
     * 将选中的衍生品保存为设计展
     */
    private void showFinishDialog() {
        // Saving as an exhibition needs at least one checked item, like delete does.
        if (adapter.getChecks().size() == 0) {
            Toaster.toastShort("请选择衍生品");
            return;
        }
        final androidx.appcompat.app.AlertDialog.Builder customizeDialog =
                new androidx.appcompat.app.AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_derivative_done, null);
        customizeDialog.setView(dialogView);
        // The dialog is not cancelable, so it closes only through the dismiss view or after the
        // save request returns.
        customizeDialog.setCancelable(false);
        final AlertDialog dialog = customizeDialog.show();
        View iv_dialog_dissmiss = dialogView
                .findViewById(R.id.view_dissmiss);
        TextView tv_queren = (TextView) dialogView.findViewById(R.id.tv_queren);
        final EditText et_content = (EditText) dialogView.findViewById(R.id.et_content);
        iv_dialog_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name is rejected with a toast, and the dialog stays open for another
                // try.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    Toaster.toastShort("请输入设计展名称");
                } else {
                    SortedMap<Object, Object> params = new TreeMap<Object, Object>();
                    // The full list of checked forms is sent, and the first checked item's pic
                    // becomes the cover. The name and pic are also kept in fields for the share
                    // title and thumbnail.
                    params.put("list", adapter.getChecks());
                    params.put("memberId", UserKeeper.getUserId());
                    params.put("name", et_content.getText().toString());
                    name = et_content.getText().toString();
                    params.put("pic", adapter.getChecks().get(0).pic);
                    pic = adapter.getChecks().get(0).pic;
                    XutilsHttp.getInstance().upLoadJson(URLUtils.derivativeSaveShow, params, new XutilsHttp.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            Toaster.toastShort("保存成功！");
                            dialog.dismiss();
                            // The integer under "data" in the response is taken as the new
                            // exhibition's id and passed to the share dialog. The REFRESH event is
                            // then posted to EventBus subscribers.
                            showShareDialog(JsonUtils.getJsonInt(result, "data"));
                            EventBus.getDefault().post(DerivaticeEvent.REFRESH);
                        }

                        @Override
                        public void onFail(String result) {
                            dialog.dismiss();
                            Toaster.toastShort(result);
                        }

                        @Override
                        public void onCancel(Callback.CancelledException cex) {

                        }
                    });
                }
            }
        });
    }

    /**
     * 显示分享的dialog
     */
    private void showShareDialog(final int id) {
        // Closing this dialog through the dismiss view also finishes the activity. Confirming
        // opens the share popup instead, and the activity stays open until a share callback
        // finishes it.
        final androidx.appcompat.app.AlertDialog.Builder customizeDialog =
                new androidx.appcompat.app.AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_cura_done, null);
        customizeDialog.setView(dialogView);
        customizeDialog.setCancelable(false);
        final AlertDialog dialog = customizeDialog.show();
        View iv_dialog_dissmiss = dialogView
                .findViewById(R.id.view_dissmiss);
        TextView tv_queren = (TextView) dialogView.findViewById(R.id.tv_queren);
        iv_dialog_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare(id);
                dialog.dismiss();
            }
        });
    }

    private void initShare(final int id) {
        // The id is appended directly to the constant, followed by the sharer and client
        // parameters. For example, id 42 and user 7 give the constant followed by
        // "42&shareid=7&client=1".
        final String url = Constants.DERIVA_SHARE_URL + id + "&shareid=" + UserKeeper.getUserId() + "&client=1";

        SharePopupWindow sharePopupWindow = new SharePopupWindow(MakeDerivativeActivity.this, new ThirdShareView.OnShareClickListener() {

            @Override
            public void onFacebookClick() {

            }

            @Override
            public void onWechatShareClick() {
                // The title combines the current user's nickname with the saved name, and the
                // description is the name alone.
                final String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐设计展《" + name + "》";
                final String desc = name;

                // The cover is loaded as a Bitmap through Glide. The web share, the share report
                // and finish only happen once onResourceReady delivers it.
                Glide.with(MakeDerivativeActivity.this).asBitmap().load(ImageUrlHelper.getImageUrl(pic)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        OpenHelper.getInstance().getWeChatOpen().shareWeb(url, title, desc, resource, 1);
                        // Reports the share with channel "wechat", type 4 and the exhibition id as
                        // a string.
                        ShareUtils.interactsShare("wechat", 4, id + "");
                        finish();
                    }
                });

            }

            @Override
            public void onQQShareClick() {
                // This share takes the image URL directly, so no bitmap load is needed. It reports
                // with channel "qq" and type 4, then finishes right away.
                final String imgUrl = ImageUrlHelper.getImageUrl(pic);
                final String title = UserKeeper.getUserInfo().getMemberNickname() + "推荐设计展《" + name + "》";
                final String desc = name;
                OpenHelper.getInstance().getQQOpen().shareWeb(MakeDerivativeActivity.this, url, title, desc, imgUrl, null);
                ShareUtils.interactsShare("qq", 4, id + "");
                finish();
            }

            @Override
            public void onTwitterClick() {

            }

        });
        // The popup is anchored to the title view.
        sharePopupWindow.show(tv_title);
    }

    /**
     * Both fields are set in the save handler before the request is sent; the share callbacks read
     * them afterwards.
     */
    String name;
    String pic;

    /**
     * Downloads an image on a new thread but joins it straight away, so the calling thread blocks
     * until the download ends. It returns null if the URL is malformed or the connection or decode
     * fails.
     */
    public Bitmap returnBitMap(final String url) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // The shared field is cleared before the thread starts, so a failed download returns null
        // instead of an earlier result.
        bitmap = null;
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The method then returns whatever the field holds at
            // that moment, which may still be null.
            Thread.currentThread().interrupt();
        }

        return bitmap;
    }
}
