/*
 * Compares two XtreamSeries by last_modified parsed to Long, with a null result counting as 0, and
 * passes the right value first to ButtonTheme.compareValues.
 */
package app.core

import java.util.Comparator

class NumericKeyComparator<T> : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        val rightValue = ((right as XtreamSeries).last_modified?.let { LongParser.toLongOrNull(it) }) ?: 0L
        val leftValue = ((left as XtreamSeries).last_modified?.let { LongParser.toLongOrNull(it) }) ?: 0L
        return ButtonTheme.compareValues(rightValue, leftValue)
    }
}
