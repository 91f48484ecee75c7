/*
 * Wraps a LocaleHolder and bases equality, hashing and text entirely on the BCP 47 language tag of
 * its locale. Two wrappers around different holders with the same tag are therefore equal. A null
 * holder or locale throws when the wrapper is compared or hashed.
 */
package app.core;

public final class LocaleWrapper {
    public final LocaleHolder locale;

    public LocaleWrapper(LocaleHolder localeHolder) {
        this.locale = localeHolder;
    }

    @Override
    public final boolean equals(Object target) {
        if (target == null || !(target instanceof LocaleWrapper)) {
            return false;
        }
        if (this == target) {
            return true;
        }
        return ObjectsUtil.areEqual(this.locale.locale.toLanguageTag(),
                ((LocaleWrapper) target).locale.locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        LocaleHolder localeHolder2 = locale;
        return localeHolder2.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        LocaleHolder localeHolder2 = locale;
        return localeHolder2.locale.toLanguageTag();
    }
}
