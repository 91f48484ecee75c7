/*
 * Single-method mapper whose variant selects one of thirty conversions. Most are media3 bundle
 * pairs, toBundle and fromBundle, for cues, track groups, selection overrides, labels, stream
 * keys, subtitle configurations and formats. The rest are a few Guava and iterator helpers and a
 * quoting rule for text values checked against MediaTypeTokens.TOKEN_CHARS. Each call casts its
 * argument to the type its variant expects, so a mismatched argument fails with
 * ClassCastException.
 */
package app.core;

import android.os.Bundle;
import android.util.Pair;

import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.MediaItem;
import androidx.media3.common.StreamKey;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Range;

import java.util.Collection;

public final class ValueMapper implements ObjectFunction {
    /**
     * Fixed at construction; it decides which single conversion apply() performs for every call.
     */
    public final int variant;

    public ValueMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object o) {
        // Cases run 0 through 28, and any other variant, negatives included, falls to
        // TrackSelectionOverride.fromBundle.
        switch (this.variant) {
            case 0:
                return BundledExtractorsAdapter.o((Extractor) o);
            case 1:
                return ((Cue) o).toSerializableBundle();
            case 2:
                // Wraps the single cue through CueGroup's helper.
                return CueGroup.o((Cue) o);
            case 3:
                return Cue.fromBundle((Bundle) o);
            case 4:
                return ((Cue) o).toBinderBasedBundle();
            case 5:
                return DefaultGainProvider.Builder.O((Pair) o);
            case 6:
                return ((TrackGroupArray) o).toBundle();
            case 7:
                return ((DefaultTrackSelector.SelectionOverride) o).toBundle();
            case 8:
                return TrackGroupArray.fromBundle((Bundle) o);
            case 9:
                return DefaultTrackSelector.SelectionOverride.fromBundle((Bundle) o);
            case 10:
                // Creates a new analytics collector around the given clock on every call.
                return new DefaultAnalyticsCollector((Clock) o);
            case 11:
                // Returns the argument's own iterator.
                return ((Iterable) o).iterator();
            case 12:
                return ((Label) o).toBundle();
            case 13:
                return Label.fromBundle((Bundle) o);
            case 14:
                return Format.o((Label) o);
            case 15:
                return ((Range) o).upperBound();
            case 16:
                return ((Range) o).lowerBound();
            case 17:
                return ((StreamKey) o).toBundle();
            case 18:
                return ((MediaItem.SubtitleConfiguration) o).toBundle();
            case 19:
                return StreamKey.fromBundle((Bundle) o);
            case 20:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) o);
            case 21: {
                // A value is left bare only when it is non-empty and every character is in
                // TOKEN_CHARS; otherwise it is quoted.
                String value = (String) o;
                CharPredicate tokenChars = MediaTypeTokens.TOKEN_CHARS;
                boolean allTokenChars = true;
                // The scan stops at the first character outside TOKEN_CHARS; scanning from the end
                // changes only the order of checks, not the outcome.
                for (int index = value.length() - 1; index >= 0; index--) {
                    if (!tokenChars.matches(value.charAt(index))) {
                        allTokenChars = false;
                        break;
                    }
                }
                // The empty string is always quoted and becomes a pair of double quotes.
                if (!allTokenChars || value.isEmpty()) {
                    // Quote the value, escaping carriage returns, backslashes and double quotes
                    StringBuilder builder = new StringBuilder(value.length() + 16);
                    builder.append('"');
                    for (int index = 0; index < value.length(); index++) {
                        char ch = value.charAt(index);
                        // Worked case: the value a"b becomes "a\"b". Only carriage return,
                        // backslash and double quote get a backslash; other characters, line feed
                        // included, are copied unchanged.
                        if (ch == '\r' || ch == '\\' || ch == '"') {
                            builder.append('\\');
                        }
                        builder.append(ch);
                    }
                    // The closing quote is appended after the loop, so the result always starts
                    // and ends with a double quote.
                    value = builder.append('"').toString();
                }
                return value;
            }
            case 22:
                // Copies the collection into an immutable multiset, keeping each element's
                // duplicate count; Guava rejects null elements with NullPointerException.
                return ImmutableMultiset.copyOf((Collection) o);
            case 23:
                // Passes the track to Mp4Extractor's helper unchanged.
                return Mp4Extractor.o((Track) o);
            case 24:
                return Format.fromBundle((Bundle) o);
            case 25:
                return TrackGroupArray.o((TrackGroup) o);
            case 26:
                return ((TrackGroup) o).toBundle();
            case 27:
                return TrackGroup.fromBundle((Bundle) o);
            case 28:
                return ((TrackSelectionOverride) o).toBundle();
            // Default branch: any variant outside 0 to 28 decodes a TrackSelectionOverride from a
            // Bundle.
            default:
                return TrackSelectionOverride.fromBundle((Bundle) o);
        }
    }
}
