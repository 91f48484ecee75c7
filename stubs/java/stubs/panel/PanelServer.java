package stubs.panel;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the maker's panel API (the real one cannot be had). A small HTTP server on
 * 127.0.0.1 that answers what the app asks the panel, both the requests the native library
 * stand-in sends ({@code POST /native/Xxx} with a JSON object of the native method's parameters,
 * see stubs/native) and the paths of the app's Retrofit panel services ({@code /api/*.php}):
 * <ul>
 *   <li>branding ({@code /api/branding.php}, BrandingRequest) and app version (app_update.php,
 *   AppUpdateRequest) from branding.json and app_update.json;</li>
 *   <li>device provisioning (device_provision.php GET/POST/DELETE, DeviceProvisionGet, Register,
 *   Delete and the MAC reconcile): a plain sign-in service over devices.json plus what devices
 *   register, holding the accounts of each MAC;</li>
 *   <li>notifications (NotificationsRequest) from notifications.json, chosen by the device's MAC,
 *   the account's expiry and its trial flag;</li>
 *   <li>sports matches (SportsMatchesRequest) from sports.json, by date;</li>
 *   <li>VPN configurations (VpnRequestByDevice / VpnReleaseByDevice): one configuration of
 *   vpn.json leased per device;</li>
 *   <li>favourites backups (FavoritesBackupSave / Get / SearchByUser), kept per user key, starting
 *   from those of backups.json when the data folder has one;</li>
 *   <li>intake of crash reports (crash_report.php, CrashReport), playback reports and presence
 *   heartbeats (playback_report.php; a heartbeat has an empty type).</li>
 * </ul>
 * What it receives is kept in memory for the life of the server, and tests read it back.
 * The server challenge (a licence check) is refused by the native stand-in and never gets here.
 * Tests start it with {@link #start(Path)} on a free port and set the system property
 * {@code cbplayer.panel.url} to {@link #baseUrl()}. Under {@code /auth-worker} it also serves the
 * stand-in of the maker's auth Worker ({@link AuthWorker}, at {@link #authWorkerUrl()}).
 */
public final class PanelServer implements AutoCloseable {
    private final Path dataDir;
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** MAC (upper case) -> provisioned accounts. */
    private final Map<String, JsonArray> devices = new LinkedHashMap<>();
    /** User key -> {favorites, updated_at, timestamp}. */
    private final Map<String, JsonObject> backups = new LinkedHashMap<>();
    /** Device id -> VPN configuration id. */
    private final Map<String, String> vpnLeases = new LinkedHashMap<>();
    /** MAC -> time of the last presence heartbeat (ms). */
    private final Map<String, Long> presence = new LinkedHashMap<>();
    private final List<JsonObject> crashReports = new ArrayList<>();
    private final List<JsonObject> playbackReports = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private PanelServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        JsonObject known = readObject("devices.json");
        for (Map.Entry<String, JsonElement> entry : known.entrySet()) {
            devices.put(normalizeMac(entry.getKey()), entry.getValue().getAsJsonObject().getAsJsonArray("accounts"));
        }
        // Backups made before this start (backups.json: user key -> {"favorites": [...]}).
        JsonObject saved = readObject("backups.json");
        for (Map.Entry<String, JsonElement> entry : saved.entrySet()) {
            JsonObject stored = entry.getValue().getAsJsonObject().deepCopy();
            if (!stored.has("timestamp")) stored.addProperty("timestamp", Files.getLastModifiedTime(dataDir.resolve("backups.json")).toMillis());
            if (!stored.has("updated_at")) stored.addProperty("updated_at", java.time.Instant.ofEpochMilli(stored.get("timestamp").getAsLong()).toString());
            backups.put(entry.getKey(), stored);
        }
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.createContext(AuthWorker.PATH + "/", new AuthWorker());
    }

    /** Starts a server over the data folder (stubs/data/panel) on a free port of 127.0.0.1. */
    public static PanelServer start(Path dataDir) throws IOException {
        PanelServer panel = new PanelServer(dataDir);
        panel.server.start();
        return panel;
    }

    /** The panel's base address, e.g. http://127.0.0.1:41234 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The address of the auth Worker stand-in it also serves (AuthWorker), for cbplayer.auth.worker.url. */
    public String authWorkerUrl() {
        return baseUrl() + AuthWorker.PATH;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- what was received

    public synchronized List<JsonObject> crashReports() {
        return new ArrayList<>(crashReports);
    }

    public synchronized List<JsonObject> playbackReports() {
        return new ArrayList<>(playbackReports);
    }

    /** Time (ms) of the last presence heartbeat of a MAC, or null. */
    public synchronized Long lastHeartbeat(String mac) {
        return presence.get(normalizeMac(mac));
    }

    /** The stored favourites backup of a user key, or null. */
    public synchronized JsonObject backup(String userKey) {
        JsonObject stored = backups.get(userKey);
        return stored == null ? null : stored.deepCopy();
    }

    /** The accounts provisioned for a MAC, or null for an unknown device. */
    public synchronized JsonArray accounts(String mac) {
        JsonArray accounts = devices.get(normalizeMac(mac));
        return accounts == null ? null : accounts.deepCopy();
    }

    /** Requests seen, as "METHOD /path", in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            synchronized (this) {
                requests.add(method + " " + path);
            }
            JsonElement answer;
            if (path.startsWith("/native/")) {
                answer = nativeCall(path.substring("/native/".length()), parseObject(body));
            } else {
                answer = api(method, path, parseQuery(exchange.getRequestURI().getRawQuery()), body);
            }
            if (answer == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "not_found");
                sendJson(exchange, 404, error);
            } else {
                sendJson(exchange, 200, answer);
            }
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e.getMessage()));
            sendJson(exchange, 500, error);
        } finally {
            exchange.close();
        }
    }

    /** The requests of the native library: the body holds the native method's parameters. */
    private JsonElement nativeCall(String name, JsonObject p) throws IOException {
        switch (name) {
            case "BrandingRequest":
                return branding();
            case "AppUpdateRequest":
                return readObject("app_update.json");
            case "NotificationsRequest":
                return notifications(str(p, "mac"), p.has("expiryTs") ? p.get("expiryTs").getAsLong() : 0L, str(p, "isTrial"));
            case "SportsMatchesRequest":
                return sportsMatches(str(p, "dateFilter"));
            case "CrashReport":
                return crashReport(parseObject(str(p, "crashJson")));
            case "VpnRequestByDevice":
                return vpnRequest(str(p, "deviceId"));
            case "VpnReleaseByDevice":
                return vpnRelease(str(p, "deviceId"));
            case "FavoritesBackupGet":
                return backupGet(str(p, "userKey"));
            case "FavoritesBackupSave":
                return backupSave(str(p, "userKey"), str(p, "favoritesJson"));
            case "FavoritesBackupSearchByUser":
                return backupSearch(str(p, "username"), str(p, "serverUrl"), str(p, "excludeMac"));
            case "DeviceProvisionRegister":
                return provisionRegister(parseObject(str(p, "requestJson")));
            case "DeviceProvisionGet":
                return provisionGet(str(p, "mac"));
            case "DeviceProvisionDelete":
                return provisionDelete(parseObject(str(p, "requestJson")));
            default:
                return null;
        }
    }

    /** The paths of the Retrofit panel services. */
    private JsonElement api(String method, String path, Map<String, String> query, String body) throws IOException {
        switch (path) {
            case "/api/branding.php":
                return branding();
            case "/api/app_update.php":
                return readObject("app_update.json");
            case "/api/crash_report.php":
                return crashReport(parseObject(body));
            case "/api/playback_report.php":
                return playbackReport(parseObject(body));
            case "/api/device_provision.php":
                if (method.equals("GET")) return provisionGet(query.get("mac"));
                if (method.equals("DELETE")) return provisionDelete(parseObject(body));
                return provisionRegister(parseObject(body));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- notifications

    /**
     * The notifications of notifications.json meant for this device: "audience" all, trial or paid
     * (by the trial flag), "expiringWithinDays" (only when the account's expiry, in epoch seconds,
     * is that close) and "macs" (only those devices).
     */
    private synchronized JsonObject notifications(String mac, long expiryTs, String isTrial) throws IOException {
        JsonObject answer = new JsonObject();
        if (mac == null || mac.isBlank()) {
            answer.addProperty("success", false);
            answer.addProperty("error", "mac_required");
            return answer;
        }
        boolean trial = "1".equals(isTrial) || "true".equalsIgnoreCase(isTrial);
        long nowSec = System.currentTimeMillis() / 1000L;
        JsonArray chosen = new JsonArray();
        for (JsonElement element : readArray("notifications.json")) {
            JsonObject n = element.getAsJsonObject();
            String audience = n.has("audience") ? n.get("audience").getAsString() : "all";
            if (audience.equals("trial") && !trial) continue;
            if (audience.equals("paid") && trial) continue;
            if (n.has("expiringWithinDays")) {
                long window = n.get("expiringWithinDays").getAsLong() * 86400L;
                if (expiryTs <= 0L || expiryTs - nowSec > window) continue;
            }
            if (n.has("macs")) {
                boolean listed = false;
                for (JsonElement m : n.getAsJsonArray("macs")) {
                    if (normalizeMac(m.getAsString()).equals(normalizeMac(mac))) listed = true;
                }
                if (!listed) continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[] {"id", "title", "message", "url", "dismissible", "highlighted"}) {
                if (n.has(key)) item.add(key, n.get(key));
            }
            chosen.add(item);
        }
        answer.addProperty("success", true);
        answer.add("notifications", chosen);
        answer.addProperty("count", chosen.size());
        return answer;
    }

    // ---------------------------------------------------------------- sports

    /** The matches of sports.json on a day (yyyy-MM-dd against date_iso); all for a blank filter. */
    private JsonArray sportsMatches(String dateFilter) throws IOException {
        JsonArray matches = new JsonArray();
        for (JsonElement element : readArray("sports.json")) {
            JsonObject match = element.getAsJsonObject();
            if (dateFilter == null || dateFilter.isBlank()
                    || (match.has("date_iso") && match.get("date_iso").getAsString().equals(dateFilter))) {
                matches.add(match);
            }
        }
        return matches;
    }

    // ---------------------------------------------------------------- reports

    private synchronized JsonObject crashReport(JsonObject report) {
        JsonObject answer = new JsonObject();
        if (!report.has("stackTrace") && !report.has("reportType")) {
            answer.addProperty("success", false);
            answer.addProperty("error", "empty_report");
            return answer;
        }
        report.addProperty("receivedAt", System.currentTimeMillis());
        crashReports.add(report);
        answer.addProperty("success", true);
        answer.addProperty("id", crashReports.size());
        return answer;
    }

    /** A playback report, or a presence heartbeat when its type is empty. */
    private synchronized JsonObject playbackReport(JsonObject report) {
        JsonObject answer = new JsonObject();
        String mac = str(report, "mac");
        if (mac == null || mac.isBlank()) {
            answer.addProperty("success", false);
            answer.addProperty("message", "mac_required");
            return answer;
        }
        String type = str(report, "type");
        if (type == null || type.isEmpty()) {
            presence.put(normalizeMac(mac), System.currentTimeMillis());
            answer.addProperty("success", true);
            answer.addProperty("message", "presence");
        } else {
            report.addProperty("receivedAt", System.currentTimeMillis());
            playbackReports.add(report);
            presence.put(normalizeMac(mac), System.currentTimeMillis());
            answer.addProperty("success", true);
            answer.addProperty("message", "report " + playbackReports.size());
        }
        return answer;
    }

    // ---------------------------------------------------------------- device provisioning

    private synchronized JsonObject provisionGet(String mac) {
        JsonObject answer = new JsonObject();
        if (mac == null || mac.isBlank()) {
            answer.addProperty("success", false);
            answer.addProperty("error", "mac_required");
            return answer;
        }
        JsonArray accounts = devices.get(normalizeMac(mac));
        answer.addProperty("success", true);
        answer.addProperty("found", accounts != null && accounts.size() > 0);
        answer.add("accounts", accounts == null ? new JsonArray() : accounts.deepCopy());
        return answer;
    }

    /**
     * Registers a device ({"mac"}), an account of a device ({"mac", "serverUrl", "serverName",
     * "username", "password"}), or moves a device to its canonical MAC ({"action": "reconcile",
     * "legacyMac", "canonicalMac"}).
     */
    private synchronized JsonObject provisionRegister(JsonObject request) {
        JsonObject answer = new JsonObject();
        if ("reconcile".equals(str(request, "action"))) {
            String legacy = normalizeMac(str(request, "legacyMac"));
            String canonical = normalizeMac(str(request, "canonicalMac"));
            if (legacy.isEmpty() || canonical.isEmpty()) return failure(answer, "mac_required");
            JsonArray moved = devices.remove(legacy);
            JsonArray target = devices.computeIfAbsent(canonical, k -> new JsonArray());
            if (moved != null) {
                for (JsonElement account : moved) addAccount(target, account.getAsJsonObject());
            }
            answer.addProperty("success", true);
            answer.addProperty("message", moved == null ? "nothing to move" : "reconciled " + moved.size());
            return answer;
        }
        String mac = normalizeMac(str(request, "mac"));
        if (mac.isEmpty()) return failure(answer, "mac_required");
        JsonArray accounts = devices.computeIfAbsent(mac, k -> new JsonArray());
        String username = str(request, "username");
        String serverUrl = str(request, "serverUrl");
        if (username != null && !username.isBlank() && serverUrl != null && !serverUrl.isBlank()) {
            JsonObject account = new JsonObject();
            account.addProperty("serverUrl", serverUrl);
            account.addProperty("serverName", str(request, "serverName"));
            account.addProperty("username", username);
            account.addProperty("password", str(request, "password"));
            addAccount(accounts, account);
            answer.addProperty("message", "account registered");
        } else {
            answer.addProperty("message", "device registered");
        }
        answer.addProperty("success", true);
        return answer;
    }

    /** Removes one account ({"mac" or "deviceId", "username", "serverUrl"}) from a device. */
    private synchronized JsonObject provisionDelete(JsonObject request) {
        JsonObject answer = new JsonObject();
        String mac = normalizeMac(request.has("mac") ? str(request, "mac") : str(request, "deviceId"));
        JsonArray accounts = devices.get(mac);
        String username = str(request, "username");
        String serverUrl = str(request, "serverUrl");
        if (accounts != null) {
            for (int i = 0; i < accounts.size(); i++) {
                JsonObject account = accounts.get(i).getAsJsonObject();
                if (sameAccount(account, username, serverUrl)) {
                    accounts.remove(i);
                    answer.addProperty("success", true);
                    answer.addProperty("message", "account removed");
                    return answer;
                }
            }
        }
        answer.addProperty("success", false);
        answer.addProperty("message", "not_found");
        return answer;
    }

    private static void addAccount(JsonArray accounts, JsonObject account) {
        for (int i = 0; i < accounts.size(); i++) {
            if (sameAccount(accounts.get(i).getAsJsonObject(), str(account, "username"), str(account, "serverUrl"))) {
                accounts.set(i, account);
                return;
            }
        }
        accounts.add(account);
    }

    private static boolean sameAccount(JsonObject account, String username, String serverUrl) {
        return username != null && username.equals(str(account, "username"))
                && serverUrl != null && trimSlash(serverUrl).equalsIgnoreCase(trimSlash(str(account, "serverUrl")));
    }

    // ---------------------------------------------------------------- VPN

    /** Leases a configuration of vpn.json to a device; the same device keeps its lease. */
    private synchronized JsonObject vpnRequest(String deviceId) throws IOException {
        JsonObject data = readObject("vpn.json");
        JsonObject answer = new JsonObject();
        answer.addProperty("auto_connect_vpn", data.has("auto_connect_vpn") && data.get("auto_connect_vpn").getAsBoolean());
        if (deviceId == null || deviceId.isBlank()) return failure(answer, "device_required");
        JsonArray configs = data.getAsJsonArray("configs");
        String leased = vpnLeases.get(deviceId);
        JsonObject chosen = null;
        for (JsonElement element : configs) {
            JsonObject config = element.getAsJsonObject();
            String id = config.get("id").getAsString();
            if (leased != null ? id.equals(leased) : !vpnLeases.containsValue(id)) {
                chosen = config;
                break;
            }
        }
        if (chosen == null) {
            answer.addProperty("success", false);
            answer.addProperty("assigned", false);
            answer.addProperty("pool_exhausted", true);
            answer.addProperty("message", "no free configuration");
            return answer;
        }
        vpnLeases.put(deviceId, chosen.get("id").getAsString());
        answer.addProperty("success", true);
        answer.addProperty("assigned", leased == null);
        answer.addProperty("pool_exhausted", false);
        answer.add("vpn_config", chosen.deepCopy());
        return answer;
    }

    private synchronized JsonObject vpnRelease(String deviceId) {
        JsonObject answer = new JsonObject();
        String released = vpnLeases.remove(deviceId);
        answer.addProperty("success", released != null);
        answer.addProperty("message", released != null ? "released " + released : "no lease");
        return answer;
    }

    // ---------------------------------------------------------------- favourites backups

    private synchronized JsonObject backupSave(String userKey, String favoritesJson) {
        JsonObject answer = new JsonObject();
        if (userKey == null || userKey.isBlank()) return failure(answer, "user_key_required");
        JsonArray favorites;
        try {
            favorites = JsonParser.parseString(favoritesJson).getAsJsonArray();
        } catch (RuntimeException e) {
            return failure(answer, "invalid_favorites");
        }
        long now = System.currentTimeMillis();
        JsonObject stored = new JsonObject();
        stored.add("favorites", favorites);
        stored.addProperty("timestamp", now);
        stored.addProperty("updated_at", java.time.Instant.ofEpochMilli(now).toString());
        backups.put(userKey, stored);
        answer.addProperty("success", true);
        answer.addProperty("favorites_count", favorites.size());
        answer.addProperty("timestamp", now);
        return answer;
    }

    private synchronized JsonObject backupGet(String userKey) {
        JsonObject answer = new JsonObject();
        if (userKey == null || userKey.isBlank()) return failure(answer, "user_key_required");
        JsonObject stored = backups.get(userKey);
        answer.addProperty("success", true);
        answer.addProperty("has_backup", stored != null);
        if (stored != null) {
            answer.add("favorites", stored.get("favorites").deepCopy());
            answer.addProperty("favorites_count", stored.getAsJsonArray("favorites").size());
            answer.add("updated_at", stored.get("updated_at"));
            answer.add("timestamp", stored.get("timestamp"));
        }
        return answer;
    }

    /**
     * The other devices of a user on a server that hold a backup. User keys read
     * "username@mac@serverUrl".
     */
    private synchronized JsonObject backupSearch(String username, String serverUrl, String excludeMac) {
        JsonObject answer = new JsonObject();
        if (username == null || username.isBlank()) return failure(answer, "username_required");
        JsonArray found = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : backups.entrySet()) {
            String[] parts = entry.getKey().split("@", 3);
            if (parts.length < 3 || !parts[0].equals(username)) continue;
            if (serverUrl != null && !serverUrl.isBlank() && !trimSlash(parts[2]).equalsIgnoreCase(trimSlash(serverUrl))) continue;
            if (excludeMac != null && normalizeMac(parts[1]).equals(normalizeMac(excludeMac))) continue;
            JsonObject device = new JsonObject();
            device.addProperty("mac", parts[1]);
            device.addProperty("user_key", entry.getKey());
            device.addProperty("favorites_count", entry.getValue().getAsJsonArray("favorites").size());
            device.add("updated_at", entry.getValue().get("updated_at"));
            found.add(device);
        }
        answer.addProperty("success", true);
        answer.addProperty("has_backup", found.size() > 0);
        answer.add("devices", found);
        answer.addProperty("devices_count", found.size());
        answer.addProperty("timestamp", System.currentTimeMillis());
        return answer;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject failure(JsonObject answer, String error) {
        answer.addProperty("success", false);
        answer.addProperty("error", error);
        return answer;
    }

    /**
     * branding.json, with each server address of its "xtreamServers" written as "${property}"
     * taken from that system property (the IPTV stand-in's address, which tests set); a server
     * whose property is not set is left out.
     */
    private JsonObject branding() throws IOException {
        JsonObject branding = readObject("branding.json");
        if (!branding.has("xtreamServers")) return branding;
        JsonArray servers = new JsonArray();
        for (JsonElement element : branding.getAsJsonArray("xtreamServers")) {
            JsonObject server = element.getAsJsonObject();
            String url = str(server, "url");
            if (url != null && url.startsWith("${") && url.endsWith("}")) {
                String value = System.getProperty(url.substring(2, url.length() - 1));
                if (value == null || value.isBlank()) continue;
                server.addProperty("url", value);
            }
            servers.add(server);
        }
        branding.add("xtreamServers", servers);
        return branding;
    }

    private JsonObject readObject(String file) throws IOException {
        Path path = dataDir.resolve(file);
        if (!Files.exists(path)) return new JsonObject();
        return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
    }

    private JsonArray readArray(String file) throws IOException {
        Path path = dataDir.resolve(file);
        if (!Files.exists(path)) return new JsonArray();
        return JsonParser.parseString(Files.readString(path)).getAsJsonArray();
    }

    private static JsonObject parseObject(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String normalizeMac(String mac) {
        return mac == null ? "" : mac.trim().toUpperCase(Locale.ROOT);
    }

    private static String trimSlash(String url) {
        if (url == null) return "";
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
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
