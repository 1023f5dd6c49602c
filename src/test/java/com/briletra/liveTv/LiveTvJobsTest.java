/*
 * Each test starts from home(), opens live TV and drives it with Device commands, then checks the
 * screen dump, views by id, toasts or the app's database. liveTv sets the shared field d that the
 * helpers read, so it must run first in each test. Covered are categories and their counts,
 * search, locks, favourites and recently watched, switching channels by key, number entry,
 * now/next and progress from the panel's short EPG, offline and network loss, picture-in-picture
 * broadcasts, track and display options, and casting. The Cast session is ended after each test.
 */
package com.briletra.liveTv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Base64;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.briletra.chromecast.MyExpandedController;
import com.briletra.common.Prefs;
import com.briletra.home.StartAndPlaylistsTest;
import com.briletra.player.PlayerUtils;
import com.briletra.player.R;
import com.briletra.repository.models.Category;
import com.briletra.repository.models.LiveTvStream;
import com.briletra.repository.sqlite.DatabaseHandler;
import com.briletra.settings.UserHelper;
import com.google.android.gms.cast.framework.CastContext;
import host.Device;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.MediaPlayer;

/** The live TV jobs, each from the first start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvJobsTest {
  Device d;

  /** Adds the demo playlist from the first start, then opens live TV (and the category, if given). */
  void liveTv(String category) throws Exception {
    d = StartAndPlaylistsTest.home();
    d.step("click btn_live_tv");
    d.idle(1500);
    if (category != null) {
      d.step("clicktext " + category);
      d.idle(2500);
    }
  }

  /** The channels the app's database gives for a category id. */
  ArrayList<LiveTvStream> streams(String categoryId) throws InterruptedException {
    DatabaseHandler db = new DatabaseHandler(d.app);
    // Reads with the current user, so results follow the playlist home() added.
    return BuildersKt.<ArrayList<LiveTvStream>>runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, c) -> db.getLiveStreams(UserHelper.Companion.getCurrentUser(d.app), categoryId, c));
  }

  String text(String id) {
    return ((TextView) d.find(id)).getText().toString();
  }

  /** The channel named by the player's controller (hidden outside full screen and in picture-in-picture). */
  String playing() {
    // Looks inside expanded_controller because list rows also carry a tv_name.
    return ((TextView) d.top().findViewById(R.id.expanded_controller).findViewById(R.id.tv_name)).getText().toString();
  }

  boolean shows(String text) {
    return d.screen().contains(text);
  }

  @Test
  public void categoriesWithCountsSearchAndLock() throws Exception {
    liveTv(null);
    // The screen dump puts each row's name and count on consecutive indented lines, so this checks
    // All has 8 and News 2, in that order.
    assertTrue(shows("tv_name: All\n  tv_count: 8\n  tv_name: News\n  tv_count: 2"));
    // No Favourites category shows before any channel is marked.
    assertFalse(shows("Favourites"));
    d.step("click search_view");
    d.step("type search_src_text spo");
    d.idle(500);
    assertTrue(shows("tv_name: Sports") && !shows("tv_name: News"));
    // Typing nothing clears the search before the lock is set.
    d.step("type search_src_text");
    d.idle(500);
    DatabaseHandler.Companion.toggleLocked(d.app, new Category("1", "News", 0, 0, 0), 1);
    // The refreshed_tv broadcast makes the list reload and drop the now locked News.
    d.step("broadcast com.app.refreshed_tv");
    d.idle(500);
    assertTrue(shows("tv_name: Sports") && !shows("tv_name: News"));
  }

  @Test
  public void watchSwitchAndRecentlyWatched() throws Exception {
    liveTv("Sports");
    d.step("click root_view#1");
    assertEquals("3 - Gamma Sports", text("tv_name"));
    // DPAD_UP moves to the next channel number, 3 to 4.
    d.step("key DPAD_UP");
    assertEquals("4 - Delta Sports Extra", text("tv_name"));
    d.back();
    // DPAD_RIGHT here switches the channel list to Kids.
    d.step("key DPAD_RIGHT");
    assertEquals("Kids", text("tv_list_name"));
    d.back();
    d.idle(12500); // the player's controller would hide now: the screen is gone, nothing may fail
    // Both Gamma and Delta were watched, hence a count of 2.
    assertTrue(shows("tv_name: Recently watched\n  tv_count: 2"));
  }

  @Test
  public void offlineChannelAndNetworkLoss() throws Exception {
    liveTv("Music");
    d.step("clicktext Theta Vision");
    d.idle(1000);
    assertEquals(d.app.getString(R.string.ch_offline), text("tv_offline"));
    // With the network off the network banner shows, and it hides again once the network is back.
    d.step("network off");
    assertTrue(d.find("network_container").isShown());
    d.step("network on");
    d.idle(2000);
    assertFalse(d.top().findViewById(R.id.network_container).isShown());
    assertEquals("7 - Eta Music Hits", playing());
  }

  @Test
  public void nowNextProgressAndEpgList() throws Exception {
    liveTv("News");
    d.step("click root_view#1");
    // Reads the same short EPG for stream 101 straight from the panel so the expected titles are
    // not hard-coded.
    JSONArray listings = new JSONObject(new Scanner(new URL(Device.server()
        + "/player_api.php?username=demo1&password=pass1&action=get_short_epg&stream_id=101").openStream(),
        "UTF-8").useDelimiter("\\A").next()).getJSONArray("epg_listings");
    long now = System.currentTimeMillis() / 1000;
    JSONObject first = listings.getJSONObject(0);
    // The checks below need the first listing to be the current one.
    assertTrue(first.getLong("start_timestamp") <= now && now < first.getLong("stop_timestamp"));
    assertEquals("Now: " + title(first), text("tv_now_name"));
    assertEquals("Next: " + title(listings.getJSONObject(1)), text("tv_next_name"));
    // Gives the progress bar time to update.
    d.idle(5500);
    ProgressBar bar = (ProgressBar) d.find("seek_bar");
    assertEquals(3600, bar.getMax());
    // Max 3600 with progress equal to seconds since the listing began, within 10 s for the time
    // passed since now was read.
    assertEquals(now - first.getLong("start_timestamp"), bar.getProgress(), 10);
    d.step("key DPAD_LEFT");
    d.step("click btn_epg_1");
    assertTrue(shows("tv_description: " + title(first) + " on Alpha News"));
    // The list dialog is wide enough to read a line, not one word a line
    assertTrue(d.find("tv_description").getWidth() * 2 > d.top().getWindow().getDecorView().getWidth());
  }

  static String title(JSONObject listing) throws Exception {
    // Titles arrive Base64-encoded; flag 0 is Base64.DEFAULT.
    return new String(Base64.decode(listing.getString("title"), 0), StandardCharsets.UTF_8);
  }

  @Test
  public void channelWithoutListingsHidesNowNext() throws Exception {
    liveTv("Music");
    d.step("click root_view#1");
    assertTrue(text("tv_now_name").startsWith("Now: "));
    // Channel 8 has no listings, so both lines hide.
    d.step("key DPAD_UP");
    d.idle(1000);
    assertEquals("8 - Theta Vision", text("tv_name"));
    assertFalse(d.top().findViewById(R.id.tv_now_name).isShown());
    assertFalse(d.top().findViewById(R.id.tv_next_name).isShown());
  }

  @Test
  public void longPressFavourite() throws Exception {
    liveTv("Sports");
    // Long-press on the second Sports row, Delta, marks it and shows the favourite icon on that
    // row.
    d.step("longclick root_view#2");
    assertTrue(d.find("root_view#2").findViewById(R.id.iv_favourite).isShown());
    assertEquals(1, streams("-20").size());
    d.back();
    d.idle(1000);
    d.step("clicktext Favourites");
    d.idle(1500);
    // The trailing newline makes the check match only a name that ends there.
    assertTrue(shows("tv_name: Delta Sports Extra") && !shows("tv_name: Gamma Sports\n"));
    // Long-pressing in Favourites unmarks it again.
    d.step("longclick root_view#1");
    assertEquals(0, streams("-20").size());
  }

  @Test
  public void searchInCategory() throws Exception {
    liveTv("Sports");
    // Matching ignores case: DELTA finds Delta Sports Extra.
    d.step("type search_view DELTA");
    d.idle(500);
    assertTrue(shows("tv_name: Delta Sports Extra") && !shows("tv_name: Gamma Sports\n"));
    // An empty query brings the whole category back.
    d.step("type search_view");
    assertTrue(shows("tv_name: Gamma Sports\n"));
    d.back();
    d.idle(1000);
    d.step("clicktext Recently watched");
    d.idle(1500);
    // Search also works inside Recently watched.
    d.step("type search_view GAMMA");
    d.idle(500);
    assertTrue(shows("tv_name: Gamma Sports\n"));
    d.step("type search_view delta");
    d.idle(500);
    assertFalse(shows("tv_name: Gamma Sports\n"));
  }

  @Test
  public void typeChannelNumber() throws Exception {
    liveTv("Sports");
    d.step("key 6");
    // The typed number shows at once; the jump waits about 5 s.
    assertEquals("6", text("tv_num"));
    d.idle(5500);
    // Channel 6 is not in Sports, so the list moves to All and selects row 6.
    assertEquals("All", text("tv_list_name"));
    assertTrue(d.find("root_view#6").isSelected());
    assertEquals(d.app.getString(R.string.ch_found, "Zeta Cartoons"), ShadowToast.getTextOfLatestToast());
    d.step("key 9");
    d.idle(5500);
    // Nine is above the eight channels, so none is found.
    assertEquals(d.app.getString(R.string.no_ch_found, "9"), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void pictureInPictureActions() throws Exception {
    liveTv("Kids");
    d.step("click root_view#1");
    d.step("click btn_pip");
    assertTrue(d.top().isInPictureInPictureMode());
    d.step("broadcast com.briletra.next");
    d.idle(500);
    assertEquals("6 - Zeta Cartoons", playing());
    ImageButton toggle = d.top().findViewById(R.id.btn_toggle);
    d.step("broadcast com.briletra.toggle");
    // The first toggle pauses, so the button offers play; the second resumes and shows pause.
    assertEquals(R.drawable.ic_play, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    d.step("broadcast com.briletra.toggle");
    d.idle(500);
    assertEquals(R.drawable.ic_pause, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    d.step("broadcast com.briletra.previous");
    d.idle(500);
    assertEquals("5 - Epsilon Kids", playing());
  }

  @Test
  public void playerOptions() throws Exception {
    liveTv("Kids");
    d.step("click root_view#1");
    d.step("click btn_track_options");
    d.step("click btn_audio_track");
    assertEquals("Track 1 mp4a | 48000Hz ", text("tv_audio_track"));
    d.step("click tv_audio_track");
    d.step("click btn_track_options");
    d.step("click btn_subtitle_track");
    // The subtitle list reuses the tv_audio_track view; its first entry is Disable.
    assertEquals("Disable", text("tv_audio_track"));
    d.back();
    d.step("key DPAD_LEFT"); // a key keeps the controller up for 12 s more
    d.step("click btn_track_options");
    d.step("click btn_display_setting");
    // Stretch is the selection before any choice.
    assertTrue(d.find("btn_stretch").isSelected());
    d.step("clicktext 4:3");
    assertEquals("4:3", Prefs.Companion.getAspectRatio(d.app));
    d.step("key DPAD_LEFT");
    d.step("click btn_track_options");
    d.step("click btn_display_setting");
    // The stored ratio drives the selection the next time the dialog opens.
    assertTrue(d.find("btn_4_3").isSelected() && !d.find("btn_stretch").isSelected());
  }

  @Test
  public void aspectRatioLabelsGiveTheirScale() {
    Context app = RuntimeEnvironment.getApplication();
    MediaPlayer player = new MediaPlayer(null);
    String[] labels = {"Best Fit", "Default", "16:9", "4:3", "Original", "Stretch"};
    // Scales line up with labels by index; Original and Stretch both give SURFACE_ORIGINAL.
    MediaPlayer.ScaleType[] scales = {MediaPlayer.ScaleType.SURFACE_BEST_FIT, MediaPlayer.ScaleType.SURFACE_FILL,
        MediaPlayer.ScaleType.SURFACE_16_9, MediaPlayer.ScaleType.SURFACE_4_3, MediaPlayer.ScaleType.SURFACE_ORIGINAL,
        MediaPlayer.ScaleType.SURFACE_ORIGINAL};
    for (int i = 0; i < labels.length; i++) {
      Prefs.Companion.putAspectRatio(app, labels[i]);
      PlayerUtils.Companion.updateAspectRatio(app, player);
      // The label is the failure message, naming the row that did not match.
      assertEquals(labels[i], scales[i], player.getVideoScale());
    }
  }

  @Test
  public void specialCategoryIds() throws Exception {
    liveTv("Sports");
    d.step("click root_view#2");
    d.idle(1000);
    // Special ids: -30 gives all 8 channels and -5 the recently watched ones, whose count drops to
    // the limit of 1 once it is stored.
    assertEquals(8, streams("-30").size());
    assertEquals("Theta Vision", streams("-10").get(0).getName());
    assertEquals(2, streams("-5").size());
    Prefs.Companion.putRecentWatchedNumber(d.app, 1);
    assertEquals(1, streams("-5").size());
    d.back();
    // The broadcast reloads the category list so its count shows the new limit.
    d.step("broadcast com.app.refreshed_tv");
    d.idle(500);
    assertTrue(shows("tv_name: Recently watched\n  tv_count: 1"));
    // Category 2, Sports, holds two channels.
    assertEquals(2, streams("2").size());
  }

  @Test
  public void castLiveChannel() throws Exception {
    liveTv("News");
    d.step("click root_view#1");
    // Clicking a channel plays it full screen; back leaves full screen and shows the cast button.
    assertTrue(((ChannelsActivityNew) d.top()).isFullScreen().getValue());
    d.back();
    assertTrue(d.find("media_route_button").isShown());
    d.step("click media_route_button");
    d.idle(500);
    // With a cast device connected, picking Beta World News sends it to the receiver and opens the
    // expanded controller.
    d.step("click root_view#2");
    d.idle(1500);
    assertTrue(d.top() instanceof MyExpandedController);
    assertTrue(shows("Beta World News") && shows("Playing"));
    // The cast media points at stream 102's m3u8.
    assertTrue(CastContext.getSharedInstance(d.app).getSessionManager().getCurrentCastSession()
        .getRemoteMediaClient().getMediaInfo().getContentId().contains("/102.m3u8"));
  }

  /** The Cast device stays connected across tests unless its session is ended. */
  @After
  public void endCastSession() {
    // Ending it keeps later tests from starting already connected.
    CastContext.getSharedInstance(null).getSessionManager().endCurrentSession(true);
  }
}
