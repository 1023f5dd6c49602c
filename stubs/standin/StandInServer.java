// Stand-in for the outside servers the app calls: one local HTTP server (JDK only) that answers for the
// Xtream-style IPTV panel, the DNS fallback list (refresh-host.example), the provider notice
// (notice-board.example), TMDB (api.themoviedb.org), the radio discovery and radio-browser paths
// (media-host.example), the subtitle server and api-sports (*.api-sports.io, see Sports.java).
// The app's RetrofitClient sends requests for outside hosts here with the header X-Original-Host;
// requests without it are for the panel. Data comes from small files in stubs/standin/data.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {
    private static final Map<Path, Object> CACHE = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;

    private StandInServer(HttpServer server, ExecutorService pool) {
        this.server = server;
        this.pool = pool;
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.createContext("/", StandInServer::handle);
        s.setExecutor(pool);
        s.start();
        return new StandInServer(s, pool);
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) {
        try {
            String host = ex.getRequestHeaders().getFirst("X-Original-Host");
            host = host == null ? "" : host.trim().toLowerCase(Locale.ROOT).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (host.isEmpty() || host.equals("127.0.0.1") || host.equals("localhost")) {
                if (path.startsWith("/json/") || path.startsWith("/radio/")) Radio.handle(ex, path, q);
                else if (path.startsWith("/subs/")) Subtitles.handle(ex, path, q);
                else if (path.equals("/speedtest")) speedTest(ex, q);
                else if (path.startsWith("/images/")) send(ex, 200, "image/png", png(path));
                else Panel.handle(ex, path, q);
            } else if (isSports(host)) {
                Sports.handle(ex, host, path, q);
            } else if (host.equals("refresh-host.example") && path.equals("/settings/get_dns.php")) {
                // The fallback panel list: every entry is this same server.
                json(ex, 200, java.util.List.of(Json.obj("name", url(ex))));
            } else if (host.equals("notice-board.example") && path.equals("/settings/get_notif.php")) {
                json(ex, 200, data("notice.json"));
            } else if (host.equals("api.themoviedb.org")) {
                Tmdb.handle(ex, path, q);
            } else if (host.equals("media-host.example")) {
                Radio.handle(ex, path, q);
            } else if (host.equals("203.0.113.10")) {
                Subtitles.handle(ex, path, q);
            } else {
                // Requests carrying X-Original-Host for any host not matched above get a JSON 404
                // from this server; they are never forwarded to that host.
                notFound(ex);
            }
        } catch (Throwable t) {
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Throwable ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** The single dispatch point for the api-sports hosts. */
    static boolean isSports(String host) {
        return host.equals("api-sports.io") || host.endsWith(".api-sports.io");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The base URL of this server as the client reached it. */
    static String url(HttpExchange ex) {
        return "http://127.0.0.1:" + ex.getLocalAddress().getPort();
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    /** The data directory: system property standin.data, else stubs/standin/data here or above. */
    static Path dataDir() {
        String p = System.getProperty("standin.data");
        if (p != null && !p.isEmpty()) return Paths.get(p);
        Path d = Paths.get("stubs/standin/data");
        if (Files.isDirectory(d)) return d;
        for (Path w = Paths.get("").toAbsolutePath(); w != null; w = w.getParent()) {
            Path c = w.resolve("stubs/standin/data");
            if (Files.isDirectory(c)) return c;
        }
        return d;
    }

    /** A parsed JSON data file (read once). */
    static Map<String, Object> data(String name) {
        return Json.map(CACHE.computeIfAbsent(dataDir().resolve(name).toAbsolutePath(), f -> {
            try {
                return Json.parse(Files.readString(f));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }));
    }

    /** Sends a body; {url} in text answers becomes this server's URL. HEAD gets the headers only. */
    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static void text(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.replace("{url}", url(ex)).getBytes(StandardCharsets.UTF_8));
    }

    static void json(HttpExchange ex, int code, Object value) throws IOException {
        text(ex, code, "application/json; charset=utf-8", Json.write(value));
    }

    static void notFound(HttpExchange ex) throws IOException {
        json(ex, 404, Json.obj("error", "not found"));
    }

    /** GET /speedtest?bytes=N: N bytes (at most 100 MB) for a download measurement. */
    private static void speedTest(HttpExchange ex, Map<String, String> q) throws IOException {
        long n = Math.max(0, Math.min(100_000_000L, Long.parseLong(q.getOrDefault("bytes", "1000000"))));
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(n));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, n == 0 ? -1 : n);
        byte[] chunk = new byte[65536];
        for (int k = 0; k < chunk.length; k++) chunk[k] = (byte) k;
        try (OutputStream os = ex.getResponseBody()) {
            for (long left = n; left > 0; left -= chunk.length) os.write(chunk, 0, (int) Math.min(left, chunk.length));
        }
    }

    /** A few bytes of media of the kind the extension names. */
    static byte[] media(String ext) {
        switch (ext) {
            case "ts": {
                byte[] b = new byte[188 * 8];
                for (int p = 0; p < b.length; p += 188) {
                    b[p] = 0x47; b[p + 1] = 0x1F; b[p + 2] = (byte) 0xFF; b[p + 3] = 0x10; // null packets
                    for (int k = 4; k < 188; k++) b[p + k] = (byte) 0xFF;
                }
                return b;
            }
            case "mp3": {
                byte[] b = new byte[417 * 4];
                for (int p = 0; p < b.length; p += 417) { // MPEG-1 layer III, 128 kbit/s, 44.1 kHz
                    b[p] = (byte) 0xFF; b[p + 1] = (byte) 0xFB; b[p + 2] = (byte) 0x90; b[p + 3] = 0x64;
                }
                return b;
            }
            default: { // an ISO base media file: ftyp box and an empty free box
                ByteBuffer b = ByteBuffer.allocate(32);
                b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                        .put("isomiso2".getBytes(StandardCharsets.US_ASCII)).putInt(8).put("free".getBytes(StandardCharsets.US_ASCII));
                return b.array();
            }
        }
    }

    static String mediaType(String ext) {
        switch (ext) {
            case "ts": return "video/mp2t";
            case "m3u8": return "application/vnd.apple.mpegurl";
            case "mkv": return "video/x-matroska";
            case "mp3": return "audio/mpeg";
            default: return "video/mp4";
        }
    }

    /** A 16x16 PNG in one colour taken from the path, so different images look different. */
    static byte[] png(String path) {
        int rgb = path.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[16 * (1 + 16 * 3)];
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++) {
                int o = y * 49 + 1 + x * 3;
                raw[o] = (byte) (rgb >> 16); raw[o + 1] = (byte) (rgb >> 8); raw[o + 2] = (byte) rgb;
            }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[1024];
        int zl = d.deflate(z);
        ByteBuffer b = ByteBuffer.allocate(8 + 25 + 12 + zl + 12);
        b.put(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(b, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(b, "IDAT", java.util.Arrays.copyOf(z, zl));
        chunk(b, "IEND", new byte[0]);
        return b.array();
    }

    private static void chunk(ByteBuffer b, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        b.putInt(data.length).put(t).put(data).putInt((int) crc.getValue());
    }
}
