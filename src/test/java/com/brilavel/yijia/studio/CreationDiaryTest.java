/*
 * Drives the creation-diary flow through Robolectric against TestServer. A member logs in, opens
 * the studio list and creates a work with its first stage in NewWorkActivity, checking the refusal
 * toasts on the way. It then reopens the list, opens the work's details, posts a comment and a
 * reply, and deletes the stage. Server answers arrive asynchronously, so every check first waits
 * with TestServer.idleUntil for the adapter or activity state it reads. The pick helper answers
 * the picture request and waits until the activity's private picUrl field is set.
 */
package com.brilavel.yijia.studio;

import static com.brilavel.yijia.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.fragment.tab.studio.Studio_ChuanZuo_Activity;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.NewWorkActivity;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.WorkDetailsActivity;
import com.brilavel.yijia.fragment.tab.studio.creation_activity.adaptes.ChaKanPingLunAdaptes;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The creation diary: a new work from the studio's list, its stages, comments and replies. */
@RunWith(RobolectricTestRunner.class)
public class CreationDiaryTest {

    @Before
    public void setUp() throws Exception {
        // The returned value is discarded; only the call's effect before each test matters.
        TestServer.get();
    }

    @Test
    public void newWorkThenStagesCommentsAndReplies() throws Exception {
        // The later wait for exactly one row in the studio list relies on this member having no
        // other works.
        TestServer.login("13990000011");
        Studio_ChuanZuo_Activity studio = Robolectric.buildActivity(Studio_ChuanZuo_Activity.class).setup().get();
        click(studio.findViewById(R.id.mNewCreation));
        // The intent the studio started is handed to buildActivity, so NewWorkActivity gets the
        // same extras a real launch would.
        NewWorkActivity newWork = Robolectric.buildActivity(NewWorkActivity.class, shadowOf(studio).getNextStartedActivity()).setup().get();

        // With every field blank the name check fails first; the picture check is only reached
        // once a name is set.
        click(newWork.findViewById(R.id.mWorkSave));
        assertEquals("请填写作品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) newWork.findViewById(R.id.mWorkName)).setText("春山草稿");
        click(newWork.findViewById(R.id.mWorkSave));
        assertEquals("请上传本阶段的作品图片", ShadowToast.getTextOfLatestToast());
        pick(newWork, "stage1.png");
        ((EditText) newWork.findViewById(R.id.mWorkRemarks)).setText("起稿");
        click(newWork.findViewById(R.id.mWorkSave));
        // Saving is asynchronous: the activity finishes only after the server accepts, and the
        // success toast is the latest one only after that.
        TestServer.idleUntil(newWork::isFinishing);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());

        // back on the list, the new work is there; its details open from it
        Studio_ChuanZuo_Activity list = Robolectric.buildActivity(Studio_ChuanZuo_Activity.class).setup().get();
        RecyclerView works = list.findViewById(R.id.mYRecyclerView);
        TestServer.idleUntil(() -> works.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no view holders until it is measured and laid out; without this
        // findViewHolderForAdapterPosition returns null.
        works.measure(0, 0);
        works.layout(0, 0, 480, 2000);
        assertEquals("春山草稿", ((TextView) works.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mCreation_Name)).getText().toString());
        click(works.findViewHolderForAdapterPosition(0).itemView);
        // The started intent is replayed into buildActivity so the details screen receives the
        // row's extras.
        Intent open = shadowOf(list).getNextStartedActivity();
        WorkDetailsActivity details = Robolectric.buildActivity(WorkDetailsActivity.class, open).setup().get();
        RecyclerView stages = details.findViewById(R.id.mStageRecyclerView);
        RecyclerView comments = details.findViewById(R.id.mCommentRecyclerView);
        // The stage list fills asynchronously; the one stage expected is the one saved with the
        // work.
        TestServer.idleUntil(() -> stages.getAdapter().getItemCount() == 1);
        assertEquals(1, stages.getAdapter().getItemCount());

        // an empty comment is refused, a real one is stored and shown
        click(details.findViewById(R.id.mCommentSend));
        // The empty send posts nothing, so the later count of one comment is the real comment.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) details.findViewById(R.id.mCommentEdit)).setText("构图很好");
        click(details.findViewById(R.id.mCommentSend));
        TestServer.idleUntil(() -> comments.getAdapter().getItemCount() == 1);
        // The adapter is kept because the reply check reads the same data list after the server's
        // refresh.
        ChaKanPingLunAdaptes commentAdapter = (ChaKanPingLunAdaptes) comments.getAdapter();
        assertEquals("构图很好", commentAdapter.getData().get(0).getContent());

        // reply to it
        comments.measure(0, 0);
        comments.layout(0, 0, 480, 2000);
        // Tapping the comment row opens the reply dialog, taken as the latest dialog shown.
        click(comments.findViewHolderForAdapterPosition(0).itemView);
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.dialog_comment_et)).setText("谢谢");
        click(reply.findViewById(R.id.dialog_comment_bt));
        // Replies may be null until the refreshed comment arrives, so null is checked before the
        // size.
        TestServer.idleUntil(() -> commentAdapter.getData().size() == 1 && commentAdapter.getData().get(0).getReplys() != null
                && commentAdapter.getData().get(0).getReplys().size() == 1);
        assertEquals("谢谢", commentAdapter.getData().get(0).getReplys().get(0).getContent());

        // the owner deletes the stage with a long press
        stages.measure(0, 0);
        stages.layout(0, 0, 480, 2000);
        // The long press asks for confirmation; its positive button sends the delete, and the list
        // empties once the server's answer is applied.
        stages.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.idleUntil(() -> stages.getAdapter().getItemCount() == 0);
        assertEquals(0, stages.getAdapter().getItemCount());
    }

    /** Answers PictureSelector's request with its result intent holding an image from the cache dir; waits for the upload. */
    static void pick(NewWorkActivity activity, String fileName) throws Exception {
        TestServer.pickerReady();
        click(activity.findViewById(R.id.mWorkImg));
        // The request is read back from the shadow so receiveResult answers with that request's
        // own intent and request code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File file = UploadWorksTest.writeImage(fileName);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // picUrl is private, so reflection reads it; it stays null until the uploaded picture's
        // URL is stored, which marks the end of the upload.
        java.lang.reflect.Field url = NewWorkActivity.class.getDeclaredField("picUrl");
        url.setAccessible(true);
        TestServer.idleUntil(() -> {
            try {
                return url.get(activity) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue("picture uploaded", url.get(activity) != null);
    }
}
