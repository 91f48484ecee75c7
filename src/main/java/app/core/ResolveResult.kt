/*
 * Callers branch on two cases: ResolveSuccess gives a playable address, and ResolveFailure gives a
 * message.
 */
package app.core

/** What XtreamSessionStore.resolve gives for a live stream: its address and type, or a failure. */
sealed class ResolveResult

data class ResolveSuccess(val url: String, val streamType: StreamType) : ResolveResult()

data class ResolveFailure(val message: String) : ResolveResult()
