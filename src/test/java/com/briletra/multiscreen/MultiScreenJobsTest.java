/*
 * Robolectric tests for the multiscreen grid and the beta live page, driven through a host Device
 * that starts from CatchupJobsTest.home(). The tiles are the PlayerViews player_view_1 to
 * player_view_4, and the tests read their players to check the stream URI and volume of each tile.
 * pick() fills an empty tile through the picker. The layout and each tile's channel are kept in
 * Prefs under "multi-layout" and "channel1".."channel4"; the restore tests either produce these
 * through the UI or write them directly before opening multiscreen.
 */
package com.briletra.multiscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.briletra.catchup.CatchupJobsTest;
import com.briletra.common.Prefs;
import com.briletra.liveTv.BetaChannelsActivity;
import com.briletra.player.R;
import com.briletra.repository.models.LiveTvStream;
import com.briletra.repository.sqlite.DatabaseHandler;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import host.Device;
import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Multiscreen and the live test page on the stand-in panel. */
@RunWith(RobolectricTestRunner.class)
public class MultiScreenJobsTest {
  final Prefs.Companion prefs = Prefs.Companion;

  static Player player(Device d, int tile) {
    return ((PlayerView) d.find("player_view_" + tile)).getPlayer();
  }

  static String playing(Device d, int tile) {
    Player p = player(d, tile);
    // Returns "" when the tile has no media item, so the endsWith checks fail instead of throwing.
    return p.getCurrentMediaItem() == null ? "" : p.getCurrentMediaItem().localConfiguration.uri.toString();
  }

  static String volumes(Device d) {
    StringBuilder b = new StringBuilder();
    // Joins the volumes of tiles 1 to 4 with spaces, for example "0.0 0.0 1.0 0.0" when only tile
    // 3 sounds.
    for (int t = 1; t <= 4; t++) b.append(player(d, t).getVolume()).append(t < 4 ? " " : "");
    return b.toString();
  }

  static String text(Device d, String id) {
    return ((TextView) d.find(id)).getText().toString();
  }

  static void pick(Device d, int tile, String category, String channel) {
    // Three taps, each followed by a 1000 ms idle: the tile opens the picker, then the category,
    // then the channel.
    d.step("tap player_view_" + tile);
    d.idle(1000);
    d.step("clicktext " + category);
    d.idle(1000);
    d.step("clicktext " + channel);
    d.idle(1000);
  }

  @Test
  public void tilesFromThePickerPlayOpenFullScreenAndComeBackOnTheNextVisit() throws Exception {
    Device d = CatchupJobsTest.home();
    d.step("click btn_multiscreen");
    d.step("click btn_multi_2");
    pick(d, 1, "News", "Alpha News");
    pick(d, 2, "All", "Gamma Sports");
    assertTrue(d.top() instanceof MultiScreenActivity);
    assertTrue(playing(d, 1).endsWith("/live/demo1/pass1/101.m3u8"));
    assertTrue(playing(d, 2).endsWith("/live/demo1/pass1/103.m3u8"));
    assertEquals(View.GONE, d.top().findViewById(R.id.iv_add_player1).getVisibility());
    assertEquals(View.GONE, d.top().findViewById(R.id.iv_add_player2).getVisibility());
    // After two picks in layout 2, both add icons are hidden and "multi-layout" holds 2.
    assertEquals(2L, prefs.getLong(d.app, "multi-layout", 0L));

    // The focused playing tile opens full screen with now/next and the options
    d.step("tap player_view_1");
    // The first tap focuses the tile; the second tap, on a focused tile that is playing, opens it
    // full screen.
    d.step("tap player_view_1");
    d.idle(2000);
    assertTrue(d.top() instanceof MultiScreenFullScreenActivity);
    assertEquals("1 - Alpha News", text(d, "tv_name"));
    assertTrue(text(d, "tv_now_name").startsWith("Now: "));
    assertTrue(text(d, "tv_next_name").startsWith("Next: "));
    d.step("click btn_track_options");
    assertEquals("Audio track", text(d, "btn_audio_track"));
    d.step("back");
    d.step("back");
    assertTrue(d.top() instanceof MultiScreenActivity);
    assertTrue(playing(d, 1).endsWith("/101.m3u8"));

    // Next visit: Home offers the saved layout and its channels
    d.step("back");
    d.step("click btn_multiscreen");
    // Because a layout is stored, the multiscreen button asks first instead of going straight to
    // the layouts.
    assertEquals("Restore the previously chosen layout and channels ?", text(d, "tv_title"));
    d.step("clicktext Yes");
    d.idle(1000);
    assertTrue(d.top() instanceof MultiScreenActivity);
    assertTrue(playing(d, 1).endsWith("/101.m3u8"));
    assertTrue(playing(d, 2).endsWith("/103.m3u8"));
    assertEquals(View.GONE, d.top().findViewById(R.id.iv_add_player1).getVisibility());
  }

  @Test
  public void restoredTilesStartMutedAndTheSoundFollowsTheFocusedTile() throws Exception {
    Device d = CatchupJobsTest.home();
    // Calls the suspend getLiveStreams from Java through runBlocking, passing it the continuation
    // c; the first four streams become the stored channels.
    ArrayList<LiveTvStream> all = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, c) -> new DatabaseHandler(d.app).getLiveStreams(prefs.getCurrentUser(d.app), "-30", c));
    prefs.put(d.app, "multi-layout", 1L);
    // Each tile's channel is stored as the stream's JSON under channel1..channel4.
    for (int t = 1; t <= 4; t++) prefs.put(d.app, "channel" + t, all.get(t - 1).toJsonString());

    // "No" goes to the layouts; "Yes" brings back layout 1 with its four channels, all silent
    d.step("click btn_multiscreen");
    d.step("clicktext No");
    assertTrue(d.top() instanceof ChooseMultiScreenActivity);
    d.step("back");
    d.step("click btn_multiscreen");
    d.step("clicktext Yes");
    d.idle(1000);
    for (int t = 1; t <= 4; t++) assertTrue(playing(d, t).endsWith("/" + all.get(t - 1).getStream_id() + ".m3u8"));
    // All restored tiles start at volume 0.
    assertEquals("0.0 0.0 0.0 0.0", volumes(d));

    // A tap on a playing tile focuses it, and only that one sounds; it stays on the tiles
    d.step("tap player_view_3");
    assertTrue(d.top() instanceof MultiScreenActivity);
    // Focus moves the volume to 1.0 on the tapped tile alone and sets every other tile to 0.0.
    assertEquals("0.0 0.0 1.0 0.0", volumes(d));
    d.step("tap player_view_1");
    assertEquals("1.0 0.0 0.0 0.0", volumes(d));
    assertTrue(d.top() instanceof MultiScreenActivity);
  }

  @Test
  public void betaChannelsPlaysItsTestStreamWhenStartedByIntent() throws Exception {
    Device d = new Device();
    // Starts the activity by intent without passing through Home; it must stay open and play the
    // URL returned by getStreamLink().
    d.step("start com.briletra.liveTv.BetaChannelsActivity");
    d.idle(1000);
    BetaChannelsActivity beta = (BetaChannelsActivity) d.top();
    assertFalse(beta.isFinishing());
    assertTrue(beta.getMediaPlayer().isPlaying());
    assertEquals(beta.getStreamLink(), beta.getMediaPlayer().getMedia().getUri().toString());
  }
}
