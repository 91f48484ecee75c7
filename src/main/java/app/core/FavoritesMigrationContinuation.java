/*
 * Holds the suspended state of a FavoritesMigrationService.canAutoMigrateDnsChange call so that
 * the call can resume later. The public fields keep that call's values between suspensions.
 * invokeSuspend records the resume value, sets the sign bit of state, and calls
 * canAutoMigrateDnsChange again, passing null as its first argument and this object as its
 * continuation.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoriteItem;
import com.torbevio.cbplayer.core.favorites.FavoritesMigrationService;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoritesMigrationContinuation extends ContinuationImpl {
    public List items;
    public FavoriteItem favoriteItem;
    public Object current;
    public Iterator iterator;
    public int index;
    public String title;
    public final FavoritesMigrationService service;
    public FavoritesMigrationService migrationService;
    public Object result;
    public int state;

    public FavoritesMigrationContinuation(FavoritesMigrationService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.service.canAutoMigrateDnsChange(null, this);
    }
}
