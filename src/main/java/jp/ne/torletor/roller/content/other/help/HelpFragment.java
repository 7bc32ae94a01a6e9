/*
 * Builds the help screen from the shared web-page layout. A WebViewClient keeps every link inside
 * the WebView, shows the progress bar when a page starts, and hides it again when the page
 * finishes or a load error is reported. JavaScript is turned on before the help URL is requested.
 */
package jp.ne.torletor.roller.content.other.help;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.orhanobut.logger.Logger;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.utility.DcViews;

/**
 * ヘルプ画面.
 * Shows the help pages of the server in a WebView with a progress bar while loading.
 */
public class HelpFragment extends BaseFragment {

    private WebView helpWebView;
    /**
     * Read by the client callbacks below; both fields are set in onCreateView and stay null until
     * it runs.
     */
    private ProgressBar progressBar;

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_page, container, false);
        helpWebView = view.findViewById(R.id.web_page_view);
        progressBar = view.findViewById(R.id.progress_web_page);

        // The client is installed before loadUrl, so the start and finish events of the first page
        // already drive the progress bar.
        helpWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // すべてのURLをWebView内で読み込む
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                DcViews.showProgress(progressBar, view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DcViews.hideProgress(progressBar, view);
            }

            // As on the terms screen, a failed load leaves the WebView's own error page on
            // display.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Logger.e("Failed fetch help html");
                super.onReceivedError(view, request, error);
                // The bar is hidden here too, so it does not stay on screen after a load fails.
                DcViews.hideProgress(progressBar, view);
            }
        });
        // Set before the URL is loaded, so the help page can run its scripts from the first load.
        helpWebView.getSettings().setJavaScriptEnabled(true);

        // WebViewのURLセット(端末がネットワーク接続されていることが前提)
        helpWebView.loadUrl(Constants.HELP_PAGE_URL);
        // The inflate call passed false for attaching because the fragment manager adds the
        // returned view to the container itself.
        return view;
    }
}
