/*
 * Holds one shared UTF-8 Charset constant for code that encodes or decodes text the way Kotlin's
 * defaults do.
 */
package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** The charset Kotlin's text readers and writers default to (Charsets.UTF_8). */
public final class CharsetDefaults {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private CharsetDefaults() {}
}
