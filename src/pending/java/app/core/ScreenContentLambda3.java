/*
 * Composable content lambda that draws a search text field for one of three screens, with
 * screenIndex picking the branch. Each branch checks whether the composer can skip, reads the
 * theme's primary color, builds text field colors around the highlight color, and remembers a
 * change callback bound to the shared MutableState. It then passes the title and that callback
 * first to SearchTextField.show. The branches differ only in trace label, group key, callback
 * class and label composable; the last branch also uses a different color helper.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.Unit;
import androidx.compose.material3.TextFieldColors;

public final class ScreenContentLambda3 extends LambdaBase implements TwoArgFunction {

    /**
     * Going by the trace labels, 0 selects the live-TV branch, 1 the movies branch and any other
     * value the series branch.
     */
    public final int screenIndex;
    /**
     * Passed to SearchTextField.show each time the field is composed.
     */
    public final String title;

    /**
     * Shared with the remembered change callback, which is built from it once per composition
     * slot.
     */
    public final MutableState state;

    public ScreenContentLambda3(String str, MutableState mutableState, int i) {
        super(2);
        this.screenIndex = i;
        this.title = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns Unit; the visible work happens through calls on the composer.
        Unit unit = UnitValue.INSTANCE;
        MutableState state = this.state;
        int i = this.screenIndex;

        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // This is Compose's changed-flags test: when the flags report no change and the
                // composer is skipping, the body is bypassed through skipToGroupEnd so the slot
                // table stays in step.
                if ((intValue & 11) != 2 || !composer.getSkipping()) {
                    // Trace events are emitted only while tracing is on, and each start is paired
                    // with an end further down.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1713986468, intValue, -1, "com.torbevio.cbplayer.feature.livetv.LiveTVScreen.<anonymous>.<anonymous> (LiveTVScreen.kt:241)");
                    }
                    // Both objects are created fresh on every run of the body rather than
                    // remembered.
                    FieldVisualTransformation transformation = new FieldVisualTransformation(0);
                    FieldKeyboardOptions keyboardOptions = new FieldKeyboardOptions(3, 0, 27);
                    FieldColorDefaults colorDefaults = FieldColorDefaults.INSTANCE;
                    // The highlight color fills the first two color slots directly and two later
                    // slots after its alpha is set to 0.3 and 0.6.
                    long highlight = ColorPalette.HIGHLIGHT;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    ProvidableCompositionLocal colorsLocal = LocalThemeColors.CURRENT;
                    // Reading LocalThemeColors.CURRENT through consume makes this group depend on
                    // it, so a changed theme recomposes the field.
                    ThemeColors themeColors = (ThemeColors) composer.consume(colorsLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long primary = themeColors.primary;
                    // The highlight at 0.3 alpha fills the slot right after the primary color.
                    long dimmed = ColorPalette.withAlpha(highlight, 0.3f);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    // The theme is consumed again for the later primary-color slot.
                    ThemeColors themeColorsAgain = (ThemeColors) composer.consume(colorsLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextFieldColors fieldColors = FieldColorDefaults.colors(highlight, highlight, 0, 0, 0, 0, 0, primary, dimmed, 0, themeColorsAgain.primary, ColorPalette.withAlpha(highlight, 0.6f), composer, 54, 2122311676);
                    // The group key isolates this branch's remembered slot, so the three branches
                    // never share a cached callback.
                    composer.startReplaceableGroup(1857609404);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is created only when the slot still holds the empty marker,
                    // which happens on first composition. Later recompositions reuse it, so the
                    // text field receives the same function instance.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new LiveTvStateLambda(24, state);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 onValueChange = (Function1) rememberedValue;
                    // The group opened above must be closed before the field is emitted, or the
                    // composer's group structure would be unbalanced.
                    composer.endReplaceableGroup();
                    // Receives the title, the remembered callback, the live-TV label, the
                    // transformation, the keyboard options and the colors; the remaining arguments
                    // are null, false or zero.
                    SearchTextField.show(this.title, onValueChange, null, false, false, null, LiveTvComposables.label, null, null, null, null, false, transformation, keyboardOptions, null, true, 0, 0, null, null, fieldColors, composer, 1572912, 12779520, 0, 4014012);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Follows the same steps as branch 0, with the movies trace label, group key, callback
            // class and label.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 11) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-592935569, intValue2, -1, "com.torbevio.cbplayer.feature.movies.MoviesScreen.<anonymous>.<anonymous> (MoviesScreen.kt:179)");
                    }
                    FieldVisualTransformation transformation2 = new FieldVisualTransformation(0);
                    FieldKeyboardOptions keyboardOptions2 = new FieldKeyboardOptions(3, 0, 27);
                    FieldColorDefaults colorDefaults2 = FieldColorDefaults.INSTANCE;
                    long highlight2 = ColorPalette.HIGHLIGHT;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    ProvidableCompositionLocal colorsLocal2 = LocalThemeColors.CURRENT;
                    ThemeColors themeColors2 = (ThemeColors) composer2.consume(colorsLocal2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long primary2 = themeColors2.primary;
                    long dimmed2 = ColorPalette.withAlpha(highlight2, 0.3f);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    ThemeColors themeColorsAgain2 = (ThemeColors) composer2.consume(colorsLocal2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextFieldColors fieldColors2 = FieldColorDefaults.colors(highlight2, highlight2, 0, 0, 0, 0, 0, primary2, dimmed2, 0, themeColorsAgain2.primary, ColorPalette.withAlpha(highlight2, 0.6f), composer2, 54, 2122311676);
                    // A key distinct from branch 0 keeps the remembered movies callback in its own
                    // slot.
                    composer2.startReplaceableGroup(954995260);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        // The callback wraps the same shared state that branch 0 wraps in
                        // LiveTvStateLambda.
                        rememberedValue2 = new MoviesStateLambda(12, state);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 onValueChange2 = (Function1) rememberedValue2;
                    composer2.endReplaceableGroup();
                    SearchTextField.show(this.title, onValueChange2, null, false, false, null, MoviesComposables.label, null, null, null, null, false, transformation2, keyboardOptions2, null, true, 0, 0, null, null, fieldColors2, composer2, 1572912, 12779520, 0, 4014012);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // The series branch repeats the same steps for any index other than 0 or 1.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 11) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(15193967, intValue3, -1, "com.torbevio.cbplayer.feature.series.SeriesScreen.<anonymous>.<anonymous> (SeriesScreen.kt:148)");
                    }
                    FieldVisualTransformation transformation3 = new FieldVisualTransformation(0);
                    FieldKeyboardOptions keyboardOptions3 = new FieldKeyboardOptions(3, 0, 27);
                    long highlight3 = ColorPalette.HIGHLIGHT;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    ProvidableCompositionLocal colorsLocal3 = LocalThemeColors.CURRENT;
                    ThemeColors themeColors3 = (ThemeColors) composer3.consume(colorsLocal3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long primary3 = themeColors3.primary;
                    long dimmed3 = ColorPalette.withAlpha(highlight3, 0.3f);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    ThemeColors themeColorsAgain3 = (ThemeColors) composer3.consume(colorsLocal3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // BasicFieldColors.colors takes fewer slots than FieldColorDefaults.colors, so
                    // the zero padding of the other branches is absent, but the same highlight,
                    // primary and faded values are supplied.
                    TextFieldColors fieldColors3 = BasicFieldColors.colors(highlight3, highlight3, 0, 0, primary3, dimmed3, themeColorsAgain3.primary, ColorPalette.withAlpha(highlight3, 0.6f), composer3, 54, 2122311676);
                    composer3.startReplaceableGroup(1490194396);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        // SeriesStateLambda is remembered under this branch's own key.
                        rememberedValue3 = new SeriesStateLambda(13, state);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Function1 onValueChange3 = (Function1) rememberedValue3;
                    composer3.endReplaceableGroup();
                    SearchTextField.show(this.title, onValueChange3, null, false, false, null, SeriesComposables.label, null, null, null, null, false, transformation3, keyboardOptions3, null, true, 0, 0, null, null, fieldColors3, composer3, 1572912, 12779520, 0, 4014012);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still returns Unit below, as in the other branches.
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
