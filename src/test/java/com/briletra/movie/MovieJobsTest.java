/*
 * Robolectric tests that drive the movie screens through a host Device. The Device takes text
 * steps such as "click id#n", "type", "broadcast" and "back", and renders the top screen as lines
 * of "id: text" that the assertions match as plain strings. Each test starts from home(), then
 * walks on with movies() and details(), so these helpers must run in that order on the same
 * Device. row() and times() build and count screen fragments. Several tests write preferences or
 * database rows directly before a step so that the app reads them on the next screen.
 */
package com.briletra.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.briletra.YoutubePlayerActivity;
import com.briletra.chromecast.MyExpandedController;
import com.briletra.common.Prefs;
import com.briletra.home.MyRefreshService;
import com.briletra.home.StartAndPlaylistsTest;
import com.briletra.player.MoviePlayerActivity;
import com.briletra.repository.sqlite.DatabaseHandler;
import com.briletra.settings.UserHelper;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import androidx.preference.PreferenceManager;
import host.Device;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The movie jobs from Home, on the stand-in panel's eight movies, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

  /** A fresh install with the demo playlist added, at Home. */
  public static Device home() throws Exception {
    // Delegates to the shared start-up helper, so every test here begins with the same playlist
    // and user.
    return StartAndPlaylistsTest.home();
  }

  /** The movie rows. */
  static Device movies(Device d) {
    // Opens the movie rows and idles 3000 ms so they can load; it returns the same Device so that
    // calls can chain.
    d.step("click btn_movies");
    d.idle(3000);
    return d;
  }

  /** The details of the first movie, The Copper Harbor (stream 201, TMDB 880001). */
  public static Device details(Device d) {
    // root_view#1 is the first poster on the rows that movies() opened; the 5000 ms idle lets the
    // details, cast and related lists fill.
    movies(d).step("click root_view#1");
    d.idle(5000);
    return d;
  }

  /**
   * Builds the two lines a category header renders: row("Action", 3) gives "  tv_name: Action\n
   * tv_count: 3\n". The trailing newline keeps row("Drama", 3) from matching a count of 30.
   */
  static String row(String name, int count) {
    return "  tv_name: " + name + "\n  tv_count: " + count + "\n";
  }

  /**
   * Counts occurrences of part that do not overlap. With limit -1 the split keeps trailing empty
   * pieces, so "a,b," split on "," gives 3 pieces, which is 2 matches. quote() makes any regex
   * characters in part literal.
   */
  static int times(String text, String part) {
    return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
  }

  @Test
  public void rowsShowTheSpecialAndPanelCategoriesAndAreRebuiltOnRefresh() throws Exception {
    Device d = movies(home());
    String s = d.screen();
    // All and Recently added both hold the eight movies, and the category counts add up to the
    // same 3 + 2 + 3 = 8.
    assertTrue(s, s.contains(row("All", 8)) && s.contains(row("Recently added", 8)) && s.contains(row("Action", 3))
        && s.contains(row("Comedy", 2)) && s.contains(row("Drama", 3)));
    // The Favourites and Recently watched rows are left out while no movie is marked or watched.
    assertFalse(s, s.contains("Favourites") || s.contains("Recently watched"));
    // Recently added is placed before the first genre row, and each item renders its rating line
    // right after its name.
    assertTrue(s, s.indexOf("Recently added") < s.indexOf("Action") && s.contains("tv_name: Quiet Lanterns\n  tv_rating: 8.1"));
    // Back from a list screen (a second onStart), then a refresh: each row comes once.
    d.step("click btn_view_all#3");
    d.step("back");
    d.idle(1000);
    // The per-user movies table is named from the current user's initial plus "_movies", and the
    // name is double-quoted as an SQL identifier.
    String table = "\"" + DatabaseHandler.Companion.getNameInitial(UserHelper.Companion.getCurrentUser(d.app)) + "_movies\"";
    // Marks stream 206 as a favourite directly in the table, so the Favourites row seen after the
    // broadcast can only come from rebuilding the rows from the database.
    new DatabaseHandler(d.app).getWritableDatabase().execSQL("UPDATE " + table + " SET isFavourite=1 WHERE stream_id=?", new Object[] {206});
    d.step("broadcast com.app.refreshed_movie");
    d.idle(2000);
    s = d.screen();
    // The Favourites row holds exactly the one marked movie, and that movie is its first item
    // after the View all button.
    assertTrue(s, s.contains(row("Favourites", 1) + "  btn_view_all: View all\n  tv_name: Quiet Lanterns"));
    // A single match shows that the refresh replaced the rows instead of appending a second set.
    assertEquals(s, 1, times(s, row("All", 8)));
    assertEquals(s, 1, times(s, row("Drama", 3)));
  }

  @Test
  public void recentlyAddedFollowsTimeOrNumber() throws Exception {
    Device d = home();
    SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(d.app);
    // Time mode with a 168h window: only five of the eight movies fall inside it, so the row count
    // becomes 5.
    p.edit().putBoolean("recent_added_by_time", true).putString("recent_added_time", "168h").commit();
    String s = movies(d).screen();
    // Slices the screen from the Recently added header up to the Action header, so the checks see
    // only that row's items.
    String recent = s.substring(s.indexOf("Recently added"), s.indexOf("tv_name: Action"));
    assertTrue(s, s.contains(row("Recently added", 5)) && recent.contains("Iron Orchard") && !recent.contains("My Neighbour"));
    d.step("back");
    // Count mode with "3" caps the row at three movies; the code counts them by their tv_rating
    // lines.
    p.edit().putBoolean("recent_added_by_time", false).putString("recent_added", "3").commit();
    s = movies(d).screen();
    recent = s.substring(s.indexOf("Recently added"), s.indexOf("tv_name: Action"));
    assertTrue(s, s.contains(row("Recently added", 3)) && times(recent, "tv_rating") == 3 && recent.contains("Copper Harbor")
        && recent.contains("Midnight Relay") && recent.contains("Pancake Protocol"));
  }

  @Test
  public void viewAllListsTheCategoryAndSearchFindsByName() throws Exception {
    Device d = movies(home());
    d.step("click btn_view_all#3");
    d.idle(1500);
    String s = d.screen();
    // btn_view_all#3 belongs to the third row, which is Action after All and Recently added. The
    // list screen shows the category name on btn_back and one tv_rating per movie.
    assertTrue(s, s.startsWith("== " + MoviesListActivity.class.getName()) && s.contains("btn_back: Action") && times(s, "tv_rating") == 3);
    d.step("back");
    d.step("click btn_search");
    // The name search ignores case: "LANT" finds Quiet Lanterns and nothing else.
    d.step("type search_src_text LANT");
    d.idle(1500);
    s = d.screen();
    assertTrue(s, s.contains("tv_name: Quiet Lanterns") && times(s, "tv_rating") == 1);
    // Typing with no text clears the query, which brings all eight movies back.
    d.step("type search_src_text");
    d.idle(1500);
    assertEquals(8, times(d.screen(), "tv_rating"));
  }

  @Test
  public void longPressFavouritesAMovieAndTheMarkOutlivesARefresh() throws Exception {
    Device d = movies(home());
    // A long press on the first poster toggles its favourite mark; the second long press at the
    // end of the test removes the mark, and the Favourites row goes with it.
    d.step("longclick root_view#1");
    d.idle(2000);
    String s = d.screen();
    assertTrue(s, s.contains(row("Favourites", 1) + "  btn_view_all: View all\n  tv_name: The Copper Harbor"));
    d.step("back");
    // The time is taken before the click so that refreshed() can wait on the stored movies refresh
    // time and the refreshing flag until this refresh has finished.
    long start = System.currentTimeMillis();
    d.step("click btn_refresh_movies");
    StartAndPlaylistsTest.refreshed(d, start, Prefs.Companion::getMoviesRefresh, MyRefreshService.Companion.getMoviesRefreshing());
    s = movies(d).screen();
    assertTrue(s, s.contains(row("Favourites", 1)));
    d.step("longclick root_view#1");
    d.idle(2000);
    assertFalse(d.screen().contains("Favourites"));
  }

  @Test
  public void detailsShowPanelInfoCastVideosRelatedAndTheResumePoint() throws Exception {
    Device d = home();
    // Stores a resume point of 90 s under movie_201 before the details open; the button formats it
    // as mm:ss, so 90 s shows as 01:30.
    Prefs.Companion.put(d.app, "movie_201", 90L);
    String s = details(d).screen();
    assertTrue(s, s.startsWith("== " + MovieInfoActivity.class.getName()) && s.contains("tv_director: Marek Odell")
        && s.contains("tv_genre: Action, Thriller") && s.contains("btn_watch: Resume from 01:30"));
    assertTrue(s, s.contains("s_rv_cast: Cast\n  tv_name: Lena Voss\n  tv_name: Theo Harrow\n  tv_name: Samuel Okafor"));
    assertTrue(s, s.contains("tv_videos_title: Videos\n  tv_name: Trailer\n  tv_name: Featurette"));
    assertTrue(s, s.contains("s_rv_related: Related\n  tv_name: Midnight Relay\n  tv_rating: 6.8\n  tv_name: Iron Orchard"));
    android.widget.ProgressBar pb = (android.widget.ProgressBar) d.find("pb_progress");
    // The bar's max is the runtime in seconds, 112 min × 60 = 6720, and its progress is the stored
    // 90 s.
    assertEquals(112 * 60, pb.getMax());
    assertEquals(90, pb.getProgress());
  }

  @Test
  public void playingSavesTheResumePointRecentlyWatchedAndBothSubtitleLanguages() throws Exception {
    Device d = details(home());
    d.step("click btn_watch");
    d.idle(3000);
    assertTrue(d.top() instanceof MoviePlayerActivity);
    // Seeking 60 s forward and then idling 4 s leaves the position between 01:00 and 01:09, which
    // the prefix "01:0" matches.
    d.step("click btn_forward_60");
    d.idle(4000);
    String s = d.screen();
    assertTrue(s, s.contains("tv_position: 01:0"));
    d.step("click btn_audio_track");
    assertTrue(d.screen().contains("tv_tracks_name: Audio tracks"));
    d.step("back");
    d.step("click btn_subtitle_track");
    // The subtitle picker lists the same file name once for each language, two entries in all.
    assertEquals(d.screen(), 2, times(d.screen(), "movie_sub_0.vtt"));
    d.step("back");
    // The two languages are saved under the same file name in separate external directories.
    File en = new File(d.app.getExternalFilesDir("movies_subs_lang1"), "movie_sub_0.vtt");
    File ar = new File(d.app.getExternalFilesDir("movies_subs_lang2"), "movie_sub_0.vtt");
    assertTrue(Files.readString(en.toPath()).contains("The harbor never sleeps."));
    assertTrue(Files.readString(ar.toPath()).contains("الميناء"));
    // After the PiP click, the toggle broadcast pauses playback; two reads of the position 1500 ms
    // apart must then be equal.
    d.step("click btn_pip");
    d.step("broadcast com.briletra.toggle");
    d.idle(1500);
    String paused = ((TextView) d.top().findViewById(com.briletra.player.R.id.tv_position)).getText().toString();
    d.idle(1500);
    assertEquals(paused, ((TextView) d.top().findViewById(com.briletra.player.R.id.tv_position)).getText().toString());
    d.step("back");
    d.idle(1000);
    // Leaving the player saves the position in seconds under movie_<stream id>; after the 60 s
    // seek it lies in 60..89.
    int saved = Prefs.Companion.get(d.app, "movie_201");
    assertTrue("saved " + saved, saved >= 60 && saved < 90);
    assertTrue(d.screen(), d.screen().contains("btn_watch: Resume from 01:"));
    d.step("back");
    d.idle(3000);
    s = d.screen();
    // The watched movie now heads a Recently watched row of one item.
    assertTrue(s, s.contains(row("Recently watched", 1) + "  btn_view_all: View all\n  tv_name: The Copper Harbor"));
  }

  @Test
  public void playbackResumesFromTheSavedPointUnlessItIsNearTheEnd() throws Exception {
    Device d = home();
    Prefs.Companion.put(d.app, "movie_201", 600L);
    details(d).step("click btn_watch");
    d.idle(2000);
    // A saved point of 600 s resumes at 10:00.
    assertTrue(d.screen(), d.screen().contains("tv_position: 10:0"));
    d.step("back");
    d.idle(1000);
    // The stand-in player's movies last 60 minutes: 20 s before the end starts again from 0.
    Prefs.Companion.put(d.app, "movie_201", 3580L);
    d.step("click btn_watch");
    d.idle(2000);
    assertTrue(d.screen(), d.screen().contains("tv_position: 00:0"));
  }

  @Test
  public void withACastSessionTheMovieLoadsOnTheDevice() throws Exception {
    Device d = details(home());
    // The finally block ends the shared cast session, so later tests start without one.
    CastContext cast = CastContext.getSharedInstance(d.app);
    try {
      // Clicking the route button starts a session; with a session open, Watch loads the movie on
      // the receiver and opens the expanded controller instead of the local player.
      d.step("click media_route_button");
      d.idle(3000);
      d.step("click btn_watch");
      d.idle(1000);
      assertTrue(d.top() instanceof MyExpandedController);
      MediaInfo media = cast.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
      assertEquals("video/mp4", media.getContentType());
      // The content id follows the same /movie/<user>/<password>/<id>.mp4 form that
      // RetrofitClientTest checks.
      assertTrue(media.getContentId(), media.getContentId().endsWith("/movie/demo1/pass1/201.mp4"));
    } finally {
      cast.getSessionManager().endCurrentSession(true);
    }
  }

  @Test
  public void trailerAndVideosOpenTheYoutubeScreenWithWorkingControlsAndErrorPath() throws Exception {
    Device d = details(home());
    d.step("clicktext Featurette");
    // Tapping a video entry opens the YouTube screen with that video's id in the "video_id" extra.
    assertEquals("sTdCopHar02", d.top().getIntent().getStringExtra("video_id"));
    d.step("back");
    d.idle(1000);
    d.step("click btn_watch_trailer");
    YoutubePlayerActivity yt = (YoutubePlayerActivity) d.top();
    // A tap on the included controls hides them, and a tap on click_sink shows them again.
    d.step("click included");
    assertEquals(View.GONE, yt.findViewById(com.briletra.player.R.id.included).getVisibility());
    d.step("click click_sink");
    assertEquals(View.VISIBLE, yt.findViewById(com.briletra.player.R.id.included).getVisibility());
    // What the IFrame page in the WebView reports, through the bridge the player gives it.
    WebView web = webView(yt.getWindow().getDecorView());
    // Robolectric's WebView shadow keeps the interfaces that were added with
    // addJavascriptInterface, so the test can call the player's callbacks directly.
    YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
    // After the two ready events, the last URL the WebView loaded carries the trailer's id.
    bridge.sendYouTubeIFrameAPIReady();
    bridge.sendReady();
    d.idle(500);
    assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("sTdCopHar01"));
    bridge.sendVideoDuration("120");
    bridge.sendVideoCurrentTime("30");
    bridge.sendStateChange("PLAYING");
    d.idle(500);
    assertTrue(d.screen(), d.screen().contains("tv_duration: 02:00") && d.screen().contains("tv_position: 00:30"));
    // The seek bar is in percent: 30 of 120 s is 25.
    assertEquals(25, ((SeekBar) d.find("seek_bar")).getProgress());
    // 4500 ms with no touches lets the shown controls hide again.
    d.idle(4500);
    assertEquals(View.GONE, yt.findViewById(com.briletra.player.R.id.included).getVisibility());
    // Error "100" closes the YouTube screen, goes back to the details and shows an "Error" toast.
    bridge.sendError("100");
    d.idle(500);
    assertTrue(d.top() instanceof MovieInfoActivity);
    assertEquals("Error", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  /**
   * Searches the view tree depth-first and returns the first WebView it finds, or null when the
   * tree holds none.
   */
  static WebView webView(View v) {
    if (v instanceof WebView) return (WebView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        WebView w = webView(((ViewGroup) v).getChildAt(i));
        if (w != null) return w;
      }
    }
    return null;
  }
}
