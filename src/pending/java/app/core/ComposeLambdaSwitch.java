/*
 * Packs thirty two-argument lambdas into one class: each public constant stores an index, and
 * invoke switches on that index to choose which body runs on its two arguments. Indexes 0 to 6
 * look up the view for a Compose LayoutNode through AppConfig.viewOf and push the second argument
 * onto it. Indexes 7 to 11 compute and return values: a SeriesLoader.springSpec result, a phase
 * test, an offset and comma-joined descriptions. Indexes 12 to 29 take a Composer and a boxed
 * changed-flags number and share one shape: skip the group when the masked flags equal 2 and the
 * composer may skip, otherwise run inside a trace section that opens and closes only while tracing
 * is on. Four of those bodies emit a back button, one a settings button and one a styled title,
 * while the rest emit nothing. Every other value invoke works with is a local set afresh on each
 * call, so the final index is the only state this class adds.
 */
package app.core;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.cbplayer.wrplay.R;
import kotlin.Unit;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Each constant shares this class and selects its behaviour by index; invoke switches on it, so
 * renumbering a constant changes which body runs.
 */
public final class ComposeLambdaSwitch extends LambdaBase implements BinaryFunction {
    /**
     * All constants pass arity 2 to match the two-argument invoke. Indexes 0 to 29 are each used
     * once, and 29 falls to the default branch.
     */
    public static final ComposeLambdaSwitch SetUpdateBlock = new ComposeLambdaSwitch(2, 0);
    /**
     * Index 1 casts its arguments to a LayoutNode and a UnaryFunction and hands the function to
     * the view's setReleaseBlock.
     */
    public static final ComposeLambdaSwitch SetReleaseBlock = new ComposeLambdaSwitch(2, 1);
    /**
     * Index 2 needs a ContextCombiner as its second argument, which goes to setModifier.
     */
    public static final ComposeLambdaSwitch SetModifier = new ComposeLambdaSwitch(2, 2);
    /**
     * Index 3 takes a Density and passes it to setDensity.
     */
    public static final ComposeLambdaSwitch SetDensity = new ComposeLambdaSwitch(2, 3);
    /**
     * Index 4 takes a LifecycleSource and passes it to setLifecycleOwner.
     */
    public static final ComposeLambdaSwitch SetLifecycleOwner = new ComposeLambdaSwitch(2, 4);
    /**
     * Index 5 takes a SavedStateHost and passes it to setSavedStateRegistryOwner.
     */
    public static final ComposeLambdaSwitch SetSavedStateOwner = new ComposeLambdaSwitch(2, 5);
    /**
     * Index 6 takes a LayoutDirection and maps it to a View direction integer, accepting only
     * ordinals 0 and 1.
     */
    public static final ComposeLambdaSwitch SetLayoutDirection = new ComposeLambdaSwitch(2, 6);
    /**
     * Index 7 takes two SizeCompare values and returns a SeriesLoader.springSpec result built from
     * fixed numbers.
     */
    public static final ComposeLambdaSwitch SizeComparator = new ComposeLambdaSwitch(2, 7);
    /**
     * Index 8 takes two TransitionPhase values and returns a boxed Boolean.
     */
    public static final ComposeLambdaSwitch PostExitCheck = new ComposeLambdaSwitch(2, 8);
    /**
     * Index 9 takes a Number size and a LayoutDirection and returns the value from
     * UiHelpers.roundToInt.
     */
    public static final ComposeLambdaSwitch OffsetScale = new ComposeLambdaSwitch(2, 9);
    /**
     * Indexes 10 and 11 are fold steps that take a String accumulator and return the longer
     * String. Index 10 accepts a CoroutineElement as its element and index 11 a ModifierAlias.
     */
    public static final ComposeLambdaSwitch JoinDescriptionA = new ComposeLambdaSwitch(2, 10);
    public static final ComposeLambdaSwitch JoinDescriptionB = new ComposeLambdaSwitch(2, 11);
    /**
     * Indexes 12 and 13 are composable bodies that emit nothing and mask the changed flags with
     * 11.
     */
    public static final ComposeLambdaSwitch DialogLambda = new ComposeLambdaSwitch(2, 12);
    public static final ComposeLambdaSwitch PopupLambda = new ComposeLambdaSwitch(2, 13);
    /**
     * Indexes 14 to 20 are composable bodies that emit nothing and mask the changed flags with 3.
     */
    public static final ComposeLambdaSwitch AppBarLambda1 = new ComposeLambdaSwitch(2, 14);
    public static final ComposeLambdaSwitch AppBarLambda11 = new ComposeLambdaSwitch(2, 15);
    public static final ComposeLambdaSwitch AppBarLambda12 = new ComposeLambdaSwitch(2, 16);
    public static final ComposeLambdaSwitch AppBarLambda3 = new ComposeLambdaSwitch(2, 17);
    public static final ComposeLambdaSwitch AppBarLambda5 = new ComposeLambdaSwitch(2, 18);
    public static final ComposeLambdaSwitch AppBarLambda7 = new ComposeLambdaSwitch(2, 19);
    public static final ComposeLambdaSwitch AppBarLambda9 = new ComposeLambdaSwitch(2, 20);
    /**
     * Indexes 21, 22, 23 and 28 each emit the same back icon button.
     */
    public static final ComposeLambdaSwitch DetailsBackLambda = new ComposeLambdaSwitch(2, 21);
    public static final ComposeLambdaSwitch DetailsBackLambda4 = new ComposeLambdaSwitch(2, 22);
    public static final ComposeLambdaSwitch DetailsBackLambda5 = new ComposeLambdaSwitch(2, 23);
    /**
     * Index 24 emits a title text styled from the theme typography.
     */
    public static final ComposeLambdaSwitch SeasonTitleLambda = new ComposeLambdaSwitch(2, 24);
    /**
     * Indexes 25, 26 and 29 emit nothing between their trace calls.
     */
    public static final ComposeLambdaSwitch DashboardLambda1 = new ComposeLambdaSwitch(2, 25);
    public static final ComposeLambdaSwitch DashboardLambda2 = new ComposeLambdaSwitch(2, 26);
    /**
     * Index 27 emits an icon button with a sized modifier.
     */
    public static final ComposeLambdaSwitch SettingsTitleLambda = new ComposeLambdaSwitch(2, 27);
    public static final ComposeLambdaSwitch EpisodeBackLambda = new ComposeLambdaSwitch(2, 28);
    /**
     * A constant added with a new index needs its own case above the default, or it silently runs
     * index 29's body.
     */
    public static final ComposeLambdaSwitch EssenceLambda = new ComposeLambdaSwitch(2, 29);
    /**
     * Final, so a constant's branch is fixed once it is built; invoke reads it into a local before
     * switching.
     */
    public final int index;

    /**
     * Arity goes to LambdaBase; switchId is stored as index and read on every call.
     */
    public ComposeLambdaSwitch(int arity, int switchId) {
        super(arity);
        this.index = switchId;
    }

    /**
     * Both arguments are cast according to the index, so a mismatched argument fails with
     * ClassCastException. Callers must pair each constant with the argument types its case
     * expects.
     */
    @Override
    public final Object invoke(Object param1, Object param2) {
        int i = this.index;
        // Only case 6 changes this from 0. Case 8 reads it while it is still 0.
        int layoutDir = 0;
        // Shared return value for every case that works by side effect, meaning 0 to 6 and 12
        // onward. Cases 7 to 11 return computed values instead.
        Unit unit = UnitValue.INSTANCE;
        // No case falls through. Each block ends in a return or a throw, so reordering blocks
        // never makes one run into its neighbour.
        switch (i) {
            // Cases 0 to 5 get the view for the node through AppConfig.viewOf and pass the second
            // argument to the matching setter. Each returns the unit value.
            case 0: {
                // Both casts run before viewOf and the setter are called, so an argument of the
                // wrong type throws ClassCastException before the view is touched. Cases 1 to 6
                // keep the same order.
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) param1;
                UnaryFunction updateBlock = (UnaryFunction) param2;
                // A null second argument passes its cast, because Java casts of null succeed, and
                // reaches the setter unchanged; this case makes no null check of its own.
                AppConfig.viewOf(node).setUpdateBlock(updateBlock);
                return unit;
            }
            case 1: {
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) param1;
                UnaryFunction releaseBlock = (UnaryFunction) param2;
                AppConfig.viewOf(node).setReleaseBlock(releaseBlock);
                return unit;
            }
            case 2: {
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) param1;
                ContextCombiner modifier = (ContextCombiner) param2;
                AppConfig.viewOf(node).setModifier(modifier);
                return unit;
            }
            case 3: {
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) param1;
                Density density = (Density) param2;
                AppConfig.viewOf(node).setDensity(density);
                return unit;
            }
            case 4: {
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) param1;
                LifecycleSource lifecycleOwner = (LifecycleSource) param2;
                AppConfig.viewOf(node).setLifecycleOwner(lifecycleOwner);
                return unit;
            }
            case 5: {
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) param1;
                SavedStateHost savedStateOwner = (SavedStateHost) param2;
                AppConfig.viewOf(node).setSavedStateRegistryOwner(savedStateOwner);
                return unit;
            }
            case 6: {
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) param1;
                LayoutDirection direction = (LayoutDirection) param2;
                // The view is fetched before the direction is checked, but it is not modified
                // until setLayoutDirection runs, so the throw below leaves its direction as it
                // was.
                View view = AppConfig.viewOf(node);
                // Ordinal 0 keeps View layout direction 0 (LAYOUT_DIRECTION_LTR) and ordinal 1
                // maps to 1 (LAYOUT_DIRECTION_RTL). Any other constant throws WhenBranchError.
                int ordinal = direction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new WhenBranchError(0);
                    }
                    // The only write to the shared local in the whole method. Case 8 never sees
                    // this value, since each call enters exactly one case and every case returns.
                    layoutDir = 1;
                }
                // Ltr leaves the local at 0 and Rtl sets it to 1, so the argument here is always 0
                // or 1.
                view.setLayoutDirection(layoutDir);
                return unit;
            }
            case 7: {
                // Both arguments must be SizeCompare, or the cast throws ClassCastException before
                // any result is built.
                long first = ((SizeCompare) param1).value;
                long second = ((SizeCompare) param2).value;
                Object sentinel = SentinelHolder.VALUE;
                // pack receives 1 and 1, and the packed long is wrapped in a new SizeCompare and
                // passed with 1 to springSpec. Every call therefore builds a fresh result from the
                // same inputs.
                long packed = ButtonTheme.pack(1, 1);
                return SeriesLoader.springSpec(1, new SizeCompare(packed));
            }
            case 8: {
                // The phases are compared with ==, so equality here is reference identity.
                // PostExit paired with PostExit gives true, and PostExit paired with any other
                // phase gives false. The result is autoboxed to Boolean because invoke returns
                // Object.
                TransitionPhase first = (TransitionPhase) param1;
                TransitionPhase second = (TransitionPhase) param2;
                // layoutDir is still 0 here, so the fallback is always false. The result is true
                // only when both phases are PostExit.
                return first == second && second == TransitionPhase.PostExit ? true : layoutDir != 0;
            }
            // The Number cast lets any boxed numeric type through, and intValue truncates it, so a
            // Float of 300.9 counts as 300. size / 2.0F is float division, so an odd size such as
            // 301 gives 150.5, and a factor of 2 brings it back to 301.0 before
            // UiHelpers.roundToInt is applied.
            case 9: {
                // The factor is 0 for Ltr and 2 for any other direction, so the result is 0 or the
                // whole size. For example, 300 gives 0 for Ltr and 300 otherwise.
                int size = ((Number) param1).intValue();
                // half the size, mirrored for right-to-left layouts
                return UiHelpers.roundToInt((1 + ((LayoutDirection) param2 != LayoutDirection.Ltr ? -1.0F * -1 : -1.0F)) * (size / 2.0F));
            }
            case 10: {
                // A null accumulator throws NullPointerException at length(). A null element
                // throws when the accumulator is empty, since toString is called on it, but is
                // joined as the text null once the accumulator holds something.
                String joined = (String) param1;
                CoroutineElement element = (CoroutineElement) param2;
                // Folds elements into a comma-separated list. An empty accumulator takes the
                // element alone, so "" then a gives "a", and "a" then b gives "a, b".
                return joined.length() == 0 ? element.toString() : joined + ", " + element;
            }
            // Separator and empty rule match case 10 and only the element cast differs, so a
            // CoroutineElement passed to this constant throws ClassCastException.
            case 11: {
                String joined = (String) param1;
                ModifierAlias element = (ModifierAlias) param2;
                // Same fold as case 10, applied to ModifierAlias elements.
                return joined.length() == 0 ? element.toString() : joined + ", " + element;
            }
            case 12: {
                Composer composer = (Composer) param1;
                // changed arrives boxed and is unboxed with intValue. Under mask 11, changed = 6
                // gives 6 & 11 = 2 and may skip, while changed = 3 gives 3 and always runs the
                // body.
                int changed = ((Number) param2).intValue();
                // The body runs unless the changed flags masked with 11 equal 2 and the composer
                // reports it may skip. Only in that case is the group skipped with skipToGroupEnd.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The key and label passed here identify this lambda in traces.
                        ComposerKt.traceEventStart(210148896, changed, -1, "androidx.compose.ui.window.ComposableSingletons$AndroidDialog_androidKt.lambda-1.<anonymous> (AndroidDialog.android.kt:215)");
                    }
                    // The end call is guarded by the same check as the start, so every opened
                    // trace section is closed. This body emits no content between the two calls.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On the skip path this is the only call made. It happens instead of the trace
                    // calls, never alongside them, so no trace section is opened for a skipped
                    // group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                // Same skip rule and trace pairing as case 12, under a different key.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1131826196, changed, -1, "androidx.compose.ui.window.ComposableSingletons$AndroidPopup_androidKt.lambda-1.<anonymous> (AndroidPopup.android.kt:458)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) param1;
                // Worked case for the narrower mask: changed = 10 gives 10 & 3 = 2, so this case
                // may skip, whereas mask 11 gives 10 & 11 = 10 and would force the body to run.
                int changed = ((Number) param2).intValue();
                // Cases 14 to 20 mask with 3 instead of 11, so bit 3 of changed plays no part in
                // their skip decision.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1023749866, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-1.<anonymous> (AppBar.kt:124)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 15 to 20 repeat case 14 exactly apart from the trace key and label, so a
            // change to the skip rule must be made in each of them.
            case 15: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2107138081, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-11.<anonymous> (AppBar.kt:1850)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-535903298, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-12.<anonymous> (AppBar.kt:1851)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-448652169, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-3.<anonymous> (AppBar.kt:187)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1103559359, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-5.<anonymous> (AppBar.kt:228)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1648696171, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-7.<anonymous> (AppBar.kt:283)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1044424363, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda-9.<anonymous> (AppBar.kt:341)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                // Cases 21 to 29 return to the mask of 11 used by cases 12 and 13.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-37258046, changed, -1, "com.torbevio.cbplayer.feature.details.ComposableSingletons$ContentDetailsScreenKt.lambda-3.<anonymous> (ContentDetailsScreen.kt:915)");
                    }
                    // Back button with the arrow icon, the common_back string as its description,
                    // no modifier and the shared icon tint.
                    ImageVector icon = UiHelpers.backArrowIcon();
                    // The composer is passed along with the string id, so the description is
                    // fetched anew on each run of the body rather than cached here.
                    String description = StringResources.getStringResource(composer, R.string.common_back);
                    long tint = ColorPalette.iconTint;
                    // null takes the place of the modifier argument. The trailing 3072 and 4 are
                    // passed as they stand and recur in every back-button case, so keep them in
                    // step with the argument list if that list changes.
                    IconButtons.iconButton(icon, description, null, tint, composer, 3072, 4);
                    // The section closes only after iconButton returns, so the button's
                    // composition falls inside the trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1863461367, changed, -1, "com.torbevio.cbplayer.feature.details.ComposableSingletons$ContentDetailsScreenKt.lambda-4.<anonymous> (ContentDetailsScreen.kt:1405)");
                    }
                    // Same back button as case 21, under its own trace key.
                    ImageVector icon = UiHelpers.backArrowIcon();
                    String description = StringResources.getStringResource(composer, R.string.common_back);
                    long tint = ColorPalette.iconTint;
                    IconButtons.iconButton(icon, description, null, tint, composer, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1636302231, changed, -1, "com.torbevio.cbplayer.feature.details.ComposableSingletons$ContentDetailsScreenKt.lambda-5.<anonymous> (ContentDetailsScreen.kt:1490)");
                    }
                    // Same back button as case 21, under its own trace key.
                    ImageVector icon = UiHelpers.backArrowIcon();
                    String description = StringResources.getStringResource(composer, R.string.common_back);
                    long tint = ColorPalette.iconTint;
                    IconButtons.iconButton(icon, description, null, tint, composer, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1176365110, changed, -1, "com.torbevio.cbplayer.feature.details.ComposableSingletons$ContentDetailsScreenKt.lambda-9.<anonymous> (ContentDetailsScreen.kt:1743)");
                    }
                    // The title string is fetched before the typography lookup, and both calls go
                    // through the same composer.
                    String title = StringResources.getStringResource(composer, R.string.select_season_title);
                    if (ComposerKt.isTraceInProgress()) {
                        // A nested trace pair wraps the typography read. It must close before the
                        // outer section ends.
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                    }
                    // Typography is read from LocalTypography in the current composition, so the
                    // title follows whatever theme is in effect where this lambda runs.
                    TypographyStyles typography = (TypographyStyles) composer.consume(TypographyLocals.LocalTypography);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The title text is styled from titleLarge, with FontWeights.emphasized passed
                    // as the weight.
                    TextFields.textField(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle.copy(typography.titleLarge, 0L, 0L, FontWeights.emphasized, null, 0L, 0L, null, null, 16777211), composer, 0, 0, 65534);
                    // Closes the outer section opened at case entry, after textField has run; the
                    // nested typography section was already closed before it.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Cases 25 and 26 follow the same skip rule and emit no content, each with its
                    // own trace key.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(735760043, changed, -1, "com.torbevio.cbplayer.feature.dashboard.ComposableSingletons$DashboardScreenKt.lambda-1.<anonymous> (DashboardScreen.kt:164)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(127357633, changed, -1, "com.torbevio.cbplayer.feature.dashboard.ComposableSingletons$DashboardScreenKt.lambda-2.<anonymous> (DashboardScreen.kt:191)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-871306037, changed, -1, "com.torbevio.cbplayer.feature.dashboard.ComposableSingletons$DashboardScreenKt.lambda-3.<anonymous> (DashboardScreen.kt:387)");
                    }
                    // Settings button. Unlike the back buttons, it passes a modifier instead of
                    // null.
                    ImageVector icon = Preconditions2.settingsIcon();
                    String description = StringResources.getStringResource(composer, R.string.settings_title);
                    long tint = ColorPalette.iconTint;
                    // ComposeCalls.size receives Modifier.Companion and 24, and its result becomes
                    // the modifier argument. The last two arguments here are 3456 and 0, where the
                    // back-button cases pass 3072 and 4.
                    IconButtons.iconButton(icon, description, ComposeCalls.size(Modifier.Companion, 24), tint, composer, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1805404935, changed, -1, "com.torbevio.cbplayer.feature.episodes.ComposableSingletons$EpisodeSelectionScreenKt.lambda-1.<anonymous> (EpisodeSelectionScreen.kt:207)");
                    }
                    // Same back button as case 21, under its own trace key.
                    ImageVector icon = UiHelpers.backArrowIcon();
                    String description = StringResources.getStringResource(composer, R.string.common_back);
                    long tint = ColorPalette.iconTint;
                    IconButtons.iconButton(icon, description, null, tint, composer, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Handles index 29 and any index not listed above. A constant outside 0 to 28 lands
            // here and treats its arguments as a Composer and a Number.
            default: {
                Composer composer = (Composer) param1;
                int changed = ((Number) param2).intValue();
                // Uses mask 11 as cases 21 to 28 do, and like cases 25 and 26 runs nothing between
                // its two trace calls.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-69491431, changed, -1, "com.torbevio.cbplayer.feature.dashboard.ComposableSingletons$EssenceLayoutKt.lambda-1.<anonymous> (EssenceLayout.kt:274)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Every branch returns or throws, so the method needs no statement after the
                // switch.
                return unit;
            }
        }
    }
}
