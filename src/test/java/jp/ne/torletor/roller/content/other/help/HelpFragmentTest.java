/*
 * Opens help from the navigation menu and checks that HelpFragment loads the help URL and swaps
 * its WebView and progress bar as the page loads. Robolectric does not run WebViewClient
 * callbacks, so the test calls them itself on the client the fragment installed: first a page
 * start, then a host lookup error.
 */
package jp.ne.torletor.roller.content.other.help;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;

import java.util.Map;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.define.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpFragmentTest extends AppTestBase {

    @Test
    public void theHelpMenuShowsTheHelpPagesAndAFailedLoadLeavesTheWebViewsErrorPage() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        chooseMenu(main, R.string.nav_menu_help);

        assertTrue(shownFragments(main).get(0) instanceof HelpFragment);
        WebView web = main.findViewById(R.id.web_page_view);
        View progress = main.findViewById(R.id.progress_web_page);
        assertEquals(Constants.HELP_PAGE_URL, shadowOf(web).getLastLoadedUrl());

        // While the page loads the progress bar replaces it; a failed load shows the WebView again.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, Constants.HELP_PAGE_URL, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        client.onReceivedError(web, mainFrameRequest(Constants.HELP_PAGE_URL), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // After the error the progress bar is gone and the WebView is visible again, so the
        // WebView's own error page is what is shown.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /**
     * Builds a minimal request for the given URL, as onReceivedError takes one: a main-frame GET
     * with a user gesture and no headers.
     */
    private static WebResourceRequest mainFrameRequest(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
