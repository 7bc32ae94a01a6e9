/*
 * Follows the path from login to registration to terms, checks the URL the terms WebView loads,
 * and checks that the close button finishes the terms screen.
 */
package jp.ne.torletor.roller.content.term;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TermsActivityTest extends AppTestBase {

    @Test
    public void theRegisterScreensTermsLinkShowsTheTermsPageAndCloseEndsIt() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.btn_register_account));
        Activity register = followStartedActivity();
        // The terms screen is reached through the register screen's link, as a user would reach
        // it.
        click(register.findViewById(R.id.link_terms));

        Activity terms = followStartedActivity();
        assertTrue(terms instanceof TermsActivity);
        WebView web = terms.findViewById(R.id.terms_web_view);
        // Robolectric's WebView shadow records the last URL loaded, and this test checks that URL
        // rather than rendered content.
        assertEquals("https://service.terms-host.example/manual/terms/", shadowOf(web).getLastLoadedUrl());

        click(terms.findViewById(R.id.btn_terms_close));
        assertTrue(terms.isFinishing());
    }
}
