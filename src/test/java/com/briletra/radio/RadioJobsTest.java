/*
 * Robolectric tests for the radio. radio() reaches Home, opens the country list and sets the
 * shared Device field d, so it must run before texts() and search(). Names are read back from the
 * screen text, the search uses the toolbar field, a country opens its stations and a station opens
 * RadioPlayerActivity, whose player is checked for its URL and play state.
 */
package com.briletra.radio;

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

/** Radio countries, stations of a country, search and playing a station. */
@RunWith(RobolectricTestRunner.class)
public class RadioJobsTest {
  Device d;

  /** Adds the demo playlist, reaches Home and opens the radio countries. */
  void radio() throws Exception {
    d = StartAndPlaylistsTest.home();
    d.step("click btn_radio");
    d.step("wait 2000");
  }

  List<String> texts(String id) {
    List<String> out = new ArrayList<>();
    // Keeps the text of each "  id: value" line; the cut of id.length() + 4 skips the two spaces,
    // the id and ": ".
    for (String line : d.screen().split("\n")) if (line.startsWith("  " + id + ": ")) out.add(line.substring(id.length() + 4));
    return out;
  }

  void search(String text) {
    d.step("click search_button");
    d.step("type search_src_text " + text);
    d.idle(1000);
  }

  @Test
  public void countriesStationsSearchAndPlay() throws Exception {
    radio();
    // Reaching the radio leaves BASE_URL set to the Device server.
    assertEquals(Device.server(), Prefs.Companion.getString(d.app, "BASE_URL"));
    // The first name is the list's header, and the countries follow it.
    assertEquals("[Radio, Brazil, Egypt, France, Germany]", texts("tv_name").toString());
    search("ger");
    assertEquals("[Radio, Germany]", texts("tv_name").toString());
    d.step("click root_view#1");
    d.idle(2000);
    assertEquals("[Germany, Berlin Jazz Cellar, Hamburg Harbour FM]", texts("tv_name").toString());
    search("harb");
    assertEquals("[Germany, Hamburg Harbour FM]", texts("tv_name").toString());
    d.step("click root_view#1");
    d.idle(1000);
    RadioPlayerActivity player = (RadioPlayerActivity) d.top();
    assertEquals("[Hamburg Harbour FM]", texts("tv_name").toString());
    // The station stream URL is built on the same server, with the station number as the file
    // name.
    assertEquals(Device.server() + "/radio/2.mp3", player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    assertTrue(player.player.isPlaying());
    d.step("click btn_toggle");
    assertTrue(!player.player.isPlaying());
  }

  @Test
  public void stationsAreThoseOfTheChosenCountry() throws Exception {
    radio();
    // root_view#3 is the third country, France, in the order Brazil, Egypt, France.
    d.step("click root_view#3");
    d.idle(2000);
    assertEquals("[France, Lyon Info Continue, Paris Chanson]", texts("tv_name").toString());
  }
}
