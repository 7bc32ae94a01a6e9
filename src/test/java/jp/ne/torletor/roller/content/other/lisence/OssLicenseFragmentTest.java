/*
 * Opens the licence page from the menu and checks that OssLicenseFragment loads the asset URL from
 * Constants. It then reads that asset to confirm it names Retrofit under the Apache License,
 * Version 2.0.
 */
package jp.ne.torletor.roller.content.other.lisence;

import android.webkit.WebView;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.define.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OssLicenseFragmentTest extends AppTestBase {

    @Test
    public void theLicenceMenuShowsTheLicencePageOfTheAppsAssets() throws Exception {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        chooseMenu(main, R.string.nav_menu_oss_license);

        assertTrue(shownFragments(main).get(0) instanceof OssLicenseFragment);
        String url = shadowOf((WebView) main.findViewById(R.id.web_page_view)).getLastLoadedUrl();
        assertEquals(Constants.OSS_LICENSE_FILE_PATH, url);

        // The WebView reads file:///android_asset/ from the app's assets.
        String page;
        try (InputStream in = main.getAssets().open(url.substring("file:///android_asset/".length()))) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Reading the asset proves the file exists with this content, which the shadow's last
        // loaded URL alone does not show.
        assertTrue(page.contains("Retrofit") && page.contains("Apache License, Version 2.0"));
    }
}
