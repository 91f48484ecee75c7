/*
 * Transforms a PlayerSettingsState into a new one as a suspend function. invoke calls create to
 * make a fresh copy that holds the incoming state in L$0, then runs invokeSuspend on that copy.
 * invokeSuspend rebuilds the state through its builder, clearing the chosen list and refilling it
 * from the set. The result therefore holds exactly the set's elements in that list. create has to
 * run before invokeSuspend, because invokeSuspend reads L$0 and only create fills it.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.PlayerSettingsState;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Replaces one of the state's six value lists with the given set; caseIndex picks the list.
public final class PlayerSettingsUpdate extends SuspendLambda implements Function2 {
    /**
     * The set that replaces the chosen list. It is shared by every copy made in create.
     */
    public final Set $functionTypes;
    /**
     * The state being transformed. create sets it on the new copy, and the constructor leaves it
     * unset.
     */
    public Object L$0;
    public final int caseIndex;

    /**
     * Valid caseIndex values are 0 to 5, and any value above 4 acts as 5, the sixth list.
     */
    public PlayerSettingsUpdate(Set set, Continuation continuation, final int case_index) {
        super(2, continuation);
        caseIndex = case_index;
        $functionTypes = set;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch passes a literal index to the copy, so a caseIndex of 7 produces a copy with
        // 5. After one create, the copy's index is always between 0 and 5.
        switch (caseIndex) {
            case 0: {
                PlayerSettingsUpdate playerSettingsUpdate = new PlayerSettingsUpdate($functionTypes, continuation,0);
                playerSettingsUpdate.L$0 = obj;
                return playerSettingsUpdate;
            }
            case 1: {
                PlayerSettingsUpdate playerSettingsUpdate = new PlayerSettingsUpdate($functionTypes, continuation,1);
                playerSettingsUpdate.L$0 = obj;
                return playerSettingsUpdate;
            }
            case 2: {
                PlayerSettingsUpdate playerSettingsUpdate = new PlayerSettingsUpdate($functionTypes, continuation,2);
                playerSettingsUpdate.L$0 = obj;
                return playerSettingsUpdate;
            }
            case 3: {
                PlayerSettingsUpdate playerSettingsUpdate = new PlayerSettingsUpdate($functionTypes, continuation,3);
                playerSettingsUpdate.L$0 = obj;
                return playerSettingsUpdate;
            }
            case 4: {
                PlayerSettingsUpdate playerSettingsUpdate = new PlayerSettingsUpdate($functionTypes, continuation,4);
                playerSettingsUpdate.L$0 = obj;
                return playerSettingsUpdate;
            }
            default: {
                PlayerSettingsUpdate playerSettingsUpdate = new PlayerSettingsUpdate($functionTypes, continuation, 5);
                playerSettingsUpdate.L$0 = obj;
                return playerSettingsUpdate;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same work. The return value is whatever invokeSuspend gives back
        // for the new copy, which is the rebuilt state.
        switch (caseIndex) {
            case 0:
                // obj is cast to PlayerSettingsState before create, so an argument of another type
                // fails here with ClassCastException rather than inside invokeSuspend.
                return ((PlayerSettingsUpdate)create((PlayerSettingsState)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PlayerSettingsUpdate)create((PlayerSettingsState)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((PlayerSettingsUpdate)create((PlayerSettingsState)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((PlayerSettingsUpdate)create((PlayerSettingsState)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((PlayerSettingsUpdate)create((PlayerSettingsState)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PlayerSettingsUpdate)create((PlayerSettingsState)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (caseIndex) {
            case 0: {
                // Rethrows if the coroutine resumed with a failure, before any state is read.
                ResultChecks.throwOnFailure(obj);
                PlayerSettingsState playerSettingsState = (PlayerSettingsState)L$0;
                // Only the first list is cleared and refilled in this case. Every other value the
                // builder took from the incoming state is left untouched.
                PlayerSettingsStateBuilder builder = playerSettingsState.toBuilder();

                // Without this clear, addAll would append to the existing values and keep old
                // entries.
                builder.clearFirstValues();
                // The set is turned into a list in its own iteration order. For example, a set of
                // A and B over old values [C] gives [A, B], and an empty set leaves the list empty
                // after the clear.
                builder.addAllFirstValues(CollectionUtils.toList((Iterable)$functionTypes));

                // The built state is the result of the coroutine and goes back to the caller of
                // invoke.
                return builder.build();
            }
            case 1: {
                ResultChecks.throwOnFailure(obj);
                PlayerSettingsState playerSettingsState = (PlayerSettingsState)L$0;
                PlayerSettingsStateBuilder builder = playerSettingsState.toBuilder();

                // Same clear-then-add steps as case 0, applied to the second list, so its old
                // entries are dropped before the set's elements go in.
                builder.clearSecondValues();

                builder.addAllSecondValues(CollectionUtils.toList((Iterable)$functionTypes));

                return builder.build();
            }
            case 2: {
                ResultChecks.throwOnFailure(obj);
                PlayerSettingsState playerSettingsState = (PlayerSettingsState)L$0;
                PlayerSettingsStateBuilder builder = playerSettingsState.toBuilder();

                // The third list is cleared before being refilled from the set.
                builder.clearThirdValues();


                builder.addAllThirdValues(CollectionUtils.toList((Iterable)$functionTypes));


                return builder.build();
            }
            case 3: {
                ResultChecks.throwOnFailure(obj);
                PlayerSettingsState playerSettingsState = (PlayerSettingsState)L$0;
                PlayerSettingsStateBuilder builder = playerSettingsState.toBuilder();

                // The fourth list is cleared first, so only the set's elements remain in it.
                builder.clearFourthValues();


                builder.addAllFourthValues(CollectionUtils.toList((Iterable)$functionTypes));


                return builder.build();
            }
            case 4: {
                ResultChecks.throwOnFailure(obj);
                PlayerSettingsState playerSettingsState = (PlayerSettingsState)L$0;
                PlayerSettingsStateBuilder builder = playerSettingsState.toBuilder();

                // The fifth list is cleared before the set's elements are added.
                builder.clearFifthValues();


                builder.addAllFifthValues(CollectionUtils.toList((Iterable)$functionTypes));


                return builder.build();
            }
            default: {
                // Handles caseIndex 5 and any larger value given to the constructor, and replaces
                // the sixth list.
                ResultChecks.throwOnFailure(obj);
                PlayerSettingsState playerSettingsState = (PlayerSettingsState)L$0;
                PlayerSettingsStateBuilder builder = playerSettingsState.toBuilder();

                // The sixth list is cleared before refilling, like the other cases.
                builder.clearSixthValues();


                builder.addAllSixthValues(CollectionUtils.toList((Iterable)$functionTypes));


                return builder.build();
            }
        }
    }
}
