/*
 * Maps an entry to its latency, with null becoming Int.MAX_VALUE, so unknown latencies order last
 * in an ascending sort.
 */
package app.core

object NullToMaxInt : (XtreamServerInfo2) -> Int {
    override fun invoke(entry: XtreamServerInfo2): Int = entry.latency ?: Int.MAX_VALUE
}
