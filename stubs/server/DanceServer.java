// Stand-in for the app's servers (dance lists, search, posters, ad switches, live data, media), for tests and the start command; serves from catalogue.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;

public final class DanceServer {
    public static final int PORT = 80;
    public static final Path CATALOGUE = Paths.get("stubs/server/catalogue.json");
    public static final Path MEDIA = Paths.get("stubs/server/media");

    public static class Dance {
        public int resid, typeid;
        public String resname, playtime, music, posterpicpath, typename, weburl, team;
        public String category, pinyin; // catalogue only, not sent
    }

    public static class Poster {
        public int ver, id;
        public String name, picpath;
    }

    public static class AdSwitch {
        public String name, access;
        public AdSwitch(String name, String access) { this.name = name; this.access = access; }
    }

    public static class LiveData {
        public String type, url;
        public LiveData(String type, String url) { this.type = type; this.url = url; }
    }

    private static class Catalogue {
        String dataBaseUrl;
        Map<String, Integer> videos = Map.of();
        List<Dance> dances = List.of();
        List<Poster> posters = List.of();
        List<AdSwitch> adSwitches = List.of();
        List<LiveData> liveData = List.of();
    }

    // State loaded from the catalogue; tests may change it directly.
    public static final List<Dance> dances = new CopyOnWriteArrayList<>();
    public static final List<Poster> posters = new CopyOnWriteArrayList<>();
    public static final List<AdSwitch> adSwitches = new CopyOnWriteArrayList<>();
    public static final List<LiveData> liveData = new CopyOnWriteArrayList<>();
    public static final Map<String, Integer> videos = new ConcurrentHashMap<>(); // file name -> size
    public static volatile String dataBaseUrl;
    public static volatile CountDownLatch videoGate;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService executor;
    private static boolean loaded;

    public static synchronized void start() {
        if (!loaded) reset();
        if (server != null) return;
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException e) {
            System.err.println("DanceServer: port " + PORT + " not available, assuming it is already served: " + e);
            return;
        }
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "DanceServer"); t.setDaemon(true); return t; });
        s.setExecutor(executor);
        s.createContext("/", DanceServer::handle);
        s.start();
        server = s;
        System.err.println("DanceServer: serving on 127.0.0.1:" + PORT);
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** Reloads all state from catalogue.json (undoes changes made by tests). */
    public static synchronized void reset() {
        Catalogue c;
        try (Reader r = Files.newBufferedReader(CATALOGUE, StandardCharsets.UTF_8)) {
            c = GSON.fromJson(r, Catalogue.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + CATALOGUE.toAbsolutePath(), e);
        }
        dances.clear(); dances.addAll(c.dances);
        posters.clear(); posters.addAll(c.posters);
        adSwitches.clear(); adSwitches.addAll(c.adSwitches);
        liveData.clear(); liveData.addAll(c.liveData);
        videos.clear(); videos.putAll(c.videos);
        dataBaseUrl = c.dataBaseUrl;
        videoGate = null;
        loaded = true;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath();
            String query = uri.getRawQuery();
            switch (path) {
                case "/getAll/index.php" -> list(ex, query, d -> true);
                case "/getMusic/index.php", "/getStudy/index.php", "/getNews/index.php" -> {
                    String cat = path.substring(4, path.indexOf('/', 1)).toLowerCase(Locale.ROOT);
                    list(ex, query, d -> cat.equals(d.category));
                }
                case "/search/index.php" -> {
                    String key = lower(params(query, StandardCharsets.UTF_8).get("resname"));
                    list(ex, query, d -> lower(d.resname).contains(key) || lower(d.pinyin).contains(key));
                }
                case "/query/index.php" -> {
                    String key = params(query, Charset.forName("GB2312")).getOrDefault("content", "");
                    list(ex, query, d -> key.equals(d.team) || has(d.resname, key) || has(d.music, key)
                            || has(d.team, key) || lower(d.pinyin).contains(lower(key)));
                }
                case "/getTeamType/index.php" -> teams(ex, query);
                case "/getPosters/index.php" -> json(ex, ok(obj("subitem", GSON.toJsonTree(posters))));
                case "/adver_admin/select_path.php" -> json(ex, obj("data", GSON.toJsonTree(adSwitches)));
                case "/geturl/" -> xml(ex, "urlinfo", List.of(new LiveData("0", dataBaseUrl)));
                case "/getdata/" -> xml(ex, "datainfo", liveData);
                default -> {
                    if (path.startsWith("/media/") && path.indexOf('/', 7) < 0) media(ex, path.substring(7));
                    else notFound(ex);
                }
            }
        } catch (RuntimeException | IOException e) {
            System.err.println("DanceServer: " + ex.getRequestURI() + ": " + e);
        }
    }

    private static void list(HttpExchange ex, String query, Predicate<Dance> filter) throws IOException {
        JsonArray all = new JsonArray();
        for (Dance d : dances) {
            if (!filter.test(d)) continue;
            JsonObject o = GSON.toJsonTree(d).getAsJsonObject(); // category and pinyin stay on the server
            o.remove("category");
            o.remove("pinyin");
            all.add(o);
        }
        json(ex, ok(page(all, query)));
    }

    private static void teams(HttpExchange ex, String query) throws IOException {
        JsonArray names = new JsonArray(); // each name as literal backslash-u text; the app decodes it
        dances.stream().map(d -> d.team).distinct().forEach(team -> {
            StringBuilder sb = new StringBuilder();
            for (char c : team.toCharArray()) sb.append(String.format("\\u%04x", (int) c));
            names.add(sb.toString());
        });
        JsonObject data = page(names, query);
        data.remove("pagecount");
        json(ex, ok(data));
    }

    /** Page P (1-based) of size N from the query; pagecount = ceil(total/N), at least 1. */
    private static JsonObject page(JsonArray items, String query) {
        Map<String, String> p = params(query, StandardCharsets.UTF_8);
        int page = Math.max(1, intParam(p.get("page"), 1));
        int size = intParam(p.get("pagesize"), 18);
        if (size < 1) size = 18;
        JsonObject data = new JsonObject();
        data.addProperty("pagecount", Math.max(1, (items.size() + size - 1) / size));
        JsonArray sub = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(items.size(), from + size); i++) sub.add(items.get((int) i));
        data.add("subitem", sub);
        return data;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("errorcode", 0);
        o.add("data", data);
        return o;
    }
    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static void xml(HttpExchange ex, String root, List<LiveData> rows) throws IOException {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><" + root + ">");
        for (LiveData r : rows) sb.append("<data type=\"").append(attr(r.type)).append("\" url=\"").append(attr(r.url)).append("\"/>");
        sb.append("</").append(root).append('>');
        send(ex, 200, "text/xml; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void media(HttpExchange ex, String name) throws IOException {
        Path file = MEDIA.resolve(name);
        byte[] body;
        if (!name.isEmpty() && !name.startsWith(".") && Files.isRegularFile(file)) body = Files.readAllBytes(file);
        else if (videos.containsKey(name)) body = placeholder(name, videos.get(name));
        else { notFound(ex); return; }
        boolean video = name.endsWith(".mp4");
        String type = name.endsWith(".png") ? "image/png" : video ? "video/mp4" : "application/octet-stream";
        CountDownLatch gate = video ? videoGate : null;
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        int half = body.length / 2;
        out.write(body, 0, half);
        if (gate != null) { // let a test see the download running
            out.flush();
            try { gate.await(20, TimeUnit.SECONDS); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        out.write(body, half, body.length - half);
    }

    /** Deterministic placeholder bytes for a video named in the catalogue. */
    private static byte[] placeholder(String name, int size) {
        byte[] b = new byte[size];
        byte[] tag = ("placeholder video " + name + "\n").getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < size; i++) b[i] = tag[i % tag.length];
        return b;
    }

    private static void json(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String rawQuery, Charset cs) {
        Map<String, String> m = new HashMap<>();
        if (rawQuery == null) return m;
        for (String kv : rawQuery.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), cs),
                  eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), cs));
        }
        return m;
    }

    private static int intParam(String s, int dflt) {
        try { return s == null ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private static String lower(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT); }
    private static boolean has(String s, String key) { return s != null && s.contains(key); }

    private static String attr(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
