// Stand-in for the maker's library com.youyi.yywebviewlibrary (YYWebView): a WebView that loads the
// url given to init and forwards page start/finish, title, non-http links and the page's HTML to
// OnWebListener; fresh() reloads and openUrlByPhone opens a url in the phone's own browser.
package com.youyi.yywebviewlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YYWebView extends WebView {
    private Activity mActivity;

    public interface OnWebListener {
        boolean onUrlSchemeBack(String url);

        void onTitleBack(String title);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onHtmlSource(String html);
    }

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, String url, final OnWebListener listener) {
        mActivity = activity;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                return listener.onUrlSchemeBack(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(view, url);
                view.evaluateJavascript("document.documentElement.outerHTML", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String html) {
                        listener.onHtmlSource(html);
                    }
                });
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitleBack(title);
            }
        });
        loadUrl(url);
    }

    public void fresh() {
        reload();
    }

    public void openUrlByPhone(String url) {
        Context context = mActivity != null ? mActivity : getContext();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
