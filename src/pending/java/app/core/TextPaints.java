/*
 * Holds the fill and stroke paints used to draw text, along with shadow, outline, decoration flags
 * and shape settings. The copy constructor builds new paints, boxes and settings, so the two
 * instances can be changed separately.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Typeface;

public final class TextPaints {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public RenderBox shadow;
    public RenderBox outline;
    public final ShapeStyle settings;
    public boolean underlineEnabled;
    public boolean strikeEnabled;
    public boolean linearText;

    /**
     * Both paints get the same flags, hinting and default typeface and differ only in style, FILL
     * versus STROKE. shadow and outline start as null.
     */
    public TextPaints() {
        Paint paint = new Paint();
        this.fillPaint = paint;
        paint.setFlags(193);
        paint.setHinting(0);
        paint.setStyle(Paint.Style.FILL);
        Typeface typeface = Typeface.DEFAULT;
        paint.setTypeface(typeface);
        Paint paint2 = new Paint();
        this.strokePaint = paint2;
        paint2.setFlags(193);
        paint2.setHinting(0);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setTypeface(typeface);
        this.settings = ShapeStyle.createDefault();
    }

    public TextPaints(TextPaints from) {
        this.underlineEnabled = from.underlineEnabled;
        this.strikeEnabled = from.strikeEnabled;
        this.fillPaint = new Paint(from.fillPaint);
        this.strokePaint = new Paint(from.strokePaint);
        // shadow and outline are copied only when present, so a null on the source stays null on
        // the copy.
        RenderBox shadow = from.shadow;
        if (shadow != null) {
            this.shadow = new RenderBox(shadow);
        }
        RenderBox outline = from.outline;
        if (outline != null) {
            this.outline = new RenderBox(outline);
        }
        this.linearText = from.linearText;
        ShapeStyle copiedSettings;
        // If the settings cannot be cloned, the copy starts from default settings rather than
        // sharing the source's object.
        try {
            copiedSettings = (ShapeStyle) from.settings.clone();
        } catch (CloneNotSupportedException e) {
            copiedSettings = ShapeStyle.createDefault();
        }
        this.settings = copiedSettings;
    }
}
