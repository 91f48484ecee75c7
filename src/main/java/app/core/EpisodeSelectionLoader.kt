/*
 * Loads the episode selection screen for a TMDB item by writing into the view model's mutable UI
 * state through static accessors on EpisodeSelectionViewModel. It first marks the state as loading
 * and fills in resume and per-episode progress from the playback history. It then finds a series
 * id, either from the linked Xtream series or by searching the cleaned title. Finally it collects
 * the seasons flow into an EpisodeSelectionCollector. A missing series or any exception ends
 * loading with a localized error message.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.cache.Account
import com.torbevio.cbplayer.core.cache.PlaybackEntry
import com.torbevio.cbplayer.core.cache.PlayerSettingsState
import com.torbevio.cbplayer.feature.episodes.EpisodeSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class EpisodeSelectionLoader(
    private val source: TmdbItem,
    private val viewModel: EpisodeSelectionViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val target = viewModel
		try {
			val title = source.title
			val uiState = EpisodeSelectionViewModel.mutableUiStateOf(target)
			val previous = EpisodeSelectionViewModel.mutableUiStateOf(target).value
			// Clearing the old error together with setting loading keeps a previous failure
			// message from showing during a new load.
			uiState.value = previous.copy(isLoading = true, errorMessage = null)
			// Progress is read before the series is resolved, so resume data lands in the state
			// even when no series is found later.
			loadProgress()
			val selectedCategory = source.xtreamContent as? XtreamSeries
			val seriesId = if (selectedCategory != null) {
				selectedCategory.seriesId
			} else {
				// Without a linked series, look it up by its cleaned title
				val cleanTitle = EpisodeSelectionViewModel.cleanTitleOf(target, title)
				// The search flow may emit Loading first; first waits for the first other result,
				// and a non-Success result becomes an empty list below.
				val result = EpisodeSelectionViewModel.contentRepositoryOf(target).searchSeries(cleanTitle)
					.first { it !is Result.Loading }
				val sourceSeries = ((result as? Result.Success<*>)?.data as List<XtreamSeries>?) ?: emptyList()
				// An exact name match wins, otherwise the first hit is used; with no hits the id
				// falls back to 0.
				val exact = sourceSeries.find { it.name == cleanTitle }
				(exact ?: sourceSeries.firstOrNull())?.seriesId ?: 0
			}
			// For example, an empty search gives 0, which shows the series_not_found_cache message
			// instead of loading seasons.
			if (seriesId <= 0) {
				handleError(target, R.string.series_not_found_cache)
			} else {
				// collect suspends for as long as the seasons flow keeps emitting, and the
				// collector handles each emission.
				EpisodeSelectionViewModel.contentRepositoryOf(target).seasonsFor(seriesId)
					.collect(EpisodeSelectionCollector(target))
			}
		} catch (exception: Exception) {
			exception.message
			// The try covers both the lookup and the season collection, so an exception from
			// either becomes the generic episodes error.
			handleError(target, R.string.unexpected_error_episodes)
		}
	}
	/**
	 * Reads the series' resume entry and the progress of its episodes from the history into the
	 * UI state; the view model calls it again on each change of the history.
	 */
	suspend fun loadProgress() {
		val target = viewModel
		val uiState = EpisodeSelectionViewModel.mutableUiStateOf(target)
		val activeAccount: Account? = EpisodeSelectionViewModel.accountsStoreOf(target).getActiveAccount()
		// The account key scopes the history; with no active account it stays blank, which skips
		// both history reads below.
		var activeId = if (activeAccount != null) AccountIdHelper.accountKey(activeAccount) else null
		if (activeId == null) {
			activeId = ""
		}
		val settings: PlayerSettingsState = EpisodeSelectionViewModel.playerSettingsStoreOf(target).settings.first()
		// Kids mode reads a separate history, so account key abc becomes abc_kids, and a blank key
		// never turns into a bare _kids.
		val resolvedId = if (settings.kidsModeEnabled && !activeId.isBlank()) {
			"${activeId}_kids"
		} else {
			activeId
		}
		// For example, TMDB id 1399 gives the resume lookup key tv:1399.
		val contentKey = "tv:${source.tmdbId}"
		var resumeEntry: PlaybackEntry? = null
		if (!resolvedId.isBlank()) {
			resumeEntry = EpisodeSelectionViewModel.playbackHistoryStoreOf(target).find(resolvedId, contentKey)
		}
		var normalizedResumeKey: String? = EpisodeSelectionViewModel.trimResumeKeyOf(target, resumeEntry?.resumeKey ?: "")
		// A key that is blank after trimming becomes null, which means there is no episode to
		// resume.
		if (normalizedResumeKey.isNullOrBlank()) {
			normalizedResumeKey = null
		}
		val allHistory: List<PlaybackEntry> = if (resolvedId.isBlank()) {
			emptyList()
		} else {
			EpisodeSelectionViewModel.playbackHistoryStoreOf(target).load(resolvedId)
		}
		// Only series entries that know which episode to resume count as episode progress
		val filtered = ArrayList<PlaybackEntry>()
		val iterator = allHistory.iterator()
		while (iterator.hasNext()) {
			val item = iterator.next()
			if (item.contentKey.startsWith("tv:", false) && !item.resumeKey.isBlank()) {
				filtered.add(item)
			}
		}
		// When two entries trim to the same key, associateBy keeps the later one in the history
		// list.
		val episodes = filtered.associateBy(
			{ entry -> EpisodeSelectionViewModel.trimResumeKeyOf(target, entry.resumeKey) },
			{ entry -> EpisodeProgress(entry.positionMs, entry.durationMs) }
		)
		// The state is read again just before writing so that changes made in the meantime
		// survive; only the four progress fields are replaced.
		val currentUiState = EpisodeSelectionViewModel.mutableUiStateOf(target).value
		val resumePosition = resumeEntry?.positionMs ?: 0L
		val resumeDuration = resumeEntry?.durationMs ?: 0L
		uiState.value = currentUiState.copy(
			resumeEpisodeKey = normalizedResumeKey,
			resumePositionMs = resumePosition,
			resumeDurationMs = resumeDuration,
			episodeProgress = episodes
		)
	}

	/**
	 * Ends loading and resolves the string resource through the app context.
	 */
	private fun handleError(viewModel: EpisodeSelectionViewModel, messageRes: Int) {
		val uiState = EpisodeSelectionViewModel.mutableUiStateOf(viewModel)
		val current = uiState.value
		uiState.value = current.copy(
			isLoading = false,
			errorMessage = EpisodeSelectionViewModel.appContext(viewModel).getString(messageRes)
		)
	}
}
