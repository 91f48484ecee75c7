/*
 * Hilt view model for the episode-selection screen that holds an EpisodeState flow and hands the
 * loading work to EpisodeSelectionLoader. handleContent records the series and starts a load.
 * After that, each playback-history change reloads progress for that series. The companion exposes
 * the private state, the stores and the title helpers so the loader and collector can reach them.
 */
package com.torbevio.cbplayer.feature.episodes

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.core.AccountsStore
import app.core.BaseViewModel
import app.core.DomainResolver
import app.core.EpisodeSelectionLoader
import app.core.EpisodeState
import app.core.PlaybackHistoryStore
import app.core.PlayerSettingsStore
import app.core.TrendingContent
import app.core.XtreamContentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EpisodeSelectionViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val xtreamContentRepository: XtreamContentRepository,
    private val accountsStore: AccountsStore,
    private val playbackHistoryStore: PlaybackHistoryStore,
    private val playerSettingsStore: PlayerSettingsStore
) : BaseViewModel() {

    companion object {
        private const val TAG = "EpisodeSelectionViewModel"

        // Accessors used by EpisodeSelectionLoader and EpisodeSelectionCollector.
        @JvmStatic fun mutableUiStateOf(vm: EpisodeSelectionViewModel) = vm._uiState
        @JvmStatic fun stateOf(vm: EpisodeSelectionViewModel) = vm._uiState
        @JvmStatic fun appContext(vm: EpisodeSelectionViewModel) = vm.appContext
        @JvmStatic fun accountsStoreOf(vm: EpisodeSelectionViewModel) = vm.accountsStore
        @JvmStatic fun playerSettingsStoreOf(vm: EpisodeSelectionViewModel) = vm.playerSettingsStore
        @JvmStatic fun playbackHistoryStoreOf(vm: EpisodeSelectionViewModel) = vm.playbackHistoryStore
        @JvmStatic fun contentRepositoryOf(vm: EpisodeSelectionViewModel) = vm.xtreamContentRepository
        @JvmStatic fun trimResumeKeyOf(vm: EpisodeSelectionViewModel, key: String) = vm.trimResumeKey(key)
        @JvmStatic fun cleanTitleOf(vm: EpisodeSelectionViewModel, title: String) = vm.cleanTitle(title)
    }

    /**
     * Only the view model writes this state, or code given the flow through the companion
     * accessors; screens read the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(EpisodeState(false, null, null, null, null, 0L, 0L, emptyMap()))
    val uiState: StateFlow<EpisodeState> = _uiState.asStateFlow()

    /** The series shown, once handleContent has been given it. */
    private var shownContent: TrendingContent? = null

    init {
        // The episodes' progress follows the playback history, as the details' resume entry does.
        viewModelScope.launch {
            playbackHistoryStore.changes.collect {
                // History changes that arrive before handleContent are ignored. After that, each
                // change builds a fresh loader for the current series and reloads only progress.
                shownContent?.let { EpisodeSelectionLoader(it, this@EpisodeSelectionViewModel).loadProgress() }
            }
        }
    }

    /**
     * 🔍 Check if domain is available
     */
    private fun hasAllowedDomain(): Boolean {
        // A null or empty domain, or any exception from the resolver, gives false.
        return try {
            val domain = DomainResolver.getAllowedDomain()
            !domain.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Removes the episode tag and then a trailing year. "Show (2020) - S01E02 Pilot" loses " -
     * S01E02 Pilot" and then " (2020)", giving "Show". "Show 2020" loses the bare year.
     */
    private fun cleanTitle(title: String): String {
        var t = title
        val episodePattern = Pattern.compile(
            "\\s*-\\s*S\\d{1,2}E\\d{1,4}.*$",
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        )
        t = episodePattern.matcher(t).replaceAll("")
        t = t.replace(Regex("\\s*\\(\\d{4}\\)\\s*$"), "")
        t = Pattern.compile("\\s+\\d{4}\\s*$").matcher(t).replaceAll("")
        return t.trim()
    }

    /**
     * Keeps the trimmed text before the first '|', so "abc | 42" gives "abc"; a key without '|' is
     * only trimmed.
     */
    private fun trimResumeKey(resumeKey: String): String = resumeKey.substringBefore('|').trim()

    /**
     * Resolves the URL from the episode id with an mp4 extension; any exception becomes null.
     */
    suspend fun fetchStreamUrl(seriesId: Int, episodeId: Int): String? {
        return try {
            xtreamContentRepository.resolveSeriesUrl(episodeId, extension = "mp4")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * shownContent is set first so later history changes reload progress for this series; the
     * loader runs in the launched coroutine's scope.
     */
    fun handleContent(content: TrendingContent) {
        shownContent = content
        viewModelScope.launch {
            EpisodeSelectionLoader(content, this@EpisodeSelectionViewModel).invoke(this)
        }
    }

    fun selectSeason(season: Int) {
        // Only selectedSeason changes; the value is not checked against the loaded seasons.
        _uiState.value = _uiState.value.copy(selectedSeason = season)
    }

}
