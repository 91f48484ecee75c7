/*
 * Contract for a playback callback: an input listener that also takes a playback listener and can
 * be released.
 */
package app.core;

public interface PlaybackCallback extends InputListener {
    void release();

    void setListener(PlaybackListener listener);
}
