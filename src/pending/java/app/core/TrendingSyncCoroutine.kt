package app.core

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torbevio.cbplayer.CBPlayerApplication
import com.torbevio.cbplayer.feature.dashboard.DashboardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Loads details and then the logo for a trending item, publishing each stage on the main thread;
// on any failure the basic item is published instead.
private suspend fun syncTrendingItem(
    context: Context,
    basicItem: TmdbItem,
    index: Int,
    tick: MutableState<Int?>,
    updateTick: MutableIntState
) {
    try {
        val repository = (context.applicationContext as CBPlayerApplication).tmdbRepository
        val detailed = repository.enhanceContentWithBasicDetails(basicItem)

        withContext(Dispatchers.Main) {
            tick.triggerTrendingLogoJob(index, detailed, updateTick)
        }

        // Details are published before the logo fetch so the item shows without waiting on it.
        val withLogo = repository.ensureTrendingLogo(detailed)

        withContext(Dispatchers.Main) {
            tick.triggerTrendingLogoJob(index, withLogo, updateTick)
        }
    } catch (error: Exception) {
        // Any exception from either stage falls back to the basic item, replacing a detailed one
        // already published.
        withContext(Dispatchers.Main) {
            tick.triggerTrendingLogoJob(index, basicItem, updateTick)
        }
    }
}

// Applies the requested trending index only if it is still the requested one after a short delay.
private suspend fun syncTrendingIndex(
    viewModel: DashboardViewModel,
    trendingItems: List<TmdbItem>,
    featuredItems: List<TmdbItem>,
    signal: State<Int?>,
    selectedTrendingIndex: MutableIntState,
    logoUpdateSignal: MutableIntState
) {
    val desiredIndex = signal.value ?: return
    // Out-of-range or negative requests are ignored before indexing.
    if (desiredIndex < 0 || desiredIndex >= trendingItems.size) return

    val item = trendingItems[desiredIndex]

    viewModel.ensureTrendingItemLogoLoaded(item)
    delay(800)

    // The 800 ms delay debounces rapid index changes: if the signal moved to another index
    // meanwhile, this call is dropped so only the latest request is applied.
    if (signal.value!= desiredIndex) return

    // With 3 featured items maxIndex is 2, so a desired index of 5 becomes 2; with none, maxIndex
    // stays 0 and shouldUpdate is false.
    val maxIndex = (featuredItems.size - 1).coerceAtLeast(0)
    val clampedIndex = desiredIndex.coerceIn(0, maxIndex)
    val shouldUpdate = featuredItems.isNotEmpty() &&
            selectedTrendingIndex.intValue!= clampedIndex

    if (shouldUpdate) {
        selectedTrendingIndex.intValue = clampedIndex
        // Bumped only when the index actually changes, so observers redraw the logo once per real
        // selection change.
        logoUpdateSignal.intValue++
    }
}
