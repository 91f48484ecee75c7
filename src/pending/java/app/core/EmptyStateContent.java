/*
 * Composable grid item drawn when a movie or series grid is empty. It picks the message from the
 * current category. Variant 0 renders the movie version with an icon, and any other variant
 * renders the series version as plain text. Both branches follow the usual Compose contract: skip
 * when allowed, otherwise trace and emit the message.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.cbplayer.wrplay.R;
import kotlin.Unit;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class EmptyStateContent extends FunctionLambda implements ComposableFunction {

    /**
     * 0 means the movies grid; every other value falls through to the series branch.
     */
    public final int variant;

    public final TvDto category;

    public EmptyStateContent(TvDto tvDto, int variant) {
        super(3);
        this.category = tvDto;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                LazyGridItemScope item = (LazyGridItemScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body runs unless the masked change bits match the skippable value and the
                // composer allows skipping.
                if ((changed & 81) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-210845533, changed, -1, "com.torbevio.cbplayer.feature.movies.MoviesGrid.<anonymous>.<anonymous>.<anonymous> (MoviesScreen.kt:682)");
                    }
                    TvDto tvDto = this.category;
                    // A null category gives a null id, which matches neither special id and so
                    // shows the "not found" text.
                    String categoryId = tvDto != null ? tvDto.getCategoryId() : null;
                    // Example: categoryId "__favorites__" shows empty_favorites_message,
                    // "__continue_watching__" shows the continue-watching text, and "action" shows
                    // movies_not_found.
                    CoroutineDelay.emptyStateWithIcon(StringResources.buildMovieIcon(), ObjectsUtil.areEqual(categoryId, "__favorites__") ? DensityConversions.resolveStringResource(composer, 85078516, R.string.empty_favorites_message, composer) : ObjectsUtil.areEqual(categoryId, "__continue_watching__") ? DensityConversions.resolveStringResource(composer, 85082428, R.string.empty_continue_watching_message, composer) : DensityConversions.resolveStringResource(composer, 85085261, R.string.movies_not_found, composer), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still has to close the group so the composer's slot positions stay
                    // aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyGridItemScope item2 = (LazyGridItemScope) scope;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 81) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(666582624, changed2, -1, "com.torbevio.cbplayer.feature.series.SeriesGrid.<anonymous>.<anonymous>.<anonymous> (SeriesScreen.kt:655)");
                    }
                    TvDto tvDto2 = this.category;
                    String categoryId2 = tvDto2 != null ? tvDto2.getCategoryId() : null;
                    // Same three-way choice as the movie branch, but with series_not_found as the
                    // fallback and no icon.
                    CoroutineDelay.emptyStateMessage(composer2, 0, ObjectsUtil.areEqual(categoryId2, "__favorites__") ? DensityConversions.resolveStringResource(composer2, -1591088684, R.string.empty_favorites_message, composer2) : ObjectsUtil.areEqual(categoryId2, "__continue_watching__") ? DensityConversions.resolveStringResource(composer2, -1591084772, R.string.empty_continue_watching_message, composer2) : DensityConversions.resolveStringResource(composer2, -1591081939, R.string.series_not_found, composer2));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
