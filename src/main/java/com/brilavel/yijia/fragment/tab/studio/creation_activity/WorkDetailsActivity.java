/*
 * Shows a creation's stages and its comments in two lists and lets the viewer comment or reply.
 * When yy is 2 it also offers adding a stage through NewWorkActivity and deleting a stage by long
 * press. Both lists reload on every onResume, so returning from NewWorkActivity shows the new
 * stage. Submissions go through post, which toasts the server message and then runs a follow-up,
 * usually a reload. The adapters are bound once to the stages and comments lists, and every reload
 * refills those same list objects in place.
 */
package com.brilavel.yijia.fragment.tab.studio.creation_activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.yijia.R;
import com.brilavel.yijia.api.URLUtils;
import com.brilavel.yijia.api.XutilsHttp;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.adaptes.ChaKanPingLunAdaptes;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.adaptes.ChaKanZuoPinAdaptes;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.ChaKanZuoPinBen;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.ChaXunPingLunBen;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.ben.PingLunBen;
import com.brilavel.yijia.utils.UserKeeper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.xutils.common.Callback;

/**
 * 创作详情：各打卡阶段和评论思想。yy=2 从我的工作室进入，可以继续打卡、长按删除阶段
 */
public class WorkDetailsActivity extends BaseActivity {
    ImageView myFanHui;
    TextView myTitle;
    TextView mAddStage;
    RecyclerView mStageRecyclerView;
    RecyclerView mCommentRecyclerView;
    EditText mCommentEdit;
    TextView mCommentSend;

    private int id;
    private int yy;
    private String name;
    /**
     * The adapter keeps this same list object, and reloads clear and refill it, so reassigning the
     * field would leave the adapter showing old data.
     */
    private List<ChaKanZuoPinBen.DataBean> stages = new ArrayList<>();
    private List<ChaXunPingLunBen.DataBean.ListBean> comments = new ArrayList<>();
    private ChaKanZuoPinAdaptes chaKanZuoPinAdaptes;
    private ChaKanPingLunAdaptes chaKanPingLunAdaptes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_details);
        myFanHui = findViewById(R.id.my_FanHui);
        myTitle = findViewById(R.id.my_title);
        mAddStage = findViewById(R.id.mAddStage);
        mStageRecyclerView = findViewById(R.id.mStageRecyclerView);
        mCommentRecyclerView = findViewById(R.id.mCommentRecyclerView);
        mCommentEdit = findViewById(R.id.mCommentEdit);
        mCommentSend = findViewById(R.id.mCommentSend);
        findViewById(R.id.my_FanHui).setOnClickListener(this::onViewClicked);
        findViewById(R.id.mAddStage).setOnClickListener(this::onViewClicked);
        findViewById(R.id.mCommentSend).setOnClickListener(this::onViewClicked);
        id = getIntent().getIntExtra("id", 0);
        // Defaults to 1 when the extra is absent, which hides the add-stage button and long-press
        // delete; only 2 enables them.
        yy = getIntent().getIntExtra("yy", 1);
        name = getIntent().getStringExtra("name");
        initView();
        Listening();
    }

    private void initView() {
        // name is null if the extra was not passed, and a TextView shows null as empty text.
        myTitle.setText(name);
        mAddStage.setText(R.string.new_work_stage);
        mAddStage.setVisibility(yy == 2 ? View.VISIBLE : View.GONE);
        mCommentEdit.setHint(R.string.work_details_comment_hint);
        mCommentSend.setText(R.string.work_details_send);
        mStageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chaKanZuoPinAdaptes = new ChaKanZuoPinAdaptes(R.layout.item_work_stage, stages);
        mStageRecyclerView.setAdapter(chaKanZuoPinAdaptes);
        mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chaKanPingLunAdaptes = new ChaKanPingLunAdaptes(R.layout.item_work_comment, comments);
        mCommentRecyclerView.setAdapter(chaKanPingLunAdaptes);
    }

    private void Listening() {
        if (yy == 2) {
            // Registered only when yy is 2, so in any other mode a long press does nothing.
            // Returning true consumes the press.
            chaKanZuoPinAdaptes.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    new AlertDialog.Builder(WorkDetailsActivity.this).setTitle("删除")
                            .setMessage(R.string.work_details_delete_stage)
                            .setPositiveButton("是", (dialog, which) -> deleteStage(position))
                            .setNegativeButton("否", null).show();
                    return true;
                }
            });
        }
        chaKanPingLunAdaptes.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a comment opens a reply box for that comment's position in comments.
                showReplyDialog(position);
            }
        });
    }

    //作品各阶段
    private void initStages() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("id", id);
        // Uses upLoadJsonNoToken, while every other request here uses upLoadJson.
        XutilsHttp.getInstance().upLoadJsonNoToken(URLUtils.QueryWorkInformation, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                ChaKanZuoPinBen chaKanZuoPinBen = new Gson().fromJson(result, ChaKanZuoPinBen.class);
                // Cleared before the refill, so a response with null data leaves an empty list
                // rather than the previous stages.
                stages.clear();
                if (chaKanZuoPinBen.getData() != null) {
                    stages.addAll(chaKanZuoPinBen.getData());
                }
                // Redraws the whole stage list after each reload.
                chaKanZuoPinAdaptes.notifyDataSetChanged();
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

    //评论思想
    private void initComments() {
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("processId", id);
        // Only page 1, with up to 20 comments, is requested; nothing here loads later pages.
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        XutilsHttp.getInstance().upLoadJson(URLUtils.ChaXunPingLun, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // Each entry's replies stay nested inside it for the comment adapter to show.
                ChaXunPingLunBen chaXunPingLunBen = new Gson().fromJson(result, ChaXunPingLunBen.class);
                comments.clear();
                if (chaXunPingLunBen.getData() != null && chaXunPingLunBen.getData().getList() != null) {
                    comments.addAll(chaXunPingLunBen.getData().getList());
                }
                chaKanPingLunAdaptes.notifyDataSetChanged();
            }

            // Failures are ignored, so the current comments stay on screen.
            @Override
            public void onFail(String result) {
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }
        });
    }

    //删除打卡阶段
    private void deleteStage(int position) {
        SortedMap<Object, Object> map = new TreeMap<>();
        // Sends the server id of the stage at that adapter position, not the position itself.
        map.put("id", stages.get(position).getId());
        // On success the stages reload, so the deleted stage disappears.
        post(URLUtils.ShanChuDaKaJieDuan, map, this::initStages);
    }

    //发送评论
    private void sendComment() {
        String content = mCommentEdit.getText().toString().trim();
        // Emptiness is checked before login, so a blank comment gets the empty message even when
        // the user is logged out.
        if (TextUtils.isEmpty(content)) {
            Toaster.toastShort(R.string.work_details_comment_empty);
            return;
        }
        if (!UserKeeper.isLogin()) {
            Toaster.toastShort(R.string.user_no_login);
            return;
        }
        SortedMap<Object, Object> map = new TreeMap<>();
        map.put("processId", id);
        map.put("content", content);
        // On success the box is cleared, hintKbTwo is called and the comments reload; on failure
        // the text stays for another try.
        post(URLUtils.FaSongPingLun, map, () -> {
            mCommentEdit.setText("");
            hintKbTwo();
            initComments();
        });
    }

    /**
     * The reply dialog shown most recently. Each showReplyDialog call replaces it, and the send
     * button dismisses whatever it holds at click time.
     */
    private BottomSheetDialog dialog;

    //回复评论
    public void showReplyDialog(int pop) {
        // A new dialog and view are built on every tap rather than reused.
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final TextView bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String replyContent = commentText.getText().toString().trim();
                // A blank reply is refused and the dialog stays open. A valid reply is posted and
                // the dialog closes without waiting for the response.
                if (!TextUtils.isEmpty(replyContent)) {
                    HuiFuPinLun(replyContent, pop);
                    dialog.dismiss();
                } else {
                    Toaster.toastShort("回复不能为空");
                }
            }
        });
        dialog.show();
    }

    public void HuiFuPinLun(String s, int pop) {
        SortedMap<Object, Object> map = new TreeMap<>();
        // pop indexes comments, so the reply goes to that comment's server id, and comments reload
        // afterwards to show it.
        map.put("commentId", comments.get(pop).getId());
        map.put("content", s);
        post(URLUtils.HuiFuPingLun, map, this::initComments);
    }

    //提交后提示返回的信息，再执行 then
    private void post(String url, SortedMap<Object, Object> map, Runnable then) {
        XutilsHttp.getInstance().upLoadJson(url, map, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                // The parsed data value is toasted as the server's message, and then runs only on
                // this success path, never on failure or cancel.
                PingLunBen pingLunBen = new Gson().fromJson(result, PingLunBen.class);
                Toaster.toastShort(pingLunBen.getData());
                then.run();
            }

            @Override
            public void onFail(String result) {
                // Shows the failure text and skips the follow-up, so nothing reloads.
                Toaster.toastShort(result);
            }

            @Override
            public void onCancel(Callback.CancelledException cex) {
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_FanHui:
                finish();
                break;
            case R.id.mAddStage:
                //继续打卡
                Intent intent = new Intent(this, NewWorkActivity.class);
                // Passing a nonzero id puts NewWorkActivity in stage mode, and name fills its
                // locked name field.
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
            case R.id.mCommentSend:
                sendComment();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so it is the first load as well; the two requests
        // go out together with no ordering between them.
        initStages();
        initComments();
    }
}
