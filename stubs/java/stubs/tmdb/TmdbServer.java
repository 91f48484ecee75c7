/*
 * Answers from local files by simpler rules than TMDB's: search is a substring match on accent-
 * and case-folded titles and their translations, and results are sorted by the popularity field
 * alone.
 */
package stubs.tmdb;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the TMDB v3 API and its image server. A small HTTP server on 127.0.0.1 answering
 * what TmdbService asks for, from the files of a data folder (stubs/data/tmdb):
 * <ul>
 *   <li>{@code /3/trending/{all|movie|tv}/{day|week}}: the titles of movies.json and tv.json by
 *   popularity, 20 a page;</li>
 *   <li>{@code /3/search/{movie|tv|multi}?query=[&year=]}: titles whose title or original title
 *   contains the query (case and accents ignored);</li>
 *   <li>{@code /3/{movie|tv}/{id}}, {@code /images} (logos by include_image_language),
 *   {@code /videos} (by language), {@code /3/movie/{id}/release_dates} and
 *   {@code /3/tv/{id}/content_ratings} (from each title's certifications);</li>
 *   <li>{@code /3/configuration} and the images {@code /t/p/{size}/{file}} from the images
 *   folder.</li>
 * </ul>
 * A "translations" entry of a title gives its title and overview in a language. Every API request
 * needs an api_key listed in config.json, as TMDB answers 401 otherwise.
 * Tests start it with {@link #start(Path)} and set the system properties
 * {@code cbplayer.tmdb.url} to {@link #apiUrl()} and {@code cbplayer.tmdb.image.url} to
 * {@link #imageUrl()}.
 */
public final class TmdbServer implements AutoCloseable {
    private static final int PAGE_SIZE = 20;
    /** Fields kept only by the stand-in, not part of a TMDB details answer. */
    private static final Set<String> PRIVATE_FIELDS = new HashSet<>(Arrays.asList("logos", "videos", "certifications", "translations"));

    private final Path dataDir;
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<String> requests = new ArrayList<>();

    private TmdbServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static TmdbServer start(Path dataDir) throws IOException {
        TmdbServer tmdb = new TmdbServer(dataDir);
        tmdb.server.start();
        return tmdb;
    }

    /** Base address of the API, e.g. http://127.0.0.1:41234/3/ */
    public String apiUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/3/";
    }

    /** Base address of the images, e.g. http://127.0.0.1:41234/t/p/ */
    public String imageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/t/p/";
    }

    /** Paths requested so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            synchronized (this) {
                requests.add(path);
            }
            if (path.startsWith("/t/p/")) {
                image(exchange, path);
            } else if (path.startsWith("/3/")) {
                // Only the api_key query parameter is checked, so a request that authenticates
                // with a bearer token in the Authorization header, which TMDB accepts, still gets
                // 401 here.
                if (!validKey(query.get("api_key"))) {
                    sendJson(exchange, 401, status(7, "Invalid API key: You must be granted a valid key."));
                    return;
                }
                JsonElement answer = api(path.substring(3).split("/"), query);
                if (answer == null) {
                    sendJson(exchange, 404, status(34, "The resource you requested could not be found."));
                } else {
                    sendJson(exchange, 200, answer);
                }
            } else {
                sendJson(exchange, 404, status(34, "The resource you requested could not be found."));
            }
        } catch (Exception e) {
            sendJson(exchange, 500, status(11, "Internal error: " + e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private JsonElement api(String[] parts, Map<String, String> query) throws IOException {
        String language = query.getOrDefault("language", "en-US");
        // This configuration holds only the two base URLs, both plain http. TMDB's configuration
        // also lists the image sizes and change keys, and its secure_base_url is https.
        if (parts.length == 1 && parts[0].equals("configuration")) {
            JsonObject images = new JsonObject();
            images.addProperty("base_url", imageUrl());
            images.addProperty("secure_base_url", imageUrl());
            JsonObject answer = new JsonObject();
            answer.add("images", images);
            return answer;
        }
        // The day or week window is ignored here, so both give the same list, ordered by
        // popularity alone.
        if (parts.length == 3 && parts[0].equals("trending")) {
            return page(trending(parts[1], language), query);
        }
        if (parts.length == 2 && parts[0].equals("search")) {
            return page(search(parts[1], query.getOrDefault("query", ""), query, language), query);
        }
        if (parts.length >= 2 && (parts[0].equals("movie") || parts[0].equals("tv"))) {
            JsonObject title = find(parts[0], parts[1]);
            if (title == null) return null;
            if (parts.length == 2) return localized(title, parts[0], language, false);
            switch (parts[2]) {
                case "images":
                    return images(title, query.get("include_image_language"));
                case "videos":
                    return videos(title, query.get("language"));
                case "release_dates":
                    return parts[0].equals("movie") ? releaseDates(title) : null;
                case "content_ratings":
                    return parts[0].equals("tv") ? contentRatings(title) : null;
                default:
                    return null;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- lists

    private List<JsonObject> trending(String type, String language) throws IOException {
        List<JsonObject> titles = new ArrayList<>();
        if (type.equals("all") || type.equals("movie")) {
            for (JsonObject t : titles("movie")) titles.add(localized(t, "movie", language, true));
        }
        if (type.equals("all") || type.equals("tv")) {
            for (JsonObject t : titles("tv")) titles.add(localized(t, "tv", language, true));
        }
        titles.sort(Comparator.comparingDouble((JsonObject t) -> t.has("popularity") ? t.get("popularity").getAsDouble() : 0.0).reversed());
        return titles;
    }

    private List<JsonObject> search(String type, String text, Map<String, String> query, String language) throws IOException {
        String wanted = fold(text);
        List<JsonObject> found = new ArrayList<>();
        if (wanted.isEmpty()) return found;
        String year = type.equals("tv") ? query.get("first_air_date_year") : query.get("year");
        for (String kind : type.equals("multi") ? new String[] {"movie", "tv"} : new String[] {type}) {
            for (JsonObject t : titles(kind)) {
                boolean matches = false;
                for (String key : new String[] {"title", "name", "original_title", "original_name"}) {
                    if (t.has(key) && fold(t.get(key).getAsString()).contains(wanted)) matches = true;
                }
                if (t.has("translations")) {
                    for (Map.Entry<String, JsonElement> tr : t.getAsJsonObject("translations").entrySet()) {
                        JsonObject values = tr.getValue().getAsJsonObject();
                        for (String key : new String[] {"title", "name"}) {
                            if (values.has(key) && fold(values.get(key).getAsString()).contains(wanted)) matches = true;
                        }
                    }
                }
                String date = str(t, kind.equals("movie") ? "release_date" : "first_air_date");
                if (matches && (year == null || year.isEmpty() || (date != null && date.startsWith(year)))) {
                    found.add(localized(t, kind, language, type.equals("multi")));
                }
            }
        }
        found.sort(Comparator.comparingDouble((JsonObject t) -> t.has("popularity") ? t.get("popularity").getAsDouble() : 0.0).reversed());
        return found;
    }

    private JsonObject page(List<JsonObject> all, Map<String, String> query) {
        int page = 1;
        try {
            // Any page from 1 up is accepted, a page past the end gives empty results, and a
            // non-numeric page becomes 1. TMDB refuses pages above 500.
            page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
        }
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) results.add(all.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.add("results", results);
        answer.addProperty("total_pages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        answer.addProperty("total_results", all.size());
        return answer;
    }

    // ---------------------------------------------------------------- one title

    /** The title as TMDB returns it, in a language when it has a translation for it. */
    private JsonObject localized(JsonObject title, String kind, String language, boolean withMediaType) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : title.entrySet()) {
            if (!PRIVATE_FIELDS.contains(entry.getKey())) copy.add(entry.getKey(), entry.getValue().deepCopy());
        }
        if (title.has("translations")) {
            JsonObject translations = title.getAsJsonObject("translations");
            JsonElement tr = translations.has(language) ? translations.get(language) : translations.get(language.split("-")[0]);
            if (tr != null) {
                for (Map.Entry<String, JsonElement> entry : tr.getAsJsonObject().entrySet()) copy.add(entry.getKey(), entry.getValue());
            }
        }
        if (withMediaType) copy.addProperty("media_type", kind);
        return copy;
    }

    private JsonObject images(JsonObject title, String includeLanguages) {
        Set<String> languages = null;
        if (includeLanguages != null && !includeLanguages.isEmpty()) {
            languages = new HashSet<>(Arrays.asList(includeLanguages.split(",")));
        }
        JsonArray logos = new JsonArray();
        if (title.has("logos")) {
            for (JsonElement element : title.getAsJsonArray("logos")) {
                JsonObject logo = element.getAsJsonObject();
                String lang = str(logo, "iso_639_1");
                if (languages == null || languages.contains(lang == null ? "null" : lang)) logos.add(logo);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("id", title.get("id"));
        answer.add("logos", logos);
        // Backdrops and posters are always empty here, whereas TMDB's images answer lists them as
        // well.
        answer.add("backdrops", new JsonArray());
        answer.add("posters", new JsonArray());
        return answer;
    }

    private JsonObject videos(JsonObject title, String language) {
        String lang = language == null || language.isEmpty() ? null : language.split("-")[0];
        JsonArray results = new JsonArray();
        if (title.has("videos")) {
            for (JsonElement element : title.getAsJsonArray("videos")) {
                JsonObject video = element.getAsJsonObject();
                if (lang == null || lang.equals(str(video, "iso_639_1"))) results.add(video);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("id", title.get("id"));
        answer.add("results", results);
        return answer;
    }

    private JsonObject releaseDates(JsonObject title) {
        JsonArray results = new JsonArray();
        for (Map.Entry<String, String> c : certifications(title).entrySet()) {
            JsonObject date = new JsonObject();
            date.addProperty("certification", c.getValue());
            // Each country gets one entry of type 3 that carries only its certification. TMDB's
            // entries also carry release_date, note and iso_639_1, and a country may have several.
            date.addProperty("type", 3);
            JsonArray dates = new JsonArray();
            dates.add(date);
            JsonObject country = new JsonObject();
            country.addProperty("iso_3166_1", c.getKey());
            country.add("release_dates", dates);
            results.add(country);
        }
        JsonObject answer = new JsonObject();
        answer.add("id", title.get("id"));
        answer.add("results", results);
        return answer;
    }

    private JsonObject contentRatings(JsonObject title) {
        JsonArray results = new JsonArray();
        for (Map.Entry<String, String> c : certifications(title).entrySet()) {
            JsonObject rating = new JsonObject();
            rating.addProperty("iso_3166_1", c.getKey());
            rating.addProperty("rating", c.getValue());
            results.add(rating);
        }
        JsonObject answer = new JsonObject();
        answer.add("id", title.get("id"));
        answer.add("results", results);
        return answer;
    }

    private static Map<String, String> certifications(JsonObject title) {
        Map<String, String> map = new LinkedHashMap<>();
        if (title.has("certifications")) {
            for (Map.Entry<String, JsonElement> entry : title.getAsJsonObject("certifications").entrySet()) {
                map.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        return map;
    }

    // ---------------------------------------------------------------- images

    private void image(HttpExchange exchange, String path) throws IOException {
        // /t/p/{size}/{file}: every size serves the same file of the images folder.
        String[] parts = path.split("/");
        Path file = parts.length >= 5 ? dataDir.resolve("images").resolve(parts[parts.length - 1]).normalize() : null;
        if (file == null || !file.startsWith(dataDir.resolve("images")) || !Files.isRegularFile(file)) {
            sendJson(exchange, 404, status(34, "The resource you requested could not be found."));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- data

    private List<JsonObject> titles(String kind) throws IOException {
        Path file = dataDir.resolve(kind.equals("movie") ? "movies.json" : "tv.json");
        List<JsonObject> list = new ArrayList<>();
        if (!Files.exists(file)) return list;
        for (JsonElement element : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String kind, String id) throws IOException {
        for (JsonObject t : titles(kind)) {
            if (t.get("id").getAsString().equals(id)) return t;
        }
        return null;
    }

    private boolean validKey(String key) throws IOException {
        if (key == null || key.isEmpty()) return false;
        Path file = dataDir.resolve("config.json");
        if (!Files.exists(file)) return false;
        for (JsonElement allowed : JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonArray("api_keys")) {
            if (allowed.getAsString().equals(key)) return true;
        }
        return false;
    }

    private static JsonObject status(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status_code", code);
        answer.addProperty("status_message", message);
        answer.addProperty("success", false);
        return answer;
    }

    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "").toLowerCase(Locale.ROOT).trim();
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, String> parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) return Collections.emptyMap();
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
