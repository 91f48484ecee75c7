/*
 * Implements a suspend lambda with two modes, both writing one fixed timestamp into preferences.
 * Mode 0 takes a DomainPrefs and returns a copy rebuilt with that timestamp. Mode 1 writes the
 * timestamp into a MutablePrefs and returns Unit. invoke calls create to get a fresh instance that
 * holds the receiver in value, then runs invokeSuspend on it, so create must come before
 * invokeSuspend.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.DomainPrefs;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class DomainPrefsUpdater extends SuspendLambda2 implements SuspendFunction2 {
    public final long timestamp;
    public final int mode;
    /**
     * Null until create fills it, and both branches of invokeSuspend use it.
     */
    public Object value;

    public DomainPrefsUpdater(int mode, long j, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.timestamp = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps mode and timestamp and takes the receiver into value.
        switch(this.mode) {
            case 0:
                DomainPrefsUpdater updater = new DomainPrefsUpdater(0, this.timestamp, continuation);
                updater.value = obj;
                return updater;
            // Any mode other than 0 lands here, so a copy made from mode 5 would carry mode 1.
            default:
                DomainPrefsUpdater updater2 = new DomainPrefsUpdater(1, this.timestamp, continuation);
                updater2.value = obj;
                return updater2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.mode) {
            case 0:
                // Mode 0 returns the rebuilt DomainPrefs; mode 1 always returns Unit.
                return ((DomainPrefsUpdater)create((DomainPrefs)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                DomainPrefsUpdater updater = (DomainPrefsUpdater)create((MutablePrefs)obj, (Continuation)obj2);
                Unit unit = Unit.INSTANCE;
                // The result is discarded; Unit is returned whatever invokeSuspend yields.
                updater.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.mode) {
            case 0:
                // Rethrows a failure passed in as the resume result before any work.
                ResultUtils.throwOnFailure(result);
                // Builds from the existing prefs so all other fields carry over and only the
                // timestamp changes.
                DomainPrefsBuilder builder = ((DomainPrefs)this.value).toBuilder();
                builder.setTimestamp(this.timestamp);
                return builder.build();
            default:
                ResultUtils.throwOnFailure(result);
                MutablePrefs prefs = (MutablePrefs)this.value;
                // Boxed because set takes an Object value.
                Long boxed = new Long(this.timestamp);
                // Stores the timestamp under the subscription expiry key.
                prefs.set(SubscriptionManager.expiryKey, boxed);
                return Unit.INSTANCE;
        }
    }
}
