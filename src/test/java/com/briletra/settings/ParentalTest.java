/*
 * Drives the parental-control flow on a simulated device under Robolectric. It creates the PIN
 * with a mismatched and then a matching confirmation, and authenticates with a wrong and then the
 * right PIN. It locks one live, one movie and one series category, then changes the PIN. Locks are
 * checked on the live TV screen dump and through DatabaseHandler queries for the current user, so
 * the steps rely on prefs and database state carrying across activities in the one run. The enter
 * helper replays the path to the control screen once a PIN exists.
 */
package com.briletra.settings;

import static com.briletra.home.StartAndPlaylistsTest.home;
import static com.briletra.home.StartAndPlaylistsTest.names;
import static com.briletra.home.StartAndPlaylistsTest.sync;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.briletra.common.Prefs;
import com.briletra.parent.ParentAddPasswordActivity;
import com.briletra.parent.ParentAuthenticateActivity;
import com.briletra.parent.ParentControlActivity;
import com.briletra.player.R;
import com.briletra.repository.models.ProfileUser;
import com.briletra.repository.sqlite.DatabaseHandler;
import host.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Parental control: set the PIN, enter it, lock categories, change the PIN. */
@RunWith(RobolectricTestRunner.class)
public class ParentalTest {
  /**
   * Kotlin companion of Prefs, held once so assertions can read the stored parent code and current
   * user.
   */
  static final Prefs.Companion PREFS = Prefs.Companion;

  /**
   * Used only after a PIN is stored, so the PIN screen authenticates instead of creating one. The
   * one-second idle lets the control screen appear before callers look up its pager.
   */
  static void enter(Device d, String pin) {
    d.step("click btn_settings");
    d.step("click btn_parental_control");
    d.step("type et_password " + pin);
    d.step("click btn_positive");
    d.idle(1000);
  }

  @Test
  public void pinGuardsLocksThatHideCategoriesAndCanBeChanged() throws Exception {
    Device d = home();
    d.step("click btn_settings");
    d.step("click btn_parental_control");
    // With no PIN stored yet, the parental button leads to creating one instead of authenticating.
    assertTrue(d.top() instanceof ParentAddPasswordActivity);
    d.step("type et_password 1234");
    d.step("type et_confirm_password 4321");
    d.step("click btn_positive");
    // 1234 against 4321 is refused with a toast and nothing is stored. The retry below retypes
    // only the confirmation, so it relies on the first field still holding 1234.
    assertEquals(d.app.getString(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast());
    d.step("type et_confirm_password 1234");
    d.step("click btn_positive");
    // A matching confirmation stores the PIN as typed, and the flow moves straight on to
    // authentication.
    assertEquals("1234", PREFS.getParentCode(d.app));

    // a wrong PIN is refused, the right one opens the categories
    assertTrue(d.top() instanceof ParentAuthenticateActivity);
    d.step("type et_password 9999");
    d.step("click btn_positive");
    assertTrue(d.top() instanceof ParentAuthenticateActivity);
    // A wrong PIN keeps the authenticate screen and reports through the field's error, not a
    // toast.
    assertEquals(d.app.getString(R.string.wrong), ((EditText) d.find("et_password")).getError().toString());
    d.step("type et_password 1234");
    d.step("click btn_positive");
    d.idle(1000);
    assertTrue(d.top() instanceof ParentControlActivity);
    // a turn of the screen keeps the category lists
    d.step("rotate");
    assertTrue(d.top() instanceof ParentControlActivity);

    // Clicking a category name locks it. Drama Series is on the third page, so the pager is moved
    // directly and given half a second before its text is searched.
    d.step("clicktext News");
    d.step("clicktext Action");
    ((ViewPager) d.find("view_pager")).setCurrentItem(2);
    d.idle(500);
    d.step("clicktext Drama Series");
    // Two backs leave the control and settings screens so the live TV button can be pressed.
    d.step("back");
    d.step("back");

    d.step("click btn_live_tv");
    d.idle(1500);
    // Dump lines read 'id: text', so ': News\n' matches the locked row exactly, while the unlocked
    // Sports still shows.
    assertFalse(d.screen().contains(": News\n"));
    assertTrue(d.screen().contains(": Sports\n"));
    d.step("back");
    ProfileUser user = PREFS.getCurrentUser(d.app);
    DatabaseHandler db = new DatabaseHandler(d.app);
    // Movie and series locks are checked at the database layer: the category queries for the
    // current user leave out locked names and keep others such as Comedy.
    assertFalse(names(sync((s, c) -> db.getMovieCategories(user, c))).contains("Action"));
    assertTrue(names(sync((s, c) -> db.getMovieCategories(user, c))).contains("Comedy"));
    assertFalse(names(sync((s, c) -> db.getSeriesCategories(user, c))).contains("Drama Series"));

    // changing the PIN needs the old one
    enter(d, "1234");
    ((ViewPager) d.find("view_pager")).setCurrentItem(3);
    d.idle(500);
    d.step("type et_old_password 0000");
    d.step("type et_password 5678");
    d.step("type et_confirm_password 5678");
    d.step("click btn_positive");
    // The old PIN 0000 is refused even though the new PIN and its confirmation match. Only the old
    // field is retyped before the retry, which then stores 5678.
    assertEquals(d.app.getString(R.string.wrong_old_password), ShadowToast.getTextOfLatestToast());
    d.step("type et_old_password 1234");
    d.step("click btn_positive");
    assertEquals(d.app.getString(R.string.updated), ShadowToast.getTextOfLatestToast());
    assertEquals("5678", PREFS.getParentCode(d.app));
  }
}
