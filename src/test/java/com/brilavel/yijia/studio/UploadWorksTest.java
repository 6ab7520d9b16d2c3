/*
 * Tests the three-step upload pager hosted by UploadProductionFragment: a new work is filled in,
 * uploaded and read back from the server, then opened again by id for editing, and missing fields
 * are refused without leaving the step. Pages are found as child fragments of the host and the
 * pager's current item shows which step is open. The static helpers, such as verifiedArtist,
 * writeImage, choose and page, are also used by the other studio tests. Picture picks are answered
 * with a PictureSelector result intent and awaited until the adapter holds the uploaded URL.
 */
package com.brilavel.yijia.studio;

import static com.brilavel.yijia.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.Screens;
import com.brilavel.yijia.TestServer;
import com.brilavel.yijia.TestServer.Answer;
import com.brilavel.yijia.activity.EditFragmentActivity;
import com.brilavel.yijia.adapter.UploadOriginImageAdapter;
import com.brilavel.yijia.fragment.UploadCopyrightFragment;
import com.brilavel.yijia.fragment.UploadOriginFragment;
import com.brilavel.yijia.fragment.UploadProductionFragment;
import com.brilavel.yijia.fragment.UploadRelatedFragment;
import com.brilavel.yijia.model.ProductionInfo;
import com.brilavel.yijia.model.response.GalleryDetailsData;
import com.brilavel.yijia.model.response.GallerySearchData;
import com.brilavel.yijia.model.response.SimpleData;
import com.brilavel.yijia.mvp.GallerySearchPresenter;
import com.brilavel.yijia.mvp.ProductionDetailsPresenter;
import com.brilavel.yijia.mvp.VerifyArtistPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Uploading a work through the three upload steps (UploadProductionFragment), and editing it later. */
@RunWith(RobolectricTestRunner.class)
public class UploadWorksTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get(); // also a fresh Toaster: one made for an earlier test's application is not seen by this one
    }

    @Test
    public void uploadedWorkIsStoredAndEditedLater() throws Exception {
        verifiedArtist("13990000001");
        // Id 0 opens an empty upload, not an edit.
        EditFragmentActivity upload = open(UploadProductionFragment.class, 0);
        View origin = page(upload, UploadOriginFragment.class);
        pickImage(upload, origin, "work1.png");
        // The price typed as 1200 is read back as 120000, 100 times what was entered.
        fillOrigin(origin, "寒江独钓", "1200");
        click(origin.findViewById(R.id.next_button));

        View related = page(upload, UploadRelatedFragment.class);
        ((EditText) related.findViewById(R.id.publish_count_edit)).setText("30");
        click(related.findViewById(R.id.next_button));

        View copyright = page(upload, UploadCopyrightFragment.class);
        choose(copyright.findViewById(R.id.copyright_country));
        click(copyright.findViewById(R.id.ok_button));
        // Finishing marks the server's acceptance of the upload.
        TestServer.idleUntil(upload::isFinishing);
        assertTrue(upload.isFinishing());

        ProductionInfo stored = search("寒江独钓");
        // The stored name comes back wrapped in 《》.
        assertEquals("《寒江独钓》", stored.getWorksName());
        assertEquals(120000, stored.getGroundingOriginalPrice());
        assertEquals(30, stored.getGroundingPrintSize());
        // A /files/ URL shows the picture was uploaded and saved with the work.
        assertTrue(stored.getWorksPic().contains("/files/"));

        // edit it: the pages come back filled in with what was stored
        EditFragmentActivity edit = open(UploadProductionFragment.class, stored.getId());
        TestServer.idleUntil(() -> pageOrNull(edit, UploadOriginFragment.class) != null);
        origin = page(edit, UploadOriginFragment.class);
        EditText name = origin.findViewById(R.id.production_name_edit);
        assertEquals("《寒江独钓》", name.getText().toString());
        name.setText("寒江雪");
        click(origin.findViewById(R.id.next_button));
        click(page(edit, UploadRelatedFragment.class).findViewById(R.id.next_button));
        // The other two steps keep what was loaded and are passed through unchanged.
        click(page(edit, UploadCopyrightFragment.class).findViewById(R.id.ok_button));
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        ProductionInfo edited = search("寒江雪");
        // Same id and unchanged price under the new name: the edit updated the work instead of
        // adding one.
        assertEquals(stored.getId(), edited.getId());
        assertEquals(120000, edited.getGroundingOriginalPrice());
    }

    @Test
    public void missingPictureOrPriceIsRefusedBeforeTheNextStep() throws Exception {
        verifiedArtist("13990000002");
        EditFragmentActivity upload = open(UploadProductionFragment.class, 0);
        View origin = page(upload, UploadOriginFragment.class);
        fillOrigin(origin, "无图之作", "");
        click(origin.findViewById(R.id.next_button));
        // With no picture, that check fails before the empty price is looked at.
        assertEquals("请上传作品图片", ShadowToast.getTextOfLatestToast());

        pickImage(upload, origin, "work2.png");
        click(origin.findViewById(R.id.next_button));
        assertEquals("请填写作品价格", ShadowToast.getTextOfLatestToast());
        // A refused step keeps the pager on its first page.
        assertEquals(0, pager(upload).getCurrentItem());

        ((EditText) origin.findViewById(R.id.production_price_edit)).setText("800");
        click(origin.findViewById(R.id.next_button));
        // With a price, the pager moves on to the second step.
        assertEquals(1, pager(upload).getCurrentItem());
        // the print step refuses an empty print run while prints are allowed
        click(page(upload, UploadRelatedFragment.class).findViewById(R.id.next_button));
        assertEquals("未填写版画限量数量", ShadowToast.getTextOfLatestToast());
        // The refused print step keeps the pager on the second page.
        assertEquals(1, pager(upload).getCurrentItem());
    }

    // ---- helpers ----

    static void verifiedArtist(String phone) throws Exception {
        TestServer.login(phone);
        Answer<SimpleData> verified = new Answer<>();
        // Names come from the phone's tail: substring(9) of an 11-digit number keeps its last two
        // digits, so 13990000001 gives 画师01 and 李01; the ID number is fixed.
        new VerifyArtistPresenter(verified).perform("画师" + phone.substring(9), "李" + phone.substring(9), "1",
                "110101199001011234", "", "1", "", "", "");
        // await is called twice; the assert fails, with the value as message, unless a SimpleData
        // came back.
        assertTrue(String.valueOf(verified.await()), verified.await() instanceof SimpleData);
    }

    /** Opens a fragment's static show(...) from a plain activity and starts the host it asked for. */
    static EditFragmentActivity open(Class<?> fragment, int worksId) {
        // A plain FragmentActivity serves as the launcher, because show needs an activity to start
        // the host from.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        if (worksId == 0) {
            UploadProductionFragment.show(from);
        } else {
            UploadProductionFragment.show(from, worksId);
        }
        // Screens.follow starts the host the launcher asked for and returns it.
        return Screens.follow(from);
    }

    static Fragment host(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static androidx.viewpager.widget.ViewPager pager(FragmentActivity activity) {
        return host(activity).getView().findViewById(R.id.view_pager);
    }

    static View pageOrNull(FragmentActivity activity, Class<? extends Fragment> type) {
        // Idling first commits pending fragment transactions, so newly shown pages are listed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The steps are child fragments of the host; the first one of the requested type supplies
        // the view.
        for (Fragment f : host(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        View view = pageOrNull(activity, type);
        assertTrue(type.getSimpleName() + " shown", view != null);
        return view;
    }

    static void fillOrigin(View origin, String name, String price) {
        ((EditText) origin.findViewById(R.id.production_name_edit)).setText(name);
        ((EditText) origin.findViewById(R.id.production_length_edit)).setText("60");
        ((EditText) origin.findViewById(R.id.production_width_edit)).setText("40");
        ((EditText) origin.findViewById(R.id.production_price_edit)).setText(price);
        // Length 60 and width 40 are fixed; type and content take the first wheel item.
        choose(origin.findViewById(R.id.production_type_text));
        choose(origin.findViewById(R.id.production_content_text));
    }

    /** Opens a wheel popup and takes its first item with "ok". */
    static void choose(View trigger) {
        click(trigger);
        // The popup is taken as the latest one the application shows, so choose must run right
        // after its trigger opens it.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wheel_ok_text));
    }

    /** Taps the add-picture cell, and answers PictureSelector's request the way it does: its result intent. */
    static void pickImage(Activity activity, View page, String fileName) throws Exception {
        RecyclerView images = page.findViewById(R.id.upload_image_recycler_view);
        int count = images.getAdapter().getItemCount();
        // The add-picture cell is the adapter's last position.
        RecyclerView.ViewHolder add = images.findViewHolderForAdapterPosition(count - 1);
        TestServer.pickerReady();
        click(add.itemView.findViewById(R.id.image));
        // The request is read back so the result is delivered with that request's own intent and
        // request code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        File file = writeImage(fileName);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        List<LocalMedia> picked = new ArrayList<>(Collections.singletonList(media));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // the picture goes to the upload endpoint; its URL fills the cell
        UploadOriginImageAdapter adapter = (UploadOriginImageAdapter) images.getAdapter();
        TestServer.idleUntil(() -> uploaded(adapter, file));
        assertTrue("picture uploaded", uploaded(adapter, file));
    }

    static boolean uploaded(UploadOriginImageAdapter adapter, File file) {
        // A cell counts as uploaded only when its local path matches the picked file and it holds
        // a non-empty URL.
        return adapter.getData().stream().anyMatch(i -> file.getPath().equals(i.getPath()) && i.getUrl() != null && !i.getUrl().isEmpty());
    }

    static File writeImage(String fileName) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        // A 16×16 RGB PNG with one pixel set is written to the cache dir, replacing a file of the
        // same name.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0x336699);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Finds the work in the gallery search and reads it back as the detail screen does. */
    static ProductionInfo search(String name) throws Exception {
        Answer<GallerySearchData> found = new Answer<>();
        // Page 1 with 10 per page, filtered by name; the remaining arguments are passed as empty
        // strings or -1.
        new GallerySearchPresenter(found).perform(1, 10, name, "", "", -1, -1, -1, -1, "", "", "");
        GallerySearchData list = (GallerySearchData) found.await();
        // Exactly one hit is required, so work names must be unique across the tests that share
        // the server.
        assertEquals(1, list.getData().getList().size());
        Answer<GalleryDetailsData> details = new Answer<>();
        // The hit's id loads the full work as the detail screen does, including fields the search
        // list lacks.
        new ProductionDetailsPresenter(details).perform(list.getData().getList().get(0).getId());
        return ((GalleryDetailsData) details.await()).getData();
    }
}
