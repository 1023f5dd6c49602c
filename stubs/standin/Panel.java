// Stand-in for the Xtream-Codes-style IPTV panel (the host the user types): player_api.php (account info
// and the actions the app sends), xmltv.php, get.php and the stream paths (live, movie, series,
// timeshift). Answers come from data/panel.json and the current time (UTC); movie and series details
// are taken from the TMDB stand-in data through the items' tmdb ids.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Json.list;
import static standin.Json.map;
import static standin.Json.num;
import static standin.Json.obj;
import static standin.Json.str;

final class Panel {
    /** Every programme lasts one hour, aligned to the clock. */
    private static final long SLOT = 3600;
    private static final DateTimeFormatter TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss xx");
    private static final DateTimeFormatter SHIFT = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");

    private Panel() {}

    static Map<String, Object> d() { return StandInServer.data("panel.json"); }

    private static List<Map<String, Object>> items(String key) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : list(d().get(key))) l.add(map(o));
        return l;
    }

    private static Map<String, Object> find(String key, String idField, String id) {
        for (Map<String, Object> m : items(key)) if (str(m, idField).equals(id)) return m;
        return null;
    }

    static void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        switch (path) {
            case "/player_api.php": api(ex, q); break;
            case "/xmltv.php": xmltv(ex, q); break;
            case "/get.php": m3u(ex, q); break;
            default: stream(ex, path);
        }
    }

    // ---- accounts ----

    private static Map<String, Object> account(String user, String pass) {
        for (Map<String, Object> a : items("accounts"))
            if (str(a, "username").equals(user) && str(a, "password").equals(pass)) return a;
        return null;
    }

    private static long expDate(Map<String, Object> a) {
        return (StandInServer.now() / 86400 + num(a, "exp_days")) * 86400;
    }

    private static String status(Map<String, Object> a) {
        return expDate(a) <= StandInServer.now() ? "Expired" : str(a, "status");
    }

    /** The account, if the credentials match one that is active and not expired. */
    private static Map<String, Object> active(String user, String pass) {
        Map<String, Object> a = account(user, pass);
        return a != null && status(a).equals("Active") ? a : null;
    }

    private static Map<String, Object> accountInfo(HttpExchange ex, Map<String, Object> a) {
        long now = StandInServer.now();
        Map<String, Object> user = obj("username", a.get("username"), "password", a.get("password"),
                "message", "Welcome to the stand-in panel", "auth", 1, "status", status(a),
                "exp_date", String.valueOf(expDate(a)), "is_trial", a.get("is_trial"), "active_cons", "0",
                "created_at", String.valueOf((now / 86400 - num(a, "created_days_ago")) * 86400),
                "max_connections", a.get("max_connections"), "allowed_output_formats", List.of("m3u8", "ts"));
        Map<String, Object> server = obj("url", "127.0.0.1", "port", String.valueOf(ex.getLocalAddress().getPort()),
                "https_port", "", "server_protocol", "http", "rtmp_port", "", "timezone", "UTC",
                "timestamp_now", now, "time_now", text(now), "process", true);
        return obj("user_info", user, "server_info", server);
    }

    // ---- player_api.php ----

    private static void api(HttpExchange ex, Map<String, String> q) throws IOException {
        Map<String, Object> a = account(q.get("username"), q.get("password"));
        String action = q.getOrDefault("action", "");
        if (a == null || !action.isEmpty() && active(q.get("username"), q.get("password")) == null) {
            // the account request of unknown credentials is refused (401), the app's "user not valid" path
            StandInServer.json(ex, a == null && action.isEmpty() ? 401 : 200, obj("user_info", obj("auth", 0)));
            return;
        }
        String cat = q.get("category_id");
        Object out;
        switch (action) {
            case "": out = accountInfo(ex, a); break;
            case "get_live_categories": out = categories("live_categories"); break;
            case "get_vod_categories": out = categories("vod_categories"); break;
            case "get_series_categories": out = categories("series_categories"); break;
            case "get_live_streams": out = streams("channels", cat, Panel::channel); break;
            case "get_vod_streams": out = streams("movies", cat, Panel::movie); break;
            case "get_series": out = streams("series", cat, Panel::series); break;
            case "get_vod_info": out = vodInfo(q.getOrDefault("vod_id", "")); break;
            case "get_series_info": out = seriesInfo(q.getOrDefault("series_id", "")); break;
            case "get_short_epg": out = shortEpg(q); break;
            case "get_simple_data_table": out = dataTable(q.getOrDefault("stream_id", "")); break;
            default: out = List.of();
        }
        StandInServer.json(ex, 200, out);
    }

    private static List<Object> categories(String key) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : items(key)) l.add(obj("category_id", c.get("category_id"), "category_name", c.get("category_name"), "parent_id", 0));
        return l;
    }

    private static List<Object> streams(String key, String cat, java.util.function.BiFunction<Map<String, Object>, Integer, Map<String, Object>> f) {
        List<Object> l = new ArrayList<>();
        List<Map<String, Object>> all = items(key);
        for (int k = 0; k < all.size(); k++)
            if (cat == null || cat.isEmpty() || str(all.get(k), "category_id").equals(cat)) l.add(f.apply(all.get(k), k + 1));
        return l;
    }

    private static long daysAgo(Map<String, Object> m, String field) {
        return StandInServer.now() / SLOT * SLOT - num(m, field) * 86400;
    }

    private static Map<String, Object> channel(Map<String, Object> c, int num) {
        return obj("num", num, "name", c.get("name"), "stream_type", "live", "stream_id", c.get("stream_id"),
                "stream_icon", "{url}/images/channel_" + c.get("stream_id") + ".png", "epg_channel_id", c.get("epg_channel_id"),
                "added", daysAgo(c, "added_days_ago"), "is_adult", "0", "category_id", c.get("category_id"), "custom_sid", "",
                "tv_archive", c.get("tv_archive"), "direct_source", "", "tv_archive_duration", c.get("tv_archive_duration"));
    }

    private static double rating(Map<String, Object> t) {
        return t == null ? 0 : ((Number) t.get("vote_average")).doubleValue();
    }

    private static List<Object> backdrops(String tmdb, String kind) {
        return List.of("{url}/images/" + tmdb + "_" + kind + "_backdrop_1.jpg", "{url}/images/" + tmdb + "_" + kind + "_backdrop_2.jpg");
    }

    private static Map<String, Object> movie(Map<String, Object> m, int num) {
        Map<String, Object> t = Tmdb.movie(str(m, "tmdb_id"));
        return obj("num", num, "name", m.get("name"), "stream_type", "movie", "stream_id", m.get("stream_id"),
                "stream_icon", "{url}/images/movie_" + m.get("stream_id") + ".png", "rating", String.valueOf(rating(t)),
                "rating_5based", rating(t) / 2, "tmdb", str(m, "tmdb_id"), "added", String.valueOf(daysAgo(m, "added_days_ago")),
                "is_adult", "0", "category_id", m.get("category_id"), "container_extension", m.get("container_extension"),
                "custom_sid", "", "direct_source", "");
    }

    private static Map<String, Object> series(Map<String, Object> s, int num) {
        Map<String, Object> t = Tmdb.tv(str(s, "tmdb_id"));
        return obj("num", num, "name", s.get("name"), "series_id", s.get("series_id"),
                "cover", "{url}/images/series_" + s.get("series_id") + ".png", "plot", str(t, "overview"),
                "cast", Tmdb.castNames(t), "director", Tmdb.personName(t.get("director")), "genre", Tmdb.genreNames(t),
                "releaseDate", str(t, "first_air_date"), "last_modified", String.valueOf(daysAgo(s, "modified_days_ago")),
                "rating", String.valueOf(rating(t)), "rating_5based", rating(t) / 2, "backdrop_path", backdrops(str(s, "tmdb_id"), "series"),
                "youtube_trailer", Tmdb.trailer(t), "episode_run_time", str(t, "episode_run_time"),
                "category_id", s.get("category_id"), "tmdb", str(s, "tmdb_id"));
    }

    private static String hms(long secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    private static Object vodInfo(String id) {
        Map<String, Object> m = find("movies", "stream_id", id);
        if (m == null) return List.of();
        Map<String, Object> t = Tmdb.movie(str(m, "tmdb_id"));
        long secs = num(t, "runtime") * 60;
        Map<String, Object> info = obj("tmdb_id", str(m, "tmdb_id"), "name", m.get("name"), "o_name", t.get("title"),
                "movie_image", "{url}/images/movie_" + id + ".png", "cover_big", "{url}/images/movie_" + id + ".png",
                "backdrop", backdrops(str(m, "tmdb_id"), "movie").get(0), "backdrop_path", backdrops(str(m, "tmdb_id"), "movie"),
                "youtube_trailer", Tmdb.trailer(t), "genre", Tmdb.genreNames(t), "plot", t.get("overview"),
                "cast", Tmdb.castNames(t), "director", Tmdb.personName(t.get("director")), "rating", String.valueOf(rating(t)),
                "releasedate", t.get("release_date"), "duration_secs", secs, "duration", hms(secs),
                "video", obj("codec_name", "h264", "width", 1920, "height", 1080),
                "audio", obj("codec_name", "aac", "channels", 2), "bitrate", 2500);
        Map<String, Object> data = obj("stream_id", m.get("stream_id"), "name", m.get("name"),
                "added", String.valueOf(daysAgo(m, "added_days_ago")), "category_id", m.get("category_id"),
                "container_extension", m.get("container_extension"), "custom_sid", "", "direct_source", "");
        return obj("info", info, "movie_data", data);
    }

    /** Episode ids are series_id * 100 + season * 10 + episode number, e.g. 30112. */
    private static String episodeId(Object seriesId, int season, int ep) {
        return String.valueOf(((Number) seriesId).longValue() * 100 + season * 10L + ep);
    }

    private static Object seriesInfo(String id) {
        Map<String, Object> s = find("series", "series_id", id);
        if (s == null) return List.of();
        Map<String, Object> t = Tmdb.tv(str(s, "tmdb_id"));
        LocalDate first = LocalDate.parse(str(t, "first_air_date"));
        long runtime = num(t, "episode_run_time") * 60;
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        List<Object> titles = list(s.get("seasons"));
        for (int n = 1; n <= titles.size(); n++) {
            LocalDate air = first.plusYears(n - 1);
            String cover = "{url}/images/series_" + id + "_s" + n + ".png";
            List<Object> eps = new ArrayList<>();
            List<Object> names = list(titles.get(n - 1));
            seasons.add(obj("air_date", air.toString(), "episode_count", names.size(), "id", num(t, "id") * 10 + n,
                    "name", "Season " + n, "overview", "Season " + n + " of " + s.get("name") + ".", "season_number", n,
                    "cover", cover, "cover_big", cover));
            for (int e = 1; e <= names.size(); e++) {
                String eid = episodeId(s.get("series_id"), n, e);
                Map<String, Object> info = obj("tmdb_id", num(t, "id"), "releasedate", air.plusWeeks(e - 1).toString(),
                        "plot", "Season " + n + ", episode " + e + " of " + s.get("name") + ": " + names.get(e - 1) + ".",
                        "duration_secs", runtime, "duration", hms(runtime), "movie_image", "{url}/images/episode_" + eid + ".png",
                        "bitrate", 1800, "rating", rating(t), "season", n);
                eps.add(obj("id", eid, "episode_num", e, "title", String.format("%s - S%02dE%02d - %s", s.get("name"), n, e, names.get(e - 1)),
                        "container_extension", s.get("container_extension"), "info", info, "custom_sid", "",
                        "added", String.valueOf(daysAgo(s, "modified_days_ago")), "season", n, "direct_source", ""));
            }
            episodes.put(String.valueOf(n), eps);
        }
        Map<String, Object> info = series(s, 0);
        info.remove("num");
        info.remove("series_id");
        return obj("seasons", seasons, "info", info, "episodes", episodes);
    }

    // ---- EPG ----

    private static String text(long t) { return Instant.ofEpochSecond(t).atOffset(ZoneOffset.UTC).format(TEXT); }

    private static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    private static String title(Map<String, Object> c, long start) {
        List<Object> shows = list(c.get("shows"));
        return String.valueOf(shows.get((int) ((start / SLOT) % shows.size())));
    }

    private static String desc(Map<String, Object> c, long start) {
        return title(c, start) + " on " + c.get("name") + ", edition " + (start / SLOT % 1000) + ".";
    }

    /** The programmes of a channel from the slot holding 'from' up to 'to' (at most 'limit'). */
    private static List<Object> listings(Map<String, Object> c, long from, long to, int limit, boolean table) {
        List<Object> l = new ArrayList<>();
        if (str(c, "epg_channel_id").isEmpty() || list(c.get("shows")).isEmpty()) return l;
        long now = StandInServer.now();
        long archiveFrom = now - num(c, "tv_archive_duration") * 86400;
        for (long st = from / SLOT * SLOT; st < to && l.size() < limit; st += SLOT) {
            Map<String, Object> e = obj("id", c.get("stream_id") + "" + st / SLOT, "epg_id", c.get("stream_id"),
                    "title", b64(title(c, st)), "lang", "en", "start", text(st), "end", text(st + SLOT),
                    "description", b64(desc(c, st)), "channel_id", c.get("epg_channel_id"),
                    "start_timestamp", String.valueOf(st), "stop_timestamp", String.valueOf(st + SLOT));
            if (table) {
                e.put("now_playing", st <= now && now < st + SLOT ? 1 : 0);
                e.put("has_archive", num(c, "tv_archive") == 1 && st + SLOT <= now && st >= archiveFrom ? 1 : 0);
            }
            l.add(e);
        }
        return l;
    }

    private static Object shortEpg(Map<String, String> q) {
        Map<String, Object> c = find("channels", "stream_id", q.getOrDefault("stream_id", ""));
        int limit = Integer.parseInt(q.getOrDefault("limit", "4"));
        long now = StandInServer.now();
        return obj("epg_listings", c == null ? List.of() : listings(c, now, Long.MAX_VALUE, limit, false));
    }

    /** The channel's programmes from the start of its archive (at least a day back) to a day ahead. */
    private static Object dataTable(String id) {
        Map<String, Object> c = find("channels", "stream_id", id);
        long now = StandInServer.now();
        if (c == null) return obj("epg_listings", List.of());
        long back = Math.max(1, num(c, "tv_archive_duration")) * 86400;
        return obj("epg_listings", listings(c, now - back, now + 86400, Integer.MAX_VALUE, true));
    }

    private static String xml(Object s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** xmltv.php: every channel and its programmes from a day back to a day ahead. */
    private static void xmltv(HttpExchange ex, Map<String, String> q) throws IOException {
        if (active(q.get("username"), q.get("password")) == null) {
            StandInServer.text(ex, 401, "text/plain", "unauthorized");
            return;
        }
        long now = StandInServer.now();
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n<tv generator-info-name=\"stand-in panel\">\n");
        for (Map<String, Object> c : items("channels")) {
            if (str(c, "epg_channel_id").isEmpty()) continue;
            b.append("  <channel id=\"").append(xml(c.get("epg_channel_id"))).append("\">\n    <display-name>").append(xml(c.get("name")))
                    .append("</display-name>\n    <icon src=\"{url}/images/channel_").append(c.get("stream_id")).append(".png\" />\n  </channel>\n");
        }
        for (Map<String, Object> c : items("channels")) {
            if (str(c, "epg_channel_id").isEmpty() || list(c.get("shows")).isEmpty()) continue;
            for (long st = (now - 86400) / SLOT * SLOT; st < now + 86400; st += SLOT) {
                b.append("  <programme start=\"").append(Instant.ofEpochSecond(st).atOffset(ZoneOffset.UTC).format(XMLTV))
                        .append("\" stop=\"").append(Instant.ofEpochSecond(st + SLOT).atOffset(ZoneOffset.UTC).format(XMLTV))
                        .append("\" channel=\"").append(xml(c.get("epg_channel_id"))).append("\">\n    <title lang=\"en\">")
                        .append(xml(title(c, st))).append("</title>\n    <desc lang=\"en\">").append(xml(desc(c, st)))
                        .append("</desc>\n  </programme>\n");
            }
        }
        StandInServer.text(ex, 200, "application/xml; charset=utf-8", b.append("</tv>\n").toString());
    }

    /** get.php: an M3U of the live channels; output=m3u8 (or hls) gives HLS links, else .ts. */
    private static void m3u(HttpExchange ex, Map<String, String> q) throws IOException {
        String u = q.get("username"), p = q.get("password");
        if (active(u, p) == null) {
            StandInServer.text(ex, 401, "text/plain", "unauthorized");
            return;
        }
        String ext = q.getOrDefault("output", "ts").matches("m3u8|hls") ? "m3u8" : "ts";
        boolean plus = q.getOrDefault("type", "m3u_plus").equals("m3u_plus");
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        for (Map<String, Object> c : items("channels")) {
            Map<String, Object> cat = find("live_categories", "category_id", str(c, "category_id"));
            b.append("#EXTINF:-1");
            if (plus) b.append(" tvg-id=\"").append(c.get("epg_channel_id")).append("\" tvg-name=\"").append(c.get("name"))
                    .append("\" tvg-logo=\"{url}/images/channel_").append(c.get("stream_id")).append(".png\" group-title=\"")
                    .append(cat == null ? "" : cat.get("category_name")).append('"');
            b.append(',').append(c.get("name")).append("\n{url}/live/").append(u).append('/').append(p).append('/')
                    .append(c.get("stream_id")).append('.').append(ext).append('\n');
        }
        StandInServer.text(ex, 200, "audio/x-mpegurl; charset=utf-8", b.toString());
    }

    // ---- streams ----

    /**
     * /live/U/P/ID.ts|.m3u8, /U/P/ID, /movie/U/P/ID.ext, /series/U/P/ID.ext and
     * /timeshift/U/P/MINUTES/yyyy-MM-dd:HH-mm/ID.ts (start in UTC, the panel's time zone).
     */
    private static void stream(HttpExchange ex, String path) throws IOException {
        String[] s = path.split("/");
        boolean shortLive = s.length == 4 && !s[3].contains(".");
        String kind = shortLive ? "live" : s.length > 1 ? s[1] : "";
        int n = kind.equals("timeshift") ? 7 : 5;
        if (!shortLive && (s.length != n || !List.of("live", "movie", "series", "timeshift").contains(kind))) {
            StandInServer.notFound(ex);
            return;
        }
        int o = shortLive ? 1 : 2;
        if (active(s[o], s[o + 1]) == null) {
            StandInServer.text(ex, 403, "text/plain", "forbidden");
            return;
        }
        String last = s[s.length - 1];
        String id = last.contains(".") ? last.substring(0, last.lastIndexOf('.')) : last;
        String ext = last.contains(".") ? last.substring(last.lastIndexOf('.') + 1) : "ts";
        boolean found;
        switch (kind) {
            case "live": found = find("channels", "stream_id", id) != null && ext.matches("ts|m3u8"); break;
            case "movie": found = find("movies", "stream_id", id) != null; break;
            case "series": found = episodeExists(id); break;
            default: found = inArchive(find("channels", "stream_id", id), s[4], s[5]) && ext.equals("ts");
        }
        if (!found) {
            StandInServer.notFound(ex);
        } else if (ext.equals("m3u8")) {
            long seq = StandInServer.now() / 10;
            StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n");
            for (long k = seq; k < seq + 3; k++) b.append("#EXTINF:10.0,\n").append(id).append(".ts?seg=").append(k).append('\n');
            StandInServer.text(ex, 200, StandInServer.mediaType("m3u8"), b.toString());
        } else {
            StandInServer.send(ex, 200, StandInServer.mediaType(ext), StandInServer.media(ext));
        }
    }

    private static boolean episodeExists(String id) {
        for (Map<String, Object> s : items("series")) {
            List<Object> seasons = list(s.get("seasons"));
            for (int n = 1; n <= seasons.size(); n++)
                for (int e = 1; e <= list(seasons.get(n - 1)).size(); e++)
                    if (episodeId(s.get("series_id"), n, e).equals(id)) return true;
        }
        return false;
    }

    private static boolean inArchive(Map<String, Object> c, String minutes, String start) {
        if (c == null || num(c, "tv_archive") != 1 || !minutes.matches("\\d+") || Long.parseLong(minutes) <= 0) return false;
        long t;
        try {
            t = LocalDateTime.parse(start, SHIFT).toEpochSecond(ZoneOffset.UTC);
        } catch (RuntimeException e) {
            return false;
        }
        long now = StandInServer.now();
        return t < now && t >= now - num(c, "tv_archive_duration") * 86400 - SLOT;
    }
}
