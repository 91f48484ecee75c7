/*
 * Single-argument function whose kind picks a branch; the long in color serves as a color in two
 * branches and as an amount or reference time in the others. The branches draw a circular outline
 * with a color filter, publish selection-handle semantics, add to channel statistics, or act as
 * predicates over playback entries and timestamped map entries.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.semantics.SemanticsConfiguration;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import com.torbevio.cbplayer.core.cache.PlaybackEntry;

import java.util.Map;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;

public final class PlaybackFilterLambda extends LambdaBase implements Function1 {
    public final int kind;
    public final long color;

    public PlaybackFilterLambda(long j, int i) {
        super(1);
        this.kind = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The radius is half the shorter side, so a 40 by 30 size gives 15. From API 29 the
            // filter comes from BlendFilters; below that, a PorterDuffColorFilter is built from
            // the ARGB value and mode 5.
            case 0: {
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                float radius = Pixels.minDimension(drawScope.params.getSize()) / 2.0f;
                DrawPath path = CoroutineBuildersKt.circlePath(drawScope, radius);
                int sdk = Build.VERSION.SDK_INT;
                long color = this.color;
                ColorFilter colorFilter = null;
                if (sdk >= 29) {
                    colorFilter = BlendFilters.INSTANCE.create(color, 5);
                } else {
                    int argb = VideoComposables.toArgb(color);
                    PorterDuff.Mode mode = BlendModes.toPorterDuffMode(5);
                    colorFilter = new PorterDuffColorFilter(argb, mode);
                }
                BlendModeColorFilter blendFilter = new BlendModeColorFilter(color, 5, colorFilter);
                return drawScope.setContent(new OutlineDrawLambda(radius, path, blendFilter, 0));
            }
            case 1: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                SemanticsPropertyKey key = SelectionHandlesKt.getSelectionHandleInfoKey();
                CursorPosition position = CursorPosition.Cursor;
                long color = this.color;
                HandleInfo handleInfo = new HandleInfo(position, color, 2, true);
                ((SemanticsConfiguration) receiver).set(key, handleInfo);
                return Unit.INSTANCE;
            }
            case 2: {
                ChannelStats stats = (ChannelStats) obj;
                // Adds one to count and this.color to totalDuration, and stamps
                // System.currentTimeMillis().
                return ChannelStats.copyWith(stats, stats.count + 1, stats.totalDuration + this.color, 0, 0, null, null, System.currentTimeMillis(), 121);
            }
            case 3: {
                PlaybackEntry playbackEntry = (PlaybackEntry) obj;
                // True for entries that PlaybackHistory.isRecent rejects against the reference
                // value held in color.
                return !PlaybackHistory.isRecent(playbackEntry, this.color);
            }
            case 4:
                // Kind 4 and every kind above it test whether the entry's timestamp lies more than
                // 1800000 below color; a gap of exactly 1800000 yields false.
                return Boolean.valueOf(this.color - ((TimedEntry) ((Map.Entry) obj).getValue()).timestamp > 1800000L);
            default:
                return Boolean.valueOf(this.color - ((CachedEntry) ((Map.Entry) obj).getValue()).timestamp > 1800000L);
        }
    }

    /**
     * Always builds kind 3, the playback-entry predicate, with j as the reference value.
     */
    public PlaybackFilterLambda(PlaybackHistory history, long j) {
        super(1);
        this.kind = 3;
        this.color = j;
    }
}
