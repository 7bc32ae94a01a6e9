/*
 * Exercises the account edit screen end to end. Each test logs in, gets past the activities opened
 * after login, goes to the account screen and opens the edit screen from it. A successful edit is
 * checked in three places: the fake server's user record, the locally stored account, and the
 * regenerated chat and arrow images. A mail address that another user holds must leave both the
 * server and the local account unchanged, and the edit button's enabled state follows the validity
 * of the inputs as they change.
 */
package jp.ne.torletor.roller.content.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.entity.ArrowImageData;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.db.type.ImageType;
import jp.ne.torletor.roller.service.impl.AccountService;
import jp.ne.torletor.roller.service.impl.ImageService;
import jp.ne.torletor.roller.widget.CustomInputView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AccountEditFragmentTest extends AppTestBase {

    /** Logs in and opens the edit screen from the account screen, as the user does. */
    private AccountEditActivity openEditScreen() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        // Loops until no further started activity is returned, so that every activity the main
        // screen opened after login is dealt with before the menu is used.
        while (followStartedActivity() != null) { }  // the tutorial the main screen opens
        chooseMenu(main, R.string.title_nav_account);
        click(shownFragments(main).get(0).requireView().findViewById(R.id.view_account_edit));
        // The edit entry starts a separate activity rather than showing a fragment, so it is taken
        // from the started activities.
        return (AccountEditActivity) followStartedActivity();
    }

    private static CustomInputView input(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Whether the arrow image has a pixel of the colour (#RRGGBB as an int). */
    private static boolean drawnIn(ArrowImageData arrow, int rgb) throws IOException {
        // The stored bytes are decoded with desktop ImageIO, so the image must be in a format
        // ImageIO can read.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(arrow.getImageData()));
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // Compares the colour in the low 24 bits and requires an alpha of 0xFF in the top
                // 8 bits, so 0xFFE53935 matches 0xE53935 but a translucent 0x80E53935 does not.
                if ((image.getRGB(x, y) & 0xFFFFFF) == rgb && (image.getRGB(x, y) >>> 24) == 0xFF) return true;
            }
        }
        return false;
    }

    @Test
    public void editingMailNameAndColourUpdatesTheServerTheAccountAndTheImages() throws IOException {
        AccountEditActivity edit = openEditScreen();
        assertEquals(HANAKO_MAIL, input(edit, R.id.view_edit_mail_address).getStringValue());
        assertEquals("Hanako", input(edit, R.id.view_edit_name).getStringValue());

        input(edit, R.id.view_edit_mail_address).getEditText().setText("hanako.w@example.com");
        input(edit, R.id.view_edit_name).getEditText().setText("Hanako W");
        // The same #E53935 chosen here is expected later on the server, in the account and in the
        // images.
        chooseColor(edit.findViewById(R.id.view_edit_selected_color), "#E53935");
        click(edit.findViewById(R.id.btn_account_edit));
        // Lets the save and the work that follows it finish before anything is checked.
        settle();

        assertEquals(edit.getString(R.string.account_edit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JsonObject user = server.findUserByMail("hanako.w@example.com");
        assertEquals("Hanako W", user.get("name").getAsString());
        assertEquals("#E53935", user.get("color").getAsString());
        UserAccount account = new AccountService().getAccount();
        assertEquals("hanako.w@example.com", account.getMailAddress());
        assertEquals("Hanako W", account.getUserName());
        assertEquals("#E53935", account.getColor());
        ImageService images = new ImageService();
        // A chat image stored under the new colour must exist after the edit.
        assertNotNull(images.getImageData(ImageType.CHAT, "#E53935"));
        // Every arrow image must contain at least one opaque pixel of the new colour, which shows
        // that each arrow was redrawn.
        for (ArrowImageData arrow : images.getArrowImages().values()) {
            assertTrue(drawnIn(arrow, 0xE53935));
        }
    }

    @Test
    public void theButtonWaitsForAValidMailAddressAndAName() {
        AccountEditActivity edit = openEditScreen();
        View button = edit.findViewById(R.id.btn_account_edit);

        // Without '@' the address is invalid, so the button turns off even though the name is
        // filled in.
        input(edit, R.id.view_edit_mail_address).getEditText().setText("hanako.example.com");
        assertFalse(button.isEnabled());
        input(edit, R.id.view_edit_mail_address).getEditText().setText("hanako.w@example.com");
        assertTrue(button.isEnabled());
        // An empty name disables the button again, even though the address is now valid.
        input(edit, R.id.view_edit_name).getEditText().setText("");
        assertFalse(button.isEnabled());
    }

    @Test
    public void aMailAddressOfAnotherUserShowsTheErrorAndChangesNothing() {
        // Another account already uses this address on the fake server, so the save must be
        // refused.
        server.addUser("jiro@example.com", "jiro-pass1", "Jiro", "#123456");
        AccountEditActivity edit = openEditScreen();

        input(edit, R.id.view_edit_mail_address).getEditText().setText("jiro@example.com");
        click(edit.findViewById(R.id.btn_account_edit));
        settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The error is searched for among the dialog's visible texts, so the check holds whatever
        // the dialog's layout.
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains(edit.getString(R.string.error_duplicate_mail_address)));
        assertFalse(edit.isFinishing());
        // Both the server record and the local account keep their old values after the refusal.
        assertEquals("Hanako", server.findUserByMail(HANAKO_MAIL).get("name").getAsString());
        assertEquals(HANAKO_MAIL, new AccountService().getAccount().getMailAddress());
    }
}
