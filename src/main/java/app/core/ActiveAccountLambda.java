/*
 * Implements a family of two-argument suspend lambdas in one class, with the variant field
 * choosing what every method does. invoke calls create, which builds a fresh instance with the
 * same variant and the incoming value stored in receivedValue, then runs invokeSuspend on that
 * copy with Unit as the resume result. Variant 0 takes an AccountsState and returns it with the
 * active account removed; variants 11 to 13 report whether a Result is Success; every other
 * variant reports whether a Result is anything but Loading. The instance whose invoke is called is
 * never mutated, and per-call state lives only on the copy that create returns.
 */
package app.core;

import com.torbevio.cbplayer.core.cache.Account;
import com.torbevio.cbplayer.core.cache.AccountsState;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ActiveAccountLambda extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Value bound by create for one run: an AccountsState for variant 0, a Result for the others.
     * It stays null on instances made directly by a constructor, and invokeSuspend reads it, so
     * the body must run on a copy produced by create.
     */
    public Object receivedValue;
    /**
     * Selects the branch in invoke, invokeSuspend and create; being final, one instance never
     * changes behaviour, and create carries it into each copy.
     */
    public final int variant;

    /**
     * Builds the entry instance: arity 2 and no continuation, with receivedValue left null until
     * create makes a bound copy.
     */
    public ActiveAccountLambda(int variant) {
        super(2, null);
        this.variant = variant;
    }

    /**
     * Used by create to make a bound copy tied to the caller's continuation; the arity goes to
     * SuspendLambda2 unchanged, and create passes 2 in every case.
     */
    public ActiveAccountLambda(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * Casts the value to the type the variant expects, builds a bound copy through create and runs
     * its body at once with Unit as the resume result. A value of the wrong type fails with
     * ClassCastException at the cast, before any state is read.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (variant) {
            // Only variant 0 expects an AccountsState; every branch below applies the same Result
            // cast.
            case 0: return ((ActiveAccountLambda) create((AccountsState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 10: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 19: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 20: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 21: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 22: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 23: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 24: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 25: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 26: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 27: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 28: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            // Variants outside 0 to 28, negatives included, also land here and are treated as
            // taking a Result.
            default: return ((ActiveAccountLambda) create((Result) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0:
                // Drops the active account from the list and clears the active id
                ResultUtils.throwOnFailure(result);
                // The input is kept in mutated so that, when there is no active account, the very
                // same object is returned and no builder is created.
                AccountsState accountsState = (AccountsState) receivedValue;
                GeneratedMessageLite mutated = accountsState;
                String activeAccountId = accountsState.getActiveAccountId();
                // A null or empty active id means there is nothing to remove, so the branch is
                // skipped and the state comes back as it was.
                if (!StringUtils.isNullOrEmpty(activeAccountId)) {
                    List accounts = accountsState.getAccountsList();
                    // The filtered list keeps the original order and drops every account whose id
                    // equals the active id, so duplicates of that id all go. Example: accounts a,
                    // b, c with active id b leave a, c.
                    List filteredAccounts = new ArrayList();
                    for (Object value : accounts) {
                        if (!ObjectsUtil.equal(((Account) value).getId(), activeAccountId)) {
                            filteredAccounts.add(value);
                        }
                    }
                    // Protobuf messages are immutable, so the change goes through a builder copied
                    // from the current state, leaving the input AccountsState as it was.
                    AccountsStateBuilder builder = (AccountsStateBuilder) mutated.toBuilder();
                    // Clearing before addAll is what replaces the list; without it the filtered
                    // accounts would be appended to the old ones, the active account included.
                    builder.clearAccounts2();
                    builder.addAllAccounts2(filteredAccounts);
                    // The id is reset along with the list, so the built state neither lists the
                    // removed account nor names it as active.
                    builder.setActiveAccountId2("");
                    mutated = builder.build();
                }
                // Returns the untouched input when nothing was removed, otherwise the rebuilt
                // message.
                return mutated;
            case 1:
                ResultUtils.throwOnFailure(result);
                // Variants 1 to 10 and 14 onward return true for any Result other than Loading,
                // Success or otherwise; Loading alone gives false.
                return !((Result) receivedValue instanceof Result.Loading);
            case 2:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 3:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 4:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 5:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 6:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 7:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 8:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 9:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 10:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 11:
                ResultUtils.throwOnFailure(result);
                // Variants 11 to 13 are stricter: only Success gives true, so Loading and every
                // other Result subtype give false.
                return (Result) receivedValue instanceof Result.Success;
            case 12:
                ResultUtils.throwOnFailure(result);
                return (Result) receivedValue instanceof Result.Success;
            case 13:
                ResultUtils.throwOnFailure(result);
                return (Result) receivedValue instanceof Result.Success;
            case 14:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 15:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 16:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 17:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 18:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 19:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 20:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 21:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 22:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 23:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 24:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 25:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 26:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 27:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            case 28:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
            // Variant 29, which create assigns to any variant above 28 or below 0, falls here and
            // uses the not-Loading check.
            default:
                ResultUtils.throwOnFailure(result);
                return !((Result) receivedValue instanceof Result.Loading);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                // Each case hard-codes its variant number instead of reading this.variant, so the
                // number written here has to match the case label.
                ActiveAccountLambda lambda = new ActiveAccountLambda(2, 0, continuation);
                lambda.receivedValue = value;
                return lambda;
            case 1:
                ActiveAccountLambda lambda1 = new ActiveAccountLambda(2, 1, continuation);
                lambda1.receivedValue = value;
                return lambda1;
            case 2:
                ActiveAccountLambda lambda2 = new ActiveAccountLambda(2, 2, continuation);
                lambda2.receivedValue = value;
                return lambda2;
            case 3:
                ActiveAccountLambda lambda3 = new ActiveAccountLambda(2, 3, continuation);
                lambda3.receivedValue = value;
                return lambda3;
            case 4:
                ActiveAccountLambda lambda4 = new ActiveAccountLambda(2, 4, continuation);
                lambda4.receivedValue = value;
                return lambda4;
            case 5:
                ActiveAccountLambda lambda5 = new ActiveAccountLambda(2, 5, continuation);
                lambda5.receivedValue = value;
                return lambda5;
            case 6:
                ActiveAccountLambda lambda6 = new ActiveAccountLambda(2, 6, continuation);
                lambda6.receivedValue = value;
                return lambda6;
            case 7:
                ActiveAccountLambda lambda7 = new ActiveAccountLambda(2, 7, continuation);
                lambda7.receivedValue = value;
                return lambda7;
            case 8:
                ActiveAccountLambda lambda8 = new ActiveAccountLambda(2, 8, continuation);
                lambda8.receivedValue = value;
                return lambda8;
            case 9:
                ActiveAccountLambda lambda9 = new ActiveAccountLambda(2, 9, continuation);
                lambda9.receivedValue = value;
                return lambda9;
            case 10:
                ActiveAccountLambda lambda10 = new ActiveAccountLambda(2, 10, continuation);
                lambda10.receivedValue = value;
                return lambda10;
            case 11:
                ActiveAccountLambda lambda11 = new ActiveAccountLambda(2, 11, continuation);
                lambda11.receivedValue = value;
                return lambda11;
            case 12:
                ActiveAccountLambda lambda12 = new ActiveAccountLambda(2, 12, continuation);
                lambda12.receivedValue = value;
                return lambda12;
            case 13:
                ActiveAccountLambda lambda13 = new ActiveAccountLambda(2, 13, continuation);
                lambda13.receivedValue = value;
                return lambda13;
            case 14:
                ActiveAccountLambda lambda14 = new ActiveAccountLambda(2, 14, continuation);
                lambda14.receivedValue = value;
                return lambda14;
            case 15:
                ActiveAccountLambda lambda15 = new ActiveAccountLambda(2, 15, continuation);
                lambda15.receivedValue = value;
                return lambda15;
            case 16:
                ActiveAccountLambda lambda16 = new ActiveAccountLambda(2, 16, continuation);
                lambda16.receivedValue = value;
                return lambda16;
            case 17:
                ActiveAccountLambda lambda17 = new ActiveAccountLambda(2, 17, continuation);
                lambda17.receivedValue = value;
                return lambda17;
            case 18:
                ActiveAccountLambda lambda18 = new ActiveAccountLambda(2, 18, continuation);
                lambda18.receivedValue = value;
                return lambda18;
            case 19:
                ActiveAccountLambda lambda19 = new ActiveAccountLambda(2, 19, continuation);
                lambda19.receivedValue = value;
                return lambda19;
            case 20:
                ActiveAccountLambda lambda20 = new ActiveAccountLambda(2, 20, continuation);
                lambda20.receivedValue = value;
                return lambda20;
            case 21:
                ActiveAccountLambda lambda21 = new ActiveAccountLambda(2, 21, continuation);
                lambda21.receivedValue = value;
                return lambda21;
            case 22:
                ActiveAccountLambda lambda22 = new ActiveAccountLambda(2, 22, continuation);
                lambda22.receivedValue = value;
                return lambda22;
            case 23:
                ActiveAccountLambda lambda23 = new ActiveAccountLambda(2, 23, continuation);
                lambda23.receivedValue = value;
                return lambda23;
            case 24:
                ActiveAccountLambda lambda24 = new ActiveAccountLambda(2, 24, continuation);
                lambda24.receivedValue = value;
                return lambda24;
            case 25:
                ActiveAccountLambda lambda25 = new ActiveAccountLambda(2, 25, continuation);
                lambda25.receivedValue = value;
                return lambda25;
            case 26:
                ActiveAccountLambda lambda26 = new ActiveAccountLambda(2, 26, continuation);
                lambda26.receivedValue = value;
                return lambda26;
            case 27:
                ActiveAccountLambda lambda27 = new ActiveAccountLambda(2, 27, continuation);
                lambda27.receivedValue = value;
                return lambda27;
            case 28:
                ActiveAccountLambda lambda28 = new ActiveAccountLambda(2, 28, continuation);
                lambda28.receivedValue = value;
                return lambda28;
            // Any variant not matched above is mapped to 29; the copy then takes the default
            // branches, so its behaviour matches the original even though its variant field reads
            // 29.
            default:
                ActiveAccountLambda lambda29 = new ActiveAccountLambda(2, 29, continuation);
                lambda29.receivedValue = value;
                return lambda29;
        }
    }
}
