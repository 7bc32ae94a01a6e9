/*
 * Shows the terms page in a WebView with a progress bar and a close button that finishes the
 * activity. The WebViewClient keeps link navigation inside the WebView. It shows the progress bar
 * when a page starts and hides it when the page finishes or a load error is reported. On an error
 * it clears isSuccessLoad. Caching is turned off, so every open fetches the page from the network.
 */
package jp.ne.torletor.roller.content.term;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.orhanobut.logger.Logger;

import dagger.android.DaggerActivity;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.utility.DcViews;

public class TermsActivity extends DaggerActivity {

    private WebView termsWebView;
    private ProgressBar progressBar;

    /**
     * Starts true and is set false by onReceivedError; no shown code sets it back to true after a
     * later successful load.
     */
    private boolean isSuccessLoad = true;

    private static final String TAG = "TermsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        // Webview読み込み
        this.termsWebView = (WebView) this.findViewById(R.id.terms_web_view);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);

        this.termsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load the tapped link itself instead of passing
                // it to another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                DcViews.showProgress(progressBar, view);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DcViews.hideProgress(progressBar, view);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // WebViewClient also reports subresource failures through this callback, so the
                // flag can be cleared even when the main page loaded.
                Logger.e("Failed fetch terms html");

                // 読み込み失敗時のフラグ
                isSuccessLoad = false;

                super.onReceivedError(view, request, error);
                // The progress bar is hidden on error as well as in onPageFinished, so the
                // indicator is cleared on the failure path too.
                DcViews.hideProgress(progressBar, view);
            }
        });

        // LOAD_NO_CACHE ignores cached copies, so without a network connection the page does not
        // load.
        this.termsWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // ボタン押下時の処理(WEBView閉じる)
        ((Button) this.findViewById(R.id.btn_terms_close)).setOnClickListener(listener -> {
            // finish() closes only this screen and returns to the activity beneath it.
            finish();
        });

        // WebViewのURLセット(端末がネットワーク接続されていることが前提)
        this.termsWebView.loadUrl("https://service.terms-host.example/manual/terms/");
    }
}
