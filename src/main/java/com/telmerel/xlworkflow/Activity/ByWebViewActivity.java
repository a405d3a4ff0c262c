/*
 * Loads the URL from the intent extra "url" into a YYWebView and puts the "title" extra on the
 * title bar, with a popup menu for refresh, copy link, forward, back and opening in the phone's
 * browser. A loading dialog is shown before the first load and hidden when a page finishes.
 */
package com.telmerel.xlworkflow.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.telmerel.xlworkflow.As.Bean.CopyBean;
import com.telmerel.xlworkflow.R;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.youyi.yywebviewlibrary.SDK.YYWebView;

import org.greenrobot.eventbus.EventBus;

public class ByWebViewActivity extends AppCompatActivity {
    private TitleBarView mIdTitleBar;
    private YYWebView mIdWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_webview);
        initView();
        String title = getIntent().getStringExtra("title");
        // mUrl is only used for the first load; the menu actions read the web view's current URL,
        // which can differ after navigation.
        mUrl = getIntent().getStringExtra("url");
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                showMenu(view);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // Shown before init so it covers the first load; only onPageFinished hides it, so it stays
        // up if no page ever finishes.
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "");
        mIdWebView.init(this, mUrl, new YYWebView.OnWebListener() {
            @Override
            public boolean onUrlSchemeBack(String url) {
                return false;
            }

            @Override
            public void onTitleBack(String title) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LoadingDialog.hidden();
            }

            @Override
            public void onHtmlSource(String html) {

            }
        });
    }

    private void showMenu(View view) {
        // The order of these labels must match the case numbers below: 0 refresh, 1 copy link, 2
        // forward, 3 back, 4 phone browser.
        String[] names = new String[]{"刷新页面", "复制链接", "页面前进", "页面后退", "自带浏览器"};
        YYSDK.getInstance().showPopup(this, names, null, view, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // A position outside 0 to 4 matches no case and does nothing.
                switch (position) {
                    case 0:
                        mIdWebView.fresh();
                        break;
                    case 1:
                        // The "copy link" item puts the current URL on the clipboard and shows it.
                        EventBus.getDefault().post(new CopyBean(mIdWebView.getUrl()));
                        YYSDK.toast(YYSDK.YToastEnum.info, mIdWebView.getUrl());
                        break;
                    case 2:
                        mIdWebView.goForward();
                        break;
                    case 3:
                        mIdWebView.goBack();
                        break;
                    case 4:
                        // Opens the page currently shown, not the original mUrl, outside the app.
                        mIdWebView.openUrlByPhone(mIdWebView.getUrl());
                        break;
                }
            }
        });
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_yideng168_title_bar);
        mIdWebView = findViewById(R.id.id_web_view);
    }
}
