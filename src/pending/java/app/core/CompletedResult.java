/*
 * Immutable record of a finished continuation: its result plus an optional cancel handler,
 * cancellation callback, idempotentResume value and cancel cause. The static copy and the second
 * constructor read bit masks that decide which fields come from arguments and which are kept or
 * set to null. equals, hashCode and toString all cover the same five fields.
 */
package app.core;

public final class CompletedResult {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedResult(Object obj, CancelHandler cancelHandler2, Function1 function1, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = cancelHandler2;
        this.onCancellation = function1;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * result, onCancellation and idempotentResume are always copied; bit 2 of i keeps the old
     * cancelHandler instead of the argument and bit 16 keeps the old cancelCause. Example: copy(r,
     * h, null, 16) yields cancelHandler h and r's cancelCause; copy(r, h, t, 0) takes both h and
     * t.
     */
    public static CompletedResult copy(CompletedResult completedResult, CancelHandler cancelHandler2, Throwable th, int i) {
        Object obj = completedResult.result;
        if ((i & 2) != 0) {
            cancelHandler2 = completedResult.cancelHandler;
        }
        CancelHandler cancelHandler3 = cancelHandler2;
        Function1 function1 = completedResult.onCancellation;
        Object obj2 = completedResult.idempotentResume;
        if ((i & 16) != 0) {
            th = completedResult.cancelCause;
        }
        return new CompletedResult(obj, cancelHandler3, function1, obj2, th);
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order with ObjectsUtil.areEqual, so two records with
        // null in the same fields can still be equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedResult)) {
            return false;
        }
        CompletedResult completedContinuation = (CompletedResult) obj;
        if (!ObjectsUtil.areEqual(this.result, completedContinuation.result)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.cancelHandler, completedContinuation.cancelHandler)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.onCancellation, completedContinuation.onCancellation)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.idempotentResume, completedContinuation.idempotentResume)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the five fields in declaration order, with each null
        // field contributing 0; the result can overflow and wrap, which is harmless for hashing.
        Object obj = this.result;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler cancelHandler2 = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler2 == null ? 0 : cancelHandler2.hashCode())) * 31;
        Function1 function1 = this.onCancellation;
        int hashCode3 = (hashCode2 + (function1 == null ? 0 : function1.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Object obj = this.result;
        CancelHandler cancelHandler2 = this.cancelHandler;
        Function1 function1 = this.onCancellation;
        Object obj2 = this.idempotentResume;
        Throwable th = this.cancelCause;
        return "CompletedContinuation(result=" + obj + ", cancelHandler=" + cancelHandler2 + ", onCancellation=" + function1 + ", idempotentResume=" + obj2 + ", cancelCause=" + th + ")";
    }

    public CompletedResult(Object obj, CancelHandler cancelHandler2, Function1 function1, Throwable th, int i) {
        // idempotentResume is always null here; bits 2, 4 and 16 of i null out cancelHandler,
        // onCancellation and cancelCause. Example: i = 22 (2+4+16) keeps only the result, while i
        // = 0 keeps every argument.
        this(obj, (i & 2) != 0 ? null : cancelHandler2, (i & 4) != 0 ? null : function1, null, (i & 16) != 0 ? null : th);
    }
}
