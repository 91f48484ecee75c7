/*
 * Static helper whose dispatchCues takes a TextOutput and a cue list but has an empty body.
 */
package app.core;

import androidx.media3.exoplayer.text.TextOutput;

import java.util.List;

public abstract class TextOutputUtil {
    public static void dispatchCues(TextOutput textOutput, List list) {}
}
