/*
 * Holds a static lookup from CSS named font-size keywords to CssLength values, filled once when
 * the class loads.
 */
package app.core;

import java.util.HashMap;

public abstract class FontSizeTable {
    /**
     * The initial capacity matches the nine entries added below.
     */
    public static final HashMap NAMED_SIZES = new HashMap<>(9);

    static {
        // The seven absolute keywords are built with second argument 7, while smaller and larger
        // below use 9.
        NAMED_SIZES.put("xx-small", new CssLength(0.694F, 7));
        NAMED_SIZES.put("x-small", new CssLength(0.833F, 7));
        NAMED_SIZES.put("small", new CssLength(10.0F, 7));
        NAMED_SIZES.put("medium", new CssLength(12.0F, 7));
        NAMED_SIZES.put("large", new CssLength(14.4F, 7));
        NAMED_SIZES.put("x-large", new CssLength(17.3F, 7));
        NAMED_SIZES.put("xx-large", new CssLength(20.7F, 7));
        NAMED_SIZES.put("smaller", new CssLength(83.33F, 9));
        NAMED_SIZES.put("larger", new CssLength(120.0F, 9));
    }
}
