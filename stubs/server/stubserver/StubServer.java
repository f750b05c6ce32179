// Stand-in for the app's content server and its GIF/emoji API (servers that can't be had here): serves the lists
// and files of stubs/data on 127.0.0.1 at the paths app.api.ApiService declares, filtered by each request.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Endpoints (JSON unless said): stickers/categories; stickers/packs?category_id=ID (one category with its packs,
 * 404 for an unknown id); stickers/contents (every pack in the messenger's format); prank/categories;
 * prank/sounds[?category_id=ID]; emoji/categories[?category_id=ID]; v2/featured?q=A_B and emoji/guess?q_text=A_B (the
 * merged image of two emojis); v2/categories (GIF tags); v2/search?q=&amp;limit=&amp;pos= (GIFs, paged, "next" is the
 * next pos or ""); media/... (the files; media/packs/X/X.zip is the folder media/packs/X zipped as X/...).
 * Paths in the data that start with "media/" are answered as absolute URLs of this server.
 */
public final class StubServer {
    private final File data;
    private final JsonObject stickers;
    private final JsonObject prank;
    private final JsonObject emoji;
    private final JsonObject gifs;
    private final HttpServer server;
    private final ExecutorService executor;

    public StubServer(File dataDir, int port) throws IOException {
        data = dataDir.getCanonicalFile();
        stickers = read("stickers.json");
        prank = read("prank.json");
        emoji = read("emoji.json");
        gifs = read("gifs.json");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The base URL the app's setting takes, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private JsonObject read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/media/")) {
                media(ex, path.substring(1));
                return;
            }
            JsonElement body = answer(path, q);
            if (body == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            send(ex, 200, "application/json; charset=utf-8",
                    new Gson().toJson(absolute(body.deepCopy(), base)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement answer(String path, Map<String, String> q) {
        switch (path) {
            case "/stickers/categories":
                return stickers.get("categories");
            case "/stickers/packs": {
                JsonObject category = first(stickers.getAsJsonArray("categories"), "id", q.get("category_id"));
                if (category == null) return null;
                JsonObject answer = category.deepCopy();
                answer.add("packs", where(stickers.getAsJsonArray("packs"), "cat_id", category.get("catname").getAsString()));
                return answer;
            }
            case "/stickers/contents":
                return contents();
            case "/prank/categories":
                return prank.get("categories");
            case "/prank/sounds":
                JsonArray sounds = prank.getAsJsonArray("sounds");
                return q.containsKey("category_id") ? where(sounds, "category_name", q.get("category_id")) : sounds;
            case "/emoji/categories":
                JsonArray categories = emoji.getAsJsonArray("categories");
                return q.containsKey("category_id") ? where(categories, "id", q.get("category_id")) : categories;
            case "/v2/featured":
                return merged(q.get("q"));
            case "/emoji/guess":
                return merged(q.get("q_text"));
            case "/v2/categories": {
                JsonObject answer = new JsonObject();
                answer.add("tags", gifs.get("tags"));
                return answer;
            }
            case "/v2/search":
                // The request's key parameter is never read, so any key, or none, gets an answer;
                // Tenor's v2 API, whose paths and reply shapes these follow, refuses a search that
                // has no valid key.
                return search(q.getOrDefault("q", ""), Integer.parseInt(q.getOrDefault("limit", "20")),
                        q.getOrDefault("pos", ""));
            default:
                return null;
        }
    }

    /** The packs as the messenger's contents list. */
    private JsonObject contents() {
        JsonArray packs = new JsonArray();
        for (JsonElement e : stickers.getAsJsonArray("packs")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.add("identifier", p.get("pack_identifier"));
            m.add("name", p.get("tag_name"));
            m.add("publisher", p.get("publisher_name"));
            m.add("tray_image_file", p.get("tray_image_fileName"));
            m.add("publisher_email", p.get("publisher_email"));
            m.add("publisher_website", p.get("publisher_website"));
            m.add("privacy_policy_website", p.get("privacy_policy"));
            m.add("license_agreement_website", p.get("license_Agreement_Link"));
            m.addProperty("ios_app_store_link", "");
            m.addProperty("android_play_store_link", "");
            m.add("num_stickers", p.get("sticker_list_size"));
            m.add("avoid_cache", p.get("avoid_cache"));
            m.add("emojis", p.get("emojis"));
            JsonArray list = new JsonArray();
            for (JsonElement s : p.getAsJsonArray("sticker_list")) {
                JsonObject sticker = new JsonObject();
                sticker.add("image_file", s.getAsJsonObject().get("sticker_name"));
                sticker.add("emojis", p.get("emojis"));
                list.add(sticker);
            }
            m.add("stickers", list);
            packs.add(m);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("android_play_store_link", "");
        answer.addProperty("ios_app_store_link", "");
        answer.add("sticker_packs", packs);
        return answer;
    }

    /** The merged images whose two emojis are those of "first_second", in either order. */
    private JsonObject merged(String pair) {
        JsonArray results = new JsonArray();
        String[] two = pair == null ? new String[0] : pair.split("_");
        for (JsonElement e : emoji.getAsJsonArray("merged")) {
            JsonObject m = e.getAsJsonObject();
            JsonArray emojis = m.getAsJsonArray("emojis");
            if (two.length == 2 && (emojis.get(0).getAsString().equals(two[0]) && emojis.get(1).getAsString().equals(two[1])
                    || emojis.get(0).getAsString().equals(two[1]) && emojis.get(1).getAsString().equals(two[0]))) {
                JsonObject format = new JsonObject();
                format.add("url", m.get("image"));
                JsonObject formats = new JsonObject();
                formats.add("png_transparent", format);
                JsonObject result = new JsonObject();
                result.add("id", m.get("id"));
                result.add("media_formats", formats);
                results.add(result);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    /** GIFs whose title or a tag holds the query, limit of them from pos on. */
    private JsonObject search(String query, int limit, String pos) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement e : gifs.getAsJsonArray("gifs")) {
            JsonObject g = e.getAsJsonObject();
            boolean match = !needle.isEmpty() && g.get("title").getAsString().toLowerCase(Locale.ROOT).contains(needle);
            for (JsonElement tag : g.getAsJsonArray("tags")) match |= !needle.isEmpty() && tag.getAsString().contains(needle);
            if (match) found.add(g);
        }
        // Here pos is read as a plain index into the matches, and "next" is the index where this
        // page stopped; Tenor hands out pos as a token to pass back unchanged, not as a number to
        // compute with.
        int from = pos.isEmpty() ? 0 : Integer.parseInt(pos);
        int to = Math.min(found.size(), from + limit);
        JsonArray results = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject g = found.get(i).getAsJsonObject();
            JsonObject gif = new JsonObject();
            gif.add("url", g.get("image"));
            gif.add("dims", g.get("dims"));
            gif.addProperty("size", new File(data, g.get("image").getAsString()).length());
            JsonObject formats = new JsonObject();
            formats.add("gif", gif);
            // Both formats share one object, so tinygif has the full-size file's URL, dims and
            // size, where Tenor gives a smaller rendition under tinygif; neither format carries
            // the duration field that Tenor's formats have.
            formats.add("tinygif", gif);
            JsonObject result = new JsonObject();
            result.add("id", g.get("id"));
            result.add("title", g.get("title"));
            result.add("content_description", g.get("title"));
            result.add("tags", g.get("tags"));
            result.add("media_formats", formats);
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("next", to < found.size() ? String.valueOf(to) : "");
        return answer;
    }

    /** A file of the data folder, or a folder zipped under its own name. */
    private void media(HttpExchange ex, String relative) throws IOException {
        File file = new File(data, relative).getCanonicalFile();
        File folder = file.getParentFile();
        if (!file.getPath().startsWith(data.getPath() + File.separator)) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (file.isFile()) {
            send(ex, 200, type(file.getName()), Files.readAllBytes(file.toPath()));
        } else if (file.getName().equals(folder.getName() + ".zip") && folder.isDirectory()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry(folder.getName() + "/"));
                File[] files = folder.listFiles(File::isFile);
                Arrays.sort(files);
                for (File f : files) {
                    zip.putNextEntry(new ZipEntry(folder.getName() + "/" + f.getName()));
                    zip.write(Files.readAllBytes(f.toPath()));
                }
            }
            send(ex, 200, "application/zip", bytes.toByteArray());
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "png": case "webp": case "gif": return "image/" + ext;
            case "wav": return "audio/wav";
            default: return "application/octet-stream";
        }
    }

    /** The items whose key holds the value (compared as text); none for a missing value. */
    private static JsonArray where(JsonArray items, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value != null && v != null && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    private static JsonObject first(JsonArray items, String key, String value) {
        JsonArray found = where(items, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(absolute(entry.getValue(), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("media/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: java stubserver.StubServer [data folder] [port] (test class path; port 0 = free). */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(new File(args.length > 0 ? args[0] : "stubs/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0).start();
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
