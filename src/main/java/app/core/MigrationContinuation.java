/*
 * Suspend-state holder for FavoritesMigrationService.migrateSeries: its public fields keep the
 * values that must survive a suspension, and invokeSuspend sends the resumed value back into that
 * method through the service given at construction.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoriteItem;
import com.torbevio.cbplayer.core.favorites.FavoritesMigrationService;

import kotlin.coroutines.Continuation;

public final class MigrationContinuation extends ContinuationImpl2 {
        public Object result;
        public int stateBits;
        public FavoritesMigrationService migrationService;
        public XtreamSeries migrator;
        public FavoriteItem favorite;
        public String seriesId;
        public String name;
        public final FavoritesMigrationService service;

    public MigrationContinuation(FavoritesMigrationService owner, Continuation continuation) {
        super(continuation);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed value, then sets the top bit of stateBits before re-entering
        // migrateSeries with this object; the two argument slots are passed as null.
        this.stateBits |= 0x80000000;
        return this.service.migrateSeries(null, null, this);
    }
}
