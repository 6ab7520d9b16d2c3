package com.brilavel.yijia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilavel.common_lib.utils.FileUtils;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.common_lib.utils.ViewUtils;
import com.brilavel.imageloader_lib.ImageLoader;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.fragment.base.BaseActionbarFragment;
import com.brilavel.yijia.model.CopyrightData;
import com.brilavel.yijia.model.CopyrightInfo;
import com.brilavel.yijia.mvp.GetCopyrightPresenter;
import com.brilavel.yijia.mvp.base.IRequestView;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.widget.roundedimageview.RoundedImageView;

import java.io.File;

/**
 * 下载版权
 */
public class CopyrightDownloadFragment extends BaseActionbarFragment {

    @BindView(R.id.header_image)
    RoundedImageView mHeaderImage;
    @BindView(R.id.download_button)
    TextView mDownloadButton;
    @BindView(R.id.share_button)
    TextView mShareButton;

    private int mWorksId;

    private GetCopyrightPresenter mGetCopyrightPresenter;

    private CopyrightInfo mCopyrightInfo;

    public static void show(Activity activity, int worksId) {
        Bundle bundle = new Bundle();
        // The "extra_id" key must match the one read in onCreate.
        bundle.putInt("extra_id", worksId);
        FragmentUtils.navigateTo(activity, CopyrightDownloadFragment.class, bundle);
    }


    @Override
    protected ActionbarConfig getActionbarConfig() {
        return getDefaultActionbar(R.string.download_copyright_title);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_copyright_download;
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments mWorksId stays 0, which initPresenter treats as no works and skips the
        // request.
        if(getArguments() != null) {
            mWorksId = getArguments().getInt("extra_id");
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        // Splits the screen width minus 50dp of margins evenly between the two buttons; for
        // example, a 1080px screen at 3x density gives (1080 - 150) / 2 = 465px each.
        int sideLength = (ViewUtils.getScreenWidthPixels() - ViewUtils.dp2Px(50.0F)) / 2;

        mDownloadButton.getLayoutParams().width = sideLength;
        mShareButton.getLayoutParams().width = sideLength;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        if(mWorksId != 0) {
            // The presenter is created once and reused if initPresenter runs again, so only the
            // request is repeated.
            if(mGetCopyrightPresenter == null) {
                mGetCopyrightPresenter = new GetCopyrightPresenter(new IRequestView<CopyrightData, String>() {
                    @Override
                    public void onSuccess(CopyrightData data, String msg) {
                        // A null response or null payload leaves any earlier info and picture in
                        // place.
                        if(data != null && data.getData() != null) {
                            mCopyrightInfo = data.getData();
                            mHeaderImage.setUrl(getActivity(), mCopyrightInfo.getCopyrightPic());
                        }
                    }
                });
            }

            mGetCopyrightPresenter.perform(mWorksId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter built in initPresenter when the fragment is torn down.
        dispose(mGetCopyrightPresenter);
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.download_button, R.id.share_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.download_button:
                // Needs a successful earlier response with a non-empty picture url; otherwise the
                // click is silently ignored.
                if(mCopyrightInfo != null && !TextUtils.isEmpty(mCopyrightInfo.getCopyrightPic())) {
                    ImageLoader.with(getActivity()).loadUrl(mCopyrightInfo.getCopyrightPic()).download(new ImageLoader.FileLoadListener() {
                        @Override
                        public void onSuccess(Bitmap resource) {
                            // The millisecond timestamp gives each download its own file name in
                            // the root of external storage, so repeated saves do not overwrite one
                            // another.
                            String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + System.currentTimeMillis() + ".jpg";

                            FileUtils.saveBitmapFile(resource, filePath);
                            Toaster.toastShort(R.string.save_success);
                        }
                    });
                }
                break;
            case R.id.share_button:
                // Sharing is not carried out here; the click only shows a debug toast.
                Toaster.toastDebug("分享");
                break;
        }
    }
}
