/*
 * Suspend transform that takes a PlayerSettingsState and returns a copy with one boolean setting
 * changed to $enabled. $state picks the setting from 0 to 11, and the default branch serves 11. A
 * call goes through invoke, then create, which builds a fresh instance with the same $state and
 * $enabled and stores the argument in settings. It then reaches invokeSuspend, which edits a
 * builder made from that state and builds the result. Only case 0 touches more than one field,
 * tying the external player to the mini player.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PlayerSettingsState;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Arity 2 is passed to the superclass: the settings state plus the continuation.
 */
public final class SettingsUpdateLambda extends SuspendLambda implements Function2 {
    /**
     * The new value for the chosen flag; in case 9 it is inverted before being written.
     */
    public final boolean $enabled;
    /**
     * Input state, set by create before invokeSuspend reads it; it stays null on an instance built
     * only by the constructor.
     */
    public Object settings;
    /**
     * Selects the setting edited in invokeSuspend; create copies it into each new instance.
     */
    public final int $state;

    public SettingsUpdateLambda(int i, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$state = i;
        this.$enabled = z;
    }

    /**
     * Each branch makes a new instance instead of reusing this one, so separate invocations do not
     * share the settings field. The default branch hard-codes 11, so a $state above 11 becomes 11
     * in the copy and still lands in the default branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$state) {
            case 0:
                SettingsUpdateLambda settingsUpdateLambda = new SettingsUpdateLambda(0, this.$enabled, continuation);
                settingsUpdateLambda.settings = obj;
                return settingsUpdateLambda;
            case 1:
                SettingsUpdateLambda settingsUpdateLambda2 = new SettingsUpdateLambda(1, this.$enabled, continuation);
                settingsUpdateLambda2.settings = obj;
                return settingsUpdateLambda2;
            case 2:
                SettingsUpdateLambda settingsUpdateLambda3 = new SettingsUpdateLambda(2, this.$enabled, continuation);
                settingsUpdateLambda3.settings = obj;
                return settingsUpdateLambda3;
            case 3:
                SettingsUpdateLambda settingsUpdateLambda4 = new SettingsUpdateLambda(3, this.$enabled, continuation);
                settingsUpdateLambda4.settings = obj;
                return settingsUpdateLambda4;
            case 4:
                SettingsUpdateLambda settingsUpdateLambda5 = new SettingsUpdateLambda(4, this.$enabled, continuation);
                settingsUpdateLambda5.settings = obj;
                return settingsUpdateLambda5;
            case 5:
                SettingsUpdateLambda settingsUpdateLambda6 = new SettingsUpdateLambda(5, this.$enabled, continuation);
                settingsUpdateLambda6.settings = obj;
                return settingsUpdateLambda6;
            case 6:
                SettingsUpdateLambda settingsUpdateLambda7 = new SettingsUpdateLambda(6, this.$enabled, continuation);
                settingsUpdateLambda7.settings = obj;
                return settingsUpdateLambda7;
            case 7:
                SettingsUpdateLambda settingsUpdateLambda8 = new SettingsUpdateLambda(7, this.$enabled, continuation);
                settingsUpdateLambda8.settings = obj;
                return settingsUpdateLambda8;
            case 8:
                SettingsUpdateLambda settingsUpdateLambda9 = new SettingsUpdateLambda(8, this.$enabled, continuation);
                settingsUpdateLambda9.settings = obj;
                return settingsUpdateLambda9;
            case 9:
                SettingsUpdateLambda settingsUpdateLambda10 = new SettingsUpdateLambda(9, this.$enabled, continuation);
                settingsUpdateLambda10.settings = obj;
                return settingsUpdateLambda10;
            case 10:
                SettingsUpdateLambda settingsUpdateLambda11 = new SettingsUpdateLambda(10, this.$enabled, continuation);
                settingsUpdateLambda11.settings = obj;
                return settingsUpdateLambda11;
            default:
                SettingsUpdateLambda settingsUpdateLambda12 = new SettingsUpdateLambda(11, this.$enabled, continuation);
                settingsUpdateLambda12.settings = obj;
                return settingsUpdateLambda12;
        }
    }

    /**
     * Every branch does the same thing: it casts the arguments, builds a fresh instance through
     * create and runs its body at once with Unit as the resume value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$state) {
            case 0:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SettingsUpdateLambda) create((PlayerSettingsState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch follows one pattern: check the resume value, open a builder on the stored state,
     * set one field and build. The stored message itself is not modified, and the caller gets a
     * new one.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$state) {
            case 0:
                // ResultChecks inspects the resume value before any builder is opened.
                ResultChecks.throwOnFailure(obj);
                PlayerSettingsState receiver = (PlayerSettingsState) this.settings;
                SettingsBuilder builder = receiver.toBuilder();
                boolean z = this.$enabled;
                // Case 0 also keeps the mini player in line with the external player. Enabling the
                // external player disables the mini player and marks it suspended by external, but
                // only if it was not already disabled. Disabling the external player re-enables
                // the mini player only when that mark is set, and then clears the mark.
                builder.setUseExternalPlayerByDefault2(z);
                // Example: starting from disabled=false and suspended=false, passing true gives
                // disabled=true and suspended=true. Passing false afterwards sees suspended=true
                // and restores false, false. Starting from disabled=true and suspended=false,
                // neither value changes either way, so a mini player that was already off stays
                // off.
                if (z) {
                    if (!receiver.getMiniPlayerDisabled()) {
                        builder.setMiniPlayerDisabled2(true);
                        builder.setMiniPlayerSuspendedByExternal2(true);
                    }
                } else if (receiver.getMiniPlayerSuspendedByExternal()) {
                    builder.setMiniPlayerDisabled2(false);
                    builder.setMiniPlayerSuspendedByExternal2(false);
                }
                // The result is the new message, which the caller receives in place of the input.
                return builder.build();
            case 1:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder2 = ((PlayerSettingsState) this.settings).toBuilder();
                builder2.setAutoBlockAdultCategories2(this.$enabled);
                return builder2.build();
            case 2:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder3 = ((PlayerSettingsState) this.settings).toBuilder();
                builder3.setAutoplayNextEpisode2(this.$enabled);
                return builder3.build();
            case 3:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder4 = ((PlayerSettingsState) this.settings).toBuilder();
                builder4.setBackgroundPlaybackEnabled2(this.$enabled);
                return builder4.build();
            case 4:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder5 = ((PlayerSettingsState) this.settings).toBuilder();
                builder5.setHideLockedCategories2(this.$enabled);
                return builder5.build();
            case 5:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder6 = ((PlayerSettingsState) this.settings).toBuilder();
                builder6.setKidsExitPinDisabled2(this.$enabled);
                return builder6.build();
            case 6:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder7 = ((PlayerSettingsState) this.settings).toBuilder();
                builder7.setKidsModeEnabled2(this.$enabled);
                return builder7.build();
            case 7:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder8 = ((PlayerSettingsState) this.settings).toBuilder();
                builder8.setLiteModeEnabled2(this.$enabled);
                return builder8.build();
            case 8:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder9 = ((PlayerSettingsState) this.settings).toBuilder();
                builder9.setLivePreloadingDisabled2(this.$enabled);
                return builder9.build();
            case 9:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder10 = ((PlayerSettingsState) this.settings).toBuilder();
                // Case 9 stores the inverse: $enabled true means the mini player is on, so
                // miniPlayerDisabled becomes false. It leaves miniPlayerSuspendedByExternal as it
                // is.
                builder10.setMiniPlayerDisabled2(!this.$enabled);
                return builder10.build();
            case 10:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder11 = ((PlayerSettingsState) this.settings).toBuilder();
                builder11.setParentalControlsEnabled2(this.$enabled);
                return builder11.build();
            // The default branch handles 11 and any other value not matched above.
            default:
                ResultChecks.throwOnFailure(obj);
                SettingsBuilder builder12 = ((PlayerSettingsState) this.settings).toBuilder();
                builder12.setSubtitlesEnabledByDefault2(this.$enabled);
                return builder12.build();
        }
    }
}
