package app.core;

/**
 * Each instance copies the same fifteen shared token styles, so every default-built instance is
 * equal to every other.
 */
public final class TypographyStyles {
    public final TextStyleSpec displayLarge;
    public final TextStyleSpec displayMedium;
    public final TextStyleSpec displaySmall;
    public final TextStyleSpec headlineLarge;
    public final TextStyleSpec headlineMedium;
    public final TextStyleSpec headlineSmall;
    public final TextStyleSpec titleLarge;
    public final TextStyleSpec titleMedium;
    public final TextStyleSpec titleSmall;
    public final TextStyleSpec bodyLarge;
    public final TextStyleSpec bodyMedium;
    public final TextStyleSpec bodySmall;
    public final TextStyleSpec labelLarge;
    public final TextStyleSpec labelMedium;
    public final TextStyleSpec labelSmall;

    public TypographyStyles() {
        this.displayLarge = TypographyTokens.displayLarge;
        this.displayMedium = TypographyTokens.displayMedium;
        this.displaySmall = TypographyTokens.displaySmall;
        this.headlineLarge = TypographyTokens.headlineLarge;
        this.headlineMedium = TypographyTokens.headlineMedium;
        this.headlineSmall = TypographyTokens.headlineSmall;
        this.titleLarge = TypographyTokens.titleLarge;
        this.titleMedium = TypographyTokens.titleMedium;
        this.titleSmall = TypographyTokens.titleSmall;
        this.bodyLarge = TypographyTokens.bodyLarge;
        this.bodyMedium = TypographyTokens.bodyMedium;
        this.bodySmall = TypographyTokens.bodySmall;
        this.labelLarge = TypographyTokens.labelLarge;
        this.labelMedium = TypographyTokens.labelMedium;
        this.labelSmall = TypographyTokens.labelSmall;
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
        // Prints under the name Typography rather than the class name.
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ")";
    }
}
