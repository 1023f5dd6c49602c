/*
 * Covers the first start through to Home: the disclaimer path to My playlists, adding Xtream and
 * M3U playlists against the panel at Device.server(), editing, choosing and deleting them, section
 * and periodic refreshes, the DNS fallback to another panel, Home's header widgets and dialogs,
 * and the account screen. The static helpers are shared with other test classes: home() gives a
 * Device already on Home with the Demo playlist refreshed, until() polls with a 20 s limit, and
 * sync() runs DatabaseHandler's suspend functions from Java. Prefs is both read to check results
 * and written to set up cases, and each test starts from its own Device.
 */
package com.briletra.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import com.briletra.common.Prefs;
import com.briletra.multiscreen.MultiScreenActivity;
import com.briletra.player.R;
import com.briletra.repository.models.Category;
import com.briletra.repository.models.LiveTvStream;
import com.briletra.repository.models.ProfileUser;
import com.briletra.repository.sqlite.DatabaseHandler;
import com.briletra.settings.AddApiActivity;
import com.briletra.settings.AddM3UActivity;
import com.briletra.settings.MyPlaylists;
import host.Device;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start, playlists, refresh and its DNS fallback, the Home dashboard, account status. */
@RunWith(RobolectricTestRunner.class)
public class StartAndPlaylistsTest {
  static final Prefs.Companion PREFS = Prefs.Companion;

  /** A first start that adds the demo playlist of the stand-in panel and waits for its refresh. */
  public static Device home() throws Exception {
    Device d = new Device();
    d.launch();
    // The first start ends on My playlists, so waiting for it also waits out the start screens.
    until(d, () -> d.top() instanceof MyPlaylists);
    addPlaylist(d, "Demo", "demo1", "pass1");
    // Since 0 accepts any stored series time, this waits only for the first refresh to finish.
    refreshed(d, 0);
    return d;
  }

  /** Waits until a full (or series) refresh begun at or after since has ended as Home sees it. */
  public static void refreshed(Device d, long since) {
    // A full refresh is judged by the series time and running flag, so the same call also serves a
    // series-only refresh.
    refreshed(d, since, PREFS::getSeriesRefresh, MyRefreshService.Companion.getSeriesRefreshing());
  }

  /**
   * Waits until a section's refresh has stored its time at or after since, and its end, posted to the
   * main thread after that, has reached Home's observers (which set the labels) there.
   */
  public static void refreshed(Device d, long since, ToLongFunction<Context> stored, LiveData<Boolean> running) {
    until(d, () -> {
      // A stored time older than since belongs to an earlier refresh, so keep waiting.
      if (stored.applyAsLong(d.app) < since) return false;
      // The end is posted to the main thread, so the looper is drained before the flag is read;
      // without it the flag could still read true after the work had ended.
      shadowOf(Looper.getMainLooper()).idle();
      // A null value counts as not running.
      return !Boolean.TRUE.equals(running.getValue());
    });
  }

  static void addPlaylist(Device d, String name, String user, String pass) throws Exception {
    d.step("click btn_new_playlist");
    d.step("type et_name " + name);
    d.step("type et_host_url " + Device.server());
    d.step("type et_user_name " + user);
    d.step("type et_password " + pass);
    // Submits the form; callers wait for its result themselves.
    d.step("click btn_positive");
  }

  public static void until(Device d, BooleanSupplier done) {
    // Wall-clock deadline of 20 s, checked between 200 ms idles of the Device.
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) d.idle(200);
    // done is asked once more so a condition met at the very end still passes, and a failure
    // message carries the current screen dump.
    assertTrue("timed out on " + d.screen(), done.getAsBoolean());
  }

  public static String text(Device d, String id) {
    return ((TextView) d.find(id)).getText().toString();
  }

  /** Runs one of DatabaseHandler's suspend functions to its result. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> T sync(Function2<CoroutineScope, Continuation<Object>, Object> f) throws Exception {
    // The lambdas pass the continuation c straight to a suspend function, which runBlocking then
    // drives; the raw cast lets one signature serve every result type, and a wrong T only fails
    // where the result is used.
    return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) f);
  }

  public static List<String> names(List<Category> categories) {
    return categories.stream().map(Category::getCategory_name).collect(Collectors.toList());
  }

  static ProfileUser user(ProfileUser u, String host, String password) {
    // Keeps id, name and user name and swaps host and password, so the same stored playlist can be
    // pointed at a failing host or given bad credentials.
    return new ProfileUser(u.getId(), u.getName(), host, u.getUserName(), password, false);
  }

  @Test
  public void firstStartPassesTheDisclaimerToMyPlaylistsAndALaterStartGoesHome() throws Exception {
    Device d = new Device();
    d.launch();
    d.idle(4000);
    assertTrue(d.top() instanceof MyPlaylists);
    assertTrue(PREFS.getSetup(d.app));

    // With a current user stored, the next launch skips the playlists screen.
    PREFS.putCurrentUser(d.app, new ProfileUser(1, "Demo", Device.server(), "demo1", "pass1", false));
    Activity splash = d.launch();
    // Advances the main looper 3.1 s so the splash's delayed start of Home has been issued before
    // it is checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
    assertEquals(HomeActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
    d.idle(500);
    assertTrue(d.top() instanceof HomeActivity);
  }

  @Test
  public void playlistFormWithAnEmptyFieldIsRefused() throws Exception {
    Device d = new Device();
    d.launch();
    d.idle(4000);
    d.step("click btn_new_playlist");
    d.step("type et_name Demo");
    d.step("type et_host_url " + Device.server());
    d.step("type et_user_name demo1");
    // The password is left empty, so the form stays open with a toast and no user is stored.
    d.step("click btn_positive");
    assertTrue(d.top() instanceof AddApiActivity);
    assertEquals(d.app.getString(R.string.please_fill_all_fields), ShadowToast.getTextOfLatestToast());
    assertTrue(new DatabaseHandler(d.app).getUsers().isEmpty());
  }

  @Test
  public void addingAnXtreamPlaylistMakesItCurrentAndFillsEverySection() throws Exception {
    Device d = home();
    ProfileUser user = PREFS.getCurrentUser(d.app);
    DatabaseHandler db = new DatabaseHandler(d.app);
    assertEquals("Demo", user.getName());
    assertEquals(1, db.getUsers().size());
    assertTrue(names(sync((s, c) -> db.getLiveTvCategories(user, c))).contains("News"));
    // -30 lists all eight channels, the same count live TV shows for All.
    assertEquals(8, ((List<?>) sync((s, c) -> db.getLiveStreams(user, "-30", c))).size());
    assertTrue(names(sync((s, c) -> db.getMovieCategories(user, c))).contains("Action"));
    assertTrue(names(sync((s, c) -> db.getSeriesCategories(user, c))).contains("Drama Series"));
    assertFalse(((List<?>) sync((s, c) -> db.getCatchupCategories(user, c))).isEmpty());
    assertTrue(d.top() instanceof HomeActivity);
    for (String label : Arrays.asList("tv_update_live_tv", "tv_update_movies", "tv_update_series"))
      assertTrue(text(d, label).matches("Updated \\d+ minutes? ago"));
  }

  @Test
  public void m3uUrlGivesHostUserAndPasswordAndABadUrlIsRefused() throws Exception {
    Device d = home();
    d.step("click btn_settings");
    d.step("click btn_my_playlist");
    d.step("click btn_new_playlist_m3u");
    d.step("type et_name M3U");
    d.step("type et_m3u_url " + Device.server() + "/playlist.m3u");
    // A URL without username and password query values is refused with url_not_valid and the form
    // stays.
    d.step("click btn_positive");
    assertEquals(d.app.getString(R.string.url_not_valid), ShadowToast.getTextOfLatestToast());
    assertTrue(d.top() instanceof AddM3UActivity);
    // Host, user name and password are taken from this URL: demo2 and pass2 from the query, the
    // host from the part before the path.
    d.step("type et_m3u_url " + Device.server() + "/get.php?username=demo2&password=pass2&type=m3u_plus&output=ts");
    d.step("click btn_positive");
    d.idle(500);
    assertTrue(d.top() instanceof MyPlaylists);
    // Index 1 is the playlist added after Demo.
    ProfileUser added = new DatabaseHandler(d.app).getUsers().get(1);
    assertEquals(Arrays.asList("M3U", Device.server(), "demo2", "pass2"),
        Arrays.asList(added.getName(), added.getHostUrl(), added.getUserName(), added.getPassword()));
  }

  @Test
  public void playlistsAreEditedChosenAndDeleted() throws Exception {
    Device d = home();
    DatabaseHandler db = new DatabaseHandler(d.app);
    d.step("click btn_settings");
    d.step("click btn_my_playlist");
    addPlaylist(d, "Second", "demo2", "pass2");
    d.idle(500);
    assertEquals(2, db.getUsers().size());

    // editing the current playlist keeps it current with its new values
    d.step("click btn_edit#1");
    assertEquals("pass1", text(d, "et_password"));
    d.step("type et_name Renamed");
    d.step("click btn_positive");
    d.idle(500);
    assertEquals("Renamed", PREFS.getCurrentUser(d.app).getName());

    // Taken before the choice, so the refresh it starts stores a time at or after this.
    long chosen = System.currentTimeMillis();
    d.step("click root_view#2");
    assertTrue(d.top() instanceof HomeActivity);
    assertEquals("demo2", PREFS.getCurrentUser(d.app).getUserName());
    refreshed(d, chosen);

    // deleting the current one clears it and starts over: My playlists with the other one
    d.step("click btn_settings");
    d.step("click btn_my_playlist");
    d.idle(500);
    // Row 2 is Second, the current playlist after the choice above.
    d.step("click btn_delete#2");
    d.step("click btn_positive");
    // A long idle so the deletion and the return to My playlists have completed.
    d.idle(6000);
    assertTrue(d.top() instanceof MyPlaylists);
    // A cleared current user reads back with an empty user name, not as null.
    assertEquals("", PREFS.getCurrentUser(d.app).getUserName());
    assertEquals(1, db.getUsers().size());
    assertEquals("Renamed", db.getUsers().get(0).getName());
  }

  @Test
  public void oneSectionRefreshesAloneAndTheAutomaticPeriodRefreshesAll() throws Exception {
    Device d = home();
    Application ctx = d.app;
    long tv = PREFS.getTvRefresh(ctx);
    long start = System.currentTimeMillis();
    d.step("click btn_refresh_movies");
    refreshed(d, start, PREFS::getMoviesRefresh, MyRefreshService.Companion.getMoviesRefreshing());
    // An unchanged live TV time shows the movies refresh ran alone.
    assertEquals(tv, PREFS.getTvRefresh(ctx));

    // two days ago is within a one-week period: nothing starts
    long twoDaysAgo = System.currentTimeMillis() - 48 * 3_600_000L;
    // The automatic period is RefNo units of RefType; the 48-hour-old time lies inside one unit of
    // type 2 but outside one of type 1.
    PREFS.putRefNo(ctx, 1);
    PREFS.putRefType(ctx, 2);
    PREFS.putTvRefresh(ctx, twoDaysAgo);
    // Leaving for Settings and coming back makes Home check the period again.
    d.step("click btn_settings");
    d.step("back");
    d.idle(3000);
    // After 3 s the stored time is still the one written, so no refresh began.
    assertEquals(twoDaysAgo, PREFS.getTvRefresh(ctx));

    // but beyond a one-day period: everything refreshes on the return to Home
    PREFS.putRefType(ctx, 1);
    long again = System.currentTimeMillis();
    d.step("click btn_settings");
    d.step("back");
    refreshed(d, again);
    // The live TV time moved too, so the refresh covered more than series.
    assertTrue(PREFS.getTvRefresh(ctx) >= again);
  }

  @Test
  public void refreshKeepsFavouritesAndParentalLocks() throws Exception {
    Device d = home();
    Application ctx = d.app;
    ProfileUser user = PREFS.getCurrentUser(ctx);
    DatabaseHandler db = new DatabaseHandler(ctx);
    String[] locked = {"News", "Action", "Drama Series"};
    // Types 1 to 3 are live TV, movies and series, matching the getter the lambda picks and the
    // names in locked; toggleLocked takes the same number.
    for (int type = 1; type <= 3; type++) {
      int t = type;
      List<Category> all = sync((s, c) -> t == 1 ? db.getLiveTvCategories(user, c) : t == 2 ? db.getMovieCategories(user, c) : db.getSeriesCategories(user, c));
      for (Category cat : all) if (cat.getCategory_name().equals(locked[t - 1])) DatabaseHandler.Companion.toggleLocked(ctx, cat, t);
    }
    List<LiveTvStream> sports = sync((s, c) -> db.getLiveStreams(user, "2", c));
    // Category 2 is Sports; its first channel becomes a favourite before the refresh.
    DatabaseHandler.Companion.toggleFavourite(ctx, sports.get(0));

    long start = System.currentTimeMillis();
    d.step("click btn_refresh");
    refreshed(d, start);
    List<String> live = names(sync((s, c) -> db.getLiveTvCategories(user, c)));
    // Locked categories stay out of the lists after the refresh, so the locks survived it; Sports
    // shows the list is not simply empty.
    assertFalse(live.contains("News"));
    assertTrue(live.contains("Sports"));
    assertFalse(names(sync((s, c) -> db.getMovieCategories(user, c))).contains("Action"));
    assertFalse(names(sync((s, c) -> db.getSeriesCategories(user, c))).contains("Drama Series"));
    // The single favourite under -20 is still the Sports channel chosen before.
    List<LiveTvStream> favourites = sync((s, c) -> db.getLiveStreams(user, "-20", c));
    assertEquals(1, favourites.size());
    assertEquals(sports.get(0).getName(), favourites.get(0).getName());
  }

  @Test
  public void dnsFallbackSwitchesOnlyToAPanelThatAnswers() throws Exception {
    Device d = home();
    Application ctx = d.app;
    ProfileUser demo = PREFS.getCurrentUser(ctx);
    String down = "http://down-panel.example";
    String invalid = ctx.getString(R.string.invalid_subscription);

    // the listed panel refuses these credentials too: the host stays (and the refresh on the failing panel ends)
    ShadowToast.reset();
    PREFS.putCurrentUser(ctx, user(demo, down, "wrong"));
    long first = System.currentTimeMillis();
    d.step("click btn_refresh");
    until(d, () -> invalid.equals(ShadowToast.getTextOfLatestToast()));
    refreshed(d, first);
    assertEquals(down, PREFS.getCurrentUser(ctx).getHostUrl());

    // the fallback list itself can't be had: the host stays
    int closed;
    // Port 0 lets the system pick a free port; closing it right away leaves a port that refuses
    // connections.
    try (ServerSocket s = new ServerSocket(0)) {
      closed = s.getLocalPort();
    }
    String standIn = System.getProperty("briletra.standin");
    PREFS.putCurrentUser(ctx, user(demo, down, "pass1"));
    ShadowToast.reset();
    // Points the briletra.standin property at that closed port, so the fallback list cannot be
    // fetched; it is put back in finally for the later steps.
    System.setProperty("briletra.standin", "http://127.0.0.1:" + closed);
    try {
      long second = System.currentTimeMillis();
      d.step("click btn_refresh");
      until(d, () -> invalid.equals(ShadowToast.getTextOfLatestToast()));
      refreshed(d, second);
    } finally {
      System.setProperty("briletra.standin", standIn);
    }
    assertEquals(down, PREFS.getCurrentUser(ctx).getHostUrl());

    // the panel fails and the listed one answers: the playlist moves there, stored and current; both the
    // refresh on the failing panel and the one on the new panel end (each stores its series time)
    String server = Device.server();
    // One-element array so the anonymous receiver can count.
    int[] ended = {0};
    ctx.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        ended[0]++;
      }
    }, new IntentFilter("com.app.refreshed_series"), Context.RECEIVER_NOT_EXPORTED);
    d.step("click btn_refresh");
    until(d, () -> ended[0] == 2);
    // refreshed(d, 0) then lets the last end reach Home's observers.
    refreshed(d, 0);
    assertEquals(server, PREFS.getCurrentUser(ctx).getHostUrl());
    // Polled, since the stored playlist row may change after the current user does.
    until(d, () -> server.equals(new DatabaseHandler(ctx).getUsers().get(0).getHostUrl()));
  }

  @Test
  public void homeShowsNetworkClockAndAsksBeforeRestoringMultiscreenOrExiting() throws Exception {
    Device d = home();
    // The icon follows the network the device reports, so any of the three is accepted.
    int icon = shadowOf(((ImageView) d.find("btn_network")).getDrawable()).getCreatedFromResId();
    assertTrue(Arrays.asList(R.drawable.ic_cellular, R.drawable.ic_wifi, R.drawable.ic_ethernet).contains(icon));
    assertFalse(text(d, "clock").isEmpty());

    // A saved layout under multi-layout makes the multiscreen button ask before opening.
    PREFS.put(d.app, "multi-layout", 2L);
    d.step("click btn_multiscreen");
    assertEquals("Restore the previously chosen layout and channels ?", text(d, "tv_title"));
    d.step("click btn_positive");
    d.idle(500);
    assertTrue(d.top() instanceof MultiScreenActivity);
    // Choosing to restore passes restore=true to MultiScreenActivity.
    assertTrue(d.top().getIntent().getBooleanExtra("restore", false));
    d.step("back");
    d.idle(500);

    d.step("back");
    assertEquals(d.app.getString(R.string.exit_confirm), text(d, "tv_title"));
    Activity home = d.top();
    d.step("click btn_positive");
    // Either state is accepted, depending on how far the finish has gone.
    assertTrue(home.isFinishing() || home.isDestroyed());
  }

  @Test
  public void accountStatusAndNoticeShowAndARefusedLoginOpensThePlaylistForm() throws Exception {
    Device d = home();
    d.step("click btn_playlist_provider");
    d.idle(2000);
    assertEquals("Active", text(d, "tv_playlist_status"));
    assertEquals("demo1", text(d, "tv_username"));
    // textView25 carries the panel's notice text.
    assertTrue(text(d, "textView25").contains("Maintenance window"));
    d.step("back");

    ProfileUser demo = PREFS.getCurrentUser(d.app);
    PREFS.putCurrentUser(d.app, user(demo, demo.getHostUrl(), "wrong"));
    d.step("click btn_playlist_provider");
    d.idle(2000);
    // With the wrong password the panel refuses the login; the dialog's positive button opens the
    // playlist form filled with the stored values.
    assertEquals(d.app.getString(R.string.user_not_valid), text(d, "tv_msg"));
    d.step("click btn_positive");
    d.idle(500);
    assertTrue(d.top() instanceof AddApiActivity);
    assertEquals("wrong", text(d, "et_password"));
  }
}
