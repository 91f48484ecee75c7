/*
 * The content switch reads ordinals, so reordering entries swaps the tabs' contents.
 */
package app.core;

/**
 * The tabs of the player settings dialog, in the order its content switches on (ordinal 0 main,
 * 1 audio, 2 subtitles, 3 speed).
 */
public enum DialogTab {
    MAIN,
    AUDIO,
    SUBTITLE,
    SPEED
}
