package app.core

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The types of the navigation graph's route arguments, as builders for navArgument(name, builder). */
object NavArgTypes {
    /**
     * A boolean argument (post_login_loading's forceRefresh), false when the route leaves it out, as
     * Screen.PostLoginLoading.createRoute does by default (the splash opens that route without it).
     */
    @JvmField
    val BOOL_TYPE: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.BoolType
        it.defaultValue = false
    }

    /** An int argument (the live player's streamId). */
    @JvmField
    val INT_TYPE: (NavArgumentBuilder) -> Unit = { it.type = NavType.IntType }

    /** A string argument (the live player's direct source and channel name). */
    @JvmField
    val STRING_TYPE: (NavArgumentBuilder) -> Unit = { it.type = NavType.StringType }

    /** A string argument that may be absent (the live player's category id). */
    @JvmField
    val STRING_TYPE_2: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = true
    }
}
