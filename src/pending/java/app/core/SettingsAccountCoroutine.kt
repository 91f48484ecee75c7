/*
 * Runs one of several suspend actions for a single string argument, chosen by caseIndex, against
 * the view model's stores and settingsState. Most branches pass the string as one command to the
 * player settings store, or remove or forget it there. Two branches do more: one applies a stored
 * account and marks it active, the other switches the player backend and updates settingsState in
 * steps. Exceptions in those two branches are caught inside run.
 */
package app.core

import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Suspend bodies that [SettingsViewModel] runs for a string argument.
 * caseIndex selects which body runs.
 */
internal class SettingsAccountCoroutine(
    private val accountId: String,
    private val viewModel: SettingsViewModel,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // LoadAccountAndApply
                try {
                    val active = viewModel.accountsStore.activeAccount()
                    // When the string already names the active account, only the subscription is
                    // refreshed and no active-account command is sent.
                    if (active?.id == accountId) {
                        viewModel.refreshSubscription()
                    } else {
                        // The list is read on the IO dispatcher; if no entry matches, nothing is
                        // applied but the active-account command is still sent.
                        val dbLabel = withContext(Dispatchers.IO) {
                            viewModel.accountListLambda()
                        }
                        dbLabel.firstOrNull { it.id == accountId }?.let { account ->
                            viewModel.applyAccountFrom(account)
                        }
                        viewModel.accountsStore.commands.send(SettingsCommand.SetActiveAccount(accountId))
                    }
                } catch (e: Exception) {
                    e.message
                }
            }

            1 -> {
                // SwitchAccount
                val stateUpdateFn = viewModel.settingsState
                try {
                    val currentAccountId = stateUpdateFn.value.dashboardLayoutOverride
                    // A match here counts as already selected: the event is tracked, but no
                    // command or state change follows.
                    if (accountId == currentAccountId) {
                        Analytics.track(accountId)
                        return
                    }
                    Analytics.track(accountId)
                    viewModel.playerSettingsStore.commands.send(
                        SettingsCommand.SetPlayerBackend(accountId)
                    )
                    // State is written twice, username right after the command and isLoading only
                    // after refreshing, clearing and an 800 ms pause.
                    stateUpdateFn.value = stateUpdateFn.value.copy(username = accountId)
                    viewModel.xtreamContentRepository.refreshAllCatalogs()
                    viewModel.tmdbRepository.clearCache()
                    delay(800L)
                    stateUpdateFn.value = stateUpdateFn.value.copy(isLoading = true)
                } catch (e: Exception) {
                    e.message
                    // Earlier writes such as username stay in place when a later step throws.
                    stateUpdateFn.value = stateUpdateFn.value.copy(termsOfUseUrl = viewModel.context.getString(R.string.settings_err_visual))
                }
            }

            2 -> {
                viewModel.playerSettingsStore.commands.send(SettingsCommand.SetAudioLanguage(accountId))
            }

            3 -> {
                viewModel.playerSettingsStore.commands.send(SettingsCommand.SetSubtitleLanguage(accountId))
            }

            4 -> {
                viewModel.playerSettingsStore.removeAccount(accountId)
            }

            5 -> {
                viewModel.playerSettingsStore.forgetAccount(accountId)
            }

            6 -> {
                viewModel.playerSettingsStore.commands.send(SettingsCommand.SetAspectRatio(accountId))
            }

            7 -> {
                viewModel.playerSettingsStore.commands.send(SettingsCommand.SetVideoDecoder(accountId))
            }

            else -> {
                // Any caseIndex outside 0 to 7, negatives included, lands here.
                viewModel.playerSettingsStore.commands.send(SettingsCommand.SetExternalPlayer(accountId))
            }
        }
    }
}
