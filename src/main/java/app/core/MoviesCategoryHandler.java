/*
 * Adapts a movies view model to a one-argument callback: each invocation casts the argument to
 * String, forwards it to selectCategory and returns Unit.
 */
package app.core;

import com.torbevio.cbplayer.feature.movies.MoviesViewModel;
import kotlin.Unit;

public final class MoviesCategoryHandler extends LambdaBase implements Function1 {
    public final int kind;
    public final MoviesViewModel viewModel;

    public MoviesCategoryHandler(MoviesViewModel moviesViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = moviesViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // kind is stored but both branches call selectCategory the same way, so any value of kind
        // behaves identically.
        switch (this.kind) {
            case 0:
                this.viewModel.selectCategory(str);
                return Unit.INSTANCE;
            default:
                this.viewModel.selectCategory(str);
                return Unit.INSTANCE;
        }
    }
}
