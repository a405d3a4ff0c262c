/*
 * Shows a web page whose title and address come from the starting Intent's "title" and "url"
 * extras. JavaScript is enabled, links are followed inside the same WebView, and a loading dialog
 * covers the first load until a page finishes.
 */
package com.telmerel.xlworkflow.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telmerel.xlworkflow.R;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class WebViewActivity extends AppCompatActivity {
    WebView mWebView;
    private TitleBarView mIdTitleBar;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
        // The dialog is shown only once here. Because onPageFinished hides it, pages reached later
        // through links load without it.
        LoadingDialog.show(this,LoadingDialog.DialogType.CENTER,true,"");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps followed links inside this WebView
                // rather than handing them to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.hidden();

            }
        });
        mWebView.loadUrl(mUrl);
    }

    private void initView() {
        // Both views must be found before onCreate uses them, since the title bar and the WebView
        // are set up straight after this call.
        mIdTitleBar = findViewById(R.id.id_yideng168_title_bar);
        mWebView = findViewById(R.id.webView);
    }

}
