/*
 * Draws one emoji glyph in place of a text range, using a two-char entry and a typeface held by
 * the rasterizer's dispatcher. The text layout calls getSize first; it derives a scale and width
 * from the paint's metrics and two fields of the rasterizer's table, and draw reuses that width
 * for the background box. draw merges other character styles on the range into a reusable paint
 * copy, fills any background, then draws with the emoji typeface and restores the paint's own.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import androidx.core.util.Preconditions;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    public TextPaint cachedPaint;
    public final EmojiRasterizer rasterizer;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize runs, which stores the scaled width that draw uses for the background
     * rectangle.
     */
    public short glyphWidth = -1;
    public float scale = 1.0f;

    public EmojiSpan(EmojiRasterizer emojiRasterizer) {
        Preconditions.checkNotNull(emojiRasterizer, "rasterizer cannot be null");
        this.rasterizer = emojiRasterizer;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        TextPaint textPaint;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] characterStyleArr = (CharacterStyle[]) ((Spanned) charSequence).getSpans(i, i2, CharacterStyle.class);
            // No styles, or only this span, means the incoming paint is used as is; any other
            // style needs the merged copy.
            if (characterStyleArr.length == 0 || (characterStyleArr.length == 1 && characterStyleArr[0] == this)) {
                textPaint = paint instanceof TextPaint ? (TextPaint) paint : null;
            } else {
                TextPaint textPaint2 = this.cachedPaint;
                if (textPaint2 == null) {
                    textPaint2 = new TextPaint();
                    this.cachedPaint = textPaint2;
                }
                // The copy starts from the incoming paint so each style's updateDrawState builds
                // on it in span order, leaving the caller's paint untouched.
                textPaint2.set(paint);
                for (CharacterStyle characterStyle : characterStyleArr) {
                    characterStyle.updateDrawState(textPaint2);
                }
                textPaint = textPaint2;
            }
        } else {
            textPaint = paint instanceof TextPaint ? (TextPaint) paint : null;
        }
        // bgColor 0 means no background; otherwise the box from x to x plus glyphWidth, top to
        // bottom, is filled and the paint's color and style are put back.
        if (textPaint != null && textPaint.bgColor != 0) {
            float f2 = f + this.glyphWidth;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(f, i3, f2, i5, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        DownloadQueue.getInstance().getClass();
        float f3 = i4;
        if (textPaint != null) {
            paint = textPaint;
        }
        EmojiRasterizer emojiRasterizer = this.rasterizer;
        EmojiDispatcher emojiDispatcher = emojiRasterizer.dispatcher;
        Typeface typeface = (Typeface) emojiDispatcher.asyncCalls;
        Typeface typeface2 = paint.getTypeface();
        paint.setTypeface(typeface);
        // Each rasterizer index owns two chars of the dispatcher's array, so index 3 draws chars 6
        // and 7 at the baseline y.
        canvas.drawText((char[]) emojiDispatcher.runningCalls, emojiRasterizer.index * 2, 2, f, f3, paint);
        paint.setTypeface(typeface2);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        float fAbs = Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f;
        EmojiRasterizer emojiRasterizer = this.rasterizer;
        PlaybackBase table = emojiRasterizer.getTable();
        int iOffset = table.offset(14);
        // Scale maps table units to pixels: a span of 40 (ascent -30, descent 10) and a field-14
        // value of 20 give 2.0; a missing field reads as 0.
        this.scale = fAbs / (iOffset != 0 ? ((ByteBuffer) table.buffer).getShort(iOffset + table.position) : (short) 0);
        PlaybackBase table2 = emojiRasterizer.getTable();
        int iOffset2 = table2.offset(14);
        if (iOffset2 != 0) {
            ((ByteBuffer) table2.buffer).getShort(iOffset2 + table2.position);
        }
        PlaybackBase table3 = emojiRasterizer.getTable();
        int iOffset3 = table3.offset(12);
        // Width is field 12 times the scale, cut to a short: 18 at scale 2.0 gives 36, which is
        // returned and reused by draw.
        this.glyphWidth = (short) ((iOffset3 != 0 ? ((ByteBuffer) table3.buffer).getShort(iOffset3 + table3.position) : (short) 0) * this.scale);
        // Copying the paint's own metrics keeps the line height the same as the surrounding text.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return this.glyphWidth;
    }
}
