/*
 * Coroutine body that uses the migration service to match the favorite's title against a candidate
 * list, with the kind of match chosen by variant: 0 finds the best live channel, 1 the best movie,
 * and any other value the best series. create copies the captured service, item, list and variant
 * into a fresh instance bound to the given continuation. invoke chains create with invokeSuspend,
 * so each launch runs on its own instance. The body has no suspension point: it rethrows a failed
 * resume value and otherwise returns the service's result directly.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoriteItem;
import com.torbevio.cbplayer.core.favorites.FavoritesMigrationService;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class FavoritesMatchSearch extends SuspendLambda2 implements TwoArgFunction {
    public final int variant;
    public final FavoritesMigrationService service;
    public final FavoriteItem item;
    public final List list;

    public FavoritesMatchSearch(FavoritesMigrationService favoritesMigrationService, FavoriteItem favoriteItem, List list, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.service = favoritesMigrationService;
        this.item = favoriteItem;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any variant outside 0 and 1 is rebuilt as 2, which invokeSuspend handles in its default
        // branch.
        switch (this.variant) {
            case 0:
                return new FavoritesMatchSearch(this.service, this.item, this.list, continuation, 0);
            case 1:
                return new FavoritesMatchSearch(this.service, this.item, this.list, continuation, 1);
            default:
                return new FavoritesMatchSearch(this.service, this.item, this.list, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((FavoritesMatchSearch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((FavoritesMatchSearch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((FavoritesMatchSearch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                return this.service.findBestLiveChannelMatch(this.item.getTitle(), this.list);
            case 1:
                ResultUtils.throwOnFailure(obj);
                return this.service.findBestMovieMatch(this.item.getTitle(), this.list);
            default:
                ResultUtils.throwOnFailure(obj);
                return this.service.findBestSeriesMatch(this.item.getTitle(), this.list);
        }
    }
}
