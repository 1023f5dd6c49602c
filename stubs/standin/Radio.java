// Stand-in for the radio servers: the radio server discovery (media-host.example/api/get_radio_server.php,
// answering with this server) and the radio-browser-style API on that server (/json/countries/,
// /json/stations/search) plus a few bytes of audio for each station's stream (/radio/ID.mp3).
// Answers come from data/radio.json.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Json.list;
import static standin.Json.map;
import static standin.Json.num;
import static standin.Json.obj;
import static standin.Json.str;

final class Radio {
    private Radio() {}

    private static List<Map<String, Object>> stations(boolean hideBroken) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : list(StandInServer.data("radio.json").get("stations")))
            if (!hideBroken || num(map(o), "ok") == 1) l.add(map(o));
        return l;
    }

    static void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        boolean hide = q.getOrDefault("hidebroken", "false").equals("true");
        if (path.equals("/api/get_radio_server.php")) {
            StandInServer.json(ex, 200, obj("server", StandInServer.url(ex)));
        } else if (path.equals("/json/countries") || path.equals("/json/countries/")) {
            List<Object> out = new ArrayList<>();
            for (Object o : list(StandInServer.data("radio.json").get("countries"))) {
                Map<String, Object> c = map(o);
                long count = stations(hide).stream().filter(s -> str(s, "countrycode").equals(str(c, "iso_3166_1"))).count();
                if (count > 0) out.add(obj("name", c.get("name"), "iso_3166_1", c.get("iso_3166_1"), "stationcount", count));
            }
            out.sort(Comparator.comparing(c -> str(map(c), "name")));
            StandInServer.json(ex, 200, out);
        } else if (path.equals("/json/stations/search")) {
            search(ex, q, hide);
        } else if (path.matches("/radio/\\d+\\.mp3") && stations(false).stream()
                .anyMatch(s -> path.equals("/radio/" + str(s, "id") + ".mp3"))) {
            // Every listed station gets the same few bytes of mp3 from data here, not a live
            // stream as a real radio station serves.
            StandInServer.send(ex, 200, StandInServer.mediaType("mp3"), StandInServer.media("mp3"));
        } else {
            StandInServer.notFound(ex);
        }
    }

    /** Stations filtered by countrycode and name (substring), ordered, then offset and limit (-1 = all). */
    private static void search(HttpExchange ex, Map<String, String> q, boolean hide) throws IOException {
        String cc = q.getOrDefault("countrycode", "");
        String name = q.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> s : stations(hide))
            if ((cc.isEmpty() || str(s, "countrycode").equalsIgnoreCase(cc)) && str(s, "name").toLowerCase(Locale.ROOT).contains(name))
                found.add(s);
        Comparator<Map<String, Object>> c = q.getOrDefault("order", "name").equals("votes")
                ? Comparator.comparingLong(s -> num(s, "votes")) : Comparator.comparing(s -> str(s, "name").toLowerCase(Locale.ROOT));
        found.sort(q.getOrDefault("reverse", "false").equals("true") ? c.reversed() : c);
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "100000"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : found.subList(Math.min(offset, found.size()), found.size())) {
            if (limit >= 0 && out.size() >= limit) break;
            String id = str(s, "id");
            Map<String, Object> country = null;
            for (Object o : list(StandInServer.data("radio.json").get("countries")))
                if (str(map(o), "iso_3166_1").equals(str(s, "countrycode"))) country = map(o);
            // Both UUIDs are built from the numeric id, so changeuuid equals stationuuid in this
            // stub, whereas radio-browser gives every station its own random stationuuid and a
            // separate changeuuid.
            String uuid = String.format("00000000-0000-4000-8000-%012d", Long.parseLong(id));
            // The url_resolved, codec, bitrate, hls and empty homepage are the same fixed values
            // for every station in this stub, where radio-browser reports each station's own
            // values.
            out.add(obj("changeuuid", uuid, "stationuuid", uuid, "name", s.get("name"),
                    "url", "{url}/radio/" + id + ".mp3", "url_resolved", "{url}/radio/" + id + ".mp3",
                    "homepage", "", "favicon", "{url}/images/radio_" + id + ".png", "tags", s.get("tags"),
                    "country", country == null ? "" : country.get("name"), "countrycode", s.get("countrycode"),
                    "language", s.get("language"), "votes", s.get("votes"), "codec", "MP3", "bitrate", 128,
                    "hls", 0, "lastcheckok", s.get("ok")));
        }
        StandInServer.json(ex, 200, out);
    }
}
