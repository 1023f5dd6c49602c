// Stand-in for api-sports (hosts ending in api-sports.io). Placeholder until the sports part is written:
// every request answers 404 in the api-sports error shape.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;

final class Sports {
    private Sports() {}

    static void handle(HttpExchange ex, String host, String path, Map<String, String> query) throws IOException {
        StandInServer.json(ex, 404, Json.obj("errors", List.of("not served yet"), "response", List.of()));
    }
}
