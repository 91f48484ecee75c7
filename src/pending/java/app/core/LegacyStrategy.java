/*
 * Bundles unrelated strategies behind one class: several interface methods branch on the type
 * passed at construction. Static helpers build gradient brushes, pack layout constraints, schedule
 * watchdog timeouts, decode hex and UTF-8 byte blocks, assemble an HTTP client and intern TLS
 * cipher suites. The watchdog helpers share the static list head, lock and condition held by
 * WatchdogTimeout: scheduleTimeout inserts nodes, and awaitTimeout, which expects that lock to be
 * held, takes them out. fixedConstraints calls createConstraints, which sizes its bit fields
 * through bitsForSize.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLSocket;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.ContentScale;
import okhttp3.Response;

public class LegacyStrategy implements CurrentValueSource, SocketAdapterFactory, VerticalArrangement, HorizontalArrangement, MemoryCacheStore, DelayedTaskFactory, ContentScale, MarkerInterface2, Resolver, ShutdownControl, DnsResolver {
    /**
     * Selects which branch the switch-based methods take; toString names types 4 through 7 as
     * arrangements, and the no-argument constructor sets 9.
     */
    public final int type;

    public LegacyStrategy(int type) {
        this.type = type;
    }

    /**
     * Copies the stops and lays them along the x axis, from (0, 0) toward positive infinity.
     */
    public static GradientBrush fromSegments(ApiResult[] stops) {
        return buildPath(Arrays.copyOf(stops, stops.length), ClassReferenceHelper.packTwoFloats(0.0f, 0.0f), ClassReferenceHelper.packTwoFloats(Float.POSITIVE_INFINITY, 0.0f));
    }

    public static boolean isEndToEndHeader(String str) {
        // Returns false for the eight hop-by-hop header names, compared ignoring case, and true
        // for any other name. For example, "keep-alive" gives false and "Content-Type" gives true.
        return ("Connection".equalsIgnoreCase(str) || "Keep-Alive".equalsIgnoreCase(str) || "Proxy-Authenticate".equalsIgnoreCase(str) || "Proxy-Authorization".equalsIgnoreCase(str) || "TE".equalsIgnoreCase(str) || "Trailers".equalsIgnoreCase(str) || "Transfer-Encoding".equalsIgnoreCase(str) || "Upgrade".equalsIgnoreCase(str)) ? false : true;
    }

    public static GradientBrush buildPath(ApiResult[] stops, long start, long end) {
        // Each stop's second value must be a ColorValue and its first a Number. Colors and offsets
        // are collected in two passes over the same stops, so both lists stay index-aligned. Empty
        // stops give two empty lists.
        int length = stops.length;
        ArrayList colors = new ArrayList<>(length);
        // i is declared here but used only by the second loop, which starts it from zero.
        int i = 0;
        for (int index = 0; index < length; index++) {
            long value = ((ColorValue) stops[index].second).value;
            colors.add(new ColorValue(value));
        }
        int offsetCount = stops.length;
        ArrayList offsets = new ArrayList<>(offsetCount);
        for (; i < offsetCount; i++) {
            offsets.add(Float.valueOf(((Number) stops[i].first).floatValue()));
        }
        return new GradientBrush(colors, offsets, start, end);
    }

    /**
     * Passes null offsets and runs the gradient down the y axis from (0, 0) toward positive
     * infinity.
     */
    public static GradientBrush pathFromList(List list) {
        return new GradientBrush(list, null, ClassReferenceHelper.packTwoFloats(0.0f, 0.0f), ClassReferenceHelper.packTwoFloats(0.0f, Float.POSITIVE_INFINITY));
    }

    public static GradientBrush buildClosedPath(ApiResult[] stops) {
        return buildPath(Arrays.copyOf(stops, stops.length), ClassReferenceHelper.packTwoFloats(0.0f, 0.0f), ClassReferenceHelper.packTwoFloats(0.0f, Float.POSITIVE_INFINITY));
    }

    /**
     * Registers the suite under its Java name, replacing any earlier entry with that name; the
     * strategy argument is not read.
     */
    public static final TlsCipherSuite createSuite(LegacyStrategy strategy, String javaName) {
        TlsCipherSuite suite = new TlsCipherSuite(javaName);
        TlsCipherSuite.BY_JAVA_NAME.put(javaName, suite);
        return suite;
    }

    // Inserts the node into the watchdog list, which is kept ordered by remaining time.
    public static final void scheduleTimeout(WatchdogTimeout node, long timeoutNanos, boolean hasDeadline) {
        // The lock guards the static head, the list links and the condition, so every access below
        // happens while it is held. It is released in finally, even when AssertionError is thrown.
        ReentrantLock lock = WatchdogTimeout.lock;
        lock.lock();
        try {
        // The first call creates a sentinel head and starts a daemon watchdog thread, so that
        // thread never keeps the process alive.
        if (WatchdogTimeout.head == null) {
            WatchdogTimeout.head = new WatchdogTimeout();
            Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        long nanoTime = System.nanoTime();
        // With both limits, the earlier one wins: at now 1000, with a timeout of 500 and a
        // deadline at 1300, timeoutAt is min(500, 300) + 1000 = 1300. Calling with neither limit
        // breaks a precondition and raises AssertionError.
        if (timeoutNanos != 0L && hasDeadline) {
            node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0L) {
            node.timeoutAt = timeoutNanos + nanoTime;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            node.timeoutAt = node.deadlineNanoTime();
        }
        // Ordering compares remaining times relative to now rather than raw timeoutAt values,
        // which keeps the order correct even if nanoTime wraps around.
        long remaining = node.timeoutAt - nanoTime;
        WatchdogTimeout previous = WatchdogTimeout.head;
        WatchdogTimeout next;
        while (true) {
            next = previous.next;
            // The walk stops before the first node that expires strictly later, so nodes with
            // equal remaining time keep their insertion order.
            if (next == null || remaining < next.timeoutAt - nanoTime) {
                break;
            }
            previous = next;
        }
        node.next = next;
        previous.next = node;
        // Only a new front node changes how long the watchdog must wait, so only then is it woken
        // to recompute its wait.
        if (previous == WatchdogTimeout.head) {
            WatchdogTimeout.condition.signal();
        }
        } finally {
            lock.unlock();
        }
    }

    public static final Response stripBody(Response response) {
        // A null response is returned unchanged. A copy without a body is built only when a body
        // is present, so a bodiless response comes back as the same object.
        if ((response != null ? response.body : null) != null) {
            HttpResponseBuilder builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }
        return response;
    }

    // Returns the expired node, the head when the watchdog has been idle long enough, or null.
    public static WatchdogTimeout awaitTimeout() throws InterruptedException {
        // The caller must hold WatchdogTimeout.lock, since Condition.await requires owning it;
        // await releases the lock while waiting.
        WatchdogTimeout node = WatchdogTimeout.head.next;
        if (node == null) {
            // With an empty list, this waits up to the idle timeout and returns the head only if
            // the list is still empty and the full idle period has passed. A signal or an early
            // wake returns null, so the caller retries.
            long startNanos = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS);
            if (WatchdogTimeout.head.next == null && System.nanoTime() - startNanos >= WatchdogTimeout.idleTimeoutNanos) {
                return WatchdogTimeout.head;
            }
            return null;
        }
        long nanoTime = System.nanoTime();
        long waitNanos = node.timeoutAt - nanoTime;
        // If the front node is not yet due, this waits its remaining time and returns null,
        // letting the caller loop and recheck. A signal for a new earlier node can end this wait
        // early.
        if (waitNanos > 0L) {
            WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // An expired node is unlinked from the front and marked with state 2 before it is handed
        // back.
        WatchdogTimeout.head.next = node.next;
        node.next = null;
        node.state = 2;
        return node;
    }

    public static int bitsForSize(int size) {
        // Each threshold is one below a power of two (2^13, 2^15, 2^16, 2^18), so the returned
        // count is enough bits to store size + 1. For example, 1000 needs 13, 40000 needs 16, and
        // 262143 or more throws.
        if (size < 8191) {
            return 13;
        }
        if (size < 32767) {
            return 15;
        }
        if (size < 65535) {
            return 16;
        }
        if (size >= 262143) {
            throw new IllegalArgumentException(Helpers.formatSizeMessage("Can't represent a size of ", size, " in Constraints"));
        }
        return 18;
    }

    // Packs the four bounds into a single long; the bit layout depends on the width's size class.
    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int height;
        // An unbounded maximum (Integer.MAX_VALUE) is not stored as a value, so the minimum
        // decides the field size instead.
        if (maxHeight == Integer.MAX_VALUE) {
            height = minHeight;
        } else {
            height = maxHeight;
        }
        int heightBits = bitsForSize(height);
        int width;
        if (maxWidth == Integer.MAX_VALUE) {
            width = minWidth;
        } else {
            width = maxWidth;
        }
        int widthBits = bitsForSize(width);
        // The width and height fields share 31 bits. A width of 40000 (16 bits) with a height of
        // 20000 (15 bits) fits exactly, but 40000 by 40000 needs 32 bits and throws.
        if (heightBits + widthBits > 31) {
            throw new IllegalArgumentException(Helpers.formatPairMessage("Can't represent a width of ", width, " and height of ", height,
                    " in Constraints"));
        }
        long focus;
        // The width's bit count is encoded in the low 2 bits: 13 gives 3, 18 gives 1, 15 gives 2
        // and 16 gives 0. bitsForSize returns only these four counts, so the IllegalStateException
        // branch is not reached.
        if (widthBits != 13) {
            if (widthBits != 18) {
                if (widthBits != 15) {
                    if (widthBits != 16) {
                        throw new IllegalStateException("Should only have the provided constants.");
                    }
                    focus = 0L;
                } else {
                    focus = 2L;
                }
            } else {
                focus = 1L;
            }
        } else {
            focus = 3L;
        }
        // Maximums are stored plus one, so that zero can mean unbounded.
        int maxWidthValue = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + 1;
        int maxHeightValue = maxHeight != Integer.MAX_VALUE ? maxHeight + 1 : 0;
        int heightOffset = ConstraintBits.HEIGHT_OFFSETS[(int) focus];
        // The layout puts focus in bits 0 and 1, minWidth from bit 2, maxWidth + 1 from bit 33,
        // and the height pair at an offset looked up by focus. For example, fixedConstraints(100,
        // 50) takes focus 3 and stores 100 and 101 for width, and 50 and 51 for height.
        return (long) maxWidthValue << 33 | (focus | (long) minWidth << 2) | (long) minHeight << heightOffset | (long) maxHeightValue << heightOffset + 31;
    }

    public static HttpClient createClient(boolean logging, long connectTimeout, long readTimeout, long writeTimeout, String headerValue) {
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.defaults = new ClientDefaults();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read timeouts go through the builder's setters, while the write timeout is
        // checked separately and assigned directly; retries are then turned off.
        builder.connectTimeout(connectTimeout);
        builder.readTimeout(readTimeout);
        builder.writeTimeout = DurationChecks.checkTimeout(writeTimeout);
        builder.retryEnabled = false;
        // Interceptors are appended in a fixed order, with the header interceptor first, carrying
        // the supplied value. The logging interceptor, when requested, always comes last.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(headerValue, 1);
        builder.interceptors.add(headerInterceptor);
        ClientInterceptor clientInterceptor = new ClientInterceptor();
        builder.interceptors.add(clientInterceptor);
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        builder.interceptors.add(requestInterceptor);
        ResponseInterceptor responseInterceptor = new ResponseInterceptor();
        builder.interceptors.add(responseInterceptor);
        if (logging) {
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new LoggerFunction(29));
            loggingInterceptor.level = 2;
            builder.interceptors.add(loggingInterceptor);
        }
        return new HttpClient(builder);
    }

    public static ByteBlock decodeHex(String hex) {
        // Odd-length input is rejected; an empty string yields an empty block.
        if (hex.length() % 2 != 0) {
            String message = "Unexpected hex string: ".concat(hex);
            throw new IllegalArgumentException(message.toString());
        }
        int size = hex.length() / 2;
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            int index = i * 2;
            // Each byte is the high digit shifted left by 4 plus the low digit. For example, if
            // digitValue gives 7 and 15 for "7f", the byte is 112 + 15 = 127.
            int high = HexChars.digitValue(hex.charAt(index)) << 4;
            bytes[i] = (byte) (HexChars.digitValue(hex.charAt(index + 1)) + high);
        }
        return new ByteBlock(bytes);
    }

    public static ByteBlock encodeUtf8(String text) {
        // The source text is kept on the block alongside its UTF-8 bytes.
        ByteBlock block = new ByteBlock(text.getBytes(CharsetHolder.UTF_8));
        block.utf8 = text;
        return block;
    }

    public static long fixedConstraints(int width, int height) {
        // Both sides must be non-negative. Min and max are set equal, so the result allows exactly
        // one size.
        if (width < 0 || height < 0) {
            String message = Helpers.formatPairMessage("width(", width, ") and height(", height, ") must be >= 0");
            throw new IllegalArgumentException(message.toString());
        }
        return createConstraints(width, width, height, height);
    }

    public static GradientBrush horizontalPathFromList(int count, List list) {
        // count is not read. The gradient runs along the x axis, like fromSegments, but with
        // caller-supplied colors and no offsets.
        long start = ClassReferenceHelper.packTwoFloats(0.0f, 0.0f);
        long end = ClassReferenceHelper.packTwoFloats(Float.POSITIVE_INFINITY, 0.0f);
        return new GradientBrush(list, null, start, end);
    }

    @Override
    public boolean isSupported(SSLSocket socket) {
        // Recognizes sockets by the prefix of their runtime class name, without referencing that
        // class as a type.
        return LongParser.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public float getSpacing() {
        return 0.0f;
    }

    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        // Type 19 scales both axes by the larger ratio, 20 scales each axis by its own ratio, and
        // 21 scales both by the smaller one. Source 100x50 into 200x200 gives ratios 2 and 4,
        // hence 4, (2, 4) and 2.
        switch (this.type) {
            case 19: {
                float max = Math.max(Pixels.getWidth(dstSize) / Pixels.getWidth(srcSize), Pixels.getHeight(dstSize) / Pixels.getHeight(srcSize));
                return FontLoaderKt.ScaleFactor(max, max);
            }
            case 20:
                return FontLoaderKt.ScaleFactor(Pixels.getWidth(dstSize) / Pixels.getWidth(srcSize), Pixels.getHeight(dstSize) / Pixels.getHeight(srcSize));
            case 21: {
                float min = Math.min(Pixels.getWidth(dstSize) / Pixels.getWidth(srcSize), Pixels.getHeight(dstSize) / Pixels.getHeight(srcSize));
                return FontLoaderKt.ScaleFactor(min, min);
            }
            default:
                // Any other type never enlarges: a source that already fits keeps scale 1, while
                // 400x100 into 200x200 takes the smaller ratio, 0.5.
                if (Pixels.getWidth(srcSize) <= Pixels.getWidth(dstSize) && Pixels.getHeight(srcSize) <= Pixels.getHeight(dstSize)) {
                    return FontLoaderKt.ScaleFactor(1.0f, 1.0f);
                }
                float min2 = Math.min(Pixels.getWidth(dstSize) / Pixels.getWidth(srcSize), Pixels.getHeight(dstSize) / Pixels.getHeight(srcSize));
                return FontLoaderKt.ScaleFactor(min2, min2);
        }
    }

    @Override
    public void arrangeVertically(Density dp, int tot, int[] size, int[] loc) {
        switch (this.type) {
            // Type 4 packs children against the end of the total space; every other type packs
            // them at the start.
            case 4:
                ArrangementPlacement.placeAtEnd(tot, size, loc, false);
                return;
            default:
                ArrangementPlacement.placeAtStart(size, loc, false);
                return;
        }
    }

    @Override
    public List lookup(String hostname) {
        try {
            try {
                return HexEncoder.toList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException e) {
                Throwable unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHost.initCause(e);
                throw unknownHost;
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, including the checked UnknownHostException, through a method
            // signature that declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    public void arrangeHorizontally(Density dp, int tot, int[] size, LayoutDirection dir, int[] loc) {
        switch (this.type) {
            // Type 5 places items at the end for left-to-right layouts and at the start, with the
            // final flag true, for right-to-left ones. Other types do the reverse.
            case 5:
                if (dir == LayoutDirection.Ltr) {
                    ArrangementPlacement.placeAtEnd(tot, size, loc, false);
                    return;
                } else {
                    ArrangementPlacement.placeAtStart(size, loc, true);
                    return;
                }
            default:
                if (dir == LayoutDirection.Ltr) {
                    ArrangementPlacement.placeAtStart(size, loc, false);
                    return;
                } else {
                    ArrangementPlacement.placeAtEnd(tot, size, loc, true);
                    return;
                }
        }
    }

    @Override
    public TlsSocketAdapter buildSocketAdapter(SSLSocket sSLSocket) throws NoSuchMethodException {
        Class cls = sSLSocket.getClass();
        Class cls2 = cls;
        // Walks up from the socket's runtime class until it finds a class whose simple name is
        // OpenSSLSocketImpl. Running out of superclasses raises AssertionError naming the original
        // type.
        while (!cls2.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls2 = cls2.getSuperclass();
            if (cls2 == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type ".concat(cls.toString()));
            }
        }
        return new OpenSslSocketAdapter(cls2);
    }

    /**
     * Storing is a no-op and get always returns null, so this cache never holds anything.
     */
    @Override
    public void set(ExtrasKey format, Bitmap image, Map extra, int size) {
    }

    @Override
    public LocaleCollection getCurrent() {
        // Always returns a one-element list built from the JVM default locale at call time.
        return new LocaleCollection(Collections.singletonList(new LocaleEntry(new LocaleHolder(Locale.getDefault()))));
    }

    @Override
    public PainterResult schedule(long size, LayoutDirection dir, Density transform) {
        switch (this.type) {
            // Type 15 extends the outline above and below by the maximum elevation in pixels;
            // other types extend it left and right. A 100x40 size with an inflate of 8 gives (0,
            // -8, 100, 48) for type 15 and (-8, 0, 108, 40) otherwise.
            case 15: {
                float inflate = transform.toPx(ElevationDefaults.MAX_ELEVATION);
                return new RectOutline(new Rect(0.0f, -inflate, Pixels.getWidth(size), Pixels.getHeight(size) + inflate));
            }
            default: {
                float inflate = transform.toPx(ElevationDefaults.MAX_ELEVATION);
                return new RectOutline(new Rect(-inflate, 0.0f, Pixels.getWidth(size) + inflate, Pixels.getHeight(size)));
            }
        }
    }

    @Override
    public Object resolve(LazyProvider provider) {
        // Invokes the initializer on every call; nothing is cached here.
        return provider.initializer.invoke();
    }

    @Override
    public LocaleHolder findByKey(String str) {
        // Parses a BCP 47 language tag; Locale.forLanguageTag does not throw on ill-formed tags.
        return new LocaleHolder(Locale.forLanguageTag(str));
    }

    @Override
    public void trimToSize(int size) {
    }

    @Override
    public CachedValue get(ExtrasKey format) {
        return null;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public String toString() {
        // Only types 4 to 7 have names; others fall back to Object's identity-based form.
        switch (this.type) {
            case 4:
                return "Arrangement#Bottom";
            case 5:
                return "Arrangement#End";
            case 6:
                return "Arrangement#Start";
            case 7:
                return "Arrangement#Top";
            default:
                return super.toString();
        }
    }

    public synchronized TlsCipherSuite getOrCreateSuite(String str) {
        LinkedHashMap map = TlsCipherSuite.BY_JAVA_NAME;
        TlsCipherSuite suite = (TlsCipherSuite) map.get(str);
        // On a miss, the name with its TLS_ and SSL_ prefixes swapped is tried, so "TLS_X" finds a
        // suite stored as "SSL_X". The result is then stored under the requested name as well, so
        // the next lookup hits directly.
        if (suite == null) {
            String alternateName = LongParser.startsWith(str, "TLS_", false) ? "SSL_".concat(str.substring(4)) : LongParser.startsWith(str, "SSL_", false) ? "TLS_".concat(str.substring(4)) : str;
            suite = (TlsCipherSuite) map.get(alternateName);
            if (suite == null) {
                suite = new TlsCipherSuite(str);
            }
            map.put(str, suite);
        }
        return suite;
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    public LegacyStrategy() {
        this.type = 9;
        new InitialState();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site and erased at run time, so the cast does nothing and the
        // original throwable propagates unchanged. The RuntimeException return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
