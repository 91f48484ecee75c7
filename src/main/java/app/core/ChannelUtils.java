package app.core;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import java.io.InputStream;
import java.util.Set;
import kotlin.collections.SetsKt;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okio.Okio;
import okio.Source;

/**
 * Base of a few merged classes (BaseSettingsEntry, ScopedValueHolder), and holder of library
 * functions called through it: the theme's typography, the layout materializer, set plus and
 * minus, a boolean state read, okio's source and okhttp's duration format.
 */
public abstract class ChannelUtils {
    public ChannelUtils() {
    }

    /** MaterialTheme.typography. */
    public static Typography typography(Composer composer, int changed) {
        return MaterialTheme.INSTANCE.getTypography(composer, changed);
    }

    public static ComposableLambda materializerOf(Modifier modifier) {
        return ComposeHelpers3.materializerOf(modifier);
    }

    public static Set plusElement(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set minusElement(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    /** The value of a boolean state. */
    public static boolean isSet(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static Source source(InputStream input) {
        return Okio.source(input);
    }

    /** A duration in nanoseconds as okhttp's task log prints it. */
    public static String formatDuration(long nanos) {
        return TaskLoggerKt.formatDuration(nanos);
    }
}
