/*
 * Coroutine lambda that takes a catalog state and returns a rebuilt copy in which one list is
 * replaced by ids and the update time is set to timestamp. The kind field picks the catalog and
 * the list: 0 and 1 are live categories and channels, 2 and 3 are series categories and series,
 * and 4 and 5 are VOD categories and movies. invoke goes through create, which makes a fresh
 * instance with the same ids, timestamp and kind and stores the argument in its state. It then
 * runs invokeSuspend on that copy, so invoke leaves this object's state unchanged.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.XtreamLiveCatalogState;
import com.torbevio.cbplayer.core.cache.XtreamSeriesCatalogState;
import com.torbevio.cbplayer.core.cache.XtreamVodCatalogState;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CatalogStateUpdater extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * The catalog state being updated. It is set by create and cast in invokeSuspend to the type
     * that kind expects, so a state of the wrong type throws ClassCastException.
     */
    public Object state;
    public final ArrayList ids;
    public final long timestamp;
    /**
     * Selects the list to replace. Any value outside 0–4 behaves as 5 in every switch, and create
     * turns it into 5.
     */
    public final int kind;
    public CatalogStateUpdater(ArrayList ids, long timestamp, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.ids = ids;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        // Each branch copies ids, timestamp and kind into a new instance and stores the incoming
        // result as its state; only the kind literal differs between branches.
        switch (this.kind) {
            case 0: {
                CatalogStateUpdater function = new CatalogStateUpdater(this.ids, this.timestamp, completion, 0);
                function.state = result;
                return function;
            }
            case 1: {
                CatalogStateUpdater m = new CatalogStateUpdater(this.ids, this.timestamp, completion, 1);
                m.state = result;
                return m;
            }
            case 2: {
                CatalogStateUpdater update = new CatalogStateUpdater(this.ids, this.timestamp, completion, 2);
                update.state = result;
                return update;
            }
            case 3: {
                CatalogStateUpdater m = new CatalogStateUpdater(this.ids, this.timestamp, completion, 3);
                m.state = result;
                return m;
            }
            case 4: {
                CatalogStateUpdater update = new CatalogStateUpdater(this.ids, this.timestamp, completion, 4);
                update.state = result;
                return update;
            }
            default: {
                CatalogStateUpdater m = new CatalogStateUpdater(this.ids, this.timestamp, completion, 5);
                m.state = result;
                return m;
            }
        }
    }

    @Override
    public final Object invoke(Object catalogState, Object completion) {
        // The argument is cast to the catalog type for this kind before create, so a state of the
        // wrong type fails here. Unit is passed as the resume value, and invokeSuspend returns the
        // built state directly without suspending.
        switch (this.kind) {
            case 0: {
                return ((CatalogStateUpdater) this.create(((XtreamLiveCatalogState) catalogState), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((CatalogStateUpdater) this.create(((XtreamLiveCatalogState) catalogState), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((CatalogStateUpdater) this.create(((XtreamSeriesCatalogState) catalogState), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((CatalogStateUpdater) this.create(((XtreamSeriesCatalogState) catalogState), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((CatalogStateUpdater) this.create(((XtreamVodCatalogState) catalogState), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((CatalogStateUpdater) this.create(((XtreamVodCatalogState) catalogState), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch follows the same order: rethrow a failed result, copy the state into a
        // builder, clear the list, add all of ids, stamp the time and build. Clearing before
        // adding makes this a replacement, so a state holding [a, b] updated with ids [c] ends
        // with [c], not [a, b, c].
        switch (this.kind) {
            case 0: {
                // If the resume value carries a failure, its exception is thrown here, before the
                // state is read.
                ResultUtils.throwOnFailure(result);
                CatalogStateBuilder builder = ((XtreamLiveCatalogState) this.state).toBuilder();
                builder.clearCategories2();
                builder.addAllCategories2(this.ids);
                builder.setUpdatedAt(this.timestamp);
                return builder.build();
            }
            case 1: {
                ResultUtils.throwOnFailure(result);
                CatalogStateBuilder builder = ((XtreamLiveCatalogState) this.state).toBuilder();
                builder.clearChannels2();
                builder.addAllChannels2(this.ids);
                builder.setUpdatedAt(this.timestamp);
                return builder.build();
            }
            case 2: {
                ResultUtils.throwOnFailure(result);
                SeriesCatalogStateBuilder builder = ((XtreamSeriesCatalogState) this.state).toBuilder();
                builder.clearCategories();
                builder.addAllCategories(this.ids);
                builder.setUpdatedAt(this.timestamp);
                return builder.build();
            }
            case 3: {
                ResultUtils.throwOnFailure(result);
                SeriesCatalogStateBuilder builder = ((XtreamSeriesCatalogState) this.state).toBuilder();
                builder.clearSeries();
                builder.addAllSeries(this.ids);
                builder.setUpdatedAt(this.timestamp);
                return builder.build();
            }
            case 4: {
                ResultUtils.throwOnFailure(result);
                XtreamVodCatalogStateBuilder builder = ((XtreamVodCatalogState) this.state).toBuilder();
                builder.clearCategories3();
                builder.addAllCategories3(this.ids);
                // The VOD builder stores the time with setUpdatedAtMs2 instead of setUpdatedAt,
                // using the same timestamp value.
                builder.setUpdatedAtMs2(this.timestamp);
                return builder.build();
            }
            // Reached for kind 5 and for any other kind not matched above.
            default: {
                ResultUtils.throwOnFailure(result);
                XtreamVodCatalogStateBuilder builder = ((XtreamVodCatalogState) this.state).toBuilder();
                builder.clearMovies2();
                builder.addAllMovies2(this.ids);
                builder.setUpdatedAtMs2(this.timestamp);
                return builder.build();
            }
        }
    }
}
