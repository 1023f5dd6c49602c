package com.briletra.catchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.briletra.home.StartAndPlaylistsTest;
import com.briletra.player.CatchupPlayerActivity;
import com.briletra.player.StreamExoPlayerActivity;
import com.briletra.repository.models.epg.CatchupStream;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import host.Device;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Catch-up and the catch-up players (StreamExoPlayerActivity) on the stand-in panel. */
@RunWith(RobolectricTestRunner.class)
public class CatchupJobsTest {

  /** Adds the demo playlist from the first start and waits on Home. */
  public static Device home() throws Exception {
    return StartAndPlaylistsTest.home();
  }

  /** The visible views of that id, in screen order. */
  static List<TextView> all(Device d, String id) {
    List<TextView> found = new ArrayList<>();
    try {
      for (int n = 1; ; n++) found.add((TextView) d.find(id + "#" + n));
    } catch (IllegalArgumentException end) {
      return found;
    }
  }

  static List<String> texts(List<TextView> views) {
    List<String> l = new ArrayList<>();
    for (TextView v : views) l.add(v.getText().toString());
    return l;
  }

  static Player player(Device d) {
    return ((PlayerView) d.find("player_view")).getPlayer();
  }

  static Device player(Class<?> activity, String title) throws Exception {
    Device d = new Device();
    String start = java.time.ZonedDateTime.now(ZoneOffset.UTC).minusHours(2)
        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-00"));
    String link = Device.server() + "/timeshift/demo1/pass1/60/" + start + "/101.ts";
    d.start(new Intent(d.app, activity).putExtras(new CatchupStream(title, link).toBundle()));
    return d;
  }

  /** The days, as the tabs name them, of the programmes the panel keeps for that many days back. */
  static List<String> archivedDays(int days) throws Exception {
    long now = System.currentTimeMillis() / 1000;
    List<String> l = new ArrayList<>();
    for (long st = (now - days * 86400L + 3599) / 3600 * 3600; st + 3600 <= now; st += 3600) {
      String day = Instant.ofEpochSecond(st).atOffset(ZoneOffset.UTC).toLocalDate().toString();
      String tab = new SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day));
      if (!l.contains(tab)) l.add(tab);
    }
    return l;
  }

  @Test
  public void catchupListsArchivedChannelsAndPlaysAPastProgrammeOfTheLastDay() throws Exception {
    Device d = home();
    d.step("click btn_catchup");
    d.idle(1000);
    // Only the categories with archived channels, "All" first
    assertEquals(Arrays.asList("Catch up", "All", "News", "Sports"), texts(all(d, "tv_name")));
    assertEquals(Arrays.asList("3", "2", "1"), texts(all(d, "tv_count")));
    d.step("clicktext All");
    d.idle(1000);
    assertEquals(Arrays.asList("All", "Alpha News", "Beta World News", "Gamma Sports"), texts(all(d, "tv_name")));
    d.step("clicktext Alpha News");
    d.idle(3000);
    // The screen turns: the day tabs and their programmes stay
    d.step("rotate");
    d.idle(1500);

    // One tab a day of the 3-day archive, the last day selected
    TabLayout tabs = (TabLayout) d.find("tab_layout");
    List<String> names = new ArrayList<>();
    for (int i = 0; i < tabs.getTabCount(); i++) names.add(tabs.getTabAt(i).getText().toString());
    assertEquals(archivedDays(3), names);
    assertEquals(tabs.getTabCount() - 1, tabs.getSelectedTabPosition());
    // The device draws a frame, so the pager's scroll to that day runs; its rows show plain titles
    d.png(new File("target/screens/catchup-programmes.png"));
    int width = d.top().getWindow().getDecorView().getWidth();
    List<TextView> onScreen = new ArrayList<>();
    for (TextView v : all(d, "tv_time")) {
      int[] at = new int[2];
      v.getLocationOnScreen(at);
      if (at[0] >= 0 && at[0] < width) onScreen.add(v);
    }
    TextView first = onScreen.get(0);
    assertEquals("00:00 - 01:00", first.getText().toString());
    List<String> titles = Arrays.asList("Alpha Morning Briefing", "World at Noon", "Alpha Business Hour", "Evening Headlines");
    for (String t : texts(all(d, "tv_name")).subList(1, all(d, "tv_name").size())) assertTrue(t, titles.contains(t));

    // Its first programme plays from the panel's timeshift URL
    ((View) first.getParent()).performClick();
    d.idle(2000);
    assertTrue(d.top() instanceof StreamExoPlayerActivity);
    String uri = player(d).getCurrentMediaItem().localConfiguration.uri.toString();
    LocalDate lastDay = Instant.ofEpochSecond(System.currentTimeMillis() / 1000 / 3600 * 3600 - 3600).atOffset(ZoneOffset.UTC).toLocalDate();
    assertEquals(Device.server() + "/timeshift/demo1/pass1/60/" + lastDay + ":00-00/101.ts", uri);
    assertEquals(200, ((HttpURLConnection) new URL(uri).openConnection()).getResponseCode());
    assertTrue(player(d).isPlaying());

    // Forward twice and back once: 10 s further on
    long before = player(d).getCurrentPosition();
    for (String s : new String[] {"click btn_forward", "click btn_forward", "click btn_rewind"}) d.step(s);
    long moved = player(d).getCurrentPosition() - before;
    assertTrue("moved " + moved, moved >= 10_000 && moved <= 12_000);
  }

  @Test
  public void streamPlayerKeepsItsOnePlayerWhenItComesBack() throws Exception {
    Device d = player(StreamExoPlayerActivity.class, "News");
    d.idle(1500);
    Player first = player(d);
    assertTrue(first.isPlaying());
    // Another screen over it stops it; back again, the same player plays on
    d.step("start com.briletra.multiscreen.ChooseMultiScreenActivity");
    assertFalse(first.getPlayWhenReady());
    d.back();
    d.idle(1000);
    assertSame(first, player(d));
    assertTrue(first.isPlaying());
    // A programme without a stream opens the player with no media
    d.start(new Intent(d.app, StreamExoPlayerActivity.class).putExtras(new CatchupStream("News", null).toBundle()));
    assertTrue(d.top() instanceof StreamExoPlayerActivity);
    assertEquals(null, player(d).getCurrentMediaItem());
  }

  @Test
  public void catchupPlayerPlaysSeeksAndPausesWhenStartedByIntent() throws Exception {
    Device d = player(CatchupPlayerActivity.class, "Evening Headlines");
    d.idle(2500);
    assertEquals("Evening Headlines", ((TextView) d.find("tv_name")).getText().toString());
    assertEquals("1:00:00", ((TextView) d.find("tv_duration")).getText().toString());
    int played = seconds(d);
    assertTrue("played " + played, played >= 1 && played <= 3);
    d.step("click btn_forward");
    assertTrue(seconds(d) - played >= 50 && seconds(d) - played <= 51);
    d.step("click btn_toggle");
    int paused = seconds(d);
    d.idle(2000);
    assertEquals(paused, seconds(d));
  }

  /** tv_position as seconds (it reads m:ss). */
  static int seconds(Device d) {
    String[] p = ((TextView) d.find("tv_position")).getText().toString().split(":");
    return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
  }
}
