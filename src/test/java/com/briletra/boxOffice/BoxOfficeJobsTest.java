/*
 * These Robolectric tests drive the box office screens through a host Device. Each test starts at
 * Home with the demo playlist and opens the box office. It then picks lists and titles by position
 * with root_view#n and reads view texts back from the device's screen dump. They also check the
 * box_type preference, which is "movie" or "tv" for the title that was opened.
 */
package com.briletra.boxOffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.briletra.common.Prefs;
import com.briletra.home.StartAndPlaylistsTest;
import host.Device;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TMDB box office lists and one title's details. */
@RunWith(RobolectricTestRunner.class)
public class BoxOfficeJobsTest {
  /**
   * Set by boxOffice, so title and texts must only run after it.
   */
  Device d;

  /** Adds the demo playlist, reaches Home and opens the box office. */
  void boxOffice() throws Exception {
    d = StartAndPlaylistsTest.home();
    d.step("click btn_box_office");
  }

  /** Opens the n-th list, then its i-th title's details. */
  void title(int list, int i) {
    d.step("click root_view#" + list);
    d.idle(2000);
    d.step("click root_view#" + i);
    d.idle(3000);
  }

  List<String> texts(String id) {
    List<String> out = new ArrayList<>();
    // A matching dump line reads two spaces, the id, then ": ". The substring skips id.length() +
    // 4 characters, so "  tv_name: Harbor Lights" gives "Harbor Lights".
    for (String line : d.screen().split("\n")) if (line.startsWith("  " + id + ": ")) out.add(line.substring(id.length() + 4));
    return out;
  }

  @Test
  public void sevenListsEachCellWithTitleAndVote() throws Exception {
    boxOffice();
    assertEquals("[Box office, Popular movies, Top rated movies, Popular TV shows, Top rated TV shows, Trending now, "
        + "In cinema now, Upcoming]", texts("tv_name").toString());
    d.step("click root_view#2");
    d.idle(2000);
    // On a list page, btn_back carries the list's name, which confirms that the second list
    // opened.
    assertEquals("[Top rated movies]", texts("btn_back").toString());
    assertEquals("Quiet Lanterns", texts("tv_name").get(0));
    assertEquals("8.1", texts("tv_rating").get(0));
  }

  @Test
  public void movieDetailsWithGenresCastAndVideos() throws Exception {
    boxOffice();
    title(1, 1);
    assertEquals("movie", Prefs.Companion.getString(d.app, "box_type"));
    assertEquals("[Lost Signal Season, Elias Moor, Ada Bell, Trailer]", texts("tv_name").toString());
    // The trailing comma is part of the expected genre text.
    assertEquals("[Mystery,Thriller,]", texts("tv_genre").toString());
    assertEquals("[2025-01-17]", texts("tv_release_date").toString());
    // 6,240,000 ms is at least an hour, so formatMillis gives the hour form, 1:44:00.
    assertEquals("[1:44:00]", texts("tv_duration").toString());
    assertEquals("[Videos]", texts("tv_videos_title").toString());
  }

  @Test
  public void trendingTitleChoosesMovieOrTvByItsName() throws Exception {
    boxOffice();
    title(5, 3);
    assertEquals("tv", Prefs.Companion.getString(d.app, "box_type"));
    assertEquals("[Harbor Lights, Hattie Crane, Elias Moor, Trailer]", texts("tv_name").toString());
    assertEquals("[2022-03-01]", texts("tv_release_date").toString());
    d.step("back");
    // Back on the trending list, the first title is a movie, so box_type switches back to "movie".
    d.step("click root_view#1");
    d.idle(3000);
    assertEquals("movie", Prefs.Companion.getString(d.app, "box_type"));
    assertEquals("Lost Signal Season", texts("tv_name").get(0));
  }
}
