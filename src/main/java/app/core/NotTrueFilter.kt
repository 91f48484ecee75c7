/*
 * Predicate that returns true for any server info whose isOnline is false or null.
 */
package app.core

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

internal object NotTrueFilter : Lambda<Boolean>(1),
    Function1<XtreamServerInfo2, Boolean> {

    override fun invoke(info: XtreamServerInfo2): Boolean {
        return info.isOnline != true
    }
}
