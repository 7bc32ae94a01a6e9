/*
 * Shows one page in an in-app WebView, taking the URL from a WebViewActivityArguments stored in
 * the GlobalProperties sticky slot beforehand; onCreate throws if none is stored. While a page
 * loads, the WebViewClient shows a progress bar through DcViews and hides it when loading
 * finishes. Links open inside the same WebView, JavaScript is enabled, and the up arrow behaves
 * like back.
 */
package jp.ne.torletor.roller.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.annimon.stream.Optional;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.utility.DcViews;

public class WebViewActivity extends DaggerAppCompatActivity {

    public static final int REQUEST_CODE = 1000;

    WebView generalWebView;

    @Inject
    GlobalProperties globalProperties;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // The title is fixed in code and doesn't depend on the arguments.
        this.setTitle("\u30c1\u30e5\u30fc\u30c8\u30ea\u30a2\u30eb");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // パラメータの解析
        Optional<WebViewActivityArguments> argsOptional = globalProperties.getStickyObject(WebViewActivityArguments.class);
        // Without stored arguments there is no URL to load, so an empty slot throws.
        if (argsOptional.isEmpty()) {
            throw new IllegalArgumentException();
        }
        WebViewActivityArguments webViewActivityArguments = argsOptional.get();

        // WebViewのバインドと設定
        generalWebView = (WebView) this.findViewById(R.id.generalWebView);
        generalWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Looks the bar up on each callback and hands both the bar and the WebView to
                // DcViews.
                ProgressBar p = (ProgressBar) findViewById(R.id.progressBar);

                DcViews.showProgress(p, generalWebView);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);

                // onPageFinished ends what onPageStarted began, hiding the bar through the
                // matching DcViews call.
                ProgressBar p = (ProgressBar) findViewById(R.id.progressBar);

                DcViews.hideProgress(p, generalWebView);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;   // すべてのURLをWebView内で読み込む
            }
        });


        // WebViewの設定
        //Set 'JavaScript'
        generalWebView.getSettings().setJavaScriptEnabled(true);

        generalWebView.loadUrl(webViewActivityArguments.url);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like the back key; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }


    public static class WebViewActivityArguments {
        /**
         * Package-visible so onCreate can read it; only the constructor sets it.
         */
        String url;

        public WebViewActivityArguments(String url) {
            this.url = url;
        }

    }
}
