/*
 * Composable lambda body with two variants, chosen by which constructor built it. Variant 0 emits
 * an icon whose shape depends on flag and whose tint depends on the captured MutableState. Variant
 * 1 emits a small text badge for a TrendingContent item, and flag swaps the live label for a
 * catch-up one. Both variants follow the Compose skip check: unchanged inputs on a skipping
 * composer emit nothing. Otherwise optional trace events bracket the emitted content.
 */
package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.cbplayer.wrplay.R;

import java.util.Locale;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Shared lambda body: variant 0 draws the password visibility icon,
 * variant 1 draws the content type badge.
 */
public final class LoginFormContent extends LambdaBase implements Function2 {
    /**
     * Selects the invoke branch: 0 gives the icon, and any other value reaches the default (badge)
     * branch.
     */
    public final int variant;
    /**
     * Holds a MutableState for variant 0 and a TrendingContent for variant 1; invoke casts by
     * variant, so the object must match the variant set with it.
     */
    public final Object captured;
    /**
     * In variant 0, true picks the off icon. In variant 1, true shows the catch-up title instead
     * of the live badge for live items.
     */
    public final boolean flag;

    /**
     * super(2) records the lambda arity, which matches the two invoke arguments: the composer and
     * the change flags.
     */
    public LoginFormContent(TrendingContent item, boolean z) {
        super(2);
        this.variant = 1;
        this.captured = item;
        this.flag = z;
    }

    /**
     * The state's value must be a Boolean, because invoke unboxes it to choose the tint.
     */
    public LoginFormContent(MutableState state, boolean z) {
        super(2);
        this.variant = 0;
        this.flag = z;
        this.captured = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object captured = this.captured;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The mask 11 keeps bits 0, 1 and 3 of the change flags; when they equal 2 and the
                // composer may skip, the previous output is kept and nothing is emitted.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1307087707, changed, -1, "com.example.app.feature.login.LoginForm.<anonymous>.<anonymous>.<anonymous> (LoginScreen.kt:617)");
                    }
                    ImageVector icon;
                    if (flag) {
                        icon = StringResources.buildVisibilityOffIcon();
                    } else {
                        // The on-state icon is built at most once per cached value and stored in
                        // the static ResultUtils.visibilityIcon; later calls reuse it.
                        icon = ResultUtils.visibilityIcon;
                        if (icon == null) {
                            // The 24x24 viewport receives three closed subpaths: an outline
                            // spanning x from 1 to 23, a circle of radius 5, and a circle of
                            // radius 3, both circles centred on (12,12).
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            Brush fill = SolidBrush.of(ColorPalette.iconFill);
                            PathBuilder path = StringBuilders.startPath(12.0F, 4.5F);
                            path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                            path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                            path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                            path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                            path.close();
                            path.moveTo(12.0F, 17.0F);
                            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                            path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                            path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                            path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                            path.close();
                            path.moveTo(12.0F, 9.0F);
                            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                            path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                            path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.getNodes(), fill);
                            icon = builder.build();
                            ResultUtils.visibilityIcon = icon;
                        }
                    }
                    // The tint is full ColorPalette.solid when the state holds true, and the same
                    // colour at 0.6 alpha otherwise.
                    IconButtons.icon(icon, StringResources.getString(composer, R.string.cd_password_visibility), null,
                            ((Boolean) ((MutableState) captured).getValue()).booleanValue() ? ColorPalette.solid : ColorPalette.withAlpha(ColorPalette.solid, 0.6F),
                            composer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                TrendingContent item = (TrendingContent) captured;
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2100772709, changed, -1, "com.example.app.feature.player.SkeletonLoadingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SkeletonLoadingScreen.kt:194)");
                    }
                    // A null media type would throw at hashCode; each hash branch is confirmed
                    // with equals before its label is used.
                    String type = item.getMediaType();
                    int hashCode = type.hashCode();
                    String badge;
                    // 3714, 3322092 and 104087344 are the String hash codes of "tv", "live" and
                    // "movie"; a colliding string fails equals and drops to the upper-case
                    // fallback.
                    if (hashCode != 3714) {
                        if (hashCode != 3322092) {
                            if (hashCode == 104087344 && type.equals("movie")) {
                                badge = ComposeHelpers.resolveStringResource(composer, 1646990528, R.string.badge_movie_caps, composer);
                            } else {
                                // The fallback shows the raw type upper-cased with Locale.ROOT, so
                                // "radio" becomes "RADIO" whatever the device locale; the empty
                                // group with the shared key keeps the group structure alike on all
                                // three fallback paths.
                                composer.startReplaceableGroup(1647001506);
                                composer.endReplaceableGroup();
                                badge = item.getMediaType().toUpperCase(Locale.ROOT);
                            }
                        } else if (type.equals("live")) {
                            composer.startReplaceableGroup(1646995705);
                            // Both string lookups sit inside their own replaceable group, and flag
                            // decides which of the two is read.
                            badge = flag ? ComposeHelpers.resolveStringResource(composer, 1646996349, R.string.catchup_title, composer)
                                    : ComposeHelpers.resolveStringResource(composer, 1646998650, R.string.live_badge, composer);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(1647001506);
                            composer.endReplaceableGroup();
                            badge = item.getMediaType().toUpperCase(Locale.ROOT);
                        }
                    } else if (type.equals("tv")) {
                        badge = ComposeHelpers.resolveStringResource(composer, 1646993025, R.string.badge_series_caps, composer);
                    } else {
                        composer.startReplaceableGroup(1647001506);
                        composer.endReplaceableGroup();
                        badge = item.getMediaType().toUpperCase(Locale.ROOT);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:94)");
                    }
                    // Reads the current Typography from the composition local, inside its own
                    // trace pair nested within the outer one.
                    Typography typography = (Typography) composer.consume(ThemeLocals.typography);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextStyle style = typography.getLabelSmall();
                    long textColor = ColorPalette.solid;
                    // The badge text uses the labelSmall style and solid colour, with padding 8
                    // and 4 on the empty modifier; most remaining arguments are zero or null.
                    TextFields.text(badge, PaddingKt.padding_VpY3zN4(EmptyModifier.INSTANCE, 8, 4), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, style, composer, 432, 0, 65528);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
        }
    }
}
