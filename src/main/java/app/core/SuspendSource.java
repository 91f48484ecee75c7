/*
 * Single-method interface for a suspending fetch, in the Continuation-passing form that Kotlin
 * suspend functions take when seen from Java.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendSource {
    Object fetch(Continuation continuation);
}
