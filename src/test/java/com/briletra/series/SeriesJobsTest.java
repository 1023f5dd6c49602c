/*
 * Robolectric tests for the series screens, sharing a Device field d that series() sets; series()
 * must therefore run before details(), texts() or forwardToEnd(). Screens are read as "id: text"
 * lines. One test points the app at a temporary data copy through the "standin.data" system
 * property. tearDown clears that property and ends any cast session so that neither carries into
 * the next test.
 */
package com.briletra.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.briletra.YoutubePlayerActivity;
import com.briletra.chromecast.MyExpandedController;
import com.briletra.common.Prefs;
import com.briletra.home.StartAndPlaylistsTest;
import com.briletra.player.SeasonPlayerActivity;
import com.google.android.gms.cast.framework.CastContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.Device;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Series rows, lists, search, favourites, details and the episode player. */
@RunWith(RobolectricTestRunner.class)
public class SeriesJobsTest {
  Device d;

  @After
  public void tearDown() {
    System.clearProperty("standin.data");
    // Reads d.app, so every test must have set d before it ends.
    CastContext.getSharedInstance(d.app).getSessionManager().endCurrentSession(true);
  }

  /** Adds the demo playlist, reaches Home and opens the series rows. */
  void series() throws Exception {
    d = StartAndPlaylistsTest.home();
    d.step("click btn_series");
    d.step("wait 3000");
  }

  /** The details of Harbor Lights (the first poster of the All row). */
  void details() throws Exception {
    series();
    d.step("click root_view#1");
    d.idle(4000);
  }

  /** The visible texts of the views (or nearest parents) with that id name, in screen order. */
  List<String> texts(String id) {
    List<String> out = new ArrayList<>();
    // The cut of id.length() + 4 removes the two leading spaces and the ": " after the id.
    for (String line : d.screen().split("\n")) if (line.startsWith("  " + id + ": ")) out.add(line.substring(id.length() + 4));
    return out;
  }

  void forwardToEnd() {
    // Fires the forward broadcast 61 times and then idles, which carries playback to the episode's
    // end for the auto-next test.
    for (int i = 0; i < 61; i++) d.app.sendBroadcast(new Intent("com.briletra.forward"));
    d.idle(1000);
  }

  @Test
  public void seriesRowsByCategory() throws Exception {
    series();
    String s = d.screen();
    assertTrue(s, s.startsWith("== com.briletra.series.SeriesActivity"));
    // (?s) lets .* cross lines; the pattern needs the Drama row with count 2 and its two titles,
    // appearing before the Comedy row.
    assertTrue(s, s.matches("(?s).*tv_name: Drama Series\\s+tv_count: 2.*Harbor Lights.*The Clockmakers\\s+.*tv_name: Comedy Series.*"));
  }

  @Test
  public void allOfACategoryAndSearch() throws Exception {
    series();
    // The third row is Drama Series, which btn_back then shows as the list title.
    d.step("click btn_view_all#3");
    assertEquals("[Drama Series]", texts("btn_back").toString());
    assertEquals("[Harbor Lights, The Clockmakers]", texts("tv_name").toString());
    // Search on the list screen ignores case: "socks" finds Office of Lost Socks.
    d.step("type search_src_text socks");
    assertEquals("[Office of Lost Socks]", texts("tv_name").toString());
    d.step("back");
    d.step("click btn_search");
    d.step("type search_src_text Mars");
    assertEquals("[Roommates on Mars]", texts("tv_name").toString());
  }

  @Test
  public void longPressTogglesFavouriteRowOnce() throws Exception {
    series();
    // Opening and leaving a list first runs onStart again, so the single All row checked below
    // also shows the rows were not duplicated.
    d.step("click btn_view_all#1");
    d.step("back");
    d.step("longclick root_view#1");
    d.idle(1000);
    assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
    List<String> rows = texts("tv_name");
    assertEquals(1, rows.stream().filter("Favourites"::equals).count());
    assertEquals(1, rows.stream().filter("All"::equals).count());
    // The Favourites row's first item is the next tv_name after its header.
    assertEquals("Harbor Lights", rows.get(rows.indexOf("Favourites") + 1));
    d.step("longclick root_view#1");
    d.idle(1000);
    assertTrue(!texts("tv_name").contains("Favourites"));
  }

  @Test
  public void detailsSeasonsEpisodesTrailerAndCast() throws Exception {
    details();
    assertEquals("[Rosa Lindqvist]", texts("tv_director").toString());
    assertEquals("[Episodes - 3]", texts("tv_episodes_count").toString());
    assertTrue(texts("tv_name").containsAll(List.of("Harbor Lights - S01E01 - Arrival", "Hattie Crane", "Elias Moor")));
    // Opening the details stores the series' external id under series_tmdb_id.
    assertEquals("770001", Prefs.Companion.getString(d.app, "series_tmdb_id"));
    d.step("click btn_seasons");
    d.step("clicktext Season 2");
    assertEquals("[Season 2]", texts("btn_seasons").toString());
    assertEquals("[Episodes - 2]", texts("tv_episodes_count").toString());
    assertTrue(texts("tv_name").contains("Harbor Lights - S02E01 - Return"));
    d.step("click btn_watch_trailer");
    assertEquals(YoutubePlayerActivity.class, d.top().getClass());
    assertEquals("sTdHarLig01", d.top().getIntent().getStringExtra("video_id"));
  }

  @Test
  public void thirdEpisodeOfTheSeasonIsListedAndPlays() throws Exception {
    details();
    assertTrue(texts("tv_name").contains("Harbor Lights - S01E03 - Low Tide"));
    d.step("click root_view#3");
    d.idle(3000);
    assertEquals(SeasonPlayerActivity.class, d.top().getClass());
    assertEquals("[Harbor Lights - S01E03 - Low Tide]", texts("tv_name").toString());
    // Positions are fixed-width mm:ss, so string order is time order here: at least 00:02 has
    // played.
    assertTrue(texts("tv_position").get(0).compareTo("00:02") >= 0);
  }

  @Test
  public void playEpisodeNextPreviousSubtitlesAndCast() throws Exception {
    details();
    d.step("click btn_watch");
    d.idle(3000);
    assertEquals("[Harbor Lights - S01E01 - Arrival]", texts("tv_name").toString());
    File subs = new File(d.app.getExternalFilesDir("movies_subs_lang1"), "episode_sub_0.vtt");
    // Starting an episode writes its subtitle file to the first-language directory.
    assertTrue(subs.length() > 0);
    d.step("click btn_next");
    assertEquals("[Harbor Lights - S01E02 - The Night Ferry]", texts("tv_name").toString());
    d.step("click btn_previous");
    assertEquals("[Harbor Lights - S01E01 - Arrival]", texts("tv_name").toString());
    d.back();
    d.idle(1000);
    d.step("click media_route_button");
    d.idle(1000);
    d.step("click btn_watch");
    d.idle(1000);
    assertEquals(MyExpandedController.class, d.top().getClass());
    // After the next and previous steps the cast load may carry either episode 30111 or 30112, so
    // the regex accepts both.
    assertTrue(CastContext.getSharedInstance(d.app).getSessionManager().getCurrentCastSession().getRemoteMediaClient()
        .getMediaInfo().getContentId().matches(".*/series/demo1/pass1/3011[12]\\.mp4"));
  }

  @Test
  public void seasonsShownInNumberOrder() throws Exception {
    // A copy of the stand-in data with one more series of twelve seasons (keys past "10").
    Path dir = Files.createTempDirectory("standin");
    // Copies only the plain files of the data directory into the temporary directory.
    for (File f : new File("stubs/standin/data").listFiles()) if (f.isFile()) Files.copy(f.toPath(), dir.resolve(f.getName()));
    JsonObject panel = JsonParser.parseString(Files.readString(dir.resolve("panel.json"))).getAsJsonObject();
    // Clones the fifth series as a base, then replaces its id, name and seasons.
    JsonObject twelve = panel.getAsJsonArray("series").get(4).getAsJsonObject().deepCopy();
    twelve.addProperty("series_id", 306);
    twelve.addProperty("name", "Twelve Tides");
    JsonArray seasons = new JsonArray();
    // Twelve seasons, each an array holding one episode title, which renders as "Twelve Tides -
    // S01E01 - Tide".
    for (int i = 0; i < 12; i++) seasons.add(JsonParser.parseString("[\"Tide\"]"));
    twelve.add("seasons", seasons);
    panel.getAsJsonArray("series").add(twelve);
    Files.writeString(dir.resolve("panel.json"), panel.toString());
    // The property must be set before series() so that the app loads the copied panel.
    System.setProperty("standin.data", dir.toString());
    series();
    d.step("click btn_search");
    d.step("type search_src_text Twelve");
    d.step("click root_view#1");
    d.idle(4000);
    assertEquals("[Season 1]", texts("btn_seasons").toString());
    assertEquals("[Twelve Tides - S01E01 - Tide]", texts("tv_name").subList(1, 2).toString());
    d.step("click btn_seasons");
    // Seasons come in number order; string order would put 10 and 11 right after 1.
    assertEquals("[Season 1, Season 2, Season 3]", texts("tv_name").subList(0, 3).toString());
  }

  @Test
  public void resumeEntrySavedAndReadBack() throws Exception {
    details();
    d.step("click btn_seasons");
    d.step("clicktext Season 2");
    d.step("click btn_watch");
    d.idle(7000);
    d.back();
    d.idle(1000);
    // The series resume entry is kept under the series id "301" as a string that
    // ResumeInfo.fromString parses.
    ResumeInfo saved = ResumeInfo.Companion.fromString(Prefs.Companion.getString(d.app, "301"));
    assertEquals("2", saved.getSeason_no());
    assertEquals("Harbor Lights - S02E01 - Return", saved.getEpisode_name());
    assertTrue(saved.getProgress() >= 3);
    // The per-episode position is kept under the episode name followed by the episode id, 30121.
    assertTrue(Prefs.Companion.getLong(d.app, "Harbor Lights - S02E01 - Return30121", 0L) >= 3);
    d.back();
    d.idle(500);
    d.step("click root_view#1");
    d.idle(4000);
    assertTrue(texts("btn_watch").get(0).startsWith("Watch series"));
    d.step("click btn_seasons");
    d.step("clicktext Season 2");
    // The button cuts the episode name short and shows the saved position in parentheses.
    assertTrue(texts("btn_watch").get(0).matches("Resume from Harbor Lights - S02E01 -  \\.\\.\\. \\(00:0\\d\\)"));
  }

  @Test
  public void autoNextAfterDelayAndBackAtEndOfList() throws Exception {
    details();
    // A 3-second delay before the next episode, so the countdown reads 3 or 2 depending on timing.
    Prefs.Companion.putDelaySecs(d.app, 3);
    d.step("click btn_seasons");
    d.step("clicktext Season 2");
    d.step("click btn_watch");
    d.idle(1000);
    forwardToEnd();
    assertTrue(texts("tv_seeking").get(0).matches("Next episode starts in [23] s"));
    d.idle(3000);
    assertEquals("[Harbor Lights - S02E02 - Storm Warning]", texts("tv_name").toString());
    forwardToEnd();
    d.idle(4000);
    // Past the season's last episode, the player shows "End of the list" and returns to the
    // details.
    assertEquals("End of the list", ShadowToast.getTextOfLatestToast());
    assertEquals(SeriesInfoActivity.class, d.top().getClass());
  }
}
