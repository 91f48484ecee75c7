/*
 * Provides thirty shared two-argument composable bodies, each drawing one small piece of UI: PIN
 * labels and placeholders, search hints and examples, login hints and icons, and back, search,
 * history, list and cancel icon buttons. Each instance stores an index, and invoke uses that index
 * to pick one switch branch, passing a Composer and an integer flags value, both typed as Object.
 * Every branch runs the same steps in order: skip if the composer allows it, open a trace event
 * when tracing is on, draw text or an icon button, close the trace event, and return the shared
 * Unit value. Two branches build vector icons. Each stores its icon in a static field on another
 * class, so only the first composition that finds the field empty pays the building cost.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.cbplayer.wrplay.R;
import kotlin.Unit;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.material3.ColorScheme;

/**
 * Implements the binary function contract by dispatching on lambdaIndex. Apart from the value
 * handed to LambdaBase, the index is the only thing that separates one instance from another, so
 * each shared instance always draws the same content wherever it is used.
 */
public final class ComposableLambdas3 extends LambdaBase implements BinaryFunction {

    /**
     * Selects the switch branch in invoke. Values 0 through 28 each have their own case. Every
     * other value, including 29 and any negative number, falls to the default branch, which draws
     * the series search example text.
     */
    public final int lambdaIndex;

    /**
     * Created once when the class is initialised. Each instance pairs the value 2 with the case
     * index that matches its name, so renumbering an index changes what that instance draws.
     */
    public static final ComposableLambdas3 kidsPinWrongText = new ComposableLambdas3(2, 0);
    public static final ComposableLambdas3 kidsPinPlaceholder = new ComposableLambdas3(2, 1);
    /**
     * Index 2 draws nothing. When it is not skipped, it only opens and closes a trace event, so
     * using it as content leaves an empty slot.
     */
    public static final ComposableLambdas3 liteLayoutPreview = new ComposableLambdas3(2, 2);
    public static final ComposableLambdas3 liveTvPinLabel = new ComposableLambdas3(2, 3);
    /**
     * Index 4 also draws nothing, in the same way as index 2.
     */
    public static final ComposableLambdas3 liveTvPreview = new ComposableLambdas3(2, 4);
    public static final ComposableLambdas3 liveTvBackIcon = new ComposableLambdas3(2, 5);
    /**
     * Index 6 draws the history icon button, whose vector is built on first use and then read back
     * from a static field.
     */
    public static final ComposableLambdas3 liveTvHistoryIcon = new ComposableLambdas3(2, 6);
    public static final ComposableLambdas3 liveTvSearchHint = new ComposableLambdas3(2, 7);
    public static final ComposableLambdas3 liveTvSearchExample = new ComposableLambdas3(2, 8);
    public static final ComposableLambdas3 liveTvSearchButton = new ComposableLambdas3(2, 9);
    public static final ComposableLambdas3 loginUsernameHint = new ComposableLambdas3(2, 10);
    public static final ComposableLambdas3 loginIcon = new ComposableLambdas3(2, 11);
    public static final ComposableLambdas3 loginPasswordHint = new ComposableLambdas3(2, 12);
    public static final ComposableLambdas3 loginPasswordIcon = new ComposableLambdas3(2, 13);
    public static final ComposableLambdas3 moviesPinLabel = new ComposableLambdas3(2, 14);
    public static final ComposableLambdas3 moviesBackIcon = new ComposableLambdas3(2, 15);
    public static final ComposableLambdas3 moviesSearchHint = new ComposableLambdas3(2, 16);
    public static final ComposableLambdas3 moviesSearchExample = new ComposableLambdas3(2, 17);
    public static final ComposableLambdas3 moviesSearchButton = new ComposableLambdas3(2, 18);
    public static final ComposableLambdas3 nextEpisodeCancel = new ComposableLambdas3(2, 19);
    public static final ComposableLambdas3 osdPinLabel = new ComposableLambdas3(2, 20);
    /**
     * Index 21 draws the list icon button, which uses the same build-once pattern as index 6 but
     * stores its vector in a different static field.
     */
    public static final ComposableLambdas3 playerListIcon = new ComposableLambdas3(2, 21);
    public static final ComposableLambdas3 playerTopBackIcon = new ComposableLambdas3(2, 22);
    public static final ComposableLambdas3 playerOverlayBackIcon = new ComposableLambdas3(2, 23);
    public static final ComposableLambdas3 playerSheetBackIcon = new ComposableLambdas3(2, 24);
    public static final ComposableLambdas3 playerCloseIcon = new ComposableLambdas3(2, 25);
    public static final ComposableLambdas3 seriesPinLabel = new ComposableLambdas3(2, 26);
    public static final ComposableLambdas3 seriesBackIcon = new ComposableLambdas3(2, 27);
    public static final ComposableLambdas3 seriesSearchHint = new ComposableLambdas3(2, 28);
    /**
     * Index 29 has no case of its own and is served by the default branch. A new instance added
     * after it needs its own case, otherwise it would also draw the series example text.
     */
    public static final ComposableLambdas3 seriesSearchExample = new ComposableLambdas3(2, 29);

    /**
     * The first argument goes to LambdaBase unchanged, and every shared instance passes 2,
     * matching the two parameters that invoke takes. The index is stored without a range check, so
     * an unknown index is not rejected here and later lands in the default branch.
     */
    public ComposableLambdas3(int i, int index) {
        super(i);
        this.lambdaIndex = index;
    }

    @Override
    public final Object invoke(Object objCtx, Object objIntVal) {
        int idx = this.lambdaIndex;
        // This one value is returned by both exits of every branch.
        Unit res = UnitValue.INSTANCE;
        // Each index selects one composable lambda body shared through this class
        switch (idx) {
            case 0: {
                // The composer comes first and the flags second, which is the argument order every
                // branch below depends on.
                Composer ctx = (Composer) objCtx;
                int flags = ((Number) objIntVal).intValue();
                // Takes the skip path only when the flags masked with 11 equal 2 and the composer
                // reports that it may skip. In that case nothing is redrawn, and skipToGroupEnd
                // moves the composer past the content it recorded before, so the group keeps its
                // earlier output.
                if ((flags & 11) == 2 && ctx.getSkipping()) {
                    ctx.skipToGroupEnd();
                } else {
                    // Every trace call is guarded by isTraceInProgress. When tracing is off, the
                    // label string and key below are never used, and the matching end call is
                    // skipped as well.
                    if (ComposerKt.isTraceInProgress()) {
                        // The integer key and the label string identify this body in trace output.
                        // The current flags are passed along, and the parent key is -1.
                        ComposerKt.traceEventStart(-1873001027, flags, -1, "com.torbevio.cbplayer.feature.kids.ComposableSingletons$KidsDashboardScreenKt.lambda-2.<anonymous> (KidsDashboardScreen.kt:453)");
                    }
                    // Reads the wrong-PIN text through the composer, so the string follows the
                    // current resources and locale.
                    String wrongPinText = StringResources.getString(ctx, R.string.settings_pin_wrong);
                    if (ComposerKt.isTraceInProgress()) {
                        // A second trace event is opened inside the first, around reading the
                        // color scheme. It must be closed before the outer one, so the starts and
                        // ends stay nested.
                        ComposerKt.traceEventStart(-561618718, 0, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:86)");
                    }
                    // Reads the ColorScheme supplied by an ancestor through the composition local.
                    // Because this read happens during composition, the text color follows
                    // whichever scheme is provided above this point.
                    ColorScheme colors_ = (ColorScheme) ctx.consume(LocalColorScheme.local);
                    if (ComposerKt.isTraceInProgress()) {
                        // Closes only the inner color-scheme event. The outer event opened above
                        // stays open until after the text is drawn.
                        ComposerKt.traceEventEnd();
                    }
                    // Derives the text color from the scheme's on-surface color. The trailing mask
                    // differs depending on whether a color is supplied: this call and the other
                    // tinted Text calls pass 131066, while the branches that pass 0L as the color
                    // use 131070.
                    TextFields.Text(wrongPinText, null, ColorPalette.onSurfaceOf(colors_), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        // Closes the outer event that was opened for this body.
                        ComposerKt.traceEventEnd();
                    }
                    // Both exits return the same Unit value, so the skip path and the draw path
                    // look the same to the caller.
                    return res;
                }
                return res;
            }
            case 1: {
                Composer ctx2 = (Composer) objCtx;
                int flags2 = ((Number) objIntVal).intValue();
                // The skip test is the same in every branch, so a change to how skipping works
                // must be repeated in each case.
                if ((flags2 & 11) == 2 && ctx2.getSkipping()) {
                    ctx2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1437186577, flags2, -1, "com.torbevio.cbplayer.feature.kids.ComposableSingletons$KidsDashboardScreenKt.lambda-3.<anonymous> (KidsDashboardScreen.kt:448)");
                    }
                    // Uses a fixed palette value rather than a color read from the theme, so this
                    // placeholder does not change when an ancestor provides a different color
                    // scheme.
                    long placeholderColor = ColorPalette.placeholderColor;
                    // The string is read and passed straight into Text. The trailing integer 384
                    // matches the other tinted Text calls.
                    TextFields.Text(StringResources.getString(ctx2, R.string.pin_placeholder), null, placeholderColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx2, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 2: {
                Composer ctx3 = (Composer) objCtx;
                int flags3 = ((Number) objIntVal).intValue();
                if ((flags3 & 11) == 2 && ctx3.getSkipping()) {
                    ctx3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Only the trace event is recorded for this index. No text or icon is
                        // emitted between its start and end.
                        ComposerKt.traceEventStart(-351385742, flags3, -1, "com.torbevio.cbplayer.feature.dashboard.ComposableSingletons$LiteLayoutKt.lambda-1.<anonymous> (LiteLayout.kt:260)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 3: {
                Composer ctx4 = (Composer) objCtx;
                int flags4 = ((Number) objIntVal).intValue();
                if ((flags4 & 11) == 2 && ctx4.getSkipping()) {
                    ctx4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1451467650, flags4, -1, "com.torbevio.cbplayer.feature.livetv.ComposableSingletons$LiveTVScreenKt.lambda-1.<anonymous> (LiveTVScreen.kt:244)");
                    }
                    // Passing 0L as the color leaves the choice of color to TextFields.Text.
                    // Indices 14 and 26 make exactly the same call with the same PIN label.
                    TextFields.Text(StringResources.getString(ctx4, R.string.settings_pin_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx4, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 4: {
                Composer ctx5 = (Composer) objCtx;
                int flags5 = ((Number) objIntVal).intValue();
                if ((flags5 & 11) == 2 && ctx5.getSkipping()) {
                    ctx5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Like index 2, this index emits no UI and only records the trace event
                        // when tracing is on.
                        ComposerKt.traceEventStart(-2050078075, flags5, -1, "com.torbevio.cbplayer.feature.livetv.ComposableSingletons$LiveTVScreenKt.lambda-2.<anonymous> (LiveTVScreen.kt:280)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 5: {
                Composer ctx6 = (Composer) objCtx;
                int flags6 = ((Number) objIntVal).intValue();
                if ((flags6 & 11) == 2 && ctx6.getSkipping()) {
                    ctx6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1301650062, flags6, -1, "com.torbevio.cbplayer.feature.livetv.ComposableSingletons$LiveTVScreenKt.lambda-3.<anonymous> (LiveTVScreen.kt:670)");
                    }
                    // The back arrow comes from TraceReporter.backIcon, with the common back
                    // string as its content description and the fixed icon tint. Indices 15, 22,
                    // 23, 24, 25 and 27 repeat this body exactly.
                    ImageVector backIcon_ = TraceReporter.backIcon();
                    String backCd = StringResources.getString(ctx6, R.string.common_back);
                    long iconTint_ = ColorPalette.iconTint;
                    // The trailing 3072 and 4 are shared by most icon buttons in this class; the
                    // cancel button at index 19 passes different values.
                    IconButtons.IconButton(backIcon_, backCd, null, iconTint_, ctx6, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 6: {
                Composer ctx7 = (Composer) objCtx;
                int flags7 = ((Number) objIntVal).intValue();
                if ((flags7 & 11) == 2 && ctx7.getSkipping()) {
                    ctx7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-998695803, flags7, -1, "com.torbevio.cbplayer.feature.livetv.ComposableSingletons$LiveTVScreenKt.lambda-4.<anonymous> (LiveTVScreen.kt:740)");
                    }
                    // The vector is read from a static field and built only while that field is
                    // null. Once stored, later compositions reuse the same ImageVector and skip
                    // the path building.
                    ImageVector historyVector = ChipScreen.historyIcon;
                    // Build the icon once and cache it
                    if (historyVector == null) {
                        // Creates a builder for a 24 by 24 icon named Filled.History. The path and
                        // brush below are added to it before build is called.
                        ImageVectorBuilder imgBuilder = new ImageVectorBuilder("Filled.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultUnits = ColorUnits.defaultUnits;
                        // The whole path is filled with one solid brush made from the fixed
                        // palette color, so this cached vector is not tied to the theme.
                        Brush solidBrush = SolidBrush.of(ColorPalette.solidColor);
                        // Starts the outer outline at (13, 3). The relative curve that follows
                        // ends at (4, 12), and the next line jumps left to (1, 12).
                        PathBuilder pathBuilder = StringBuilders.startPath(13.0f, 3.0f);
                        pathBuilder.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                        pathBuilder.lineTo(1.0f, 12.0f);
                        // The two relative segments go from (1, 12) to (4.89, 15.89) and then to
                        // (4.96, 16.03). The absolute lines after them return to (9, 12) and (6,
                        // 12), which closes a pointed notch on the left edge.
                        pathBuilder.lineToRelative(3.89f, 3.89f);
                        pathBuilder.lineToRelative(0.07f, 0.14f);
                        pathBuilder.lineTo(9.0f, 12.0f);
                        pathBuilder.lineTo(6.0f, 12.0f);
                        // From (6, 12) the curve reaches (13, 5). The two reflective curves then
                        // carry on to (20, 12) and (13, 19), tracing an inner ring of radius 7
                        // around the centre (13, 12).
                        pathBuilder.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                        pathBuilder.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                        pathBuilder.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                        // The curve ends at (8.06, 16.94). The short diagonal steps to (6.64,
                        // 18.36), and the absolute curve reaches (13, 21), joining the inner ring
                        // back to the outer one.
                        pathBuilder.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                        pathBuilder.lineToRelative(-1.42f, 1.42f);
                        pathBuilder.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                        // The final curves pass through (22, 12) and return to the start at (13,
                        // 3), so close completes an outer ring of radius 9.
                        pathBuilder.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                        pathBuilder.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f);
                        pathBuilder.close();
                        // A second subpath starts at (12, 8). It goes down to (12, 13), out to
                        // (16.28, 15.54) and (17, 14.33), back to (13.5, 12.25), up to (13.5, 8),
                        // and returns to (12, 8).
                        pathBuilder.moveTo(12.0f, 8.0f);
                        pathBuilder.verticalLineToRelative(5.0f);
                        pathBuilder.lineToRelative(4.28f, 2.54f);
                        pathBuilder.lineToRelative(0.72f, -1.21f);
                        pathBuilder.lineToRelative(-3.5f, -2.08f);
                        pathBuilder.lineTo(13.5f, 8.0f);
                        pathBuilder.lineTo(12.0f, 8.0f);
                        pathBuilder.close();
                        // Attaches all collected path nodes to the builder with the solid brush.
                        // Both subpaths are added as a single path.
                        ImageVectorBuilder.addPath(imgBuilder, pathBuilder.getNodes(), solidBrush);
                        // The static field is written only after build returns. If building
                        // throws, the field stays null, and the next composition tries again.
                        historyVector = imgBuilder.build();
                        ChipScreen.historyIcon = historyVector;
                    }
                    ImageVector historyIcon_ = historyVector;
                    // Uses the catch-up title string as the content description, not the back or
                    // search strings used by the other icon buttons.
                    String catchupCd = StringResources.getString(ctx7, R.string.catchup_title);
                    long iconTint_2 = ColorPalette.iconTint;
                    IconButtons.IconButton(historyIcon_, catchupCd, null, iconTint_2, ctx7, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 7: {
                Composer ctx8 = (Composer) objCtx;
                int flags8 = ((Number) objIntVal).intValue();
                if ((flags8 & 11) == 2 && ctx8.getSkipping()) {
                    ctx8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-680174668, flags8, -1, "com.torbevio.cbplayer.feature.livetv.ComposableSingletons$LiveTVScreenKt.lambda-6.<anonymous> (LiveTVScreen.kt:1643)");
                    }
                    // Index 7 shows the channel search hint.
                    String channelHint = StringResources.getString(ctx8, R.string.search_hint_channel);
                    // withAlpha applies an opacity to the icon tint: 0.7 for search hints and
                    // search icons, 0.6 for login icons, 0.5 for example lines and 0.4 for login
                    // hints. This keeps every faded item on the same base color.
                    long placeholderColor2 = ColorPalette.withAlpha(ColorPalette.iconTint, 0.7f);
                    TextFields.Text(channelHint, null, placeholderColor2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx8, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 8: {
                Composer ctx9 = (Composer) objCtx;
                int flags9 = ((Number) objIntVal).intValue();
                if ((flags9 & 11) == 2 && ctx9.getSkipping()) {
                    ctx9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-510923083, flags9, -1, "com.torbevio.cbplayer.feature.livetv.ComposableSingletons$LiveTVScreenKt.lambda-7.<anonymous> (LiveTVScreen.kt:1649)");
                    }
                    String exampleHint = StringResources.getString(ctx9, R.string.search_example_channel);
                    // Opacity 0.5 makes the example line fainter than the 0.7 hint drawn by index
                    // 7.
                    long placeholderColor3 = ColorPalette.withAlpha(ColorPalette.iconTint, 0.5f);
                    TextFields.Text(exampleHint, null, placeholderColor3, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx9, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 9: {
                Composer ctx10 = (Composer) objCtx;
                int flags10 = ((Number) objIntVal).intValue();
                if ((flags10 & 11) == 2 && ctx10.getSkipping()) {
                    ctx10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-341671498, flags10, -1, "com.torbevio.cbplayer.feature.livetv.ComposableSingletons$LiveTVScreenKt.lambda-8.<anonymous> (LiveTVScreen.kt:1691)");
                    }
                    // Draws the search icon with a 0.7 tint and the common search description.
                    // Index 18 repeats this body for the movies screen.
                    ImageVector searchIcon_ = SemanticsUtils.searchIcon();
                    String searchCd = StringResources.getString(ctx10, R.string.common_search);
                    long searchTint = ColorPalette.withAlpha(ColorPalette.iconTint, 0.7f);
                    IconButtons.IconButton(searchIcon_, searchCd, null, searchTint, ctx10, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 10: {
                Composer ctx11 = (Composer) objCtx;
                int flags11 = ((Number) objIntVal).intValue();
                if ((flags11 & 11) == 2 && ctx11.getSkipping()) {
                    ctx11.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1248388357, flags11, -1, "com.torbevio.cbplayer.feature.login.ComposableSingletons$LoginScreenKt.lambda-1.<anonymous> (LoginScreen.kt:408)");
                    }
                    String usernameHint = StringResources.getString(ctx11, R.string.login_username_hint);
                    // The login hints use the faintest tint in this class, at 0.4 opacity.
                    long semiTran = ColorPalette.withAlpha(ColorPalette.iconTint, 0.4f);
                    TextFields.Text(usernameHint, null, semiTran, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx11, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 11: {
                Composer ctx12 = (Composer) objCtx;
                int flags12 = ((Number) objIntVal).intValue();
                if ((flags12 & 11) == 2 && ctx12.getSkipping()) {
                    ctx12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(872554886, flags12, -1, "com.torbevio.cbplayer.feature.login.ComposableSingletons$LoginScreenKt.lambda-2.<anonymous> (LoginScreen.kt:410)");
                    }
                    // The login icon is drawn with a null content description, and its trailing
                    // integer is 3120 rather than 3072. Index 13 follows the same pattern for the
                    // password icon.
                    ImageVector loginIcon_ = SemanticsUtils.loginIcon();
                    long loginTint = ColorPalette.withAlpha(ColorPalette.iconTint, 0.6f);
                    IconButtons.IconButton(loginIcon_, null, null, loginTint, ctx12, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 12: {
                Composer ctx13 = (Composer) objCtx;
                int flags13 = ((Number) objIntVal).intValue();
                if ((flags13 & 11) == 2 && ctx13.getSkipping()) {
                    ctx13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-195189761, flags13, -1, "com.torbevio.cbplayer.feature.login.ComposableSingletons$LoginScreenKt.lambda-3.<anonymous> (LoginScreen.kt:505)");
                    }
                    String passwordHint = StringResources.getString(ctx13, R.string.login_password_hint);
                    // The password hint uses the same 0.4 tint as the username hint at index 10.
                    long semiTran2 = ColorPalette.withAlpha(ColorPalette.iconTint, 0.4f);
                    TextFields.Text(passwordHint, null, semiTran2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx13, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 13: {
                Composer ctx14 = (Composer) objCtx;
                int flags14 = ((Number) objIntVal).intValue();
                if ((flags14 & 11) == 2 && ctx14.getSkipping()) {
                    ctx14.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-843372864, flags14, -1, "com.torbevio.cbplayer.feature.login.ComposableSingletons$LoginScreenKt.lambda-4.<anonymous> (LoginScreen.kt:507)");
                    }
                    // The password icon comes from CoroutineDelay.passwordIcon, and its 0.6 tint
                    // matches the login icon.
                    ImageVector passwordIcon_ = CoroutineDelay.passwordIcon();
                    long passwordTint = ColorPalette.withAlpha(ColorPalette.iconTint, 0.6f);
                    IconButtons.IconButton(passwordIcon_, null, null, passwordTint, ctx14, 3120, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 14: {
                Composer ctx15 = (Composer) objCtx;
                int flags15 = ((Number) objIntVal).intValue();
                if ((flags15 & 11) == 2 && ctx15.getSkipping()) {
                    ctx15.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-768597355, flags15, -1, "com.torbevio.cbplayer.feature.movies.ComposableSingletons$MoviesScreenKt.lambda-1.<anonymous> (MoviesScreen.kt:182)");
                    }
                    // Shows the same PIN label call as indices 3 and 26, leaving the color to
                    // TextFields.Text.
                    TextFields.Text(StringResources.getString(ctx15, R.string.settings_pin_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx15, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 15: {
                Composer ctx16 = (Composer) objCtx;
                int flags16 = ((Number) objIntVal).intValue();
                if ((flags16 & 11) == 2 && ctx16.getSkipping()) {
                    ctx16.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-736057212, flags16, -1, "com.torbevio.cbplayer.feature.movies.ComposableSingletons$MoviesScreenKt.lambda-3.<anonymous> (MoviesScreen.kt:408)");
                    }
                    ImageVector backIcon_2 = TraceReporter.backIcon();
                    String backCd = StringResources.getString(ctx16, R.string.common_back);
                    long iconTint_ = ColorPalette.iconTint;
                    IconButtons.IconButton(backIcon_2, backCd, null, iconTint_, ctx16, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 16: {
                Composer ctx17 = (Composer) objCtx;
                int flags17 = ((Number) objIntVal).intValue();
                if ((flags17 & 11) == 2 && ctx17.getSkipping()) {
                    ctx17.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1302449376, flags17, -1, "com.torbevio.cbplayer.feature.movies.ComposableSingletons$MoviesScreenKt.lambda-7.<anonymous> (MoviesScreen.kt:991)");
                    }
                    // Index 16 shows the movie search hint at 0.7 opacity, the same as the channel
                    // and series hints.
                    String movieHint = StringResources.getString(ctx17, R.string.search_hint_movie);
                    long placeholderColor4 = ColorPalette.withAlpha(ColorPalette.iconTint, 0.7f);
                    TextFields.Text(movieHint, null, placeholderColor4, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx17, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 17: {
                Composer ctx18 = (Composer) objCtx;
                int flags18 = ((Number) objIntVal).intValue();
                if ((flags18 & 11) == 2 && ctx18.getSkipping()) {
                    ctx18.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-708960705, flags18, -1, "com.torbevio.cbplayer.feature.movies.ComposableSingletons$MoviesScreenKt.lambda-8.<anonymous> (MoviesScreen.kt:997)");
                    }
                    // Index 17 shows the movie example line at 0.5 opacity, matching the channel
                    // and series examples.
                    String exampleMovie = StringResources.getString(ctx18, R.string.search_example_movie);
                    long semiTran3 = ColorPalette.withAlpha(ColorPalette.iconTint, 0.5f);
                    TextFields.Text(exampleMovie, null, semiTran3, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx18, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 18: {
                Composer ctx19 = (Composer) objCtx;
                int flags19 = ((Number) objIntVal).intValue();
                if ((flags19 & 11) == 2 && ctx19.getSkipping()) {
                    ctx19.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-115472034, flags19, -1, "com.torbevio.cbplayer.feature.movies.ComposableSingletons$MoviesScreenKt.lambda-9.<anonymous> (MoviesScreen.kt:1003)");
                    }
                    ImageVector searchIcon_2 = SemanticsUtils.searchIcon();
                    String searchCd2 = StringResources.getString(ctx19, R.string.common_search);
                    long searchTint2 = ColorPalette.withAlpha(ColorPalette.iconTint, 0.7f);
                    IconButtons.IconButton(searchIcon_2, searchCd2, null, searchTint2, ctx19, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 19: {
                Composer ctx20 = (Composer) objCtx;
                int flags20 = ((Number) objIntVal).intValue();
                if ((flags20 & 11) == 2 && ctx20.getSkipping()) {
                    ctx20.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-229426554, flags20, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$NextEpisodeCardKt.lambda-1.<anonymous> (NextEpisodeCard.kt:108)");
                    }
                    // The cancel icon comes from Sentinels.cancelIcon and is described with the
                    // common cancel string.
                    ImageVector cancelIcon_ = Sentinels.cancelIcon();
                    String cancelCd = StringResources.getString(ctx20, R.string.common_cancel);
                    long ghostColor = ColorPalette.withAlpha(ColorPalette.iconTint, 0.7f);
                    // This is the only icon button here that passes a modifier, built with
                    // ComposeCalls.size from SpacingTokens.cardPadding and 14. It also uses 3456
                    // and 0 as its trailing integers instead of 3072 and 4.
                    IconButtons.IconButton(cancelIcon_, cancelCd, ComposeCalls.size(SpacingTokens.cardPadding, 14), ghostColor, ctx20, 3456, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 20: {
                Composer ctx21 = (Composer) objCtx;
                int flags21 = ((Number) objIntVal).intValue();
                if ((flags21 & 11) == 2 && ctx21.getSkipping()) {
                    ctx21.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1378430357, flags21, -1, "com.torbevio.cbplayer.feature.player.osd.ComposableSingletons$OsdPinPromptKt.lambda-1.<anonymous> (OsdPinPrompt.kt:76)");
                    }
                    String osdPin = StringResources.getString(ctx21, R.string.settings_pin_label);
                    // Colors the PIN label with the full icon tint, where indices 3, 14 and 26
                    // pass 0L and leave the color to Text.
                    long iconTint_2 = ColorPalette.iconTint;
                    TextFields.Text(osdPin, null, iconTint_2, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx21, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 21: {
                Composer ctx22 = (Composer) objCtx;
                int flags22 = ((Number) objIntVal).intValue();
                if ((flags22 & 11) == 2 && ctx22.getSkipping()) {
                    ctx22.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(128668923, flags22, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$PlayerScreenKt.lambda-10.<anonymous> (PlayerScreen.kt:1545)");
                    }
                    // Checks the list vector stored on ComposeHelpers3. When it is already set,
                    // the path building below is skipped.
                    ImageVector listVector = ComposeHelpers3.listIcon;
                    // Build the icon once and cache it
                    if (listVector == null) {
                        // Creates a builder for a 24 by 24 icon named Filled.List.
                        ImageVectorBuilder imgBuilder_2 = new ImageVectorBuilder("Filled.List", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultUnits2 = ColorUnits.defaultUnits;
                        Brush solidBrush2 = SolidBrush.of(ColorPalette.solidColor);
                        // Starts from an empty PathBuilder, so every subpath begins with an
                        // explicit moveTo. The history icon above gets its first point from
                        // StringBuilders.startPath instead.
                        PathBuilder pathBuilder2 = new PathBuilder();
                        // The first three subpaths are 2 by 2 squares spanning x 3 to 5, at y 11
                        // to 13, 15 to 17 and 7 to 9.
                        pathBuilder2.moveTo(3.0f, 13.0f);
                        pathBuilder2.horizontalLineToRelative(2.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.lineTo(3.0f, 11.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(3.0f, 17.0f);
                        pathBuilder2.horizontalLineToRelative(2.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.lineTo(3.0f, 15.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(3.0f, 9.0f);
                        pathBuilder2.horizontalLineToRelative(2.0f);
                        pathBuilder2.lineTo(5.0f, 7.0f);
                        pathBuilder2.lineTo(3.0f, 7.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        // The last three subpaths are 14-wide bars spanning x 7 to 21, at the same
                        // three heights. Each bar sits to the right of a square.
                        pathBuilder2.moveTo(7.0f, 13.0f);
                        pathBuilder2.horizontalLineToRelative(14.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.lineTo(7.0f, 11.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(7.0f, 17.0f);
                        pathBuilder2.horizontalLineToRelative(14.0f);
                        pathBuilder2.verticalLineToRelative(-2.0f);
                        pathBuilder2.lineTo(7.0f, 15.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(7.0f, 7.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.horizontalLineToRelative(14.0f);
                        pathBuilder2.lineTo(21.0f, 7.0f);
                        pathBuilder2.lineTo(7.0f, 7.0f);
                        pathBuilder2.close();
                        // Adds all six closed subpaths as one path filled by the solid brush.
                        ImageVectorBuilder.addPath(imgBuilder_2, pathBuilder2.getNodes(), solidBrush2);
                        listVector = imgBuilder_2.build();
                        // Stored only after a successful build, so later compositions read this
                        // field and skip the building.
                        ComposeHelpers3.listIcon = listVector;
                    }
                    ImageVector listIcon_ = listVector;
                    // Uses the channel-list string as the description for this button.
                    String listCd = StringResources.getString(ctx22, R.string.channels_list_cd);
                    long iconTint_3 = ColorPalette.iconTint;
                    IconButtons.IconButton(listIcon_, listCd, null, iconTint_3, ctx22, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 22: {
                Composer ctx23 = (Composer) objCtx;
                int flags23 = ((Number) objIntVal).intValue();
                if ((flags23 & 11) == 2 && ctx23.getSkipping()) {
                    ctx23.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2061199787, flags23, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$PlayerScreenKt.lambda-3.<anonymous> (PlayerScreen.kt:962)");
                    }
                    // Indices 22 to 25 draw the same back button as index 5, each within its own
                    // trace event.
                    ImageVector backIcon_3 = TraceReporter.backIcon();
                    String backCd2 = StringResources.getString(ctx23, R.string.common_back);
                    long iconTint_4 = ColorPalette.iconTint;
                    IconButtons.IconButton(backIcon_3, backCd2, null, iconTint_4, ctx23, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 23: {
                Composer ctx24 = (Composer) objCtx;
                int flags24 = ((Number) objIntVal).intValue();
                if ((flags24 & 11) == 2 && ctx24.getSkipping()) {
                    ctx24.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1606929935, flags24, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$PlayerScreenKt.lambda-5.<anonymous> (PlayerScreen.kt:1139)");
                    }
                    ImageVector backIcon_4 = TraceReporter.backIcon();
                    String backCd3 = StringResources.getString(ctx24, R.string.common_back);
                    long iconTint_5 = ColorPalette.iconTint;
                    IconButtons.IconButton(backIcon_4, backCd3, null, iconTint_5, ctx24, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 24: {
                Composer ctx25 = (Composer) objCtx;
                int flags25 = ((Number) objIntVal).intValue();
                if ((flags25 & 11) == 2 && ctx25.getSkipping()) {
                    ctx25.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(744253255, flags25, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$PlayerScreenKt.lambda-6.<anonymous> (PlayerScreen.kt:1206)");
                    }
                    ImageVector backIcon_5 = TraceReporter.backIcon();
                    String backCd4 = StringResources.getString(ctx25, R.string.common_back);
                    long iconTint_6 = ColorPalette.iconTint;
                    IconButtons.IconButton(backIcon_5, backCd4, null, iconTint_6, ctx25, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 25: {
                Composer ctx26 = (Composer) objCtx;
                int flags26 = ((Number) objIntVal).intValue();
                if ((flags26 & 11) == 2 && ctx26.getSkipping()) {
                    ctx26.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1584069911, flags26, -1, "com.torbevio.cbplayer.feature.player.ComposableSingletons$PlayerScreenKt.lambda-9.<anonymous> (PlayerScreen.kt:1497)");
                    }
                    ImageVector backIcon_6 = TraceReporter.backIcon();
                    String backCd5 = StringResources.getString(ctx26, R.string.common_back);
                    long iconTint_7 = ColorPalette.iconTint;
                    IconButtons.IconButton(backIcon_6, backCd5, null, iconTint_7, ctx26, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 26: {
                Composer ctx27 = (Composer) objCtx;
                int flags27 = ((Number) objIntVal).intValue();
                if ((flags27 & 11) == 2 && ctx27.getSkipping()) {
                    ctx27.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-160467819, flags27, -1, "com.torbevio.cbplayer.feature.series.ComposableSingletons$SeriesScreenKt.lambda-1.<anonymous> (SeriesScreen.kt:151)");
                    }
                    // Index 26 shows the same PIN label as indices 3 and 14.
                    TextFields.Text(StringResources.getString(ctx27, R.string.settings_pin_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx27, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 27: {
                Composer ctx28 = (Composer) objCtx;
                int flags28 = ((Number) objIntVal).intValue();
                if ((flags28 & 11) == 2 && ctx28.getSkipping()) {
                    ctx28.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1042961840, flags28, -1, "com.torbevio.cbplayer.feature.series.ComposableSingletons$SeriesScreenKt.lambda-3.<anonymous> (SeriesScreen.kt:379)");
                    }
                    // Index 27 draws the same back button as index 5.
                    ImageVector backIcon_7 = TraceReporter.backIcon();
                    String backCd6 = StringResources.getString(ctx28, R.string.common_back);
                    long iconTint_8 = ColorPalette.iconTint;
                    IconButtons.IconButton(backIcon_7, backCd6, null, iconTint_8, ctx28, 3072, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            case 28: {
                Composer ctx29 = (Composer) objCtx;
                int flags29 = ((Number) objIntVal).intValue();
                if ((flags29 & 11) == 2 && ctx29.getSkipping()) {
                    ctx29.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-216240575, flags29, -1, "com.torbevio.cbplayer.feature.series.ComposableSingletons$SeriesScreenKt.lambda-7.<anonymous> (SeriesScreen.kt:974)");
                    }
                    // Index 28 shows the series search hint at 0.7 opacity.
                    String seriesHint = StringResources.getString(ctx29, R.string.search_hint_series);
                    long placeholderColor5 = ColorPalette.withAlpha(ColorPalette.iconTint, 0.7f);
                    TextFields.Text(seriesHint, null, placeholderColor5, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx29, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
            // Reached for index 29 and for any index without its own case. It draws the series
            // example line.
            default: {
                Composer ctx30 = (Composer) objCtx;
                int flags30 = ((Number) objIntVal).intValue();
                if ((flags30 & 11) == 2 && ctx30.getSkipping()) {
                    ctx30.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1820244448, flags30, -1, "com.torbevio.cbplayer.feature.series.ComposableSingletons$SeriesScreenKt.lambda-8.<anonymous> (SeriesScreen.kt:980)");
                    }
                    String exampleSeries = StringResources.getString(ctx30, R.string.search_example_series);
                    // Opacity 0.5 matches the other example lines, at indices 8 and 17.
                    long semiTran4 = ColorPalette.withAlpha(ColorPalette.iconTint, 0.5f);
                    TextFields.Text(exampleSeries, null, semiTran4, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ctx30, 384, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return res;
                }
                return res;
            }
        }
    }
}
