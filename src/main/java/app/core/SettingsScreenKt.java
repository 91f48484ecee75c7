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

    private SettingsScreenKt() {}
}
