/*
 * Holds fifteen Material 3 text styles, one per scale slot, all copied from TypographyTokens when
 * an instance is built. equals, hashCode and toString treat the object as a value over exactly
 * these fields, so two instances match whenever every style matches. Nothing is mutable after
 * construction.
 */
package app.core;

import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.ui.text.TextStyle;

public final class TypographyStyles {
    /**
     * Fields follow the scale order display, headline, title, body, label, each from large to
     * small. equals, hashCode and toString all walk them in this same order, so a new field must
     * be added to all three at the same position.
     */
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;

    /**
     * Nothing is passed in and every field comes from the same token set, so every instance built
     * here holds the same token styles.
     */
    public TypographyStyles() {
        this.displayLarge = TypographyTokens.INSTANCE.getDisplayLarge();
        this.displayMedium = TypographyTokens.INSTANCE.getDisplayMedium();
        this.displaySmall = TypographyTokens.INSTANCE.getDisplaySmall();
        this.headlineLarge = TypographyTokens.INSTANCE.getHeadlineLarge();
        this.headlineMedium = TypographyTokens.INSTANCE.getHeadlineMedium();
        this.headlineSmall = TypographyTokens.INSTANCE.getHeadlineSmall();
        this.titleLarge = TypographyTokens.INSTANCE.getTitleLarge();
        this.titleMedium = TypographyTokens.INSTANCE.getTitleMedium();
        this.titleSmall = TypographyTokens.INSTANCE.getTitleSmall();
        this.bodyLarge = TypographyTokens.INSTANCE.getBodyLarge();
        this.bodyMedium = TypographyTokens.INSTANCE.getBodyMedium();
        this.bodySmall = TypographyTokens.INSTANCE.getBodySmall();
        this.labelLarge = TypographyTokens.INSTANCE.getLabelLarge();
        this.labelMedium = TypographyTokens.INSTANCE.getLabelMedium();
        this.labelSmall = TypographyTokens.INSTANCE.getLabelSmall();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypographyStyles)) {
            return false;
        }
        TypographyStyles other = (TypographyStyles) obj;
        if (!Checks.areEqual(this.displayLarge, other.displayLarge)) {
            return false;
        }
        if (!Checks.areEqual(this.displayMedium, other.displayMedium)) {
            return false;
        }
        if (!Checks.areEqual(this.displaySmall, other.displaySmall)) {
            return false;
        }
        if (!Checks.areEqual(this.headlineLarge, other.headlineLarge)) {
            return false;
        }
        if (!Checks.areEqual(this.headlineMedium, other.headlineMedium)) {
            return false;
        }
        if (!Checks.areEqual(this.headlineSmall, other.headlineSmall)) {
            return false;
        }
        if (!Checks.areEqual(this.titleLarge, other.titleLarge)) {
            return false;
        }
        if (!Checks.areEqual(this.titleMedium, other.titleMedium)) {
            return false;
        }
        if (!Checks.areEqual(this.titleSmall, other.titleSmall)) {
            return false;
        }
        if (!Checks.areEqual(this.bodyLarge, other.bodyLarge)) {
            return false;
        }
        if (!Checks.areEqual(this.bodyMedium, other.bodyMedium)) {
            return false;
        }
        if (!Checks.areEqual(this.bodySmall, other.bodySmall)) {
            return false;
        }
        if (!Checks.areEqual(this.labelLarge, other.labelLarge)) {
            return false;
        }
        if (!Checks.areEqual(this.labelMedium, other.labelMedium)) {
            return false;
        }
        if (!Checks.areEqual(this.labelSmall, other.labelSmall)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.displayLarge.hashCode() * 31;
        result = (this.displayMedium.hashCode() + result) * 31;
        result = (this.displaySmall.hashCode() + result) * 31;
        result = (this.headlineLarge.hashCode() + result) * 31;
        result = (this.headlineMedium.hashCode() + result) * 31;
        result = (this.headlineSmall.hashCode() + result) * 31;
        result = (this.titleLarge.hashCode() + result) * 31;
        result = (this.titleMedium.hashCode() + result) * 31;
        result = (this.titleSmall.hashCode() + result) * 31;
        result = (this.bodyLarge.hashCode() + result) * 31;
        result = (this.bodyMedium.hashCode() + result) * 31;
        result = (this.bodySmall.hashCode() + result) * 31;
        result = (this.labelLarge.hashCode() + result) * 31;
        result = (this.labelMedium.hashCode() + result) * 31;
        return this.labelSmall.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed label is Typography, not the class name, so log output for this type starts
        // with Typography( and lists the fields in declaration order.
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ")";
    }
}
