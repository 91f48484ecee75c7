/*
 * Matches text ranges against a fixed tag string and also serves as its own processing result;
 * kind only changes how it prints.
 */
package app.core;

import android.text.TextUtils;

import java.util.Iterator;

public final class TextTagFilter implements TextMatcher, ProcessCallback {
    public final int kind;
    public final String tag;

    @Override
    public Iterator iterator(TextSplitter splitter, CharSequence sequence) {
        return new SplitIterator(this, splitter, sequence, 1);
    }

    public TextTagFilter(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public boolean matches(CharSequence sequence, int start, int end, EmojiRasterizer rasterizer) {
        CharSequence subSequence = sequence.subSequence(start, end);
        String str = this.tag;
        // On an exact match, the state keeps its low two bits, drops the rest and gains the value
        // 4, so 13 becomes 1 | 4 = 5, and false is returned. Any other range returns true.
        if (TextUtils.equals(subSequence, str)) {
            rasterizer.cacheState = (rasterizer.cacheState & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public Object getResult() {
        return this;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Kind 2 prints the tag in angle brackets, so "b" shows as "<b>".
                return ErrorMessages.appendAndClose(new StringBuilder("<"), this.tag, '>');
            default:
                return super.toString();
        }
    }
}
