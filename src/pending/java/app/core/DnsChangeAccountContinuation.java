/*
 * Holds the suspended state of FavoritesRepository.findDnsChangeAccount between resumptions. Saved
 * values sit in the L$ fields, the resume point in label and the last result in result.
 */
package app.core;

import com.torbevio.cbplayer.core.favorites.FavoritesRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DnsChangeAccountContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final FavoritesRepository this$0;

    public DnsChangeAccountContinuation(FavoritesRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume under Kotlin's suspend-function convention.
        // The call then re-enters with this saved state instead of the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findDnsChangeAccount(null, null, null, this);
    }
}
