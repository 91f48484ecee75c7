/*
 * One function object whose behaviour is chosen by caseIndex at construction. Given an index into
 * items, some cases build a string key for that item and others look the item up and return null.
 * Case 14 instead takes a placement scope and places a list of pairs. Cases 0, 2, 4 and 7 prefix
 * the id with the item kind, and case 12 uses the match id as it is.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

import java.util.List;
import java.util.UUID;

public final class KeyProvider extends FunctionLambda implements Function1 {
    /**
     * Selects the branch in invoke. Values outside 0 to 14 take the default branch, which behaves
     * like the null-returning cases.
     */
    public final int caseIndex;
    public final List items;

    public KeyProvider(List items, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.caseIndex) {
            case 0:
                int intValue = ((Number) arg).intValue();
                // The prefix keeps keys of different kinds apart: a movie with stream id 42 gives
                // "movie_42", while a series with id 42 gives "series_42".
                return "movie_" + ((XtreamMovie) this.items.get(intValue)).getStreamId();
            case 1:
                int intValue2 = ((Number) arg).intValue();
                // The lookup still runs, so an index outside the list fails here even though the
                // key would be null.
                this.items.get(intValue2);
                return null;
            case 2:
                int intValue3 = ((Number) arg).intValue();
                return "movie_" + ((XtreamMovie) this.items.get(intValue3)).getStreamId();
            case 3:
                int intValue4 = ((Number) arg).intValue();
                this.items.get(intValue4);
                return null;
            case 4:
                int intValue5 = ((Number) arg).intValue();
                return "series_" + ((XtreamSeries) this.items.get(intValue5)).getSeriesId();
            case 5:
                int intValue6 = ((Number) arg).intValue();
                this.items.get(intValue6);
                return null;
            case 6:
                int intValue7 = ((Number) arg).intValue();
                this.items.get(intValue7);
                return null;
            case 7:
                int intValue8 = ((Number) arg).intValue();
                return "series_" + ((XtreamSeries) this.items.get(intValue8)).getSeriesId();
            case 8:
                int intValue9 = ((Number) arg).intValue();
                this.items.get(intValue9);
                return null;
            case 9:
                int intValue10 = ((Number) arg).intValue();
                this.items.get(intValue10);
                return null;
            case 10:
                int intValue11 = ((Number) arg).intValue();
                this.items.get(intValue11);
                return null;
            case 11:
                int intValue12 = ((Number) arg).intValue();
                this.items.get(intValue12);
                return null;
            case 12:
                int intValue13 = ((Number) arg).intValue();
                String matchId = ((SportsMatch) this.items.get(intValue13)).getMatchId();
                // With no match id the key is null, so that item falls back to its position.
                return matchId;
            case 13:
                int intValue14 = ((Number) arg).intValue();
                this.items.get(intValue14);
                return null;
            case 14:
                // Here the argument is a placement scope, not an index. Each element of items must
                // be a pair of a Placeable and a PixelOffset, and each Placeable is placed at its
                // offset in list order.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
                List list = this.items;
                // A null list places nothing, and the unit value is still returned.
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ValuePair apiResult = (ValuePair) list.get(i);
                        PlacementScope.place(placementScope, (Placeable) apiResult.first, ((PixelOffset) apiResult.second).value);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                int intValue15 = ((Number) arg).intValue();
                this.items.get(intValue15);
                return null;
        }
    }
}
