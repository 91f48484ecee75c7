/*
 * Stand-in for WireGuard's native tunnel library libwg-go.so (wireguard-go), which the device
 * build of com.wireguard.android:tunnel carries for each ABI and which does not exist for this
 * host. It implements the six JNI methods that com.wireguard.android.backend.GoBackend declares.
 * tools/prepare-android.sh builds it with gcc into target/native/, where GoBackend's
 * System.loadLibrary("wg-go") finds it.
 *
 * It moves no packets and performs no handshake. wgTurnOn keeps what it is given - the interface
 * name, the number of the tun descriptor the VPN system handed over (on this host the VPN
 * system's stand-in, stubs/java/stubs/vpn, which keeps the descriptor itself), and the
 * configuration in WireGuard's userspace (UAPI) format - under a handle, after checking that the
 * configuration has a private key and that each peer has a public key (wireguard-go refuses
 * otherwise). wgGetConfig answers in the same format from what was kept: the interface's keys and
 * port, then each peer with its endpoint, allowed IPs and zero traffic counters (nothing went
 * through). wgTurnOff forgets the handle. The tunnel has no UDP sockets, so the socket queries
 * answer -1.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#define MAX_TUNNELS 16

typedef struct {
    int used;
    int tun_fd;
    char *name;
    char *config; /* the userspace configuration as received */
} tunnel_t;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static tunnel_t tunnels[MAX_TUNNELS];

static char *utf(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    if (!chars) return strdup("");
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

static int is_hex_key(const char *value, size_t n) {
    if (n != 64) return 0;
    for (size_t i = 0; i < n; i++) {
        char c = value[i];
        if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f'))) return 0;
    }
    return 1;
}

/* 1 when the configuration has a valid private key and every peer a valid public key. */
static int config_valid(const char *config) {
    int has_private = 0;
    const char *line = config;
    while (*line) {
        const char *end = strchr(line, '\n');
        size_t len = end ? (size_t) (end - line) : strlen(line);
        const char *eq = memchr(line, '=', len);
        if (eq) {
            size_t klen = (size_t) (eq - line);
            const char *value = eq + 1;
            size_t vlen = len - klen - 1;
            if (klen == 11 && !strncmp(line, "private_key", 11)) {
                if (!is_hex_key(value, vlen)) return 0;
                has_private = 1;
            } else if (klen == 10 && !strncmp(line, "public_key", 10)) {
                if (!is_hex_key(value, vlen)) return 0;
            }
        }
        if (!end) break;
        line = end + 1;
    }
    return has_private;
}

JNIEXPORT jint JNICALL
Java_com_wireguard_android_backend_GoBackend_wgTurnOn(JNIEnv *env, jclass cls, jstring ifName, jint tunFd,
                                                      jstring settings) {
    char *config = utf(env, settings);
    if (!config_valid(config)) {
        free(config);
        return -1;
    }
    pthread_mutex_lock(&lock);
    int handle = -1;
    for (int i = 0; i < MAX_TUNNELS; i++) {
        if (!tunnels[i].used) { handle = i; break; }
    }
    if (handle >= 0) {
        tunnels[handle].used = 1;
        tunnels[handle].tun_fd = tunFd;
        tunnels[handle].name = utf(env, ifName);
        tunnels[handle].config = config;
    } else {
        free(config);
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

JNIEXPORT void JNICALL
Java_com_wireguard_android_backend_GoBackend_wgTurnOff(JNIEnv *env, jclass cls, jint handle) {
    pthread_mutex_lock(&lock);
    if (handle >= 0 && handle < MAX_TUNNELS && tunnels[handle].used) {
        free(tunnels[handle].name);
        free(tunnels[handle].config);
        memset(&tunnels[handle], 0, sizeof(tunnel_t));
    }
    pthread_mutex_unlock(&lock);
}

/* The kept configuration, each peer followed by its (zero) counters, as wireguard-go's "get". */
JNIEXPORT jstring JNICALL
Java_com_wireguard_android_backend_GoBackend_wgGetConfig(JNIEnv *env, jclass cls, jint handle) {
    jstring result = NULL;
    pthread_mutex_lock(&lock);
    if (handle >= 0 && handle < MAX_TUNNELS && tunnels[handle].used) {
        const char *config = tunnels[handle].config;
        size_t cap = strlen(config) * 2 + 256;
        char *out = malloc(cap);
        size_t len = 0;
        int in_peer = 0;
        const char *line = config;
        out[0] = '\0';
        while (out && *line) {
            const char *end = strchr(line, '\n');
            size_t n = end ? (size_t) (end - line) : strlen(line);
            int peer_start = n > 11 && !strncmp(line, "public_key=", 11);
            if (peer_start && in_peer) {
                len += (size_t) snprintf(out + len, cap - len,
                                         "rx_bytes=0\ntx_bytes=0\nlast_handshake_time_sec=0\nlast_handshake_time_nsec=0\n");
            }
            if (peer_start) in_peer = 1;
            /* "set" instructions are not part of a "get" answer */
            if (n && strncmp(line, "replace_peers=", 14) && strncmp(line, "replace_allowed_ips=", 20)) {
                if (len + n + 2 >= cap) break;
                memcpy(out + len, line, n);
                len += n;
                out[len++] = '\n';
                out[len] = '\0';
            }
            if (!end) break;
            line = end + 1;
        }
        if (out && in_peer) {
            len += (size_t) snprintf(out + len, cap - len,
                                     "rx_bytes=0\ntx_bytes=0\nlast_handshake_time_sec=0\nlast_handshake_time_nsec=0\n");
        }
        if (out) {
            result = (*env)->NewStringUTF(env, out);
            free(out);
        }
    }
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT jint JNICALL
Java_com_wireguard_android_backend_GoBackend_wgGetSocketV4(JNIEnv *env, jclass cls, jint handle) {
    return -1;
}

JNIEXPORT jint JNICALL
Java_com_wireguard_android_backend_GoBackend_wgGetSocketV6(JNIEnv *env, jclass cls, jint handle) {
    return -1;
}

JNIEXPORT jstring JNICALL
Java_com_wireguard_android_backend_GoBackend_wgVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in");
}
