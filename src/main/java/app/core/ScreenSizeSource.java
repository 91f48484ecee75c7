/*
 * Answers process with a coil Size built from the current display metrics, ignoring the
 * continuation and never suspending. It reads the metrics afresh on every call, so a rotation or
 * display change shows up in the next result. Equality and hashing follow the held Context.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;
import coil.size.Dimension;
import coil.size.Size;
import kotlin.coroutines.Continuation;

// Resolves to a square size whose sides are the display's longer edge in pixels.
public final class ScreenSizeSource implements EventProcessor {
    public final Context context;

    public ScreenSizeSource(Context context) {
        this.context = context;
    }

    @Override
    public final Object process(Continuation iter) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxSize = metrics.widthPixels;
        int height  = metrics.heightPixels;

        // Example: a 1080 by 2400 pixel display keeps 2400, and the same Pixels instance serves as
        // both width and height.
        if (maxSize < height) maxSize = height;

        Dimension.Pixels events = new Dimension.Pixels(maxSize);

        return new Size(events, events);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        return (other instanceof ScreenSizeSource) &&
            ObjectsUtil.areEqual(this.context, ((ScreenSizeSource)other).context);
    }

    @Override
    public final int hashCode() {
        return context.hashCode();
    }
}
