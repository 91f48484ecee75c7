/*
 * Stand-in for the app's native library cbplayer_native (libcbplayer_native.so), which is not in
 * the tree. It implements only the JNI methods that app.core.NativeApiBridge, app.core.DomainResolver
 * and app.core.ServerChallenge declare (all three are Kotlin objects, so every method is an instance
 * method). tools/prepare-android.sh builds it with gcc into target/native/.
 *
 * It holds no key and decodes nothing. The panel it talks to is a setting:
 *   - base address: Java system property cbplayer.panel.url (e.g. http://127.0.0.1:18080), else the
 *     environment variable CBPLAYER_PANEL_URL;
 *   - domains: system property cbplayer.panel.domains (comma-separated base addresses), else
 *     CBPLAYER_PANEL_DOMAINS, else just the base address. Domain index 2 (the app's principal
 *     index) is the first address of the list, 3 the second, and so on.
 *   - the auth Worker's secret (getAuthWorkerSecret): system property cbplayer.auth.worker.secret,
 *     else CBPLAYER_AUTH_WORKER_SECRET, else "" (then the app skips its Worker fallback).
 * Requests go through java.net.HttpURLConnection (called back through JNI):
 *   - nativePerformXxx(a, b, ...) sends POST {panel}/native/Xxx with a JSON object whose keys are
 *     the Kotlin parameter names, and returns the response body ("" when no answer arrives);
 *   - nativeProbeBranding(index, timeoutMs, bridge) sends GET {domain of index}/api/branding.php
 *     through the bridge the app hands over (WorkerClient.execute).
 * The server challenge is a licence check: it is always refused, without a request, and no
 * grace period is given (TTL 0 days). Block state, block reason and the active domain index live
 * in this library's memory for the life of the process.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define PRINCIPAL_INDEX 2
#define TTL_DAYS 0
#define DEFAULT_TIMEOUT_MS 15000

static pthread_mutex_t state_lock = PTHREAD_MUTEX_INITIALIZER;
static int active_index = PRINCIPAL_INDEX;
static char *block_reason = NULL; /* blocked while not NULL */

/* ---------- small string buffer ---------- */

typedef struct {
    char *data;
    size_t len, cap;
} buf_t;

static void buf_add(buf_t *b, const char *s, size_t n) {
    if (b->len + n + 1 > b->cap) {
        size_t cap = b->cap ? b->cap : 128;
        while (b->len + n + 1 > cap) cap *= 2;
        char *grown = realloc(b->data, cap);
        if (!grown) return;
        b->data = grown;
        b->cap = cap;
    }
    memcpy(b->data + b->len, s, n);
    b->len += n;
    b->data[b->len] = '\0';
}

static void buf_str(buf_t *b, const char *s) { buf_add(b, s, strlen(s)); }

/* Appends s as a JSON string literal. */
static void buf_json_string(buf_t *b, const char *s) {
    buf_str(b, "\"");
    for (const unsigned char *p = (const unsigned char *) s; *p; p++) {
        char esc[8];
        if (*p == '"') buf_str(b, "\\\"");
        else if (*p == '\\') buf_str(b, "\\\\");
        else if (*p == '\n') buf_str(b, "\\n");
        else if (*p == '\r') buf_str(b, "\\r");
        else if (*p == '\t') buf_str(b, "\\t");
        else if (*p < 0x20) { snprintf(esc, sizeof esc, "\\u%04x", *p); buf_str(b, esc); }
        else buf_add(b, (const char *) p, 1);
    }
    buf_str(b, "\"");
}

/* ---------- Java helpers ---------- */

static int clear_exception(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return 1;
    }
    return 0;
}

/* Copy of a Java string as (modified) UTF-8; "" for null. Caller frees. */
static char *utf(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    if (!chars) { clear_exception(env); return strdup(""); }
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

/* System property, else environment variable; NULL when neither is set or it is blank. */
static char *setting(JNIEnv *env, const char *property, const char *variable) {
    char *value = NULL;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system) {
        jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                  "(Ljava/lang/String;)Ljava/lang/String;");
        jstring name = (*env)->NewStringUTF(env, property);
        jstring result = get && name ? (*env)->CallStaticObjectMethod(env, system, get, name) : NULL;
        if (!clear_exception(env) && result) value = utf(env, result);
        if (result) (*env)->DeleteLocalRef(env, result);
        if (name) (*env)->DeleteLocalRef(env, name);
        (*env)->DeleteLocalRef(env, system);
    }
    clear_exception(env);
    if (!value || !*value) {
        free(value);
        const char *env_value = getenv(variable);
        value = env_value && *env_value ? strdup(env_value) : NULL;
    }
    if (value) {
        size_t n = strlen(value);
        while (n > 0 && (value[n - 1] == '/' || value[n - 1] == ' ')) value[--n] = '\0';
        if (!*value) { free(value); value = NULL; }
    }
    return value;
}

static char *panel_url(JNIEnv *env) { return setting(env, "cbplayer.panel.url", "CBPLAYER_PANEL_URL"); }

/* The configured domains (base addresses without trailing slash). Caller frees with free_list. */
static char **domain_list(JNIEnv *env, int *count) {
    *count = 0;
    char *raw = setting(env, "cbplayer.panel.domains", "CBPLAYER_PANEL_DOMAINS");
    if (!raw) raw = panel_url(env);
    if (!raw) return NULL;
    char **list = NULL;
    char *save = NULL;
    for (char *item = strtok_r(raw, ",", &save); item; item = strtok_r(NULL, ",", &save)) {
        while (*item == ' ') item++;
        size_t n = strlen(item);
        while (n > 0 && (item[n - 1] == '/' || item[n - 1] == ' ')) item[--n] = '\0';
        if (!n) continue;
        char **grown = realloc(list, sizeof(char *) * (*count + 1));
        if (!grown) break;
        list = grown;
        list[(*count)++] = strdup(item);
    }
    free(raw);
    return list;
}

static void free_list(char **list, int count) {
    for (int i = 0; i < count; i++) free(list[i]);
    free(list);
}

/* Domain of an index (2 = first of the list); NULL when the index names no configured domain. */
static char *domain_of(JNIEnv *env, int index) {
    int count;
    char **list = domain_list(env, &count);
    char *domain = index >= PRINCIPAL_INDEX && index - PRINCIPAL_INDEX < count
                   ? strdup(list[index - PRINCIPAL_INDEX]) : NULL;
    free_list(list, count);
    return domain;
}

/* "http://host:port/path" -> "host:port" (with_port) or "host". Caller frees. */
static char *host_of(const char *url, int with_port) {
    const char *start = strstr(url, "://");
    start = start ? start + 3 : url;
    const char *at = strchr(start, '@');
    const char *slash = strchr(start, '/');
    if (at && (!slash || at < slash)) start = at + 1;
    size_t n = strcspn(start, with_port ? "/?#" : ":/?#");
    char *host = malloc(n + 1);
    if (!host) return strdup("");
    for (size_t i = 0; i < n; i++) host[i] = (char) (start[i] >= 'A' && start[i] <= 'Z' ? start[i] + 32 : start[i]);
    host[n] = '\0';
    return host;
}

/*
 * One HTTP exchange through HttpURLConnection: body NULL means GET. Returns the response body (the
 * error body for 4xx/5xx) or "" when the exchange fails.
 */
static jstring http(JNIEnv *env, const char *method, const char *url, const char *body, int timeout_ms) {
    jstring empty = (*env)->NewStringUTF(env, "");
    if ((*env)->PushLocalFrame(env, 32) < 0) { clear_exception(env); return empty; }
    jobject result = NULL;

    jclass url_class = (*env)->FindClass(env, "java/net/URL");
    jclass conn_class = (*env)->FindClass(env, "java/net/HttpURLConnection");
    jclass stream_class = (*env)->FindClass(env, "java/io/InputStream");
    jclass out_class = (*env)->FindClass(env, "java/io/OutputStream");
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    if (clear_exception(env) || !url_class || !conn_class || !stream_class || !out_class || !string_class) goto done;

    jstring jurl = (*env)->NewStringUTF(env, url);
    jobject u = (*env)->NewObject(env, url_class,
                                  (*env)->GetMethodID(env, url_class, "<init>", "(Ljava/lang/String;)V"), jurl);
    if (clear_exception(env) || !u) goto done;
    jobject conn = (*env)->CallObjectMethod(env, u,
                                            (*env)->GetMethodID(env, url_class, "openConnection", "()Ljava/net/URLConnection;"));
    if (clear_exception(env) || !conn || !(*env)->IsInstanceOf(env, conn, conn_class)) goto done;

    (*env)->CallVoidMethod(env, conn, (*env)->GetMethodID(env, conn_class, "setConnectTimeout", "(I)V"), timeout_ms);
    (*env)->CallVoidMethod(env, conn, (*env)->GetMethodID(env, conn_class, "setReadTimeout", "(I)V"), timeout_ms);
    (*env)->CallVoidMethod(env, conn, (*env)->GetMethodID(env, conn_class, "setRequestMethod", "(Ljava/lang/String;)V"),
                           (*env)->NewStringUTF(env, method));
    (*env)->CallVoidMethod(env, conn, (*env)->GetMethodID(env, conn_class, "setRequestProperty",
                                                          "(Ljava/lang/String;Ljava/lang/String;)V"),
                           (*env)->NewStringUTF(env, "Accept"), (*env)->NewStringUTF(env, "application/json"));
    if (clear_exception(env)) goto done;

    if (body) {
        (*env)->CallVoidMethod(env, conn, (*env)->GetMethodID(env, conn_class, "setDoOutput", "(Z)V"), JNI_TRUE);
        (*env)->CallVoidMethod(env, conn, (*env)->GetMethodID(env, conn_class, "setRequestProperty",
                                                              "(Ljava/lang/String;Ljava/lang/String;)V"),
                               (*env)->NewStringUTF(env, "Content-Type"),
                               (*env)->NewStringUTF(env, "application/json; charset=utf-8"));
        jstring jbody = (*env)->NewStringUTF(env, body);
        jobject bytes = (*env)->CallObjectMethod(env, jbody,
                                                 (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B"),
                                                 (*env)->NewStringUTF(env, "UTF-8"));
        if (clear_exception(env)) goto done;
        jobject out = (*env)->CallObjectMethod(env, conn,
                                               (*env)->GetMethodID(env, conn_class, "getOutputStream", "()Ljava/io/OutputStream;"));
        if (clear_exception(env) || !out) goto done;
        (*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, out_class, "write", "([B)V"), bytes);
        (*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, out_class, "close", "()V"));
        if (clear_exception(env)) goto done;
    }

    jint code = (*env)->CallIntMethod(env, conn, (*env)->GetMethodID(env, conn_class, "getResponseCode", "()I"));
    if (clear_exception(env)) goto done;
    jobject in = (*env)->CallObjectMethod(env, conn,
                                          (*env)->GetMethodID(env, conn_class, code >= 400 ? "getErrorStream" : "getInputStream",
                                                              "()Ljava/io/InputStream;"));
    if (clear_exception(env) || !in) goto disconnect;
    jobject data = (*env)->CallObjectMethod(env, in, (*env)->GetMethodID(env, stream_class, "readAllBytes", "()[B"));
    (*env)->CallVoidMethod(env, in, (*env)->GetMethodID(env, stream_class, "close", "()V"));
    if (clear_exception(env) || !data) goto disconnect;
    result = (*env)->NewObject(env, string_class,
                               (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V"),
                               data, (*env)->NewStringUTF(env, "UTF-8"));
    if (clear_exception(env)) result = NULL;

disconnect:
    (*env)->CallVoidMethod(env, conn, (*env)->GetMethodID(env, conn_class, "disconnect", "()V"));
    clear_exception(env);
done:
    clear_exception(env);
    result = (*env)->PopLocalFrame(env, result);
    return result ? (jstring) result : empty;
}

/* POST {panel}/native/{name} with the JSON body; "" without a configured panel. */
static jstring perform(JNIEnv *env, const char *name, buf_t *body) {
    char *panel = panel_url(env);
    jstring response;
    if (!panel) {
        response = (*env)->NewStringUTF(env, "");
    } else {
        buf_t url = {0};
        buf_str(&url, panel);
        buf_str(&url, "/native/");
        buf_str(&url, name);
        response = http(env, "POST", url.data, body->data ? body->data : "{}", DEFAULT_TIMEOUT_MS);
        free(url.data);
    }
    free(panel);
    free(body->data);
    return response;
}

/* JSON body builders: keys are the Kotlin parameter names. */
static void body_open(buf_t *b) { buf_str(b, "{"); }
static void body_close(buf_t *b) { buf_str(b, "}"); }

static void body_string(JNIEnv *env, buf_t *b, const char *key, jstring value) {
    char *text = utf(env, value);
    if (b->len > 1) buf_str(b, ",");
    buf_json_string(b, key);
    buf_str(b, ":");
    if (value) buf_json_string(b, text);
    else buf_str(b, "null");
    free(text);
}

static void body_long(buf_t *b, const char *key, jlong value) {
    char number[32];
    snprintf(number, sizeof number, "%lld", (long long) value);
    if (b->len > 1) buf_str(b, ",");
    buf_json_string(b, key);
    buf_str(b, ":");
    buf_str(b, number);
}

/* ---------- shared implementations ---------- */

static jboolean is_challenge_required(jlong install_timestamp) {
    jlong now = (jlong) time(NULL);
    jlong age = now - install_timestamp;
    /* A clock set back (install time in the future) gives no grace either. */
    return age < 0 || age >= (jlong) TTL_DAYS * 86400 ? JNI_TRUE : JNI_FALSE;
}

static jstring status_message(JNIEnv *env, jint code) {
    const char *text;
    switch (code) {
        case 0: text = "Verificação não necessária"; break;
        case 3: text = "Aplicativo verificado"; break;
        case 4: text = "Aplicativo não autorizado"; break;
        case 5: text = "Erro na verificação"; break;
        default: text = "Status desconhecido"; break;
    }
    return (*env)->NewStringUTF(env, text);
}

static int current_index(void) {
    pthread_mutex_lock(&state_lock);
    int index = active_index;
    pthread_mutex_unlock(&state_lock);
    return index;
}

/* Base address of an index, the principal one when the index names no configured domain. */
static char *base_url_of(JNIEnv *env, int index) {
    char *domain = domain_of(env, index);
    return domain ? domain : domain_of(env, PRINCIPAL_INDEX);
}

static jstring allowed_domain(JNIEnv *env) {
    char *base = base_url_of(env, current_index());
    char *host = base ? host_of(base, 1) : strdup("");
    jstring result = (*env)->NewStringUTF(env, host);
    free(host);
    free(base);
    return result;
}

static jboolean validate_domain(JNIEnv *env, jstring url) {
    char *text = utf(env, url);
    char *host = host_of(text, 0);
    int count;
    char **list = domain_list(env, &count);
    jboolean valid = JNI_FALSE;
    for (int i = 0; i < count && !valid; i++) {
        char *known = host_of(list[i], 0);
        if (*host && strcmp(host, known) == 0) valid = JNI_TRUE;
        free(known);
    }
    free_list(list, count);
    free(host);
    free(text);
    return valid;
}

/* ---------- app.core.NativeApiBridge ---------- */

JNIEXPORT jboolean JNICALL
Java_app_core_NativeApiBridge_nativeInitialize(JNIEnv *env, jobject self, jobject context) {
    /* Ready once a panel address is configured. */
    char *panel = panel_url(env);
    jboolean ready = panel ? JNI_TRUE : JNI_FALSE;
    free(panel);
    return ready;
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformNotificationsRequest(JNIEnv *env, jobject self, jstring mac,
                                                                jlong expiryTs, jstring isTrial) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "mac", mac);
    body_long(&b, "expiryTs", expiryTs);
    body_string(env, &b, "isTrial", isTrial);
    body_close(&b);
    return perform(env, "NotificationsRequest", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformSportsMatchesRequest(JNIEnv *env, jobject self, jstring dateFilter) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "dateFilter", dateFilter);
    body_close(&b);
    return perform(env, "SportsMatchesRequest", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformServerChallenge(JNIEnv *env, jobject self, jobject context) {
    /* Licence check: always refused, no request is sent. */
    return (*env)->NewStringUTF(env, "{\"valid\":false}");
}

/*
 * GET through the app's network bridge (WorkerClient: String[] execute(url, headers, timeoutMs),
 * answering {status, body, error}); the body when the bridge reports no error, "" otherwise.
 * Without a bridge of that shape the request goes through HttpURLConnection.
 */
static jstring bridge_get(JNIEnv *env, jobject bridge, const char *url, int timeout_ms) {
    jmethodID execute = NULL;
    if (bridge) {
        jclass type = (*env)->GetObjectClass(env, bridge);
        execute = (*env)->GetMethodID(env, type, "execute",
                                      "(Ljava/lang/String;[Ljava/lang/String;I)[Ljava/lang/String;");
        clear_exception(env);
        (*env)->DeleteLocalRef(env, type);
    }
    if (!execute) return http(env, "GET", url, NULL, timeout_ms);

    jstring result = NULL;
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jobjectArray headers = string_class ? (*env)->NewObjectArray(env, 0, string_class, NULL) : NULL;
    jstring jurl = (*env)->NewStringUTF(env, url);
    jobjectArray answer = headers && jurl
                          ? (*env)->CallObjectMethod(env, bridge, execute, jurl, headers, (jint) timeout_ms) : NULL;
    if (!clear_exception(env) && answer && (*env)->GetArrayLength(env, answer) >= 3) {
        jstring error = (*env)->GetObjectArrayElement(env, answer, 2);
        char *error_text = utf(env, error);
        if (!*error_text) result = (*env)->GetObjectArrayElement(env, answer, 1);
        free(error_text);
    }
    clear_exception(env);
    return result ? result : (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativeProbeBranding(JNIEnv *env, jobject self, jint index, jint timeoutMs,
                                                  jobject bridge) {
    char *domain = domain_of(env, index);
    if (!domain) return (*env)->NewStringUTF(env, "");
    buf_t url = {0};
    buf_str(&url, domain);
    buf_str(&url, "/api/branding.php");
    jstring response = bridge_get(env, bridge, url.data, timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS);
    free(url.data);
    free(domain);
    return response;
}

JNIEXPORT jint JNICALL
Java_app_core_NativeApiBridge_nativeGetTtlDays(JNIEnv *env, jobject self) {
    return TTL_DAYS;
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativeGetBaseUrl(JNIEnv *env, jobject self) {
    char *base = base_url_of(env, current_index());
    jstring result = (*env)->NewStringUTF(env, base ? base : "");
    free(base);
    return result;
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativeGetAllowedDomain(JNIEnv *env, jobject self) {
    return allowed_domain(env);
}

JNIEXPORT jobjectArray JNICALL
Java_app_core_NativeApiBridge_nativeGetAllowedRootDomains(JNIEnv *env, jobject self) {
    int count;
    char **list = domain_list(env, &count);
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jobjectArray roots = (*env)->NewObjectArray(env, count, string_class, NULL);
    for (int i = 0; roots && i < count; i++) {
        char *host = host_of(list[i], 0);
        jstring value = (*env)->NewStringUTF(env, host);
        (*env)->SetObjectArrayElement(env, roots, i, value);
        (*env)->DeleteLocalRef(env, value);
        free(host);
    }
    free_list(list, count);
    return roots;
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformBrandingRequest(JNIEnv *env, jobject self, jstring panelUrl) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "panelUrl", panelUrl);
    body_close(&b);
    return perform(env, "BrandingRequest", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformCrashReport(JNIEnv *env, jobject self, jstring crashJson) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "crashJson", crashJson);
    body_close(&b);
    return perform(env, "CrashReport", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformVpnRequestByDevice(JNIEnv *env, jobject self, jstring deviceId,
                                                              jstring serverUrl) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "deviceId", deviceId);
    body_string(env, &b, "serverUrl", serverUrl);
    body_close(&b);
    return perform(env, "VpnRequestByDevice", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformVpnReleaseByDevice(JNIEnv *env, jobject self, jstring deviceId) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "deviceId", deviceId);
    body_close(&b);
    return perform(env, "VpnReleaseByDevice", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformAppUpdateRequest(JNIEnv *env, jobject self) {
    buf_t b = {0};
    body_open(&b);
    body_close(&b);
    return perform(env, "AppUpdateRequest", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformFavoritesBackupGet(JNIEnv *env, jobject self, jstring userKey) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "userKey", userKey);
    body_close(&b);
    return perform(env, "FavoritesBackupGet", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformFavoritesBackupSave(JNIEnv *env, jobject self, jstring userKey,
                                                               jstring favoritesJson) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "userKey", userKey);
    body_string(env, &b, "favoritesJson", favoritesJson);
    body_close(&b);
    return perform(env, "FavoritesBackupSave", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformFavoritesBackupSearchByUser(JNIEnv *env, jobject self, jstring username,
                                                                       jstring serverUrl, jstring excludeMac) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "username", username);
    body_string(env, &b, "serverUrl", serverUrl);
    body_string(env, &b, "excludeMac", excludeMac);
    body_close(&b);
    return perform(env, "FavoritesBackupSearchByUser", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformDeviceProvisionRegister(JNIEnv *env, jobject self, jstring requestJson) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "requestJson", requestJson);
    body_close(&b);
    return perform(env, "DeviceProvisionRegister", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformDeviceProvisionGet(JNIEnv *env, jobject self, jstring mac) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "mac", mac);
    body_close(&b);
    return perform(env, "DeviceProvisionGet", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativePerformDeviceProvisionDelete(JNIEnv *env, jobject self, jstring requestJson) {
    buf_t b = {0};
    body_open(&b);
    body_string(env, &b, "requestJson", requestJson);
    body_close(&b);
    return perform(env, "DeviceProvisionDelete", &b);
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativeGetAuthWorkerSecret(JNIEnv *env, jobject self) {
    /* The stand-in holds no secret: the auth Worker's shared secret is a setting, "" when unset. */
    char *secret = setting(env, "cbplayer.auth.worker.secret", "CBPLAYER_AUTH_WORKER_SECRET");
    jstring result = (*env)->NewStringUTF(env, secret ? secret : "");
    free(secret);
    return result;
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativeCalculateChallengeResponse(JNIEnv *env, jobject self, jstring nonce,
                                                               jstring deviceId, jlong timestamp, jstring packageName) {
    /* No key: no response can be calculated. */
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jboolean JNICALL
Java_app_core_NativeApiBridge_nativeIsChallengeRequired(JNIEnv *env, jobject self, jlong installTimestamp) {
    return is_challenge_required(installTimestamp);
}

JNIEXPORT jboolean JNICALL
Java_app_core_NativeApiBridge_nativeIsBlocked(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&state_lock);
    jboolean blocked = block_reason != NULL ? JNI_TRUE : JNI_FALSE;
    pthread_mutex_unlock(&state_lock);
    return blocked;
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativeGetBlockReason(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&state_lock);
    char *reason = strdup(block_reason ? block_reason : "");
    pthread_mutex_unlock(&state_lock);
    jstring result = (*env)->NewStringUTF(env, reason ? reason : "");
    free(reason);
    return result;
}

JNIEXPORT void JNICALL
Java_app_core_NativeApiBridge_nativeBlockApp(JNIEnv *env, jobject self, jstring reason) {
    char *text = utf(env, reason);
    pthread_mutex_lock(&state_lock);
    free(block_reason);
    block_reason = text;
    pthread_mutex_unlock(&state_lock);
}

JNIEXPORT jboolean JNICALL
Java_app_core_NativeApiBridge_nativeValidateDomain(JNIEnv *env, jobject self, jstring url) {
    return validate_domain(env, url);
}

JNIEXPORT void JNICALL
Java_app_core_NativeApiBridge_nativeSetActiveDomainIndex(JNIEnv *env, jobject self, jint index) {
    pthread_mutex_lock(&state_lock);
    active_index = index;
    pthread_mutex_unlock(&state_lock);
}

JNIEXPORT jintArray JNICALL
Java_app_core_NativeApiBridge_nativeGetRealDomainIndices(JNIEnv *env, jobject self) {
    int count;
    char **list = domain_list(env, &count);
    free_list(list, count);
    jintArray indices = (*env)->NewIntArray(env, count);
    for (int i = 0; indices && i < count; i++) {
        jint index = PRINCIPAL_INDEX + i;
        (*env)->SetIntArrayRegion(env, indices, i, 1, &index);
    }
    return indices;
}

JNIEXPORT jint JNICALL
Java_app_core_NativeApiBridge_nativeGetActiveDomainIndex(JNIEnv *env, jobject self) {
    return current_index();
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativeSignData(JNIEnv *env, jobject self, jstring data) {
    /* No key: nothing is signed. */
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_app_core_NativeApiBridge_nativeGetStatusMessage(JNIEnv *env, jobject self, jint statusCode) {
    return status_message(env, statusCode);
}

/* ---------- app.core.DomainResolver ---------- */

JNIEXPORT jstring JNICALL
Java_app_core_DomainResolver_nativeGetAllowedDomain(JNIEnv *env, jobject self) {
    return allowed_domain(env);
}

JNIEXPORT jstring JNICALL
Java_app_core_DomainResolver_nativeGetBaseUrl(JNIEnv *env, jobject self, jint configIndex) {
    char *base = base_url_of(env, configIndex);
    jstring result = (*env)->NewStringUTF(env, base ? base : "");
    free(base);
    return result;
}

JNIEXPORT jboolean JNICALL
Java_app_core_DomainResolver_nativeValidateDomain(JNIEnv *env, jobject self, jstring url) {
    return validate_domain(env, url);
}

/* ---------- app.core.ServerChallenge ---------- */

JNIEXPORT jboolean JNICALL
Java_app_core_ServerChallenge_nativeIsChallengeRequired(JNIEnv *env, jobject self, jlong installTimestamp) {
    return is_challenge_required(installTimestamp);
}

JNIEXPORT jstring JNICALL
Java_app_core_ServerChallenge_nativeCalculateResponse(JNIEnv *env, jobject self, jstring nonce, jstring deviceId,
                                                      jlong timestamp, jstring packageName) {
    /* No key: no response can be calculated. */
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_app_core_ServerChallenge_nativeGetStatusMessage(JNIEnv *env, jobject self, jint statusCode) {
    return status_message(env, statusCode);
}

JNIEXPORT jint JNICALL
Java_app_core_ServerChallenge_nativeGetTtlDays(JNIEnv *env, jobject self) {
    return TTL_DAYS;
}
