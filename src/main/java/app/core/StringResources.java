/*
 * Thin static forwarders to Compose string lookup, Kotlin range clamping, Guava argument checks,
 * offset packing, material icons, a catalogue entry's episode and the app theme. No forwarder adds
 * logic of its own: the string lookups pass 0 as the changed flags, several methods are one call
 * under different names, and only coerceBetween reorders its arguments. The methods that take a
 * Composer must run inside composition, like the functions they wrap.
 */
package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MovieKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.common.base.Preconditions;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Static helpers the decompiled code gathers under one name: Compose string resources
 * (StringResources_androidKt), Kotlin range coercion (RangesKt), Guava preconditions, offset
 * packing and material icons.
 */
public final class StringResources {
    /** Lazily built OpenInNew icon, cached by its caller. */
    public static ImageVector openInNewIcon;

    private StringResources() {}

    public static String stringResource(Composer composer, int id) {
        // All five single-id names return the resource's text for the current configuration.
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String stringOf(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getString(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String get(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String getStringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String format(int id, Object[] args, Composer composer) {
        // format, formatString and stringResourceFormatted fill the resource's placeholders from
        // args, in order.
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String formatString(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String stringResourceFormatted(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static float coerceInFloat(float value, float min, float max) {
        // Clamps to [min, max]: (12.5, 0, 10) gives 10.0 and (-3, 0, 10) gives 0.0. min above max
        // throws IllegalArgumentException.
        return RangesKt.coerceIn(value, min, max);
    }

    public static long coerceInLong(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceInInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static double coerceInDouble(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        // clamp is the same int clamp as coerceInInt.
        return RangesKt.coerceIn(value, min, max);
    }

    /** Bounds first, then the value. */
    public static Comparable coerceBetween(Comparable min, Comparable max, Comparable value) {
        // RangesKt takes (value, min, max), so the arguments are swapped here.
        return RangesKt.coerceIn(value, min, max);
    }

    public static IntRange range(int from, int until) {
        // until excludes its end: range(0, 3) holds 0, 1 and 2, and range(3, 3) is empty.
        return RangesKt.until(from, until);
    }

    /** Packs x and y into an Offset. */
    public static long pack(float x, float y) {
        // Both floats go into one long, the form Offset takes on the JVM, so the result must be
        // read back through Offset, not as a plain number.
        return OffsetKt.Offset(x, y);
    }

    public static void checkArgument(boolean expression) {
        // Throws IllegalArgumentException when expression is false; otherwise it does nothing.
        Preconditions.checkArgument(expression);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Throws IndexOutOfBoundsException unless 0 <= start <= end <= size: (1, 3, 4) passes and
        // (2, 5, 4) throws.
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static ImageVector moviesIcon() {
        // moviesIcon, buildMovieIcon and placeholderIcon all return the filled Movie icon.
        return MovieKt.getMovie(Icons.Filled.INSTANCE);
    }

    public static ImageVector buildMovieIcon() {
        return MovieKt.getMovie(Icons.Filled.INSTANCE);
    }

    /** The card placeholder when there is no poster. */
    public static ImageVector placeholderIcon() {
        return MovieKt.getMovie(Icons.Filled.INSTANCE);
    }

    public static ImageVector buildVisibilityOffIcon() {
        // buildVisibilityOffIcon and hideIcon both return the filled VisibilityOff icon.
        return VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
    }

    public static ImageVector hideIcon() {
        return VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
    }

    /** The episode a catalogue entry holds. */
    public static XtreamEpisode toEpisode(CatalogEpisode entry) {
        return entry.getEpisode();
    }

    /** The app's theme (AppTheme) around the given content. */
    public static void appTheme(boolean darkTheme, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        // changed carries the caller's Compose change flags through to AppTheme unchanged.
        AppThemeKt.AppTheme(darkTheme, content, composer, changed);
    }
}
