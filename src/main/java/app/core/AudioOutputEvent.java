/*
 * Wraps an integer event type as a ListenerSet.Event. When the listener set delivers it, it calls
 * onUnderrun on an AudioOutput.Listener for type 28 and onReleased for any other type. Alongside
 * that, static helpers cast objects to AudioDescriptor or AudioProfile, return fixed Bitmap.Config
 * and BlendMode constants, and read Configuration.fontWeightAdjustment. None of the static helpers
 * reads or changes eventType, so they can be called without an instance.
 */
package app.core;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.media.AudioDescriptor;
import android.media.AudioProfile;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

public final class AudioOutputEvent implements ListenerSet.Event {
    /**
     * Fixed at construction and read only by invoke: 28 selects onUnderrun, and every other value,
     * including 0 or a negative number, selects onReleased.
     */
    public final int eventType;

    public AudioOutputEvent(int eventType) {
        this.eventType = eventType;
    }

    /**
     * Plain cast with no check: a non-null value of another type throws ClassCastException, and
     * null comes back as null.
     */
    public static AudioDescriptor toAudioDescriptor(Object value) {
        return (AudioDescriptor) value;
    }

    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    /**
     * Same rule as toAudioDescriptor: a wrong type throws ClassCastException and null passes
     * through.
     */
    public static AudioProfile toAudioProfile(Object value) {
        return (AudioProfile) value;
    }

    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static BlendMode saturationBlendMode() {
        return BlendMode.SATURATION;
    }

    public static BlendMode srcOutBlendMode() {
        return BlendMode.SRC_OUT;
    }

    public static BlendMode dstOutBlendMode() {
        return BlendMode.DST_OUT;
    }

    public static BlendMode srcAtopBlendMode() {
        return BlendMode.SRC_ATOP;
    }

    public static BlendMode xorBlendMode() {
        return BlendMode.XOR;
    }

    public static BlendMode plusBlendMode() {
        return BlendMode.PLUS;
    }

    public static BlendMode modulateBlendMode() {
        return BlendMode.MODULATE;
    }

    public static BlendMode screenBlendMode() {
        return BlendMode.SCREEN;
    }

    public static BlendMode overlayBlendMode() {
        return BlendMode.OVERLAY;
    }

    public static BlendMode hueBlendMode() {
        return BlendMode.HUE;
    }

    public static BlendMode darkenBlendMode() {
        return BlendMode.DARKEN;
    }

    public static BlendMode lightenBlendMode() {
        return BlendMode.LIGHTEN;
    }

    /**
     * Reads the platform field directly, so a null configuration throws NullPointerException.
     */
    public static int fontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static BlendMode colorBlendMode() {
        return BlendMode.COLOR;
    }

    public static BlendMode colorDodgeBlendMode() {
        return BlendMode.COLOR_DODGE;
    }

    public static BlendMode dstAtopBlendMode() {
        return BlendMode.DST_ATOP;
    }

    public static BlendMode luminosityBlendMode() {
        return BlendMode.LUMINOSITY;
    }

    public static BlendMode srcOverBlendMode() {
        return BlendMode.SRC_OVER;
    }

    public static BlendMode dstBlendMode() {
        return BlendMode.DST;
    }

    public static BlendMode dstOverBlendMode() {
        return BlendMode.DST_OVER;
    }

    public static BlendMode srcInBlendMode() {
        return BlendMode.SRC_IN;
    }

    public static BlendMode dstInBlendMode() {
        return BlendMode.DST_IN;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listenerObject) {
        int type = this.eventType;
        // The cast happens before the switch, so a listener of the wrong type throws
        // ClassCastException whatever the event type is.
        AudioOutput.Listener listener = (AudioOutput.Listener) listenerObject;
        switch (type) {
            case 28:
                listener.onUnderrun();
                return;
            // Every type except 28 lands here, so a new event type needs its own case above or it
            // is delivered as onReleased.
            default:
                listener.onReleased();
                return;
        }
    }
}
