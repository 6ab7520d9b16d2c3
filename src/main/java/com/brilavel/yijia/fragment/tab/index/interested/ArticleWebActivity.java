/*
 * Shows an article page from the "url" extra in a WebView with JavaScript and DOM storage enabled.
 * The header title follows the page's title. The back button and the back key step through the
 * page history before leaving, and the WebView is destroyed together with the activity.
 */
package com.brilavel.yijia.fragment.tab.index.interested;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilavel.yijia.R;
import com.brilavel.yijia.base.BaseActivity;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 文艺播放 文章详情（网页）
 */
public class ArticleWebActivity extends BaseActivity {
    @ViewInject(R.id.iv_back)
    private ImageView iv_back;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.web_view)
    private WebView web_view;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_web);
        // Must follow setContentView, because injection looks the annotated views up in the layout
        // that has been set.
        x.view().inject(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //页面内的链接仍在本页打开
        web_view.setWebViewClient(new WebViewClient());
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Replaces the header text each time the loaded page reports a title.
                tv_title.setText(title);
            }
        });

        String url = getIntent().getStringExtra("url");
        // Without a url extra, nothing is loaded and the page stays blank.
        if (url != null) {
            web_view.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back icon and the system back key go through here, so they step back through
        // the pages visited within the view first.
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, so the WebView is released while the activity is still
        // being torn down.
        web_view.destroy();
        super.onDestroy();
    }
}
