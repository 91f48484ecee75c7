/*
 * moveToIndex suspends, so callers must run it from a coroutine.
 */
package app.core

/** A list position that [RandomPickLambda] moves to the item at an index (already clamped). */
interface IndexTarget {
    suspend fun moveToIndex(index: Int)
}
