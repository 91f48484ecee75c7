/*
 * Converts a LocaleSet into platform locales, either applying them to a text paint or returning
 * them wrapped through LocaleApiHelper.
 */
package app.core;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class LocaleMapper {
    public static final LocaleMapper INSTANCE = new LocaleMapper();

    public final void applyTextLocales(StyledTextPaint text, LocaleSet locales) {
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(locales, 10));
        // Each entry's underlying Locale is taken in list order, so the first entry stays the most
        // preferred locale.
        for (LocaleEntry entry : (List<LocaleEntry>) locales.items) {
            arrayList.add(entry.platformLocale.locale);
        }
        Locale[] localeArray = (Locale[]) arrayList.toArray(new Locale[0]);
        // The array is copied to pass a fresh varargs array to LocaleList; an empty set yields an
        // empty LocaleList.
        Locale[] localeCopy = Arrays.copyOf(localeArray, localeArray.length);
        text.setTextLocales(new LocaleList(localeCopy));
    }

    public final Object toPlatformLocales(LocaleSet locales) {
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(locales, 10));
        for (LocaleEntry entry : (List<LocaleEntry>) locales.items) {
            arrayList.add(entry.platformLocale.locale);
        }
        Locale[] localeArray = (Locale[]) arrayList.toArray(new Locale[0]);
        return LocaleApiHelper.wrap(LocaleApiHelper.createLocaleList(Arrays.copyOf(localeArray, localeArray.length)));
    }
}
