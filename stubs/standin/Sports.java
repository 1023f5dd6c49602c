// Stand-in for api-sports (hosts ending in api-sports.io): the paths the sports guide calls on
// v3.football, the games-by-date hosts (v1.baseball, v1.basketball, v1.handball, v1.hockey, v1.rugby,
// v1.volleyball, v2.nba, v1.american-football) and v1.formula-1. No API key is asked for. Answers are
// worked out from data/sports-football.json, sports-games.json, sports-formula.json and the request:
// games fall on the date asked; the football season of the current year runs around today (a match of
// each league is always in play) and earlier seasons are over; tables and player figures are counted
// from the finished matches; every score, minute and statistic is derived from the ids (no randomness
// between runs). Times are UTC.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SplittableRandom;
import java.util.function.Predicate;

import static standin.Json.list;
import static standin.Json.map;
import static standin.Json.num;
import static standin.Json.obj;
import static standin.Json.str;

final class Sports {
    /** Players per page of /players. */
    private static final int PAGE = 5;
    /** Minutes between the kick-offs of today's in-play matches: the first is always in play. */
    private static final long WINDOW = 105;

    private Sports() {}

    static void handle(HttpExchange ex, String host, String path, Map<String, String> q) throws IOException {
        String sport = host.replaceFirst("^v\\d+\\.", "").replaceFirst("\\.api-sports\\.io$", "");
        List<Object> out;
        long[] paging = {1, 1};
        try {
            if (sport.equals("football")) out = football(path, q, paging);
            else if (sport.equals("formula-1")) out = formula(path, q);
            else if (StandInServer.data("sports-games.json").containsKey(sport) && path.equals("/games")) out = games(sport, q);
            else out = null;
        } catch (DateTimeParseException e) {
            reply(ex, path, q, List.of("The Date field must contain a valid date. Format: YYYY-MM-DD."), List.of(), paging);
            return;
        }
        if (out == null) StandInServer.notFound(ex);
        else reply(ex, path, q, List.of(), out, paging);
    }

    /** The api-sports envelope; parameters is an empty array when nothing was asked, as the service sends it. */
    private static void reply(HttpExchange ex, String path, Map<String, String> q, List<Object> errors, List<Object> items,
                              long[] paging) throws IOException {
        StandInServer.json(ex, 200, obj("get", path.substring(1), "parameters", q.isEmpty() ? List.of() : q, "errors", errors,
                "results", items.size(), "paging", obj("current", paging[0], "total", paging[1]), "response", items));
    }

    // ---- helpers ----

    private static long now() { return StandInServer.now(); }

    private static LocalDate today() { return LocalDate.now(ZoneOffset.UTC); }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private static String iso(long t) { return Instant.ofEpochSecond(t).atOffset(ZoneOffset.UTC).format(ISO); }

    private static String image(String kind, Object id) { return "{url}/images/sports/" + kind + "/" + id + ".png"; }

    /** A value in [0, n) fixed by the seed. */
    private static int pick(long seed, int n) { return new SplittableRandom(seed).nextInt(n); }

    private static List<Map<String, Object>> items(Map<String, Object> d, String key) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : list(d.get(key))) l.add(map(o));
        return l;
    }

    private static boolean has(Map<String, String> q, String k) { return q.get(k) != null && !q.get(k).isEmpty(); }

    private static boolean is(Map<String, String> q, String k, Object v) { return !has(q, k) || q.get(k).equalsIgnoreCase(String.valueOf(v)); }

    private static boolean contains(Map<String, String> q, String k, String v) {
        return !has(q, k) || v.toLowerCase(Locale.ROOT).contains(q.get(k).toLowerCase(Locale.ROOT));
    }

    private static <T> List<Object> filter(List<T> l, Predicate<T> p) {
        List<Object> out = new ArrayList<>();
        for (T t : l) if (p.test(t)) out.add(t);
        return out;
    }

    /** The same object with every number and text leaf set to null (a score not played yet). */
    @SuppressWarnings("unchecked")
    private static Object blank(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> m.put(k, blank(v)));
            return m;
        }
        return null;
    }

    // ---- games by date: baseball, basketball, handball, hockey, rugby, volleyball, nba, american-football ----

    private static List<Object> games(String sport, Map<String, String> q) {
        Map<String, Object> d = map(StandInServer.data("sports-games.json").get(sport));
        LocalDate date = has(q, "date") ? LocalDate.parse(q.get("date")) : today();
        Map<String, Object> c = map(d.get("country"));
        Map<String, Object> country = obj("id", c.get("id"), "name", c.get("name"), "code", c.get("code"),
                "flag", image("flags", str(c, "code").toLowerCase(Locale.ROOT)));
        Map<String, Object> teamNames = map(d.get("teams"));
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> games = items(d, "games");
        for (int i = 0; i < games.size(); i++) {
            Map<String, Object> g = games.get(i);
            Map<String, Object> l = null;
            for (Map<String, Object> x : items(d, "leagues")) if (num(x, "id") == num(g, "league")) l = x;
            long ts = date.atTime(LocalTime.parse(str(g, "time"))).toEpochSecond(ZoneOffset.UTC);
            boolean started = ts <= now(), over = ts + 3 * 3600 <= now();
            // Only NS, LIVE and FT are ever given in this stub, while api-sports reports
            // sport-specific phases (quarters, periods, halftime and so on) with a running timer.
            Map<String, Object> status = !started ? obj("long", "Not Started", "short", "NS", "timer", null)
                    : over ? obj("long", "Finished", "short", "FT", "timer", null) : obj("long", "In Play", "short", "LIVE", "timer", null);
            Map<String, Object> home = obj("id", g.get("home"), "name", teamNames.get(str(g, "home")), "logo", image(sport, g.get("home")));
            Map<String, Object> away = obj("id", g.get("away"), "name", teamNames.get(str(g, "away")), "logo", image(sport, g.get("away")));
            Map<String, Object> game = obj("id", date.toEpochDay() * 100 + i + 1, "date", iso(ts), "time", g.get("time"),
                    "timestamp", ts, "timezone", "UTC", "stage", null, "week", null, "status", status, "country", country,
                    "league", obj("id", l.get("id"), "name", l.get("name"), "type", l.get("type"), "logo", image(sport + "-leagues", l.get("id")),
                            "season", (long) date.getYear()),
                    "teams", obj("home", home, "away", away),
                    "scores", started ? g.get("scores") : blank(g.get("scores")),
                    "periods", started ? g.get("periods") : blank(g.get("periods")), "events", started);
            if (is(q, "league", l.get("id")) && is(q, "season", date.getYear()) && is(q, "id", game.get("id"))
                    && (!has(q, "team") || is(q, "team", g.get("home")) || is(q, "team", g.get("away")))) out.add(game);
        }
        return out;
    }

    // ---- Formula 1 ----

    private static List<Object> formula(String path, Map<String, String> q) {
        Map<String, Object> d = StandInServer.data("sports-formula.json");
        List<Map<String, Object>> circuits = items(d, "circuits");
        if (path.equals("/circuits")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : circuits) {
                Map<String, Object> comp = map(c.get("competition"));
                if (is(q, "id", c.get("id")) && is(q, "competition", comp.get("id")) && contains(q, "search", str(c, "name"))) {
                    Map<String, Object> m = new LinkedHashMap<>(c);
                    m.put("image", image("circuits", c.get("id")));
                    out.add(m);
                }
            }
            return out;
        }
        if (!path.equals("/races")) return null;
        long season = has(q, "season") ? Long.parseLong(q.get("season")) : today().getYear();
        // One race weekend a fortnight from the first Sunday of March, in the order of the data.
        LocalDate first = LocalDate.of((int) season, 3, 1).with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        List<Object> drivers = list(d.get("drivers"));
        List<Object> out = new ArrayList<>();
        for (int r = 0; r < circuits.size(); r++) {
            Map<String, Object> c = circuits.get(r);
            Map<String, Object> comp = map(c.get("competition"));
            // Only a qualifying session and a race are made per weekend in this stub, whereas the
            // Formula 1 API also lists the practice sessions and, for some weekends, sprint
            // sessions.
            for (String type : new String[]{"Qualifying", "Race"}) {
                boolean race = type.equals("Race");
                long ts = first.plusDays(14L * r - (race ? 0 : 1)).atStartOfDay().toEpochSecond(ZoneOffset.UTC) + (race ? 14 : 15) * 3600;
                long id = season * 100 + r * 2 + (race ? 2 : 1);
                boolean done = ts + 2 * 3600 <= now();
                Map<String, Object> m = obj("id", id, "competition", comp,
                        "circuit", obj("id", c.get("id"), "name", c.get("name"), "image", image("circuits", c.get("id"))),
                        "season", season, "type", type, "laps", obj("current", null, "total", race ? c.get("laps") : null),
                        "fastest_lap", obj("driver", obj("id", done ? drivers.get(pick(id, drivers.size())) : null),
                                "time", done ? String.format("1:%02d.%03d", 18 + pick(id, 12), pick(id + 1, 1000)) : null),
                        "distance", race ? c.get("race_distance") : null, "timezone", "UTC", "date", iso(ts), "weather", null,
                        "status", done ? "Completed" : "Scheduled");
                if (is(q, "competition", comp.get("id")) && is(q, "type", type) && is(q, "id", id) && is(q, "circuit", c.get("id"))) out.add(m);
            }
        }
        return out;
    }

    // ---- football ----

    private static Map<String, Object> fd() { return StandInServer.data("sports-football.json"); }

    private static int currentSeason() { return today().getYear(); }

    private static Map<String, Object> byId(String key, Object id) {
        for (Map<String, Object> m : items(fd(), key)) if (str(m, "id").equals(String.valueOf(id))) return m;
        return null;
    }

    private static Map<String, Object> flagOf(String country) {
        for (Map<String, Object> c : items(fd(), "countries"))
            if (str(c, "name").equals(country))
                return obj("name", c.get("name"), "code", c.get("code"),
                        "flag", c.get("code") == null ? null : image("flags", str(c, "code").toLowerCase(Locale.ROOT)));
        return obj("name", country, "code", null, "flag", null);
    }

    private static Map<String, Object> team(Map<String, Object> t) {
        return obj("id", t.get("id"), "name", t.get("name"), "logo", image("teams", t.get("id")));
    }

    private static Map<String, Object> league(Map<String, Object> l, long season) {
        return obj("id", l.get("id"), "name", l.get("name"), "country", l.get("country"), "logo", image("leagues", l.get("id")),
                "flag", flagOf(str(l, "country")).get("flag"), "season", season);
    }

    private static List<Map<String, Object>> teamsOf(Object league) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : items(fd(), "teams")) if (str(t, "league").equals(String.valueOf(league))) l.add(t);
        return l;
    }

    private static List<Map<String, Object>> playersOf(Object team) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : items(fd(), "players")) if (str(p, "team").equals(String.valueOf(team))) l.add(p);
        return l;
    }

    private static String name(Map<String, Object> p) { return str(p, "firstname").charAt(0) + ". " + str(p, "lastname"); }

    /** A match as the service lists it, with its events up to the minute reached; "_" keys are for this class only. */
    private static Map<String, Object> fixture(Map<String, Object> lg, long season, int round, int idx, Map<String, Object> home,
                                               Map<String, Object> away, long kickoff) {
        long id = num(lg, "id") * 100000 + season % 100 * 1000 + round * 10L + idx;
        long minutes = Math.floorDiv(now() - kickoff, 60);
        long elapsed = minutes < 0 ? -1 : minutes < 45 ? minutes : minutes < 60 ? 45 : minutes < WINDOW ? minutes - 15 : 90;
        String[] st = minutes < 0 ? new String[]{"Not Started", "NS"} : minutes < 45 ? new String[]{"First Half", "1H"}
                : minutes < 60 ? new String[]{"Halftime", "HT"} : minutes < WINDOW ? new String[]{"Second Half", "2H"}
                : new String[]{"Match Finished", "FT"};
        // The whole match: goals from the ids, each with a minute, scorer and assist; a yellow card a side,
        // now and then a red one.
        List<Map<String, Object>> all = new ArrayList<>();
        List<Map<String, Object>> sides = List.of(home, away);
        for (int s = 0; s < 2; s++) {
            List<Map<String, Object>> field = new ArrayList<>();
            for (Map<String, Object> p : playersOf(sides.get(s).get("id"))) if (!str(p, "pos").equals("G")) field.add(p);
            int goals = pick(id * 2 + s, s == 0 ? 4 : 3);
            for (int g = 0; g < goals + 2; g++) {
                long seed = id * 100 + s * 10 + g;
                Map<String, Object> p = field.get(Math.min(field.size() - 1, pick(seed, field.size() + 1)));
                boolean goal = g < goals;
                Map<String, Object> other = field.size() > 1 ? field.get((field.indexOf(p) + 1) % field.size()) : null;
                // Only goals and cards are made in this stub, whereas api-sports also lists
                // substitutions and VAR decisions among the events.
                if (!goal && g == goals + 1 && (s == 0 || pick(id, 3) != 0)) continue;
                all.add(obj("time", obj("elapsed", 1 + pick(seed + 7, 90), "extra", null), "team", team(sides.get(s)),
                        "player", obj("id", p.get("id"), "name", name(p)),
                        "assist", goal && other != null ? obj("id", other.get("id"), "name", name(other)) : obj("id", null, "name", null),
                        "type", goal ? "Goal" : "Card", "detail", goal ? "Normal Goal" : g == goals ? "Yellow Card" : "Red Card", "comments", null));
            }
        }
        all.sort(Comparator.comparingLong(e -> num(map(e.get("time")), "elapsed")));
        List<Object> events = new ArrayList<>();
        long[] goals = new long[2], half = new long[2];
        for (Map<String, Object> e : all) {
            long at = num(map(e.get("time")), "elapsed");
            if (at > elapsed) continue;
            events.add(e);
            if (str(e, "type").equals("Goal")) {
                int s = map(e.get("team")).get("id").equals(home.get("id")) ? 0 : 1;
                goals[s]++;
                if (at <= 45) half[s]++;
            }
        }
        boolean started = minutes >= 0, ft = minutes >= WINDOW;
        Map<String, Object> none = obj("home", null, "away", null);
        Map<String, Object> score = obj("home", started ? goals[0] : null, "away", started ? goals[1] : null);
        Map<String, Object> h = team(home), a = team(away);
        h.put("winner", ft ? (goals[0] == goals[1] ? null : goals[0] > goals[1]) : null);
        a.put("winner", ft ? (goals[0] == goals[1] ? null : goals[1] > goals[0]) : null);
        // The referee is the same fixed name for every match in this stub, where api-sports gives
        // each match's own referee or null.
        return obj("fixture", obj("id", id, "referee", "M. Turner", "timezone", "UTC", "date", iso(kickoff), "timestamp", kickoff,
                        "periods", obj("first", started ? kickoff : null, "second", minutes >= 60 ? kickoff + 3600 : null),
                        "venue", obj("id", home.get("id"), "name", home.get("venue"), "city", home.get("city")),
                        "status", obj("long", st[0], "short", st[1], "elapsed", started ? elapsed : null)),
                "league", withRound(league(lg, season), round),
                "teams", obj("home", h, "away", a), "goals", score,
                "score", obj("halftime", minutes >= 45 ? obj("home", half[0], "away", half[1]) : none,
                        "fulltime", ft ? score : none, "extratime", none, "penalty", none),
                "events", events);
    }

    private static Map<String, Object> withRound(Map<String, Object> l, int round) {
        l.put("round", "Regular Season - " + round);
        return l;
    }

    /**
     * Every match of the leagues and seasons served: a double round robin, weekly. The current season's
     * rounds run from three weeks ago to two weeks ahead, today's kick-offs set so that one match of each
     * league is in play; the earlier seasons start on the first of September.
     */
    private static List<Map<String, Object>> fixtures() {
        List<Map<String, Object>> out = new ArrayList<>();
        long window = WINDOW * 60, start = Math.floorDiv(now(), window) * window;
        for (Map<String, Object> lg : items(fd(), "leagues")) {
            List<Map<String, Object>> t = teamsOf(lg.get("id"));
            int n = t.size(), rounds = 2 * (n - 1);
            for (int season : seasons()) {
                for (int r = 0; r < rounds; r++) {
                    LocalDate day = season == currentSeason() ? today().plusWeeks(r - rounds / 2) : LocalDate.of(season, 9, 1).plusWeeks(r);
                    int k = r % (n - 1);
                    for (int i = 0; i < n / 2; i++) {
                        int x = i == 0 ? 0 : 1 + (k + i - 1) % (n - 1), y = 1 + (k + n - 2 - i) % (n - 1);
                        boolean swap = (r >= n - 1) != (k % 2 == 1);
                        long kickoff = day.equals(today()) ? start - i * window / 2
                                : day.atStartOfDay().toEpochSecond(ZoneOffset.UTC) + (15 * 60 + 150L * i) * 60;
                        out.add(fixture(lg, season, r + 1, i, t.get(swap ? y : x), t.get(swap ? x : y), kickoff));
                    }
                }
            }
        }
        out.sort(Comparator.comparingLong(f -> num(map(f.get("fixture")), "timestamp")));
        return out;
    }

    private static List<Integer> seasons() { return List.of(currentSeason() - 2, currentSeason() - 1, currentSeason()); }

    private static long id(Map<String, Object> f, String part, String key) { return num(map(f.get(part)), key); }

    private static long teamId(Map<String, Object> f, String side) { return num(map(map(f.get("teams")).get(side)), "id"); }

    private static String status(Map<String, Object> f) { return str(map(map(f.get("fixture")).get("status")), "short"); }

    private static List<Map<String, Object>> finished(Object league, long season) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> f : fixtures())
            if (String.valueOf(id(f, "league", "id")).equals(String.valueOf(league)) && id(f, "league", "season") == season
                    && status(f).equals("FT")) l.add(f);
        return l;
    }

    private static List<Object> football(String path, Map<String, String> q, long[] paging) {
        long season = has(q, "season") ? Long.parseLong(q.get("season")) : currentSeason();
        switch (path) {
            case "/countries":
            {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : items(fd(), "countries"))
                    if (is(q, "name", c.get("name")) && contains(q, "search", str(c, "name")) && is(q, "code", c.get("code")))
                        out.add(flagOf(str(c, "name")));
                return out;
            }
            case "/leagues/seasons":
                return new ArrayList<>(seasons());
            case "/leagues": {
                List<Object> out = new ArrayList<>();
                if (has(q, "season") && !seasons().contains((int) season)) return out;
                for (Map<String, Object> l : items(fd(), "leagues")) {
                    if (!is(q, "id", l.get("id")) || !is(q, "country", l.get("country")) || !contains(q, "search", str(l, "name"))) continue;
                    List<Object> ss = new ArrayList<>();
                    for (int s : seasons()) {
                        if (has(q, "season") && s != season) continue;
                        ss.add(obj("year", s, "start", s + "-08-01", "end", (s + 1) + "-05-31", "current", s == currentSeason(),
                                "coverage", obj("fixtures", obj("events", true, "lineups", true, "statistics_fixtures", true,
                                        "statistics_players", true), "standings", true, "players", true, "top_scorers", true,
                                        "top_assists", true, "top_cards", true)));
                    }
                    out.add(obj("league", obj("id", l.get("id"), "name", l.get("name"), "type", l.get("type"), "logo", image("leagues", l.get("id"))),
                            "country", flagOf(str(l, "country")), "seasons", ss));
                }
                return out;
            }
            case "/standings":
                return has(q, "league") ? standings(q.get("league"), season) : new ArrayList<>();
            case "/fixtures":
                // Asking by id gives the same short fixture here, whereas api-sports adds the
                // lineups, statistics and player figures to a fixture fetched by id.
                return filter(fixtures(), f -> is(q, "id", id(f, "fixture", "id")) && is(q, "league", id(f, "league", "id"))
                        && (!has(q, "season") || id(f, "league", "season") == season)
                        && (!has(q, "date") || iso(id(f, "fixture", "timestamp")).startsWith(LocalDate.parse(q.get("date")).toString()))
                        && (!has(q, "team") || is(q, "team", teamId(f, "home")) || is(q, "team", teamId(f, "away")))
                        && (!has(q, "live") || List.of("1H", "HT", "2H").contains(status(f)) && (q.get("live").equals("all")
                            || List.of(q.get("live").split("-")).contains(String.valueOf(id(f, "league", "id"))))));
            case "/fixtures/statistics":
            case "/fixtures/lineups": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> f : fixtures())
                    if (is(q, "fixture", id(f, "fixture", "id")) && has(q, "fixture") && !status(f).equals("NS"))
                        for (String side : new String[]{"home", "away"})
                            out.add(path.endsWith("lineups") ? lineup(teamId(f, side)) : statistics(f, side));
                return out;
            }
            case "/players":
                return players(q, season, paging);
            case "/players/topscorers":
                return top(q, season, "goals", "assists");
            case "/players/topassists":
                return top(q, season, "assists", "goals");
            case "/players/topredcards":
                return top(q, season, "red", "yellow");
            default:
                return null;
        }
    }

    private static List<Object> standings(String league, long season) {
        Map<String, Object> lg = byId("leagues", league);
        if (lg == null || !seasons().contains((int) season)) return new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>(), done = finished(league, season);
        for (Map<String, Object> t : teamsOf(league)) {
            long[][] rec = new long[3][5]; // all, home, away: played, win, draw, lose, for; against apart
            long[] against = new long[3];
            StringBuilder form = new StringBuilder();
            for (Map<String, Object> f : done) {
                long hid = teamId(f, "home"), aid = teamId(f, "away");
                if (hid != num(t, "id") && aid != num(t, "id")) continue;
                int side = hid == num(t, "id") ? 1 : 2;
                long gf = id(f, "goals", side == 1 ? "home" : "away"), ga = id(f, "goals", side == 1 ? "away" : "home");
                int res = gf > ga ? 1 : gf == ga ? 2 : 3;
                for (int k : new int[]{0, side}) {
                    rec[k][0]++;
                    rec[k][res]++;
                    rec[k][4] += gf;
                    against[k] += ga;
                }
                form.insert(0, "WDL".charAt(res - 1));
            }
            Map<String, Object> row = obj("rank", 0, "team", team(t), "points", rec[0][1] * 3 + rec[0][2], "goalsDiff", rec[0][4] - against[0],
                    "group", lg.get("name"), "form", form.length() > 5 ? form.substring(0, 5) : form.toString(), "status", "same",
                    "description", null);
            String[] keys = {"all", "home", "away"};
            for (int k = 0; k < 3; k++)
                row.put(keys[k], obj("played", rec[k][0], "win", rec[k][1], "draw", rec[k][2], "lose", rec[k][3],
                        "goals", obj("for", rec[k][4], "against", against[k])));
            row.put("update", iso(now()));
            rows.add(row);
        }
        rows.sort(Comparator.<Map<String, Object>>comparingLong(r -> -num(r, "points")).thenComparingLong(r -> -num(r, "goalsDiff"))
                .thenComparingLong(r -> -num(map(map(r.get("all")).get("goals")), "for")).thenComparing(r -> str(map(r.get("team")), "name")));
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("rank", i + 1);
        Map<String, Object> l = league(lg, season);
        l.put("standings", List.of(rows));
        return new ArrayList<>(List.of(obj("league", l)));
    }

    /** Goals, assists, cards and appearances of one player over the finished matches of a league season. */
    private static Map<String, Long> tally(Map<String, Object> p, List<Map<String, Object>> done) {
        Map<String, Long> m = new LinkedHashMap<>(Map.of("apps", 0L, "goals", 0L, "assists", 0L, "yellow", 0L, "red", 0L, "conceded", 0L));
        for (Map<String, Object> f : done) {
            boolean home = teamId(f, "home") == num(p, "team");
            if (!home && teamId(f, "away") != num(p, "team")) continue;
            m.merge("apps", 1L, Long::sum);
            if (str(p, "pos").equals("G")) m.merge("conceded", id(f, "goals", home ? "away" : "home"), Long::sum);
            for (Object o : list(f.get("events"))) {
                Map<String, Object> e = map(o);
                String detail = str(e, "detail");
                if (str(map(e.get("player")), "id").equals(str(p, "id")))
                    m.merge(detail.equals("Normal Goal") ? "goals" : detail.equals("Yellow Card") ? "yellow" : "red", 1L, Long::sum);
                if (str(map(e.get("assist")), "id").equals(str(p, "id"))) m.merge("assists", 1L, Long::sum);
            }
        }
        return m;
    }

    private static final Map<String, String> POSITIONS = Map.of("G", "Goalkeeper", "D", "Defender", "M", "Midfielder", "F", "Attacker");

    /** A player with his figures for the league season, as /players and the top lists answer. */
    private static Map<String, Object> playerEntry(Map<String, Object> p, Map<String, Object> lg, long season, Map<String, Long> s) {
        Map<String, Object> t = byId("teams", p.get("team"));
        LocalDate born = LocalDate.parse(str(p, "born"));
        long pid = num(p, "id"), apps = s.get("apps"), shotsOn = s.get("goals") + pick(pid, 3) * apps / 2;
        boolean keeper = str(p, "pos").equals("G");
        Map<String, Object> player = obj("id", pid, "name", name(p), "firstname", p.get("firstname"), "lastname", p.get("lastname"),
                "age", (long) born.until(today()).getYears(), "birth", obj("date", born.toString(), "place", null, "country", p.get("nationality")),
                "nationality", p.get("nationality"), "height", (175 + pick(pid, 20)) + " cm", "weight", (68 + pick(pid, 15)) + " kg",
                "injured", false, "photo", image("players", pid));
        // Injured, captain, substitutes in and bench, yellowred and penalties scored and missed
        // are fixed values here, whereas api-sports counts them for each player.
        Map<String, Object> stat = obj("team", team(t), "league", league(lg, season),
                "games", obj("appearences", apps, "lineups", apps, "minutes", apps * 90, "number", null, "position", POSITIONS.get(str(p, "pos")),
                        "rating", apps == 0 ? null : String.format(Locale.ROOT, "%.6f", 6.5 + pick(pid, 20) / 10.0), "captain", false),
                "substitutes", obj("in", 0, "out", apps / 3, "bench", 0),
                "shots", obj("total", keeper ? null : shotsOn * 2 + pick(pid + 1, 3), "on", keeper ? null : shotsOn),
                "goals", obj("total", s.get("goals"), "conceded", s.get("conceded"), "assists", s.get("assists"), "saves", keeper ? apps * 3 : null),
                "passes", obj("total", apps * (30 + pick(pid, 30)), "key", keeper ? null : apps, "accuracy", 70 + pick(pid, 20)),
                "tackles", obj("total", apps * 2, "blocks", null, "interceptions", apps),
                "fouls", obj("drawn", apps, "committed", apps / 2 + s.get("yellow")),
                "cards", obj("yellow", s.get("yellow"), "yellowred", 0, "red", s.get("red")),
                "penalty", obj("won", null, "commited", null, "scored", 0, "missed", 0, "saved", keeper ? 0 : null));
        return obj("player", player, "statistics", List.of(stat));
    }

    private static List<Object> players(Map<String, String> q, long season, long[] paging) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> lg : items(fd(), "leagues")) {
            if (!is(q, "league", lg.get("id")) || !seasons().contains((int) season)) continue;
            List<Map<String, Object>> done = finished(lg.get("id"), season);
            for (Map<String, Object> t : teamsOf(lg.get("id")))
                for (Map<String, Object> p : playersOf(t.get("id")))
                    if (is(q, "id", p.get("id")) && is(q, "team", t.get("id")) && contains(q, "search", str(p, "lastname")))
                        all.add(playerEntry(p, lg, season, tally(p, done)));
        }
        long page = has(q, "page") ? Math.max(1, Long.parseLong(q.get("page"))) : 1;
        paging[0] = page;
        // Pages hold five players in this stub, while api-sports pages /players by 20.
        paging[1] = Math.max(1, (all.size() + PAGE - 1) / PAGE);
        int from = (int) Math.min(all.size(), (page - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** The players of a league season with at least one of the first figure, most first, then by the second. */
    private static List<Object> top(Map<String, String> q, long season, String first, String second) {
        Map<String, Object> lg = has(q, "league") ? byId("leagues", q.get("league")) : null;
        List<Object> out = new ArrayList<>();
        if (lg == null || !seasons().contains((int) season)) return out;
        List<Map<String, Object>> done = finished(lg.get("id"), season);
        List<Map<String, Long>> figures = new ArrayList<>();
        List<Map<String, Object>> ps = new ArrayList<>();
        for (Map<String, Object> t : teamsOf(lg.get("id")))
            for (Map<String, Object> p : playersOf(t.get("id"))) {
                Map<String, Long> s = tally(p, done);
                if (s.get(first) > 0) {
                    figures.add(s);
                    ps.add(p);
                }
            }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < ps.size(); i++) order.add(i);
        order.sort(Comparator.<Integer>comparingLong(i -> -figures.get(i).get(first)).thenComparingLong(i -> -figures.get(i).get(second))
                .thenComparing(i -> str(ps.get(i), "lastname")));
        // Every player with at least one of the first figure is returned in this stub, while
        // api-sports caps the top lists at 20 players.
        for (int i : order) out.add(playerEntry(ps.get(i), lg, season, figures.get(i)));
        return out;
    }

    private static Map<String, Object> statistics(Map<String, Object> f, String side) {
        Map<String, Object> t = map(map(f.get("teams")).get(side));
        long fid = id(f, "fixture", "id"), s = side.equals("home") ? 0 : 1, goals = id(f, "goals", side);
        long elapsed = num(map(map(f.get("fixture")).get("status")), "elapsed");
        long yellow = 0, red = 0;
        for (Object o : list(f.get("events"))) {
            Map<String, Object> e = map(o);
            if (!str(map(e.get("team")), "id").equals(str(t, "id"))) continue;
            if (str(e, "detail").equals("Yellow Card")) yellow++;
            if (str(e, "detail").equals("Red Card")) red++;
        }
        long possession = 40 + pick(fid, 21);
        if (s == 1) possession = 100 - possession;
        long on = goals + pick(fid * 3 + s, 4) * elapsed / 90, off = pick(fid * 5 + s, 7) * elapsed / 90;
        long passes = (300 + pick(fid * 7 + s, 300)) * elapsed / 90;
        List<Object> list = new ArrayList<>();
        // Only these ten statistic types are given in this stub; api-sports lists more per team,
        // such as offsides, goalkeeper saves, accurate passes and shots inside or outside the box.
        Object[] kv = {"Shots on Goal", on, "Shots off Goal", off, "Total Shots", on + off, "Fouls", pick(fid * 11 + s, 15) * elapsed / 90,
                "Corner Kicks", pick(fid * 13 + s, 9) * elapsed / 90, "Ball Possession", possession + "%",
                "Yellow Cards", yellow == 0 ? null : yellow, "Red Cards", red == 0 ? null : red,
                "Total passes", passes, "Passes %", (70 + pick(fid * 17 + s, 21)) + "%"};
        for (int k = 0; k < kv.length; k += 2) list.add(obj("type", kv[k], "value", kv[k + 1]));
        return obj("team", team(byId("teams", t.get("id"))), "statistics", list);
    }

    private static Map<String, Object> lineup(Object teamId) {
        Map<String, Object> t = byId("teams", teamId);
        List<Object> colors = list(t.get("colors"));
        List<Object> xi = new ArrayList<>();
        Map<String, Integer> lines = new LinkedHashMap<>();
        for (Map<String, Object> p : playersOf(teamId)) {
            String pos = str(p, "pos");
            int row = "GDMF".indexOf(pos) + 1;
            // Every player of the team goes into startXI with no bench in this stub, whereas
            // api-sports lists the eleven starters and the substitutes apart, with grids that
            // follow the formation.
            xi.add(obj("player", obj("id", p.get("id"), "name", name(p), "number", p.get("number"), "pos", pos,
                    "grid", row + ":" + lines.merge(pos, 1, Integer::sum))));
        }
        Map<String, Object> team = team(t);
        // The goalkeeper colours are one fixed set for every team here, while api-sports gives
        // each team's own.
        team.put("colors", obj("player", obj("primary", colors.get(0), "number", colors.get(1), "border", colors.get(0)),
                "goalkeeper", obj("primary", "222222", "number", "ffffff", "border", "222222")));
        return obj("team", team, "coach", obj("id", num(t, "id") * 10, "name", t.get("coach"), "photo", image("coaches", num(t, "id") * 10)),
                "formation", t.get("formation"), "startXI", xi, "substitutes", List.of());
    }
}
