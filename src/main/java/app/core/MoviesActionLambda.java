/*
 * Zero-argument action bound to a MoviesViewModel that picks one call by variant: 1 resets state,
 * 2 resets search, and 0 or any other value stops the search. Every branch returns the Unit value.
 */
package app.core;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;

public final class MoviesActionLambda extends LambdaBase implements ZeroArgFunction {
    public final int variant;
    public final MoviesViewModel viewModel;

    public MoviesActionLambda(MoviesViewModel moviesViewModel, int i) {
        super(0);
        this.variant = i;
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.stopSearch();
                return UnitValue.INSTANCE;
            case 1:
                this.viewModel.resetState();
                return UnitValue.INSTANCE;
            case 2:
                this.viewModel.resetSearch();
                return UnitValue.INSTANCE;
            // Unknown variants fall back to the same stop-search call as variant 0.
            default:
                this.viewModel.stopSearch();
                return UnitValue.INSTANCE;
        }
    }
}
