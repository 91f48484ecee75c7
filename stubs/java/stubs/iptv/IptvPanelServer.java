/*
 * Every request goes through handle, which merges a POST form into the query and routes it to
 * playerApi or stream. Both look up the account in accounts.json and find its status with
 * statusOf, so the catalogue and the streams need an Active account that has not expired. Each
 * lookup reads the JSON files again, so a test can change the data folder between requests without
 * restarting the server. Any exception becomes a 500 carrying its message, and the finally block
 * closes the exchange in every case.
 */
package stubs.iptv;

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
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for an Xtream-style IPTV panel (the real panel cannot be had). A small HTTP server on
 * 127.0.0.1 that speaks the player API the app calls:
 * <ul>
 *   <li>{@code /player_api.php?username=&password=[&action=]} (or the same as a POST form): the
 *   login (no action or get_user_info), the categories, live streams, movies, series (with
 *   get_series_info), movie info (get_vod_info) and the EPG (get_short_epg,
 *   get_simple_data_table);</li>
 *   <li>the stream addresses the app builds: {@code /live/u/p/id.ext}, {@code /movie/u/p/id.ext},
 *   {@code /series/u/p/id.ext} and {@code /timeshift/u/p/minutes/start/id.ts}.</li>
 * </ul>
 * Everything comes from the JSON files of a data folder (stubs/data/iptv): accounts with password,
 * status, expiry and trial flag, the catalogue, and the EPG as daily schedules. User and password
 * are checked on every request; an account whose expiry has passed is reported as Expired. Streams
 * play the media file given to {@link #setMediaFile} (tests make a small one); a live stream whose data
 * holds {@code "stand_in_answer"} answers 404, an HTML page or nothing instead.
 * Tests start it with {@link #start(Path)} on a free port and give {@link #baseUrl()} to the app.
 */
public final class IptvPanelServer implements AutoCloseable {
    private static final DateTimeFormatter EPG_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Path dataDir;
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, AtomicInteger> actionCounts = new ConcurrentHashMap<>();
    private volatile Path mediaFile;

    private IptvPanelServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server over the data folder on a free port of 127.0.0.1. */
    public static IptvPanelServer start(Path dataDir) throws IOException {
        IptvPanelServer panel = new IptvPanelServer(dataDir);
        panel.server.start();
        return panel;
    }

    /** The address a user types at the login, e.g. http://127.0.0.1:41234 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setMediaFile(Path file) {
        this.mediaFile = file;
    }

    /** How many player_api.php requests carried this action ("" for the login without action). */
    public int requestCount(String action) {
        AtomicInteger count = actionCounts.get(action);
        return count == null ? 0 : count.get();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                // Xtream panels take player_api.php's parameters from a POST form too (the auth
                // Worker forwards the login that way).
                query.putAll(parseQuery(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (path.equals("/player_api.php")) {
                playerApi(exchange, query);
            } else if (path.startsWith("/live/") || path.startsWith("/movie/") || path.startsWith("/series/")
                    || path.startsWith("/timeshift/")) {
                stream(exchange, path);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ---------------------------------------------------------------- player_api.php

    private void playerApi(HttpExchange exchange, Map<String, String> query) throws IOException {
        String action = query.getOrDefault("action", "");
        actionCounts.computeIfAbsent(action, k -> new AtomicInteger()).incrementAndGet();
        JsonObject account = findAccount(query.get("username"), query.get("password"));
        if (account == null) {
            // Unknown user or wrong password: the panel answers auth 0.
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("auth", 0);
            JsonObject body = new JsonObject();
            body.add("user_info", userInfo);
            sendJson(exchange, action.isEmpty() || action.equals("get_user_info") ? 200 : 401, body);
            return;
        }
        String status = statusOf(account);
        if (action.isEmpty() || action.equals("get_user_info")) {
            JsonObject body = new JsonObject();
            body.add("user_info", userInfo(account, status));
            body.add("server_info", serverInfo());
            sendJson(exchange, 200, body);
            return;
        }
        if (!"Active".equals(status)) {
            // Catalogue and EPG are refused to accounts that are not active.
            JsonObject body = new JsonObject();
            body.add("user_info", userInfo(account, status));
            sendJson(exchange, 403, body);
            return;
        }
        switch (action) {
            case "get_live_categories":
                sendJson(exchange, 200, read("live_categories.json"));
                break;
            case "get_vod_categories":
                sendJson(exchange, 200, read("vod_categories.json"));
                break;
            case "get_series_categories":
                sendJson(exchange, 200, read("series_categories.json"));
                break;
            case "get_live_streams":
                sendJson(exchange, 200, byCategory(read("live_streams.json").getAsJsonArray(), query.get("category_id")));
                break;
            case "get_vod_streams":
                sendJson(exchange, 200, byCategory(read("vod_streams.json").getAsJsonArray(), query.get("category_id")));
                break;
            case "get_series":
                sendJson(exchange, 200, byCategory(read("series.json").getAsJsonArray(), query.get("category_id")));
                break;
            case "get_series_info":
                seriesInfo(exchange, query.get("series_id"));
                break;
            case "get_vod_info":
                vodInfo(exchange, query.get("vod_id"));
                break;
            case "get_short_epg":
                epg(exchange, query.get("stream_id"), query.get("limit"), true);
                break;
            case "get_simple_data_table":
                epg(exchange, query.get("stream_id"), null, false);
                break;
            default:
                sendJson(exchange, 200, new JsonArray());
        }
    }

    private JsonObject findAccount(String username, String password) throws IOException {
        if (username == null || password == null) return null;
        for (JsonElement element : read("accounts.json").getAsJsonArray()) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(username)
                    && account.get("password").getAsString().equals(password)) {
                return account;
            }
        }
        return null;
    }

    /** The account's status from its data; an Active account past its expiry is Expired. */
    private static String statusOf(JsonObject account) {
        String status = account.get("status").getAsString();
        long expiry = account.has("exp_date") && !account.get("exp_date").isJsonNull()
                ? account.get("exp_date").getAsLong() : 0L;
        if ("Active".equals(status) && expiry > 0 && expiry * 1000L < System.currentTimeMillis()) {
            return "Expired";
        }
        return status;
    }

    private static JsonObject userInfo(JsonObject account, String status) {
        JsonObject info = new JsonObject();
        info.addProperty("username", account.get("username").getAsString());
        info.addProperty("password", account.get("password").getAsString());
        info.addProperty("message", account.has("message") ? account.get("message").getAsString() : "");
        info.addProperty("auth", 1);
        info.addProperty("status", status);
        JsonElement expiry = account.get("exp_date");
        info.addProperty("exp_date", expiry == null || expiry.isJsonNull() ? null : expiry.getAsString());
        info.addProperty("is_trial", account.has("is_trial") ? account.get("is_trial").getAsString() : "0");
        // active_cons is always "0" and max_connections is only echoed back and never enforced,
        // whereas a live panel reports the account's open connections.
        info.addProperty("active_cons", "0");
        info.addProperty("created_at", account.has("created_at") ? account.get("created_at").getAsString() : "0");
        info.addProperty("max_connections", account.has("max_connections") ? account.get("max_connections").getAsString() : "1");
        JsonArray formats = new JsonArray();
        formats.add("m3u8");
        formats.add("ts");
        info.add("allowed_output_formats", formats);
        return info;
    }

    private JsonObject serverInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("url", "127.0.0.1");
        info.addProperty("port", String.valueOf(server.getAddress().getPort()));
        info.addProperty("https_port", "");
        info.addProperty("server_protocol", "http");
        info.addProperty("rtmp_port", "");
        info.addProperty("timezone", "UTC");
        info.addProperty("timestamp_now", System.currentTimeMillis() / 1000L);
        return info;
    }

    private static JsonArray byCategory(JsonArray items, String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) return items;
        JsonArray filtered = new JsonArray();
        for (JsonElement item : items) {
            if (categoryId.equals(item.getAsJsonObject().get("category_id").getAsString())) filtered.add(item);
        }
        return filtered;
    }

    /** get_series_info: the series' info, its seasons and its episodes grouped by season. */
    private void seriesInfo(HttpExchange exchange, String seriesId) throws IOException {
        JsonObject series = findById(read("series.json").getAsJsonArray(), "series_id", seriesId);
        if (series == null) {
            sendJson(exchange, 200, new JsonArray());
            return;
        }
        JsonObject info = series.deepCopy();
        JsonElement seasons = info.remove("seasons");
        JsonObject body = new JsonObject();
        JsonArray seasonList = new JsonArray();
        JsonObject episodes = new JsonObject();
        if (seasons != null) {
            for (JsonElement element : seasons.getAsJsonArray()) {
                JsonObject season = element.getAsJsonObject().deepCopy();
                JsonElement seasonEpisodes = season.remove("episodes");
                int number = season.get("season_number").getAsInt();
                season.addProperty("episode_count", seasonEpisodes == null ? 0 : seasonEpisodes.getAsJsonArray().size());
                seasonList.add(season);
                JsonArray list = new JsonArray();
                if (seasonEpisodes != null) {
                    for (JsonElement episode : seasonEpisodes.getAsJsonArray()) {
                        JsonObject copy = episode.getAsJsonObject().deepCopy();
                        copy.addProperty("season", number);
                        list.add(copy);
                    }
                }
                episodes.add(String.valueOf(number), list);
            }
        }
        body.add("seasons", seasonList);
        body.add("info", info);
        body.add("episodes", episodes);
        sendJson(exchange, 200, body);
    }

    /** get_vod_info: the movie's details and the stream it plays from. */
    private void vodInfo(HttpExchange exchange, String vodId) throws IOException {
        JsonObject movie = findById(read("vod_streams.json").getAsJsonArray(), "stream_id", vodId);
        if (movie == null) {
            sendJson(exchange, 200, new JsonArray());
            return;
        }
        JsonObject info = new JsonObject();
        info.addProperty("name", movie.get("name").getAsString());
        info.addProperty("movie_image", movie.has("stream_icon") ? movie.get("stream_icon").getAsString() : "");
        info.addProperty("plot", movie.has("plot") ? movie.get("plot").getAsString() : "");
        info.addProperty("rating", movie.has("rating") ? movie.get("rating").getAsString() : "");
        JsonObject data = new JsonObject();
        for (String key : new String[]{"stream_id", "name", "added", "category_id", "container_extension"}) {
            if (movie.has(key)) data.add(key, movie.get(key));
        }
        JsonObject body = new JsonObject();
        body.add("info", info);
        body.add("movie_data", data);
        sendJson(exchange, 200, body);
    }

    /**
     * The channel's programmes for yesterday, today and tomorrow (UTC), built from its daily
     * schedule in epg.json. Titles and descriptions go out in Base64, as panels send them.
     * get_short_epg keeps only what has not ended yet, up to limit (default 4).
     */
    private void epg(HttpExchange exchange, String streamIdText, String limitText, boolean shortEpg) throws IOException {
        JsonObject schedules = read("epg.json").getAsJsonObject();
        JsonArray listings = new JsonArray();
        JsonElement daily = streamIdText == null ? null : schedules.get(streamIdText);
        long now = System.currentTimeMillis() / 1000L;
        int limit = limitText == null ? 4 : Integer.parseInt(limitText);
        if (daily != null) {
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            int id = 1;
            for (int dayOffset = -1; dayOffset <= 1; dayOffset++) {
                LocalDate day = today.plusDays(dayOffset);
                for (JsonElement element : daily.getAsJsonArray()) {
                    JsonObject programme = element.getAsJsonObject();
                    LocalTime start = LocalTime.parse(programme.get("start").getAsString());
                    LocalTime end = LocalTime.parse(programme.get("end").getAsString());
                    long startTs = day.atTime(start).toEpochSecond(ZoneOffset.UTC);
                    // A programme whose end is not after its start runs past midnight: 23:00 to
                    // 01:00 on day D stops at 01:00 on D+1. The same daily schedule is repeated
                    // for all three days, where a real panel sends each day's own guide.
                    long stopTs = (end.isAfter(start) ? day : day.plusDays(1)).atTime(end).toEpochSecond(ZoneOffset.UTC);
                    if (shortEpg && stopTs <= now) continue;
                    JsonObject listing = new JsonObject();
                    listing.addProperty("id", String.valueOf(id++));
                    listing.addProperty("epg_id", streamIdText);
                    listing.addProperty("title", base64(programme.get("title").getAsString()));
                    listing.addProperty("description", base64(programme.has("description") ? programme.get("description").getAsString() : ""));
                    listing.addProperty("channel_id", streamIdText);
                    listing.addProperty("start", day.atTime(start).format(EPG_TIME));
                    listing.addProperty("end", java.time.LocalDateTime.ofEpochSecond(stopTs, 0, ZoneOffset.UTC).format(EPG_TIME));
                    listing.addProperty("start_timestamp", startTs);
                    listing.addProperty("stop_timestamp", stopTs);
                    listing.addProperty("now_playing", startTs <= now && now < stopTs ? 1 : 0);
                    listing.addProperty("has_archive", stopTs <= now ? 1 : 0);
                    listings.add(listing);
                }
            }
        }
        if (shortEpg && listings.size() > limit) {
            JsonArray cut = new JsonArray();
            for (int i = 0; i < limit; i++) cut.add(listings.get(i));
            listings = cut;
        }
        JsonObject body = new JsonObject();
        body.add("epg_listings", listings);
        sendJson(exchange, 200, body);
    }

    // ---------------------------------------------------------------- streams

    /** Checks the credentials in the address and that the stream exists, then plays the media file. */
    private void stream(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.substring(1).split("/");
        String kind = parts[0];
        if (parts.length < 4) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject account = findAccount(decode(parts[1]), decode(parts[2]));
        if (account == null || !"Active".equals(statusOf(account))) {
            send(exchange, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Only the last part of the path names the stream, so the minutes and start of a timeshift
        // address are never read. Every known id plays the same media file from its beginning,
        // unlike a real panel, which plays each channel's own stream and, for timeshift, the
        // archive from the given start.
        String file = parts[parts.length - 1];
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        String extension = dot < 0 ? "" : file.substring(dot + 1);
        boolean known;
        switch (kind) {
            case "live":
            case "timeshift":
                JsonObject channel = findById(read("live_streams.json").getAsJsonArray(), "stream_id", id);
                known = channel != null;
                // A broken channel of the data answers as its "stand_in_answer" says: "404", an
                // "html" page, or "none" (the connection closes with no answer).
                String answer = known && channel.has("stand_in_answer") ? channel.get("stand_in_answer").getAsString() : "";
                if (answer.equals("404")) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                } else if (answer.equals("html")) {
                    send(exchange, 200, "text/html", "<html><body>Servidor em manuten\u00e7\u00e3o</body></html>".getBytes(StandardCharsets.UTF_8));
                    return;
                } else if (answer.equals("none")) {
                    return;
                }
                break;
            case "movie":
                known = findById(read("vod_streams.json").getAsJsonArray(), "stream_id", id) != null;
                break;
            default:
                known = episodeExists(id);
        }
        Path media = mediaFile;
        if (!known || media == null || !Files.exists(media)) {
            send(exchange, 404, "text/plain", "no such stream".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (extension.equals("m3u8")) {
            // A one-segment HLS playlist whose segment is the same stream as .ts
            String segment = file.substring(0, dot) + ".ts";
            // Because of #EXT-X-ENDLIST, a player treats even a live channel as a finished
            // one-segment clip and does not reload the playlist, unlike a live HLS playlist, which
            // keeps growing.
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:10.0,\n" + segment + "\n#EXT-X-ENDLIST\n";
            send(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = extension.equals("mp4") ? "video/mp4" : extension.equals("mkv") ? "video/x-matroska" : "video/mp2t";
        send(exchange, 200, type, Files.readAllBytes(media));
    }

    private boolean episodeExists(String episodeId) throws IOException {
        for (JsonElement element : read("series.json").getAsJsonArray()) {
            JsonElement seasons = element.getAsJsonObject().get("seasons");
            if (seasons == null) continue;
            for (JsonElement season : seasons.getAsJsonArray()) {
                JsonElement episodes = season.getAsJsonObject().get("episodes");
                if (episodes == null) continue;
                if (findById(episodes.getAsJsonArray(), "id", episodeId) != null) return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- helpers

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8));
    }

    private static JsonObject findById(JsonArray items, String key, String id) {
        if (id == null) return null;
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(id)) return object;
        }
        return null;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            query.put(key, value);
        }
        return query;
    }

    private void sendJson(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
