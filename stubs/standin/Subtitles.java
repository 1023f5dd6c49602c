// Stand-in for the subtitle server the movie player calls (subtitle.php, and the WebVTT files it lists).
// subtitle.php?language=L&user=U&tmdb_id=ID[&season=S&episode=E] lists the subtitles of data/subtitles.json
// for that title and language (L is a code such as "en" or the first three letters of the language
// name, such as "eng"); the files are served from data/subs/ at /subs/NAME.vtt on this server.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Json.list;
import static standin.Json.map;
import static standin.Json.obj;
import static standin.Json.str;

final class Subtitles {
    private Subtitles() {}

    static void handle(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.endsWith("/subtitle.php")) {
            String lang = q.getOrDefault("language", "").toLowerCase(Locale.ROOT);
            if (q.getOrDefault("user", "").isEmpty() || lang.isEmpty()) {
                StandInServer.json(ex, 400, obj("status", false, "language", lang, "paths", List.of()));
                return;
            }
            List<Object> paths = new ArrayList<>();
            for (Object o : list(StandInServer.data("subtitles.json").get("subtitles"))) {
                Map<String, Object> s = map(o);
                String name = str(s, "name").toLowerCase(Locale.ROOT);
                boolean langOk = lang.equals(str(s, "lang")) || name.length() >= 3 && lang.equals(name.substring(0, 3));
                if (langOk && str(s, "tmdb_id").equals(q.getOrDefault("tmdb_id", ""))
                        && str(s, "season").equals(q.getOrDefault("season", "")) && str(s, "episode").equals(q.getOrDefault("episode", "")))
                    paths.add(StandInServer.url(ex) + "/subs/" + str(s, "file"));
            }
            StandInServer.json(ex, 200, obj("status", !paths.isEmpty(), "language", lang, "paths", paths));
        } else if (path.matches("/subs/[\\w.-]+\\.vtt") && Files.isRegularFile(file(path))) {
            StandInServer.send(ex, 200, "text/vtt; charset=utf-8", Files.readAllBytes(file(path)));
        } else {
            StandInServer.notFound(ex);
        }
    }

    private static Path file(String path) {
        return StandInServer.dataDir().resolve("subs").resolve(path.substring("/subs/".length()));
    }
}
