/*
 * Shows a web page whose address arrives in the "webUrl" extra, with a title chosen by the integer
 * "flag" extra. Flag 0 gives the privacy policy title, 1 the user agreement and 2 feedback. The
 * WebView has JavaScript and DOM storage enabled and fits the page to the screen width. Its client
 * keeps http(s) navigation inside this same view.
 */
package com.sollevia.android.wanjuan.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevia.android.wanjuan.R;

public class WebViewActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wjxt_activity_web_view);
        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing flag defaults to 0, giving the privacy title; values outside 0 to 2 leave the
        // layout's own title.
        int flag = getIntent().getIntExtra("flag",0);
        TextView title = findViewById(R.id.title);
        switch (flag){
            case 0:
                title.setText("隐私政策");
                break;
            case 1:
                title.setText("用户协议");
                break;
            case 2:
                title.setText("意见反馈");
                break;
        }

        String webUrl = getIntent().getStringExtra("webUrl");
        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(webUrl);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // Together with overview mode, a wide viewport scales the page's width to fit the screen.
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing "http" (which also covers https) is reloaded in this view;
                // returning true for every URL means other schemes are not opened anywhere.
                if (url.contains("http") || url.contains("https")) {
                    webView.loadUrl(url);
                }
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On API 21 and above, an SSL error switches the page's mixed-content mode to
                // always allow; the handler itself is not called here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }
        });
    }
}
