/*
 * Turns one input into a decode result, with mode choosing how data is read: 0 wraps a Bitmap in a
 * BitmapDrawable, 1 copies a ByteBuffer into a ByteSink and hands it to a BufferFetcher inside a
 * SessionState, and any other mode takes a Drawable, rasterizing vector drawables to a bitmap
 * sized by options. decode returns directly without suspending.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class DrawableDecoder implements SuspendDecoder {
    public final Object data;
    public final ScopeHolder options;
    public final int mode;

    public DrawableDecoder(Object data, ScopeHolder options, int mode) {
        this.mode = mode;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object decode(Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) this.data;
                Resources resources = this.options.context.getResources();
                BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                // The false flag marks the drawable as not converted, matching the default branch,
                // since the bitmap is used as supplied.
                return new DrawableKey(bitmapDrawable, false, 2);
            }
            case 1: {
                ByteBuffer byteBuffer = (ByteBuffer) this.data;
                ByteSink byteSink;
                try {
                    byteSink = new ByteSink();
                    byteSink.write(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                Context context = this.options.context;
                return new SessionState(new BufferFetcher(byteSink, null), null, 2);
            }
            default: {
                Drawable drawable = (Drawable) this.data;
                Bitmap.Config[] configs = BitmapConfigs.configs;
                // Only VectorDrawable and VectorConstants instances are rasterized; other
                // drawables pass through unchanged with converted false.
                boolean converted = drawable instanceof VectorDrawable ? true : drawable instanceof VectorConstants;
                if (converted) {
                    // The bitmap is drawn at the options width, height and bitmap config, with
                    // allowHardware passed along.
                    Bitmap bitmap = ButtonTheme.drawToBitmap(drawable, this.options.width, this.options.height, this.options.config, this.options.allowHardware);
                    Resources resources = this.options.context.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                return new DrawableKey(drawable, converted, 2);
            }
        }
    }
}
