/*
 * Holds the suspend steps that the player's view models and UI hand off to: heartbeat and
 * account-sync loops, live-channel playback setup, series, VPN, account and language settings,
 * message draining, and pointer and animation helpers. Most of them change screen state by
 * swapping the view model's uiStateFlow value for a copy(), so each change replaces the whole
 * state object. Calls that reach the network or storage are wrapped in try/catch blocks that drop
 * the exception, so a failure leaves the state as it was. The file-level Suppress lets these
 * functions reach members that Kotlin visibility checks would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.core

import android.net.VpnService
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.cbplayer.wrplay.R
import com.torbevio.cbplayer.core.vpn.VpnRequestResponse
import com.torbevio.cbplayer.feature.player.PlayerViewModel
import com.torbevio.cbplayer.feature.postloginloading.PostLoginLoadingViewModel
import com.torbevio.cbplayer.feature.series.SeriesViewModel
import com.torbevio.cbplayer.feature.settings.SettingsViewModel
import com.torbevio.cbplayer.feature.splash.SplashViewModel
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.forEachGesture

object CatalogReadyCheck {

    suspend fun sendInitialHeartbeat(manager: HeartbeatManager, deviceId: String) {
        try {
            // Sends one heartbeat built from the device id alone, and swallows any error so the
            // caller carries on.
            manager.api.sendHeartbeat(HeartbeatRequest(deviceId, "", "", false))
        } catch (e: Exception) {
            // Falhas de envio são ignoradas
        }
    }

    suspend fun sendHeartbeat(request: HeartbeatRequest, manager: HeartbeatManager) {
        try {
            manager.api.sendHeartbeat(request)
        } catch (e: Exception) {
            // Falhas de envio são ignoradas
        }
    }

    /**
     * Waits first and sends afterwards, so the first resend comes 45 seconds after the loop
     * starts. Cancelling the scope ends the loop inside delay.
     */
    suspend fun runHeartbeatLoop(scope: CoroutineScope, manager: HeartbeatManager) {
        // Reenvia o último heartbeat a cada 45 segundos enquanto houver um
        while (scope.isActive) {
            delay(45000L)
            // A null lastRequest ends the loop for good, and nothing here restarts it.
            val request = manager.lastRequest ?: break
            manager.postHeartbeat(request)
        }
    }

    suspend fun checkPlaybackRequest(channel: LiveChannel, viewModel: PlayerViewModel) {
        // Clears the previous playback before the stream URL is looked up, so a failed lookup
        // leaves no stale stream playing.
        viewModel.resetPlaybackState()
        val streamUrl = viewModel.streamRepository.getStreamUrl(channel.streamId)

        // Montar item mínimo de TMDb para reaproveitar lógica de reprodução
        val tmdbItem = TmdbItem(
            tmdbId = channel.streamId,
            title = channel.name(),
            originalTitle = null,
            overview = viewModel.context.getString(R.string.loading_schedule),
            posterPath = channel.iconUrl(),
            streamUrl = streamUrl,
            backdropPath = null,
            voteAverage = 0.0,
            type = "live",
            liveChannel = channel
        )

        // A null or blank URL skips the player and shows the unavailable-channel message instead.
        if (!streamUrl.isNullOrBlank()) {
            // The state switches to loading with the new item before playWithProgress starts, so
            // the UI shows the channel while the stream opens.
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                currentItem = tmdbItem,
                isPlaying = false,
                isLoading = true,
                errorMessage = null,
                isLiveStream = true,
                showChannelInfo = true
            )
            viewModel.playWithProgress(streamUrl, tmdbItem)
            // The previous schedule job is cancelled before the new one starts, so only one
            // schedule load per view model runs. The new one runs on the IO dispatcher.
            viewModel.scheduleJob?.cancel()
            viewModel.scheduleJob = viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = ScheduleLoad(viewModel, channel, null)
            )
        } else {
            // This branch leaves currentItem as it was, since the copy does not set it.
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                isPlaying = false,
                isLoading = false,
                errorMessage = viewModel.context.getString(R.string.channel_unavailable_playback)
            )
        }
    }

    suspend fun playExoPlayerPool(player: ExoPlayer?, viewModel: PlayerViewModel) {
        // Liberar ExoPlayer principal
        player?.let { viewModel.playerPool().release(it) }
    }

    suspend fun syncAccountsLoop(scope: CoroutineScope, syncService: AccountSyncService) {
        // Sincroniza a cada 60 segundos enquanto o escopo estiver ativo
        while (scope.isActive) {
            // Syncs right away and then every 60 seconds. An exception from sync is not caught, so
            // it ends the loop and reaches the caller.
            syncService.sync()
            delay(60000L)
        }
    }

    suspend fun handleGestures(scope: PointerInputScope, handler: GestureHandler) {
        // forEachGesture runs the handler again for each new gesture until the pointer scope is
        // cancelled.
        scope.forEachGesture(GestureAction(handler, null, 2))
    }

    suspend fun loadSeriesContent(viewModel: SeriesViewModel) {
        try {
            val series = viewModel.seriesSourceProvider.resolve(false)
            val settings = viewModel.playerSettingsRepository.getSettings()

            // No modo infantil, usa o valor infantil quando existir
            val userAgent = if (settings.kidsModeEnabled) {
                // In kids mode the kids user agent is used when present, else the normal one. For
                // example, if kidsUserAgent is null, userAgent() is used.
                series.kidsUserAgent() ?: series.userAgent()
            } else {
                series.userAgent()
            }

            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                baseUrl = series.baseUrl(),
                userAgent = userAgent
            )
        } catch (e: Exception) {
            // Falhas de carregamento são ignoradas
        }
    }

    suspend fun runSeriesSettings(viewModel: SeriesViewModel, selection: Pair<String, Boolean>) {
        // coroutineScope returns only after SeriesSelectionTask and any children it starts have
        // finished.
        coroutineScope(SeriesSelectionTask(viewModel, selection.first, selection.second, null, 3))
    }

    suspend fun applySettingsAccount(viewModel: SettingsViewModel, target: VpnConfig?) {
        if (target != null) {
            val manager = viewModel.vpnManager()
            // App requer Android 7.0+ (API 24) para VPN
            if (Build.VERSION.SDK_INT >= 24) {
                // When the state is StaticSingleton, nothing is done for the target.
                if (manager.vpnState.value !is StaticSingleton) {
                    // VpnService.prepare returns an Intent while the user has not yet allowed the
                    // VPN. A non-null result therefore means the permission is not granted.
                    if (VpnService.prepare(manager.context) != null) {
                        // Permissão ainda não concedida - solicitar
                        manager.vpnStateMutable.value = PermissionRequired(
                            target,
                            false // Não é auto-connect neste ponto
                        )
                    } else {
                        // Permissão já concedida - conectar diretamente
                        manager.connect(target)
                    }
                }
            } else {
                manager.vpnStateMutable.value = VpnError("VPN requer Android 7.0 ou superior")
            }
        } else {
            // Desconectar
            viewModel.vpnManager().disconnect(false)
        }

        // isVpnLoading is cleared on every branch, including disconnect and the error branch.
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(isVpnLoading = false)
    }

    suspend fun refreshAccountLatest(viewModel: SettingsViewModel) {
        try {
            // With no active account, the function returns without renewing.
            val activeAccount = viewModel.accountRepository.getActiveAccount() ?: return
            // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, so the new expiry is one week from now.
            val newExpiresAt = System.currentTimeMillis() + (7L * 24 * 60 * 60 * 1000) // 7 dias

            viewModel.accountRepository.renewAccount(
                activeAccount.id,
                newExpiresAt,
                activeAccount.serverUrl,
                activeAccount.serverName
            )
        } catch (e: Exception) {
            // Falhas na renovação são ignoradas
        }
    }

    suspend fun applyNamedLocale(viewModel: SettingsViewModel, language: LookupStrategy) {
        val variant = language.variant
        val country = language.country

        // Salvar preferência do idioma
        try {
            // The preference is saved first. If saving fails, the function returns before the
            // reporter or the UI change, so the UI never shows a language that was not stored.
            viewModel.playerSettingsRepository.dataStore.updateData(
                LanguagePrefUpdate(language.name.lowercase(Locale.ROOT), country, variant, null, 9)
            )
        } catch (e: Exception) {
            return
        }

        try {
            // Lowercasing with Locale.ROOT gives the same code whatever the device locale is. For
            // example, "PT" becomes "pt".
            val languageCode = language.name.lowercase(Locale.ROOT)
            ErrorReporter.setLocale(languageCode, country, variant)

            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                languageCode = languageCode,
                languageCountry = country,
                languageVariant = variant
            )
        } catch (e: Exception) {
            // Falhas ao aplicar o idioma são ignoradas
        }
    }

    suspend fun consumeMessages(actor: MessageActor) {
        val remainingMessages = actor.remainingMessages
        // The counter must be positive on entry, or check throws IllegalStateException.
        check(remainingMessages.get() > 0)
        // Processa mensagens até esvaziar o contador de pendentes
        do {
            // Cancellation is checked before each receive, so a cancelled scope stops the drain
            // between messages.
            actor.scope.coroutineContext.ensureActive()
            val message = actor.messageQueue.receive()
            actor.consumeMessage(message)
        } while (remainingMessages.decrementAndGet() != 0)
    }

    suspend fun detectSliderTaps(scope: PointerInputScope, state: SliderDragState) {
        scope.detectTaps(
            onPress = PressHandler(state, null, 1),
            onTap = TapHandler(state, 1)
        )
    }

    suspend fun runUserInputLoad(state: SliderDragState, block: suspend SliderDragScope.() -> Unit) {
        // isDragging is set back to false only if mutateWith returns normally. With UserInput
        // priority, this mutation can cancel a running one of equal or lower priority.
        state.isDragging.value = true
        state.dragMutex.mutateWith(state.dragScope, MutatePriority.UserInput, block)
        state.isDragging.value = false
    }

    suspend fun awaitSplashProvision(viewModel: SplashViewModel, request: RegisterMacRequest) =
        viewModel.deviceProvisionService.provisionDevice(request)

    suspend fun animateOffsetToZero(holder: OffsetHolder, spec: AnimationSpec<Float>) {
        // Suspends until the animation reaches 0 or the animation is cancelled.
        holder.animatable.animateTo(0f, spec)
    }

    suspend fun runTrackedGesture(scope: PointerInputScope, tracker: TextDragObserver) {
        coroutineScope(ScopedGestureAction(scope, tracker, null, 5))
    }

    suspend fun runFrameLoop(scope: CoroutineScope, animationState: FrameAnimationState): Nothing {
        // Executa a cada quadro com a escala de duração atual do contexto
        while (true) {
            // The duration scale is read again on every frame, so a change in the context takes
            // effect on the next frame.
            val scale = DurationScale.of(scope.coroutineContext)
            withFrameNanos(FrameTick(animationState, scale))
        }
    }

    suspend fun emitValue(value: Any?, collector: FlowCollector<Any?>) {
        collector.emit(value)
    }

    suspend fun checkUpdateTimeout(settingsViewModel: SettingsViewModel) {
        try {
            // Aguardar até 10 segundos
            val result = withTimeoutOrNull(10000L, UpdateDataLoad(settingsViewModel, null, 1))

            // Verificar se ainda não foi carregado
            if (result == null) {
                Log.w("UpdateScreen", "⏱️ Timeout ao carregar dados de update")
            }
        } catch (e: Exception) {
            // Falhas são ignoradas
        }
    }

    suspend fun provisionUserDevice(provisioner: DeviceProvisioner, request: RegisterMacRequest) =
        provisioner.deviceApi.provisionDevice(request)

}
