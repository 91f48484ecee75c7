/*
 * Converts between Android bitmaps and the app's ColorSpaceModel. Reading a bitmap's color space
 * falls back to sRGB when the bitmap has none or the converter yields null. Creating a bitmap maps
 * the int config code and the model to their Android forms first.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public abstract class BitmapUtils {
    public static final ColorSpaceModel getColorSpaceOf(Bitmap bitmap) {
        ColorSpace colorSpace = bitmap.getColorSpace();
        ColorSpaceModel colorSpace2 = colorSpace != null ? ColorSpaceConverter.fromAndroid(colorSpace) : null;
        return colorSpace2 == null ? ColorSpaceDefaults.SRGB : colorSpace2;
    }        

    public static final Bitmap createBitmap(int width, int height, int config, boolean hasAlpha, ColorSpaceModel colorSpace) {
        Bitmap.Config config2 = BitmapConfigs.toBitmapConfig(config);
        ColorSpace colorSpace2 = ColorSpaceConverter.toAndroid(colorSpace);
        // This createBitmap overload, taking hasAlpha and a ColorSpace, exists from API 26 on.
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config2, hasAlpha, colorSpace2);
    }
}
