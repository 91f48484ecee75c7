/*
 * Immutable value holding an integer font weight adjustment; equality, hashing and the text form
 * all depend on that one field.
 */
package app.core;

/**
 * AndroidFontResolveInterceptor.
 *
 * Holds the font weight adjustment used when resolving fonts.
 */
public final class AndroidFontResolveInterceptor {
    public final int fontWeightAdjustment;

    @Override
    public final int hashCode() {
        // The int itself is the hash, so two instances with equal adjustments, for example 100 and
        // 100, hash alike, as equals requires.
        return fontWeightAdjustment;
    }

    @Override
    public final String toString() {
        return ComposeHelpers2.buildString(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), fontWeightAdjustment, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        return fontWeightAdjustment == ((AndroidFontResolveInterceptor) obj).fontWeightAdjustment;
    }

    public AndroidFontResolveInterceptor(int i) {
        this.fontWeightAdjustment = i;
    }
}
