package app.core

/**
 * Moves the target to the item at [seed], clamped to the list's bounds.
 */
class RandomPickLambda(
    private val items: List<Any?>,
    private val seed: Int,
    private val sampler: IndexTarget,
    private val variant: Int
) : suspend (ContentFlow) -> Unit {

    override suspend fun invoke(scope: ContentFlow) {
        // An empty list leaves the target unmoved.
        if (items.isNotEmpty()) {
            // Clamping keeps the index valid, e.g. seed 9 with 3 items gives index 2 and a
            // negative seed gives 0.
            val index = seed.coerceIn(0, items.size - 1)
            sampler.moveToIndex(index)
        }
    }
}
