/*
 * Each getter ignores its OverlaySettings argument and returns a fixed default. The overlay and
 * background frame anchors and the scale pair come from the OverlaySettings constants. Rotation is
 * always 0 and both scale factors are always 1, so callers get an unscaled, unrotated overlay
 * whatever settings they pass.
 */
package app.core;

import android.util.Pair;

import androidx.media3.common.OverlaySettings;

/**
 * Default values of {@link OverlaySettings} properties.
 */
public abstract class OverlaySettingsUtil {

  /** Returns {@link OverlaySettings#DEFAULT_OVERLAY_FRAME_ANCHOR}. */
  public static Pair getOverlayFrameAnchor(OverlaySettings settings) {
    return OverlaySettings.DEFAULT_OVERLAY_FRAME_ANCHOR;
  }

  /** Returns {@link OverlaySettings#DEFAULT_BACKGROUND_FRAME_ANCHOR}. */
  public static Pair getBackgroundFrameAnchor(OverlaySettings settings) {
    return OverlaySettings.DEFAULT_BACKGROUND_FRAME_ANCHOR;
  }

  /** Returns 0. */
  public static float getRotation(OverlaySettings settings) {
    return 0f;
  }

  /** Returns {@link OverlaySettings#DEFAULT_SCALE}. */
  public static Pair getScale(OverlaySettings settings) {
    return OverlaySettings.DEFAULT_SCALE;
  }

  /** Returns 1. */
  public static float getScaleX(OverlaySettings settings) {
    return 1f;
  }

  /** Returns 1. */
  public static float getScaleY(OverlaySettings settings) {
    return 1f;
  }
}
