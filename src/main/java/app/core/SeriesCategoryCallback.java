/*
 * Sends a one-argument UI callback to a SeriesViewModel, using the action code fixed at
 * construction to pick category selection, search or series selection.
 */
package app.core;

import com.torbevio.cbplayer.feature.series.SeriesViewModel;
import kotlin.Unit;

public final class SeriesCategoryCallback extends FunctionLambda implements Function1 {

    public final int action;

    public final SeriesViewModel viewModel;

    public SeriesCategoryCallback(SeriesViewModel seriesViewModel, int action) {
        super(1);
        this.action = action;
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        int id;
        // Codes 0 and 2 both select a category. Code 1 starts a search with the string argument.
        switch (this.action) {
            case 0:
                this.viewModel.selectCategory((String) argument);
                return Unit.INSTANCE;
            case 1:
                String query = (String) argument;
                this.viewModel.startSearch(query);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.selectCategory((String) argument);
                return Unit.INSTANCE;
            default:
                // Any other code expects a Number and uses its int value as the selected series
                // id. A String argument here throws ClassCastException.
                id = ((Number) argument).intValue();
                this.viewModel.setSelectedSeriesId(id);
                return Unit.INSTANCE;
        }
    }
}
