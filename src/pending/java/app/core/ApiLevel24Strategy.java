/*
 * Supplies the current platform locales as a wrapped list, cached under a lock and rebuilt only
 * when the default LocaleList changes. It also builds single locales from language tags.
 */
package app.core;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

public final class ApiLevel24Strategy implements CurrentValueSource {
    public LocaleWrapperList cached;
    public LocaleList lastLocales;
    public final LockObject lock;

    public ApiLevel24Strategy() {
        this.lock = new LockObject(3);
    }

    @Override
    public LocaleWrapperList getCurrent() {
        LocaleList locales = LocaleList.getDefault();
        synchronized(this.lock) {
            LocaleWrapperList current = this.cached;
            // Rebuild the cached list only when the platform locales changed.
            if(current == null || locales != this.lastLocales) {
                int size = locales.size();
                ArrayList wrappers = new ArrayList(size);
                for(int i = 0; i < size; ++i) {
                    wrappers.add(new LocaleWrapper(new LocaleHolder(locales.get(i))));
                }
                LocaleWrapperList updated = new LocaleWrapperList(wrappers);
                this.lastLocales = locales;
                this.cached = updated;
                return updated;
            }
            return current;
        }
    }

    @Override
    public LocaleHolder findByKey(String languageTag) {
        // Each call builds a new holder; nothing is cached.
        return new LocaleHolder(Locale.forLanguageTag(languageTag));
    }
}
