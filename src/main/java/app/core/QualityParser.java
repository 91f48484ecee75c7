/*
 * Turns free-text labels into numeric quality codes and into word tokens. Both paths first run
 * normalize, which lowercases with the root locale, folds common accented Latin vowels plus ç and
 * ñ to plain letters, and trims. parseQuality then tests for substrings, while tokenize splits on
 * spaces, hyphens and underscores.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class QualityParser {
    /**
     * Checks run in priority order and the first match wins: 4k or uhd gives 3, fhd, fullhd or
     * full hd gives 4, any other hd gives 5, sd gives 2, and anything else gives 1. For example,
     * "Full HD 1080" normalizes to "full hd 1080" and returns 4 rather than 5 because the full-HD
     * test comes before the bare hd test.
     */
    public static final int parseQuality(QualityParser qualityParser, String str) {
        String normalize = normalize(str);
        if (StringUtils.contains(normalize, "4k", false) || StringUtils.contains(normalize, "uhd", false)) {
            return 3;
        }
        if (!StringUtils.contains(normalize, "fhd", false) && !StringUtils.contains(normalize, "fullhd", false) && !StringUtils.contains(normalize, "full hd", false)) {
            return StringUtils.contains(normalize, "hd", false) ? 5 : StringUtils.contains(normalize, "sd", false) ? 2 : 1;
        }
        return 4;
    }

    /**
     * Lowercasing runs before the replacements, so É first becomes é and is then folded to e;
     * characters missing from the table pass through unchanged.
     */
    public static String normalize(String str) {
        return StringUtils.trim(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(LongParser.replace(str.toLowerCase(Locale.ROOT), "á", "a", false), "à", "a", false), "â", "a", false), "ã", "a", false), "ä", "a", false), "é", "e", false), "è", "e", false), "ê", "e", false), "ë", "e", false), "í", "i", false), "ì", "i", false), "î", "i", false), "ï", "i", false), "ó", "o", false), "ò", "o", false), "ô", "o", false), "õ", "o", false), "ö", "o", false), "ú", "u", false), "ù", "u", false), "û", "u", false), "ü", "u", false), "ç", "c", false), "ñ", "n", false)).toString();
    }

    /**
     * Example: "HD-1080p_4K" gives the tokens hd, 1080p and 4k; hd and 4k are dropped for being
     * short and not all digits, so only 1080p is returned. An empty token would pass the digit
     * check trivially and be kept.
     */
    public static final List tokenize(QualityParser qualityParser, String str) {
        Iterable tokens = StringUtils.split(normalize(str), new String[]{" ", "-", "_"});
        ArrayList arrayList = new ArrayList();
        tokenLoop:
        for (Object obj : tokens) {
            String token = (String) obj;
            // Tokens shorter than three characters are kept only when made of digits
            if (token.length() < 3) {
                for (int i = 0; i < token.length(); i++) {
                    if (!Character.isDigit(token.charAt(i))) {
                        continue tokenLoop;
                    }
                }
            }
            arrayList.add(obj);
        }
        return CollectionUtils.toList(arrayList);
    }
}
