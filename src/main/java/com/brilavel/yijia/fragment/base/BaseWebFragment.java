/*
 * Hosts a web page in a fragment with the app's action bar. The URL and title travel in the
 * argument bundle that show writes and onCreate reads, and initView then configures the WebView,
 * loads the URL through buildUrl and installs the listeners and clients. The clients drive the
 * progress bar, turn page alerts and confirms into native dialogs, fill an empty title from the
 * page, and hand non-http links and downloads to other apps with ACTION_VIEW. Page script calls
 * native code through an object registered under the name "test", which opens app screens,
 * switches main tabs, or queues a language callback on the handler that onCreate creates and
 * onDestroy clears. Subclasses can reshape URLs and replace either client through the protected
 * hooks.
 */
package com.brilavel.yijia.fragment.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brilavel.common_lib.app.AppContext;
import com.brilavel.common_lib.utils.Toaster;
import com.brilavel.common_lib.utils.Utils;
import com.brilavel.yijia.MainActivity;
import com.brilavel.yijia.R;
import com.brilavel.yijia.actionbar.ActionbarConfig;
import com.brilavel.yijia.activity.ProductionDetailActivity;
import com.brilavel.yijia.activity.album.AlbumActivity;
import com.brilavel.yijia.activity.curator.CuratorActivity;
import com.brilavel.yijia.activity.derivative.BugDerivativeActivity;
import com.brilavel.yijia.activity.derivative.DerivativeActivity;
import com.brilavel.yijia.base.BaseActivity;
import com.brilavel.yijia.fragment.AddInfoFragment;
import com.brilavel.yijia.fragment.ArtistVerifyFragment;
import com.brilavel.yijia.fragment.CopyrightRegisterFragment;
import com.brilavel.yijia.fragment.LoginFragment;
import com.brilavel.yijia.fragment.UploadProductionFragment;
import com.brilavel.yijia.fragment.tab.studio.Studio_ChuanZuo_Activity;
import com.brilavel.yijia.listener.OnBackListener;
import com.brilavel.yijia.utils.FragmentUtils;
import com.brilavel.yijia.utils.Logger;
import com.brilavel.yijia.utils.SPUtil;
import com.brilavel.yijia.utils.UserKeeper;

/**
 * Implements OnBackListener so that a back press first walks the WebView's page history before
 * leaving the fragment.
 */
public class BaseWebFragment extends BaseActionbarFragment implements OnBackListener {
    /**
     * Argument keys written by show and read back in onCreate; a caller that builds the bundle by
     * hand must use these same keys.
     */
    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";
    /**
     * Both stay null when the fragment has no arguments; an empty mTitle lets onReceivedTitle
     * replace the action bar title with the page's own title.
     */
    protected String mUrl;
    protected String mTitle;

    /**
     * invokeJs posts to this handler so that the script call leaves the JavaScript bridge thread
     * and runs on the looper that created it.
     */
    private Handler mHandler;

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    public static final String TAG = BaseWebFragment.class.getSimpleName();

    public static void show(Activity from, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(WEB_URL, url);
        bundle.putString(WEB_TITLE, title);
        FragmentUtils.navigateTo(from, BaseWebFragment.class, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mUrl and mTitle keep their null defaults.
        if (getArguments() != null) {
            mUrl = getArguments().getString(WEB_URL);
            mTitle = getArguments().getString(WEB_TITLE);
        }
        // onCreate runs on the main thread, so this handler is bound to the main looper, which is
        // the thread the WebView must be used on.
        mHandler = new Handler(Looper.myLooper()) {
        };
    }

    /**
     * Holds the most recent runnable built by invokeJs, so that onDestroy can remove it from the
     * handler if it has not run yet.
     */
    private Runnable mRunnable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    protected ActionbarConfig getActionbarConfig() {
        return getDefaultActionbar(mTitle);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fargment_base_web;
    }

    @Override
    protected boolean paddingTop() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // super.initView runs first because initWebView uses mWebView without a null check.
        super.initView(view);
        initWebView();
    }

    @Override
    public boolean isInterceptBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Same rule as isInterceptBack for a click: go back in page history, otherwise fall back to
     * the activity's back handling; getActivity is checked because a detached fragment has no
     * activity.
     */
    protected View.OnClickListener mLeftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // All settings are applied before the first loadUrl in this method, so the initial page
        // already loads with them.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setGeolocationEnabled(true);

        // Appends a fixed suffix to the system user agent so that pages can detect that they run
        // inside this app's WebView.
        String userAgent = webSettings.getUserAgentString();
        userAgent += " jiemoapp";
        webSettings.setUserAgentString(userAgent);
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // zooms out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(false);

        webSettings.setDomStorageEnabled(true);

        //缓存路径
        String cacheDirPath = AppContext.getContext().getCacheDir().getAbsolutePath();
        // The application cache is stored in the app's own cache directory.
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);

        webSettings.setAllowFileAccess(true);
        // setMixedContentMode exists only from Lollipop on, hence the version guard; this mode
        // lets https pages load http subresources.
        if (Utils.hasLollipop()) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //js与java方法交互

        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "test");

        //先load一下
        loadUrl(buildUrl(mUrl));
        // Long press only inspects the pressed element: for an http or https image it shows a
        // debug toast. It always returns false, so the WebView's default long-press handling still
        // runs.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                int type = result.getType();
                // UNKNOWN_TYPE means the press hit nothing the WebView could identify.
                if (type == WebView.HitTestResult.UNKNOWN_TYPE)
                    return false;

                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String url = result.getExtra();
                    // For image hits, getExtra holds the image URL; the prefix check accepts both
                    // http and https but rejects sources such as data: or file:.
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        Toaster.toastDebug("需要下载吗");
                    }
                }
                return false;
            }
        });
        // Both hooks are protected, so a subclass that overrides one of them replaces the
        // progress, dialog, title or link handling defined below.
        setWebViewChromeClient();
        setWebViewClient();
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A download is handed off only while the fragment is resumed. The URL is opened
                // with ACTION_VIEW, and the exception from a missing handler is caught and
                // printed.
                if (isResumed()) {
                    Uri uri = Uri.parse(url);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Gives the page keyboard focus so that form fields can take input; onPageFinished
        // requests focus again after each load.
        mWebView.requestFocus();
    }

    /**
     * Hook for subclasses to rewrite a URL before it is loaded; it is applied to the initial URL
     * from the arguments. The base version returns its input unchanged.
     */
    protected String buildUrl(String url) {
        return url;
    }

    /**
     * The initial page load goes through here, which logs the URL before calling WebView.loadUrl.
     */
    protected void loadUrl(String url) {
        Log.d("BaseWebFragment", "loadUrl--------" + url);
        mWebView.loadUrl(url);
    }

    protected void setWebViewChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (Logger.DEBUG)
                    Log.d("CommonWebViewFragment", "CommonWebViewFragment : onShowCustomView: ");
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgressbar != null) {
                    mProgressbar.setProgress(newProgress);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (Logger.DEBUG)
                    Log.d("CommonWebViewFragment", "CommonWebViewFragment : onHideCustomView: ");

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                //构建一个Builder来显示网页中的对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                })
                        .setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.cancel();
                                    }
                                });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                    if (!title.startsWith("http") && mActionbarView != null) {
                        mActionbarView.getTitleView().setText(title);
                    }
                }
            }
        });

    }


    /**
     * Shows the progress bar when a page starts and hides it when the page finishes, sends
     * custom-scheme links to other apps, logs load errors and rejects SSL errors.
     */
    protected void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressbar != null) {
                    mProgressbar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //处理自定义schema协议
                if (!url.startsWith("http")) {
                    Uri uri = Uri.parse(url);
                    // 可以尝试捕获一下异常，有可能intent找不到
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, buildUrl(url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebView != null) {
                    mWebView.requestFocus();
                }
                if (mProgressbar != null) {
                    mProgressbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.d(TAG, "==========onReceivedError    errorCode = " + errorCode + "   desc = " + description + "     url = " + failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });


    }

    @SuppressLint("StaticFieldLeak")
    private void invokeJs() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Maps the stored selection to a quoted JavaScript string: 0 and 1 give "cnjt", 2
                // gives "cnft" and 3 gives "us". Any other value leaves mLang empty, which
                // produces a call with no argument. For example, selection 2 yields
                // javascript:resetH5Lang("cnft").
                String mLang = "";
                int mSelect = SPUtil.getInstance(getActivity()).getSelectLanguage();
                if (mSelect == 0) {       //中文简体
                    mLang = "\"cnjt\"";
                } else if (mSelect == 1) {
                    mLang = "\"cnjt\"";
                } else if (mSelect == 2) {    //中文繁體
                    mLang = "\"cnft\"";
                } else if (mSelect == 3) {
                    mLang = "\"us\"";
                }

                // A javascript: URL passed to loadUrl runs the script inside the current page
                // instead of navigating, so the page must define resetH5Lang globally for the call
                // to have any effect.
                final String call = "javascript:resetH5Lang(" + mLang + ")";
                if (mWebView != null) {
                    mWebView.loadUrl(call);
                }
                Log.d("BaseWebFragment", "run--------" + Thread.currentThread().getName() + "  " + call);
            }
        };

        // Each call replaces mRunnable, so onDestroy can remove only the latest post.
        mHandler.post(mRunnable);
    }

    final class InJavaScriptLocalObj {

        @JavascriptInterface
        public String getNativeLang(String language) {
            invokeJs();
            Log.d("InJavaScriptLocalObj", "getNativeLang--------" + "js invoke android");
            return "huiyi_android";
        }

        @JavascriptInterface
        public void gotoWorksDetail(String worksId) {
            if (!TextUtils.isEmpty(worksId)) {
                Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
                intent.putExtra("id", String.valueOf(worksId));
                startActivity(intent);
            }
            Log.d("InJavaScriptLocalObj", "gotoWorksDetail--------" + worksId);
        }

        @JavascriptInterface
        public void gotoBugDerivative(String json) {
            if (UserKeeper.isLogin() == true) {
                if (!TextUtils.isEmpty(json)) {
                    Intent intent = new Intent(getActivity(), BugDerivativeActivity.class);
                    intent.putExtra("json", json);
                    startActivity(intent);
                }
                Log.e("InJavaScriptLocalObj", "gotoBugDerivative--------" + json);
            } else {
                Toaster.toastShort("登录后才能查看详情");
            }

        }

        @JavascriptInterface
        public void gotoWebView(String articalId, String articalTitle) {
            BaseWebFragment.show(getActivity(), articalId, articalTitle);
        }

        @JavascriptInterface
        public void taskToJump(String JumpId) {

            switch (JumpId) {
                case "1":

                    if (UserKeeper.isLogin() == false) {
                        Toaster.toastShort(R.string.user_no_login);
                    } else {
                        ArtistVerifyFragment.show(getActivity());
                    }
                    break;
                case "2":

                    if (UserKeeper.isLogin() == false) {
                        Toaster.toastShort(R.string.user_no_login);
                    } else {
                        // An artist id of 0 is treated as unverified, so the toast asks the user
                        // to complete artist verification first.
                        if (UserKeeper.getArtistId() == 0) {
                            Toaster.toastShort(R.string.artist_verify_first);
                        } else {
                            AddInfoFragment.show(getActivity());
                        }
                    }
                    break;
                case "3":

                    // Unlike the other ids, id 3 opens the login screen for a logged-out user
                    // instead of only showing a toast.
                    if (UserKeeper.isLogin() == true) {
                        if (UserKeeper.getArtistId() == 0) {
                            Toaster.toastShort(R.string.artist_verify_first);
                        } else {
                            UploadProductionFragment.show(getActivity());
                        }
                    } else {
                        LoginFragment.show(getActivity());
                    }
                    break;
                case "4":

                    if (UserKeeper.isLogin() == false) {
                        Toaster.toastShort(R.string.user_no_login);
                    } else {
                        CopyrightRegisterFragment.show(getActivity(), null);
                    }
                    break;
                case "5":

                    if (UserKeeper.isLogin() == false) {
                        Toaster.toastShort(R.string.user_no_login);
                    } else {
                        To_Intent(CuratorActivity.class);
                    }
                    break;
                case "6":

                    if (!UserKeeper.isLogin()) {
                        Toaster.toastShort(R.string.user_no_login);
                    } else {
                        To_Intent(AlbumActivity.class);
                    }
                    break;
                case "7":

                    if (!UserKeeper.isLogin()) {
                        Toaster.toastShort(R.string.user_no_login);
                    } else {
                        To_Intent(DerivativeActivity.class);
                    }
                    break;
                case "9":
                    // Uses the static MainActivity instance, which is skipped while null;
                    // switchToIndex is posted through runOnUiThread because this method runs on
                    // the bridge thread.
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(1);
                            }
                        });
                    }
                    break;
                case "10":

                    break;
                case "11":
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(2);
                            }
                        });
                    }
                    break;
                case "12":
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(1);
                            }
                        });
                    }
                    break;
                case "13":
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(1);
                            }
                        });
                    }
                    break;
                case "14":
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(1);
                            }
                        });
                    }
                    break;
                case "15":
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(1);
                            }
                        });
                    }
                    break;
                case "16":
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(3);
                            }
                        });
                    }
                    break;
                case "17":
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(3);
                            }
                        });
                    }
                    break;
                case "18":
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(3);
                            }
                        });
                    }
                    break;
                case "19":
                    if (MainActivity.mainActivity != null) {
                        MainActivity.mainActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                MainActivity.mainActivity.switchToIndex(1);
                            }
                        });
                    }
                    break;
                case "20":

                    if (UserKeeper.isLogin() == false) {
                        Toaster.toastShort(R.string.user_no_login);
                    } else {
                        To_Intent(Studio_ChuanZuo_Activity.class);
                    }
                    break;
            }
        }
    }

    /**
     * Starts the given activity with no extras from the fragment's context; the jump ids use it to
     * open activity screens, while other targets go through their own show methods.
     */
    private void To_Intent(Class<? extends BaseActivity> mClass) {
        Intent mIntent = new Intent(getContext(), mClass);
        startActivity(mIntent);
    }
}
