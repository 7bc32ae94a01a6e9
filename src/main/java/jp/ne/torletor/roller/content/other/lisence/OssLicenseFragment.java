/*
 * Inflates the shared web-page layout and loads the bundled licence file straight into its
 * WebView. No client, progress bar or JavaScript setting is applied, so WebView's default link
 * handling applies.
 */
package jp.ne.torletor.roller.content.other.lisence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.define.Constants;

/**
 * オープンソースライセンス画面.
 * Shows the licence page bundled in the app's assets.
 */
public class OssLicenseFragment extends BaseFragment {

    public static OssLicenseFragment newInstance() {
        return new OssLicenseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_page, container, false);
        WebView licenseWebView = view.findViewById(R.id.web_page_view);
        // The WebView stays a local variable, since nothing after onCreateView uses it.
        licenseWebView.loadUrl(Constants.OSS_LICENSE_FILE_PATH);
        return view;
    }
}
