// Stand-in for TMDB (api.themoviedb.org, API v3): the 3/... paths the app calls (lists, movie and tv
// details, credits, videos, person and person images), answered from data/tmdb.json. Image paths are
// TMDB-style file paths; the images themselves are not served.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static standin.Json.list;
import static standin.Json.map;
import static standin.Json.num;
import static standin.Json.obj;
import static standin.Json.str;

final class Tmdb {
    private Tmdb() {}

    private static Map<String, Object> d() { return StandInServer.data("tmdb.json"); }

    private static Map<String, Object> find(String kind, String id) {
        for (Object o : list(d().get(kind))) {
            Map<String, Object> m = map(o);
            if (!id.isEmpty() && (str(m, "id").equals(id) || str(m, "imdb_id").equals(id))) return m;
        }
        return null;
    }

    /** A movie by TMDB id (or IMDb id, as TMDB also accepts), or null. */
    static Map<String, Object> movie(String id) { return find("movies", id); }

    static Map<String, Object> tv(String id) { return find("tv", id); }

    static String personName(Object id) {
        Map<String, Object> p = find("people", String.valueOf(id));
        return p == null ? "" : str(p, "name");
    }

    static String castNames(Map<String, Object> t) {
        return list(t.get("cast")).stream().map(c -> personName(list(c).get(0))).collect(Collectors.joining(", "));
    }

    static String genreNames(Map<String, Object> t) {
        return list(t.get("genres")).stream().map(String::valueOf).collect(Collectors.joining(", "));
    }

    /** The YouTube key of the first trailer, else of the first video. */
    static String trailer(Map<String, Object> t) {
        List<Object> v = list(t.get("videos"));
        for (Object o : v) if (str(map(o), "type").equals("Trailer")) return str(map(o), "key");
        return v.isEmpty() ? "" : str(map(v.get(0)), "key");
    }

    /**
     * Only the page query parameter is read here. No api_key or bearer token is checked, whereas
     * TMDB answers 401 to requests without valid credentials.
     */
    static void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String[] p = path.replaceFirst("^/+", "").split("/", -1);
        if (p.length < 3 || !p[0].equals("3")) { error(ex); return; }
        String kind = p[1];
        List<String> lists = List.of("popular", "top_rated", "now_playing", "upcoming");
        if (p.length == 3 && (kind.equals("movie") && lists.contains(p[2]) || kind.equals("tv") && lists.subList(0, 2).contains(p[2]))) {
            page(ex, q, entries(kind, p[2]));
        } else if (kind.equals("trending") && p.length == 4 && List.of("all", "movie", "tv").contains(p[2])) {
            List<Map<String, Object>> all = new ArrayList<>();
            for (String k : List.of("movie", "tv")) {
                if (p[2].equals("all") || p[2].equals(k)) for (Map<String, Object> m : entries(k, "popular")) { m.put("media_type", k); all.add(m); }
            }
            all.sort(Comparator.comparingDouble(m -> -((Number) m.get("popularity")).doubleValue()));
            page(ex, q, all);
        } else if ((kind.equals("movie") || kind.equals("tv")) && p.length <= 4) {
            Map<String, Object> t = kind.equals("movie") ? movie(p[2]) : tv(p[2]);
            if (t == null) error(ex);
            else if (p.length == 3) StandInServer.json(ex, 200, details(kind, t));
            else if (p[3].equals("credits")) StandInServer.json(ex, 200, credits(t));
            else if (p[3].equals("videos")) StandInServer.json(ex, 200, videos(t));
            else error(ex);
        } else if (kind.equals("person") && p.length <= 4 && find("people", p[2]) != null) {
            Map<String, Object> m = find("people", p[2]);
            if (p.length == 3) StandInServer.json(ex, 200, person(m));
            else if (p[3].equals("images")) StandInServer.json(ex, 200, images(m));
            else error(ex);
        } else {
            error(ex);
        }
    }

    private static void error(HttpExchange ex) throws IOException {
        StandInServer.json(ex, 404, obj("success", false, "status_code", 34,
                "status_message", "The resource you requested could not be found."));
    }

    /** The entries of one list, computed from the data and today's date. */
    private static List<Map<String, Object>> entries(String kind, String which) {
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(d().get(kind.equals("movie") ? "movies" : "tv"))) {
            Map<String, Object> m = map(o);
            boolean released = str(m, kind.equals("movie") ? "release_date" : "first_air_date").compareTo(today) <= 0;
            if (which.equals("upcoming") ? !released : released) out.add(item(kind, m));
        }
        Comparator<Map<String, Object>> c;
        switch (which) {
            case "top_rated": c = Comparator.comparingDouble(m -> -((Number) m.get("vote_average")).doubleValue()); break;
            case "now_playing": c = Comparator.comparing((Map<String, Object> m) -> str(m, "release_date")).reversed(); break;
            case "upcoming": c = Comparator.comparing(m -> str(m, "release_date")); break;
            default: c = Comparator.comparingDouble(m -> -((Number) m.get("popularity")).doubleValue());
        }
        out.sort(c);
        return out;
    }

    /**
     * Now-playing and upcoming pages carry no dates range object, which TMDB includes in those two
     * responses.
     */
    private static void page(HttpExchange ex, Map<String, String> q, List<Map<String, Object>> all) throws IOException {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int pages = Math.max(1, (all.size() + 19) / 20);
        List<Map<String, Object>> part = all.subList(Math.min(all.size(), (page - 1) * 20), Math.min(all.size(), page * 20));
        StandInServer.json(ex, 200, obj("page", page, "results", part, "total_pages", pages, "total_results", all.size()));
    }

    private static List<Object> genreIds(Map<String, Object> t) {
        Map<String, Object> g = map(d().get("genres"));
        return list(t.get("genres")).stream().map(g::get).collect(Collectors.toList());
    }

    private static Map<String, Object> item(String kind, Map<String, Object> t) {
        String id = str(t, "id");
        Map<String, Object> m = obj("adult", false, "backdrop_path", "/backdrop_" + id + ".jpg", "genre_ids", genreIds(t), "id", t.get("id"));
        if (kind.equals("movie")) {
            m.putAll(obj("original_language", "en", "original_title", t.get("title"), "overview", t.get("overview"),
                    "popularity", t.get("popularity"), "poster_path", "/poster_" + id + ".jpg", "release_date", t.get("release_date"),
                    "title", t.get("title"), "video", false));
        } else {
            m.putAll(obj("origin_country", List.of("US"), "original_language", "en", "original_name", t.get("name"),
                    "overview", t.get("overview"), "popularity", t.get("popularity"), "poster_path", "/poster_" + id + ".jpg",
                    "first_air_date", t.get("first_air_date"), "name", t.get("name")));
        }
        m.put("vote_average", t.get("vote_average"));
        m.put("vote_count", t.get("vote_count"));
        return m;
    }

    private static Map<String, Object> details(String kind, Map<String, Object> t) {
        Map<String, Object> m = item(kind, t);
        m.remove("genre_ids");
        Map<String, Object> g = map(d().get("genres"));
        m.put("genres", list(t.get("genres")).stream().map(n -> obj("id", g.get(n), "name", n)).collect(Collectors.toList()));
        // Homepage, companies, countries and languages, and the budget and revenue set below, are
        // fixed values for every title in this stub rather than per-title data.
        m.putAll(obj("homepage", "", "production_companies", List.of(), "production_countries", List.of(),
                "spoken_languages", List.of(obj("english_name", "English", "iso_639_1", "en", "name", "English")),
                "tagline", str(t, "tagline")));
        boolean released = str(m, kind.equals("movie") ? "release_date" : "first_air_date").compareTo(LocalDate.now(ZoneOffset.UTC).toString()) <= 0;
        if (kind.equals("movie")) {
            m.putAll(obj("belongs_to_collection", null, "budget", 0, "imdb_id", t.get("imdb_id"), "revenue", 0,
                    "runtime", t.get("runtime"), "status", released ? "Released" : "Post Production"));
        } else {
            int seasons = 0, episodes = 0;
            for (Object o : list(Panel.d().get("series"))) {
                if (num(map(o), "tmdb_id") != num(t, "id")) continue;
                for (Object s : list(map(o).get("seasons"))) { seasons++; episodes += list(s).size(); }
            }
            // TV details here lack the per-season seasons array that TMDB returns, and the counts
            // come from the series data rather than from TMDB's own season records.
            m.putAll(obj("episode_run_time", List.of(t.get("episode_run_time")), "number_of_seasons", seasons,
                    "number_of_episodes", episodes, "status", released ? "Returning Series" : "In Production", "type", "Scripted"));
        }
        return m;
    }

    private static Map<String, Object> credits(Map<String, Object> t) {
        List<Object> cast = new ArrayList<>();
        int order = 0;
        for (Object o : list(t.get("cast"))) {
            Map<String, Object> p = find("people", String.valueOf(list(o).get(0)));
            cast.add(obj("adult", false, "gender", p.get("gender"), "id", p.get("id"), "known_for_department", "Acting",
                    "name", p.get("name"), "original_name", p.get("name"), "popularity", 10.0 - order,
                    "profile_path", "/profile_" + p.get("id") + ".jpg", "character", list(o).get(1),
                    "credit_id", "credit" + t.get("id") + "x" + p.get("id"), "order", order++));
        }
        Map<String, Object> dir = find("people", str(t, "director"));
        List<Object> crew = dir == null ? List.of() : List.of(obj("adult", false, "gender", dir.get("gender"), "id", dir.get("id"),
                "known_for_department", "Directing", "name", dir.get("name"), "profile_path", "/profile_" + dir.get("id") + ".jpg",
                "department", "Directing", "job", "Director", "credit_id", "credit" + t.get("id") + "d"));
        return obj("id", t.get("id"), "cast", cast, "crew", crew);
    }

    private static Map<String, Object> videos(Map<String, Object> t) {
        List<Object> r = new ArrayList<>();
        for (Object o : list(t.get("videos"))) {
            Map<String, Object> v = map(o);
            // Language, region, size, the official flag and the publication time are the same for
            // every video in this stub.
            r.add(obj("iso_639_1", "en", "iso_3166_1", "US", "name", v.get("name"), "key", v.get("key"), "site", "YouTube",
                    "size", 1080, "type", v.get("type"), "official", true, "published_at", "2024-01-01T12:00:00.000Z", "id", "vid" + v.get("key")));
        }
        return obj("id", t.get("id"), "results", r);
    }

    private static Map<String, Object> person(Map<String, Object> p) {
        return obj("adult", false, "also_known_as", List.of(), "biography", p.get("biography"), "birthday", p.get("birthday"),
                "deathday", null, "gender", p.get("gender"), "homepage", null, "id", p.get("id"), "imdb_id", "nm9" + p.get("id"),
                "known_for_department", p.get("known_for_department"), "name", p.get("name"), "place_of_birth", p.get("place_of_birth"),
                "popularity", 12.5, "profile_path", "/profile_" + p.get("id") + ".jpg");
    }

    private static Map<String, Object> images(Map<String, Object> p) {
        List<Object> profiles = new ArrayList<>();
        for (int k = 1; k <= num(p, "images"); k++)
            profiles.add(obj("aspect_ratio", 0.667, "height", 1500, "iso_639_1", null, "file_path",
                    "/profile_" + p.get("id") + (k == 1 ? "" : "_" + k) + ".jpg", "vote_average", 5.0, "vote_count", 1, "width", 1000));
        return obj("id", p.get("id"), "profiles", profiles);
    }
}
