/*
 * Wraps a new TextPaint with text size 10; a static ThreadLocal is declared alongside it.
 */
package app.core;

import android.text.TextPaint;

public final class CachedTextPaint implements TextPaintSource {

    public static final ThreadLocal paintLocal = new ThreadLocal<>();

    public final TextPaint paint;

    public CachedTextPaint() {
        this.paint = new TextPaint();
        this.paint.setTextSize(10.0f);
    }
}
