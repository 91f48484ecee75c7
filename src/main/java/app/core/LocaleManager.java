/*
 * Picks the app's locale from a fixed list of supported language tags. Tags taken from preferences
 * or from the system are trimmed and matched against SUPPORTED_LOCALES, falling back to "pt-BR"
 * when nothing matches. applyLocale then installs the chosen locale as the JVM default and returns
 * a context configured for it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class LocaleManager {
    /**
     * Order matters, because findSupportedLocale returns the first entry that matches.
     */
    public static final List SUPPORTED_LOCALES = ArrayUtils.listOf(new String[]{"pt-BR", "pt-PT", "en", "es", "fr", "de"});

    public static String buildAcceptLanguage() {
        // Takes the language part before '-', adds English, drops duplicates and joins the entries
        // with commas, so an English default appears only once.
        String defaultLocale = getDefaultLocale();
        return CollectionUtils.joinItems(CollectionUtils.distinctItems(ArrayUtils.listOf(new String[]{StringUtils.beforeChar(defaultLocale, '-'), "en", "null"})), ",", null, null, null, 62);
    }

    public static String findSupportedLocale(String tag) {
        Object next;
        // Null or blank input matches nothing.
        if (tag == null || StringUtils.isBlankText(tag)) {
            return null;
        }
        String string = StringUtils.trimText(tag).toString();
        // Returns the first supported tag that LongParser.matches accepts against the trimmed
        // input, or null when none does.
        Iterator it = SUPPORTED_LOCALES.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (LongParser.matches((String) next, string)) {
                break;
            }
        }
        return (String) next;
    }

    public static String getDefaultLocale() {
        String systemLanguageTag = Locale.getDefault().toLanguageTag();
        String supported = findSupportedLocale(systemLanguageTag);
        return supported == null ? "pt-BR" : supported;
    }

    public static String getSavedLocale(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("cb_player_settings", 0);
        // The explicit override is tried first and panel_locale second; a missing value becomes ""
        // so the blank check rejects it.
        String string = preferences.getString("app_locale_override", "");
        String str = "";
        if (string == null) {
            string = "";
        }
        String string2 = preferences.getString("panel_locale", "");
        if (string2 != null) {
            str = string2;
        }
        String findSupportedLocale = findSupportedLocale(string);
        if (findSupportedLocale == null && (findSupportedLocale = findSupportedLocale(str)) == null) {
            findSupportedLocale = "pt-BR";
        }
        return findSupportedLocale;
    }

    public static Context applyLocale(Context context) {
        try {
            String savedLocale = getSavedLocale(context);
            Locale forLanguageTag = Locale.forLanguageTag(savedLocale);
            // Changes the JVM-wide default, so later getDefaultLocale calls also see this locale.
            Locale.setDefault(forLanguageTag);
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(forLanguageTag);
            return context.createConfigurationContext(configuration);
        } catch (Exception e) {
            e.getMessage();
            return context;
        }
    }
}
