/*
 * Builds a StaticLayout from TextLayoutParams through StaticLayout.Builder, laying out the text
 * from 0 to its end within the given width and paint. Options that newer platform levels support
 * are applied only on those levels.
 */
package app.core;

import android.os.Build;
import android.text.StaticLayout;

public final class StaticLayoutFactory implements TextLayoutFactory {
    @Override
    public StaticLayout create(TextLayoutParams textLayoutParams) {
        StaticLayout.Builder obtain = StaticLayout.Builder.obtain(
                textLayoutParams.text, 0, textLayoutParams.end,
                textLayoutParams.width, textLayoutParams.paint);
        obtain.setTextDirection(textLayoutParams.textDirection);
        obtain.setAlignment(textLayoutParams.alignment);
        obtain.setMaxLines(textLayoutParams.maxLines);
        obtain.setEllipsize(textLayoutParams.ellipsize);
        obtain.setEllipsizedWidth(textLayoutParams.ellipsizedWidth);
        // Spacing is fixed at no extra space and a multiplier of 1, whatever the params hold.
        obtain.setLineSpacing(0.0f, 1.0f);
        obtain.setIncludePad(textLayoutParams.includePad);
        obtain.setBreakStrategy(textLayoutParams.breakStrategy);
        obtain.setHyphenationFrequency(textLayoutParams.hyphenationFrequency);
        // Indents are cleared here; on API 33 and above they are replaced with the params'
        // indents.
        obtain.setIndents(null, null);
        int i = Build.VERSION.SDK_INT;
        // StaticLayout.Builder.setJustificationMode exists from API 26, which is why justification
        // is set only from that level.
        if (i >= 26) {
            StaticLayoutCompat.setJustification(obtain, textLayoutParams.justification);
        }
        if (i >= 28) {
            // Line spacing from fallback fonts can be set from API 28 and is always turned on
            // there.
            BuilderApi28Helper.setUseLineSpacingFromFallbacks(obtain, true);
        }
        if (i >= 33) {
            BuilderApi33Helper.setIndents(
                    obtain, textLayoutParams.indentsStart,
                    textLayoutParams.indentsEnd);
        }
        return obtain.build();
    }
}
