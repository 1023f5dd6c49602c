/*
 * Tests the shared helpers that the screens use, under Robolectric: time-ago labels, the
 * recently-added window on the movie table, XMLTV parsing into the catchup table, connection
 * codes, duration and date formatting, adapter change notifications, and the chosen language. The
 * fields give every test one application context, one demo user and one DatabaseHandler. Database
 * calls are suspending Kotlin functions, and run drives each one to its end on the test thread.
 * Each test writes the preferences it depends on before it makes the call that reads them.
 */
package com.briletra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.briletra.common.Prefs;
import com.briletra.common.TimeAgo;
import com.briletra.home.AutoNotifyKt;
import com.briletra.home.SplashActivity;
import com.briletra.player.R;
import com.briletra.repository.models.MovieStream;
import com.briletra.repository.models.Programme;
import com.briletra.repository.models.ProfileUser;
import com.briletra.repository.sqlite.DatabaseHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.nio.charset.StandardCharsets;
import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The rules of the shared helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
  final Context app = RuntimeEnvironment.getApplication();
  /**
   * The catchup test reads its table by a name built from this user's name and password,
   * ta_demo1pass1_catchup.
   */
  final ProfileUser user = new ProfileUser(1, "Demo", "http://127.0.0.1:1", "demo1", "pass1", false);
  final DatabaseHandler db = new DatabaseHandler(app);
  /**
   * These are Kotlin companion objects, which Java reaches through their static Companion field.
   */
  final MyUtils.Companion utils = MyUtils.Companion;
  final Prefs.Companion prefs = Prefs.Companion;

  /** Runs a suspending DatabaseHandler call to its end. */
  static <T> T run(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
    // Java calls a suspend function in its compiled form, which takes a Continuation as its last
    // argument. The lambda passes in the coroutine's own continuation, and runBlocking blocks
    // until that call resumes with its result.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
  }

  /**
   * Fills the two no-argument callbacks that the insert calls take, by returning Unit.
   */
  static Unit none() {
    return Unit.INSTANCE;
  }

  @Test
  public void homeLabelsSayHowLongAgoAndNeverRefreshedGivesNothing() {
    long now = System.currentTimeMillis();
    // TimeAgo turns 300,000 ms ago into "5 minutes ago", and the string resource puts "Updated "
    // in front of it.
    assertEquals("Updated 5 minutes ago", app.getString(R.string.updated_10_mins_ago, TimeAgo.INSTANCE.get(now - 5 * 60_000L)));
    assertEquals("2 hours ago", TimeAgo.INSTANCE.get(now - 2 * 3_600_000L));
    // A time of -1 (never refreshed) gives null and not a label.
    assertNull(TimeAgo.INSTANCE.get(-1));
  }

  @Test
  public void recentlyAddedWindowIsInSecondsLikeThePanelsAddedColumn() throws Exception {
    // This is in seconds because the added values in the JSON below are epoch seconds.
    long now = System.currentTimeMillis() / 1000;
    // "72h" gives now minus 259,200 s. The delta of 2 allows for a clock second passing between
    // the two readings.
    assertEquals(now - 72 * 3600, utils.getUsableTime("72h"), 2);
    // Gives two movies whose added times are strings: one is 3,600 s old and one is 172,800 s (48
    // h) old.
    String json = "[{\"num\":1,\"name\":\"New\",\"stream_id\":1,\"added\":\"" + (now - 3600) + "\"},"
        + "{\"num\":2,\"name\":\"Old\",\"stream_id\":2,\"added\":\"" + (now - 48 * 3600) + "\"}]";
    ArrayList<MovieStream> movies = new Gson().fromJson(json, new TypeToken<ArrayList<MovieStream>>() {}.getType());
    run(c -> db.insertMovieStreams(user, movies, SharedRulesTest::none, SharedRulesTest::none, c));
    prefs.putRecentByTime(app, true);
    prefs.putRecentAddedTime(app, "24h");
    // With recent-by-time on and a 24 h window (86,400 s), only "New" falls inside it.
    ArrayList<MovieStream> recent = run(c -> db.getRecentMovieStreams(user, c));
    assertEquals(1, recent.size());
    assertEquals("New", recent.get(0).getName());
    assertEquals(1, (int) run(c -> db.getMoviesRecentCount(user, c)));
    prefs.putRecentAddedTime(app, "168h");
    // A 168 h window (604,800 s) holds both movies.
    assertEquals(2, (int) run(c -> db.getMoviesRecentCount(user, c)));
  }

  @Test
  public void xmltvProgrammesGoIntoTheCatchupTableOncePerChannelAndStart() throws Exception {
    // The &amp; entity should come out as "&". The second programme puts credits before its title
    // and has no desc. The channel, icon and category elements do not appear in the Programme
    // values.
    String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!DOCTYPE tv SYSTEM \"xmltv.dtd\">\n"
        + "<tv><channel id=\"alpha.news\"><display-name>Alpha</display-name><icon src=\"a.png\"/></channel>\n"
        + "<programme start=\"20240531120000 +0200\" stop=\"20240531130000 +0200\" channel=\"alpha.news\">"
        + "<title lang=\"en\">Noon &amp; News</title><category>News</category><desc lang=\"en\">At noon.</desc></programme>\n"
        + "<programme start=\"20240531130000 +0200\" stop=\"20240531140000 +0200\" channel=\"alpha.news\">"
        + "<credits><actor>A</actor></credits><title>Business</title></programme></tv>";
    ArrayList<Programme> list = new ProgrammeParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    assertEquals(Arrays.asList(
        new Programme("20240531120000 +0200", "20240531130000 +0200", "alpha.news", "Noon & News", "At noon."),
        new Programme("20240531130000 +0200", "20240531140000 +0200", "alpha.news", "Business", null)), list);
    run(c -> db.insertCatchup(user, list, SharedRulesTest::none, SharedRulesTest::none, c));
    // The same two programmes are inserted twice and the count must stay 2, so a repeated channel
    // and start adds no row.
    run(c -> db.insertCatchup(user, list, SharedRulesTest::none, SharedRulesTest::none, c));
    try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM ta_demo1pass1_catchup", null)) {
      cursor.moveToFirst();
      assertEquals(2, cursor.getInt(0));
    }
    // A single Programme is expected back, the noon one.
    assertEquals(list.get(0), run(c -> db.getCatchupProgrammes(user, c)));
  }

  @Test
  public void connectionCodes() {
    ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
    // Each pair is a connected network type and the code it should give. Mobile is 1, Wi-Fi 2,
    // Ethernet 3 and Bluetooth -2.
    int[][] cases = {{ConnectivityManager.TYPE_MOBILE, 1}, {ConnectivityManager.TYPE_WIFI, 2}, {ConnectivityManager.TYPE_ETHERNET, 3},
        {ConnectivityManager.TYPE_BLUETOOTH, -2}};
    for (int[] c : cases) {
      cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, c[0], 0, true, true));
      assertEquals(c[1], utils.checkConnection(app));
    }
    // A network that is there but disconnected gives -1, the same as having no active network at
    // all.
    cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
    assertEquals(-1, utils.checkConnection(app));
    cm.setActiveNetworkInfo(null);
    assertEquals(-1, utils.checkConnection(app));
  }

  @Test
  public void playerAndEpgTimes() {
    // Hours appear only when they are not zero, and without padding. For example, 65,000 ms is
    // 01:05 and 3,665,000 ms is 1:01:05.
    assertEquals("00:00 01:05 59:59 1:01:05", utils.formatMillis(0) + " " + utils.formatMillis(65_000) + " "
        + utils.formatMillis(3_599_000) + " " + utils.formatMillis(3_665_000));
    // The server's zone offset (ms) comes off and the user's time difference (hours) is added
    prefs.putDiff(app, 1);
    long start = 1_700_000_000_000L;
    // The offset is 7,200,000 ms (2 h) and the diff is 1 h, so the shown time is start − 2 h + 1
    // h, which is start − 1 h.
    assertEquals(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(start - 3_600_000L)),
        utils.getDate1(start, 7_200_000, "hh:mm a", app));
  }

  @Test
  public void autoNotifyTellsTheAdapterWhatChanged() {
    List<String> events = new ArrayList<>();
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @Override public int getItemCount() { return 0; }
      @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) { throw new UnsupportedOperationException(); }
      @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
    };
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onItemRangeInserted(int start, int count) { events.add("insert " + start + "+" + count); }
      @Override public void onItemRangeRemoved(int start, int count) { events.add("remove " + start + "+" + count); }
      @Override public void onItemRangeChanged(int start, int count, Object payload) { events.add("change " + start + "+" + count); }
      @Override public void onItemRangeMoved(int from, int to, int count) { events.add("move " + from + ">" + to); }
    });
    // Rows are "id:text"; the same id is the same item, other text is a changed content
    List<String> old = Arrays.asList("1:a", "2:b", "3:c");
    // Old ids 1,2,3 become 1,3,4. Id 2 is removed at position 1, id 3's text changed from c to c2,
    // and id 4 is inserted.
    AutoNotifyKt.autoNotify(adapter, old, Arrays.asList("1:a", "3:c2", "4:d"), (o, n) -> o.charAt(0) == n.charAt(0));
    assertEquals(new HashSet<>(Arrays.asList("insert 3+1", "change 2+1", "remove 1+1")), new HashSet<>(events));
    events.clear();
    // The new list is a different list object with equal rows, so it must give no notifications.
    AutoNotifyKt.autoNotify(adapter, old, new ArrayList<>(old), (o, n) -> Objects.equals(o, n));
    assertEquals(Collections.emptyList(), events);
  }

  @Test
  public void screensTakeTheChosenLanguage() {
    Locale before = Locale.getDefault();
    try {
      prefs.putLanguage(app, "ar");
      Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
      assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    } finally {
      // The default locale is put back whatever happens, so that a default changed by choosing
      // Arabic does not carry into later tests in the same JVM.
      Locale.setDefault(before);
    }
  }
}
