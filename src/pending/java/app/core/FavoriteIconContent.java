/*
 * Draws the favorite toggle icon inside an icon button's row. A favorite gets a filled star with
 * the favorite tint, and anything else gets an outlined white star; each has a matching
 * content-description string. The outlined star vector is built from path commands the first time
 * it is needed. It is then kept in a shared static field, so later compositions reuse it instead
 * of rebuilding it. Skipping and tracing wrap the body in the usual composable pattern.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.cbplayer.wrplay.R;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.layout.RowScope;

public final class FavoriteIconContent extends LambdaBase implements ComposableFunction {
    /**
     * Set at construction, this flag picks the icon, the description string and the tint together,
     * so all three always agree.
     */
    public final boolean isFavorite;

    public FavoriteIconContent(boolean isFavorite) {
        super(3);
        this.isFavorite = isFavorite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope _this_IconButton = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the changed flags match this pattern and the composer allows skipping, the body is
        // skipped and the earlier output is kept. Otherwise the icon is emitted again.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-816541490, intValue, -1, "com.torbevio.cbplayer.feature.player.LiveContentOverlay.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1836)");
            }
            boolean z = this.isFavorite;
            ImageVector imageVector;
            if (z) {
                imageVector = ComposeHelpers3.starIcon();
            } else {
                // Outlined star icon, built once and cached
                imageVector = BoundsUtils.cachedVectorA;
                // The cache is null until the first outlined star is built. After the store below,
                // every later call reuses the cached vector.
                if (imageVector == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.StarBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0, 0, false, 96);
                    int i = ColorUnits.defaultFillType;
                    Brush solidBrush = SolidBrush.of(ColorPalette.black);
                    // The path has two closed subpaths in the 24 by 24 viewport set above. The
                    // first starts at (22, 9.24) and traces a star, and the second starts at (12,
                    // 15.4) and traces a smaller star inside it.
                    PathBuilder3 pathBuilder = new PathBuilder3(1, (byte) 0);
                    pathBuilder.moveTo(22.0f, 9.24f);
                    pathBuilder.relativeLineTo(-7.19f, -0.62f);
                    pathBuilder.lineTo(12.0f, 2.0f);
                    pathBuilder.lineTo(9.19f, 8.63f);
                    pathBuilder.lineTo(2.0f, 9.24f);
                    pathBuilder.relativeLineTo(5.46f, 4.73f);
                    pathBuilder.lineTo(5.82f, 21.0f);
                    pathBuilder.lineTo(12.0f, 17.27f);
                    pathBuilder.lineTo(18.18f, 21.0f);
                    pathBuilder.relativeLineTo(-1.63f, -7.03f);
                    pathBuilder.lineTo(22.0f, 9.24f);
                    pathBuilder.close();
                    pathBuilder.moveTo(12.0f, 15.4f);
                    pathBuilder.relativeLineTo(-3.76f, 2.27f);
                    pathBuilder.relativeLineTo(1.0f, -4.28f);
                    pathBuilder.relativeLineTo(-3.32f, -2.88f);
                    pathBuilder.relativeLineTo(4.38f, -0.38f);
                    pathBuilder.lineTo(12.0f, 6.1f);
                    pathBuilder.relativeLineTo(1.71f, 4.04f);
                    pathBuilder.relativeLineTo(4.38f, 0.38f);
                    pathBuilder.relativeLineTo(-3.32f, 2.88f);
                    pathBuilder.relativeLineTo(1.0f, 4.28f);
                    pathBuilder.lineTo(12.0f, 15.4f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.segments, solidBrush);
                    imageVector = imageVectorBuilder.build();
                    BoundsUtils.cachedVectorA = imageVector;
                }
            }
            // Both the group key and the string resource follow the favorite flag. As a result,
            // the description says whether tapping removes the item from favorites or adds it.
            String stringResource = ComposeHelpers.resolveStringResource(composer, z ? -220367539 : -220365784, z ? R.string.remove_from_favorites_cd : R.string.add_to_favorites_cd, composer);
            // The icon is sized from the spacing tokens at 16 and tinted with the favorite color
            // or with white.
            IconButtons.icon(imageVector, stringResource, ComposeCalls.size(SpacingTokens.INSTANCE, 16), z ? AppColors.favoriteTint : ColorPalette.white, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
