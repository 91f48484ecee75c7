package app.core;

import java.util.Locale;

/**
 * Holder of a locale.
 */
public final class LocaleHolder {
    /**
     * Holds a locale.
     */
    public final Locale locale;

    public LocaleHolder(Locale locale) {
        this.locale = locale;
    }
}
