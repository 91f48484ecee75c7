/*
 * Wraps a downstream collector and picks one of eleven mappings by a fixed stateIndex: the account
 * list, the active account, two size conversions into DimensionPair, unwrapping a state value, and
 * picking category, channel, series or movie lists from catalog states. Each branch casts the
 * incoming value to the type it expects, so a value of the wrong type throws ClassCastException.
 * The size branches may skip a value instead of forwarding it, and branch 4 throws rather than
 * emits for failure states.
 */
package app.core

import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.core.cache.AccountsState
import com.torbevio.cbplayer.core.cache.XtreamCatalogCategory
import com.torbevio.cbplayer.core.cache.XtreamCatalogChannel
import com.torbevio.cbplayer.core.cache.XtreamCatalogMovie
import com.torbevio.cbplayer.core.cache.XtreamCatalogSeries
import com.torbevio.cbplayer.core.cache.XtreamLiveCatalogState
import com.torbevio.cbplayer.core.cache.XtreamSeriesCatalogState
import com.torbevio.cbplayer.core.cache.XtreamVodCatalogState
import coil.size.Dimension

// Maps each upstream value according to stateIndex and forwards the result downstream.
class FlowCollector(
    private val downstream: FlowCollector2,
    private val stateIndex: Int
) : FlowCollector2 {
    /**
     * stateIndex never changes, so one instance takes the same branch on every emit.
     */
    override suspend fun emit(value: Any?) {
        when (stateIndex) {
            0 -> {
                // The list is forwarded even when it is empty.
                val items = (value as AccountsState).accountsList
                downstream.emit(items)
            }

            1 -> {
                val accountsState = value as AccountsState
                val targetId = accountsState.activeAccountId
                // A non-empty activeAccountId picks the account with exactly that id, or null if
                // none matches. An empty id falls back to the largest lastUsedMs. For example,
                // accounts a (5) and b (9) give b, and an empty list gives null, which is still
                // emitted.
                val selected = if (!StringUtils.isEmpty(targetId)) {
                    accountsState.accountsList.firstOrNull { it.id == targetId }
                } else {
                    accountsState.accountsList.maxByOrNull { it.lastUsedMs }
                }
                downstream.emit(selected)
            }

            2 -> {
                val packed = (value as Pixels).packed
                var mappedValue: DimensionPair? = null
                if (packed != Pixels.UNSPECIFIED) {
                    // NaN fails the 0.5 comparison, so a NaN side drops the value here. An
                    // infinite side passes and becomes Defaults.UNDEFINED below.
                    if (Pixels.width(packed) >= 0.5f && Pixels.height(packed) >= 0.5f) {
                        val widthValue = Pixels.width(packed)
                        val width = if (widthValue.isInfinite() || widthValue.isNaN()) {
                            Defaults.UNDEFINED
                        } else {
                            // A finite side is rounded by MathUtil.roundToPixels into a Dimension.
                            Dimension(MathUtil.roundToPixels(widthValue))
                        }

                        val heightValue = Pixels.height(packed)
                        val height = if (heightValue.isInfinite() || heightValue.isNaN()) {
                            Defaults.UNDEFINED
                        } else {
                            Dimension(MathUtil.roundToPixels(heightValue))
                        }

                        mappedValue = DimensionPair(width, height)
                    }
                } else {
                    mappedValue = DimensionPair.UNSPECIFIED
                }


                // mappedValue stays null only when a side is below 0.5 or NaN, and then this
                // upstream value is skipped.
                if (mappedValue != null) {
                    downstream.emit(mappedValue)
                }
            }

            3 -> {
                val packed = (value as PackedSize).packed
                var dimensionPair: DimensionPair? = null

                // A zero width or height drops the value. Otherwise each specified side becomes a
                // Dimension of its integer and each unspecified side becomes Defaults.UNDEFINED.
                if (PackedSize.width(packed) != 0 && PackedSize.height(packed) != 0) {
                    dimensionPair = DimensionPair(
                        if (PackedSize.isWidthSpecified(packed)) Dimension(PackedSize.width(packed)) else Defaults.UNDEFINED,
                        if (PackedSize.isHeightSpecified(packed)) Dimension(PackedSize.height(packed)) else Defaults.UNDEFINED
                    )
                }

                if (dimensionPair != null) {
                    downstream.emit(dimensionPair)
                }
            }

            4 -> {
                // TaggedValue forwards its wrapped value. FailureResult2 and FinalState rethrow
                // their stored throwable into the collecting coroutine, which ends collection.
                // DefaultInstance is treated as an impossible state.
                when (val dataProcess = value as StateValue) {
                    is FailureResult2 -> {
                        throw dataProcess.cause
                    }
                    is FinalState -> {
                        throw dataProcess.throwable
                    }
                    is TaggedValue -> {
                        downstream.emit(dataProcess.value)
                    }
                    is DefaultInstance -> {
                        throw IllegalStateException(
                            "This is a bug in DataStore. Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                        )
                    }
                }
            }

            // This branch and the ones after it emit one list field of a catalog state unchanged.
            5 -> {
                val categories = (value as XtreamLiveCatalogState).categoriesList
                downstream.emit(categories)
            }

            6 -> {
                val channels = (value as XtreamLiveCatalogState).channelsList
                downstream.emit(channels)
            }

            7 -> {
                val categories = (value as XtreamSeriesCatalogState).categoriesList
                downstream.emit(categories)
            }

            8 -> {
                val items = (value as XtreamSeriesCatalogState).seriesList
                downstream.emit(items)
            }

            9 -> {
                val categories = (value as XtreamVodCatalogState).categoriesList
                downstream.emit(categories)
            }

            else -> {
                // The else branch takes every index above 9, and negatives as well, and expects
                // XtreamVodCatalogState.
                val items = (value as XtreamVodCatalogState).moviesList
                downstream.emit(items)
            }
        }
    }
}
