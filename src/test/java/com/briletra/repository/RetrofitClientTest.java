/*
 * Tests the RetrofitClient singleton over real HTTP. One test runs a JDK HttpServer on a free
 * local port and checks how the "briletra.standin" system property reroutes requests to outside
 * hosts. The other stores a user, builds each kind of stream URL for that user, compares it with
 * its expected form and fetches it from the Device server.
 */
package com.briletra.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import com.briletra.common.Prefs;
import com.briletra.repository.models.LiveTvStream;
import com.briletra.repository.models.ProfileUser;
import com.briletra.repository.models.epg.Epg_listings;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import host.Device;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
  final RetrofitClient client = RetrofitClient.INSTANCE;

  @Test
  public void standInSettingSendsOutsideHostsToTheLocalServerOnly() throws Exception {
    List<String> seen = new ArrayList<>();
    // Port 0 picks a free port; the handler records each request's path and its X-Original-Host
    // header, then answers 200 with the 2-byte body "ok".
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", ex -> {
      seen.add(ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("X-Original-Host"));
      ex.sendResponseHeaders(200, 2);
      try (OutputStream out = ex.getResponseBody()) {
        out.write("ok".getBytes());
      }
    });
    server.start();
    String local = "http://127.0.0.1:" + server.getAddress().getPort();
    // Keeps the property's previous value so the finally block can restore it or clear it.
    String before = System.getProperty("briletra.standin");
    try {
      System.setProperty("briletra.standin", local);
      // With the property set, a call to an outside host lands on the local server, and the
      // original host name travels in X-Original-Host.
      assertEquals("ok", client.api().getString("https://api.themoviedb.org/3/movie/7?language=en").execute().body());
      // A URL that already points at the local address goes out unchanged and carries no
      // X-Original-Host, which is recorded as "null".
      client.api().getString(local + "/player_api.php").execute();
      assertEquals(Arrays.asList("/3/movie/7?language=en api.themoviedb.org", "/player_api.php null"), seen);
      // Unset, an outside host is called as written (here one that can't be reached)
      System.clearProperty("briletra.standin");
      try {
        client.api().getString("http://outside.invalid/3/movie/7").execute();
        fail("reached " + seen);
      } catch (IOException expected) {
      }
      // The failed call added nothing to seen, so it never reached the local server.
      assertEquals(2, seen.size());
    } finally {
      if (before == null) System.clearProperty("briletra.standin");
      else System.setProperty("briletra.standin", before);
      server.stop(0);
    }
  }

  @Test
  public void streamUrlsTakeThePanelsForms() throws Exception {
    String host = Device.server();
    Context app = RuntimeEnvironment.getApplication();
    ProfileUser user = new ProfileUser(1, "Demo", host, "demo1", "pass1", false);
    Prefs.Companion.putCurrentUser(app, user);
    // The programme starts on the whole hour two hours back and lasts 3600 s, so it lies entirely
    // in the past.
    Instant start = Instant.now().truncatedTo(ChronoUnit.HOURS).minus(2, ChronoUnit.HOURS);
    String text = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(start);
    // Time-shift URLs carry the start in UTC as yyyy-MM-dd:HH-mm, together with 60, which matches
    // the 3600 s listing.
    String shift = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm").withZone(ZoneOffset.UTC).format(start);
    Epg_listings listing = new Epg_listings("1", "", "", text, "", start.getEpochSecond(), start.getEpochSecond() + 3600, 1);
    LiveTvStream channel = new Gson().fromJson("{\"stream_id\":101,\"name\":\"Alpha News\"}", LiveTvStream.class);
    // Keys are the built URLs and values the expected ones; the order is kept, so the checks run
    // in the order the URLs were put in.
    Map<String, String> urls = new LinkedHashMap<>();
    urls.put(client.getLiveStreamTS(user, "101"), host + "/live/demo1/pass1/101.ts");
    urls.put(client.getLiveStreamM3U8(user, "101"), host + "/live/demo1/pass1/101.m3u8");
    urls.put(client.getMovieStream(user, "201", "mp4"), host + "/movie/demo1/pass1/201.mp4");
    urls.put(client.getEpisodeStream(user, "30111", "mp4"), host + "/series/demo1/pass1/30111.mp4");
    urls.put(client.getTimeShiftStream(app, channel, listing), host + "/timeshift/demo1/pass1/60/" + shift + "/101.ts");
    for (Map.Entry<String, String> e : urls.entrySet()) {
      assertEquals(e.getValue(), e.getKey());
      // Each URL must also answer HTTP 200 from the server, not only match its expected text.
      try (Response r = client.getClient().newCall(new Request.Builder().url(e.getKey()).build()).execute()) {
        assertEquals(e.getKey(), 200, r.code());
      }
    }
  }
}
