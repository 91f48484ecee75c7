/*
 * Draws a rectangular region of a bitmap-backed image, scaled to whatever size the draw scope
 * offers, with a settable alpha and color filter. The constructor checks the region once. onDraw
 * reads the current alpha, filter and filter quality on each call, so changes made through
 * applyAlpha or applyColorFilter take effect at the next draw.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class BitmapPainter extends Painter {
    public BlendColorFilter callback;
    public final long dstSize;
    public int filterQuality;
    public final Image image;
    public final long srcOffset;
    public final long srcSize;
    public float alpha;

    /**
     * Each packed long is split into its upper and lower 32-bit halves. All four halves must be
     * non-negative, and the size halves may not exceed the bitmap's width or height, else
     * IllegalArgumentException is thrown.
     */
    public BitmapPainter(Image image, long srcOffset, long srcSize) {
        this.image = image;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        this.filterQuality = 1;
        int stable = PixelOffset.stable;
        if ((int) (srcOffset >> 32) < 0 || (int) (srcOffset & 4294967295L) < 0 || (int) (srcSize >> 32) < 0 || (int) (4294967295L & srcSize) < 0 || (int) (srcSize >> 32) > image.bitmap.getWidth() || (int) (srcSize & 4294967295L) > image.bitmap.getHeight()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // getIntrinsicSize reports the source region size, not the full bitmap size.
        this.dstSize = srcSize;
        this.alpha = 1.0f;
    }

    @Override
    public final void applyColorFilter(BlendColorFilter colorFilter) {
        this.callback = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        return ButtonTheme.toSize(this.dstSize);
    }

    @Override
    public final void onDraw(DrawScope scope) {
        // The scope's float size is rounded to whole pixels on each axis and the source region is
        // stretched to that target, so a 50.6 by 20.4 scope gives a 51 by 20 target.
        long drawSize = ButtonTheme.packSize(CoroutineBuildersKt.roundToInt(Pixels.getWidth(scope.getSize())), CoroutineBuildersKt.roundToInt(Pixels.getHeight(scope.getSize())));
        Helpers.drawImageDefault(scope, this.image, this.srcOffset, this.srcSize, drawSize, this.alpha, this.callback, this.filterQuality, 328);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BitmapPainter) {
                BitmapPainter bitmapPainter = (BitmapPainter) obj;
                // Alpha and color filter are left out, so two painters that differ only in those
                // compare equal.
                if (ObjectsUtil.areEqual(this.image, bitmapPainter.image) && PixelOffset.areEqual(this.srcOffset, bitmapPainter.srcOffset) && SizeCompare.areEqual(this.srcSize, bitmapPainter.srcSize) && this.filterQuality == bitmapPainter.filterQuality) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.image.hashCode() * 31;
        int stable = PixelOffset.stable;
        long srcOffset = this.srcOffset;
        long srcSize = this.srcSize;
        // Hashes the same four fields that equals compares, folding each long's two halves
        // together with XOR, so equal painters get equal hashes.
        return ((int) (srcSize >>> 32 ^ srcSize) + ((int) (srcOffset ^ srcOffset >>> 32) + hashCode) * 31) * 31 + this.filterQuality;
    }

    @Override
    public final void applyAlpha(float f) {
        this.alpha = f;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BitmapPainter(image=");
        sb.append(this.image);
        sb.append(", srcOffset=");
        sb.append((Object) PixelOffset.asString(this.srcOffset));
        sb.append(", srcSize=");
        sb.append((Object) SizeCompare.asString(this.srcSize));
        sb.append(", filterQuality=");
        int i = this.filterQuality;
        // Values outside 0 to 3 print as "Unknown".
        sb.append((Object) (i == 0 ? "None" : i == 1 ? "Low" : i == 2 ? "Medium" : i == 3 ? "High" : "Unknown"));
        sb.append(')');
        return sb.toString();
    }
}
