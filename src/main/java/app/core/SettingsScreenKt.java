/*
 * Copies three option lists for the settings screen into static fields. visualOptions and entries
 * are taken once, when the class loads, from the feature settings file; options is fixed and
 * unmodifiable, so adding to it throws UnsupportedOperationException.
 */
package app.core;

import java.util.List;

/**
 * The settings screen's top-level values under the name the compiled settings lambdas read them
 * by: they stand for the values of com.torbevio.cbplayer.feature.settings.SettingsScreenKt.
 */
public final class SettingsScreenKt {
    /** The dashboard layouts the settings offer. */
    public static final List<String> visualOptions =
            com.torbevio.cbplayer.feature.settings.SettingsScreenKt.getVisualOptions();

    /** The app-language entries the settings offer (language tags; empty follows the panel). */
    public static final List<String> entries =
            com.torbevio.cbplayer.feature.settings.SettingsScreenKt.getLanguageOptions();

    /**
     * No instances; every value is static.
     */
    private SettingsScreenKt() {}

    /** The content kinds the settings' category pickers store: live TV, movies (vod), series. */
    public static final List<String> options =
            java.util.Collections.unmodifiableList(java.util.Arrays.asList("live", "vod", "series"));
}
