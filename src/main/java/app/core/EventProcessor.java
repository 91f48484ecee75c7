/*
 * Single callback taking a Kotlin Continuation and returning an untyped Object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface EventProcessor {
   Object process(Continuation state);
}
