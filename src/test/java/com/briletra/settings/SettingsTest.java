/*
 * Exercises each settings screen on a simulated device, asserting both the stored Prefs value and
 * its visible effect. Each test starts from home() and reaches settings by button ids. A language
 * change shows a restart prompt before the new locale applies. The time format and offset are
 * traced to the home clock and to a live EPG slot. The speed test, rate and update check start
 * from buttons, while the download, welcome and update screens are opened by explicit intents, one
 * with extras.
 */
package com.briletra.settings;

import static com.briletra.home.StartAndPlaylistsTest.home;
import static com.briletra.home.StartAndPlaylistsTest.refreshed;
import static com.briletra.home.StartAndPlaylistsTest.text;
import static com.briletra.home.StartAndPlaylistsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextClock;
import com.briletra.common.Prefs;
import com.briletra.home.HomeActivity;
import com.briletra.player.R;
import host.Device;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Every settings screen; the screens nothing in the code starts but the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  /**
   * Kotlin companion of Prefs, used to read back every stored setting.
   */
  static final Prefs.Companion PREFS = Prefs.Companion;

  @Test
  public void languageIsAppliedAfterTheRestart() throws Exception {
    // Saved and restored in finally, so a locale the app applies process-wide does not leak into
    // later tests when an assertion fails.
    Locale before = Locale.getDefault();
    try {
      Device d = home();
      d.step("click btn_settings");
      d.step("click btn_language");
      d.idle(1200);
      d.step("clicktext French");
      // Picking a language only raises a restart prompt. The change lands after btn_positive, and
      // the four-second idle covers the restart back to HomeActivity.
      assertEquals(d.app.getString(R.string.restart_needed), text(d, "tv_title"));
      d.step("click btn_positive");
      d.idle(4000);
      assertTrue(d.top() instanceof HomeActivity);
      assertEquals("fr", PREFS.getLanguage(d.app));
      assertEquals("fr", d.top().getResources().getConfiguration().getLocales().get(0).getLanguage());
      // French in the home refresh label shows that resources were reloaded, not just that the
      // preference was written.
      assertTrue(text(d, "tv_update_live_tv").contains("Il y a"));
    } finally {
      Locale.setDefault(before);
    }
  }

  @Test
  public void everySettingsScreenStoresItsChoice() throws Exception {
    Device d = home();
    Application ctx = d.app;
    d.step("click btn_settings");

    // The spinner choice is stored with no confirm button, and the clock view's 24-hour format
    // follows it at once.
    d.step("click btn_time_format");
    d.step("select spin_time_format HH:mm");
    assertEquals("HH:mm", PREFS.getTimeFormat(ctx));
    assertEquals("HH:mm", ((TextClock) d.find("clock")).getFormat24Hour().toString());
    d.step("back");

    // The offset and the external EPG URL are stored together on btn_positive, which also returns
    // to the settings home screen. The '+3' choice is kept as the integer 3.
    d.step("click btn_time_difference");
    d.step("select spin_diff +3");
    d.step("type et_url http://epg.example/guide.xml");
    d.step("click btn_positive");
    assertEquals(3, PREFS.getDiff(ctx));
    assertEquals("http://epg.example/guide.xml", PREFS.getExternalEPG(ctx));
    assertTrue(d.top() instanceof SettingsHomeActivity);

    d.step("click btn_stream_format");
    d.step("click rb_hls");
    // The stream format is stored as an integer code, 3 for the HLS button.
    assertEquals(3, PREFS.getStreamFormat(ctx));
    d.step("back");

    d.step("click btn_automation");
    d.step("click rb_weeks");
    d.step("select spin_count 5");
    // Weeks are stored as refresh type 2, with the spinner's 5 as the count. Clearing the cache
    // confirms with a toast after half a second.
    assertEquals(2, PREFS.getRefType(ctx));
    assertEquals(5, PREFS.getRefNo(ctx));
    d.step("click btn_clear_cache");
    d.idle(500);
    assertEquals(ctx.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    d.step("back");

    d.step("click btn_general_setting");
    d.step("type et_agent MyAgent");
    d.step("click rb_by_time");
    assertEquals("MyAgent", PREFS.getAgent(ctx));
    // The agent text is stored as typed, with no confirm step. Choosing recent-by-time sets the
    // flag and reveals the recent-time spinner.
    assertTrue(PREFS.getRecentByTime(ctx));
    assertEquals(View.VISIBLE, d.find("spin_recent_time").getVisibility());
    d.step("back");

    d.step("click btn_player_settings");
    d.step("click rb_sw_decoder");
    // The software decoder is stored as code 3.
    assertEquals(3, PREFS.getDecoder(ctx));
    d.step("back");

    d.step("click btn_add_vpn");
    d.step("type et_url http://vpn.example/profile.ovpn");
    // The VPN URL is stored on typing, with no confirm step.
    assertEquals("http://vpn.example/profile.ovpn", PREFS.getVPN(ctx));
    d.step("back");

    d.step("click btn_display_setting");
    d.step("click btn_16_9");
    // The aspect button stores its ratio as the string "16:9".
    assertEquals("16:9", PREFS.getAspectRatio(ctx));
  }

  @Test
  public void timeFormatAndOffsetShowOnHomeClockAndLiveEpg() throws Exception {
    Device d = home();
    d.step("click btn_settings");
    d.step("click btn_time_format");
    d.step("select spin_time_format HH:mm");
    d.step("back");
    d.step("click btn_time_difference");
    d.step("select spin_diff +2");
    d.step("click btn_positive");
    d.step("back");
    // Back on home, the clock shows two-digit hours and minutes from the HH:mm choice.
    assertTrue(text(d, "clock").matches("\\d\\d:\\d\\d"));
    d.step("click btn_live_tv");
    d.idle(1500);
    d.step("clicktext News");
    d.idle(2500);
    // The stand-in's programmes last an hour each, aligned to the clock; the offset moves them on two hours.
    long slot = System.currentTimeMillis() / 3_600_000L * 3_600_000L + 7_200_000L;
    SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.getDefault());
    assertEquals(hhmm.format(new Date(slot)) + " - " + hhmm.format(new Date(slot + 3_600_000L)), text(d, "tv_epg_from_to"));
  }

  @Test
  public void speedTestRateAndUpdateCheck() throws Exception {
    Device d = home();
    d.step("click btn_settings");
    d.step("click btn_check_speed");
    // Waits until the speed result appears as a Mbit/s figure in the dump.
    until(d, () -> d.screen().contains("Mbit/s"));
    d.step("back");

    d.find("btn_rate_us").performClick();
    // Rate us opens the store page for this package through an ACTION_VIEW market: intent, read
    // back from the activity's shadow.
    Intent rate = shadowOf(d.top()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, rate.getAction());
    assertEquals("market://details?id=" + d.app.getPackageName(), rate.getDataString());

    d.step("click btn_check_update");
    assertTrue(d.top() instanceof UpdateStatusActivity);
    assertEquals(d.app.getString(R.string.updates_not_available), text(d, "tv_notice"));
    // With no update available, the status field repeats the activation text.
    assertEquals(text(d, "tv_activation"), text(d, "tv_status"));
  }

  @Test
  public void downloadWelcomeAndUpdateScreensWorkWhenStartedByIntent() throws Exception {
    Device d = home();
    Application ctx = d.app;
    // Taken before launch so the stored TV refresh time can be required to be at or after it.
    long start = System.currentTimeMillis();
    // Downloading assets refreshes the data and then returns to HomeActivity.
    d.start(new Intent(ctx, DownloadAssetsActivity.class));
    refreshed(d, start);
    until(d, () -> d.top() instanceof HomeActivity);
    assertTrue(PREFS.getTvRefresh(ctx) >= start);

    d.start(new Intent(ctx, WelcomeActivity.class));
    d.step("click btn_apis");
    assertTrue(d.top() instanceof AddApiActivity);
    d.step("back");

    // With yes set, the screen announces an update and shows the av extra, 4.4.0, as status, and
    // its positive button starts a view intent. cv is passed as 4.3.0.
    d.start(new Intent(ctx, UpdateStatusActivity.class).putExtra("cv", "4.3.0").putExtra("av", "4.4.0").putExtra("yes", true));
    assertEquals(ctx.getString(R.string.update_available), text(d, "tv_notice"));
    assertEquals("4.4.0", text(d, "tv_status"));
    d.find("btn_positive").performClick();
    assertEquals(Intent.ACTION_VIEW, shadowOf(d.top()).getNextStartedActivity().getAction());
  }
}
