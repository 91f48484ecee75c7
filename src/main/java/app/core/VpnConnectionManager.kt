package app.core

import android.app.Application
import android.content.Context
import android.net.VpnService
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.torbevio.cbplayer.core.vpn.VpnRequestResponse
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.Interface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VpnConnectionManager(
    private val application: Application,
    @JvmField val vpnPrefs: MacPrefs,
    val accountRepository: AccountRepository
) {
    /**
     * SupervisorJob keeps one failed child, such as the refresh loop, from cancelling the whole
     * scope.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Interval between state polls in the refresh loop: 60 * 1000 = 60000 ms.
     */
    private val timeoutMillis = 60 * 1000L // 60 segundos
    
    // Backend WireGuard
    var backend: GoBackend? = null
    /**
     * Tunnel and backend are kept so that stop and refreshState act on the most recent connection.
     */
    var tunnel: TunnelHandle? = null
    private var refreshJob: Job? = null
    
    // Estado de segurança
    private val securityFailedState = MutableStateFlow(false)
    val securityFailed = securityFailedState.asStateFlow()
    
    // Estado de conexão
    val vpnStateMutable = MutableStateFlow<TunnelState>(Disconnected)
    val vpnState = vpnStateMutable.asStateFlow()
    val selectedConfigMutable = MutableStateFlow<VpnConfig?>(null)
    val selectedConfig = selectedConfigMutable.asStateFlow()
    
    // Estatísticas
    val statsMutable = MutableStateFlow<List<TrafficData>>(emptyList())
    val stats = statsMutable.asStateFlow()

    /** Configurações recebidas da pool do painel (a última atribuída a este dispositivo). */
    val availableConfigs = MutableStateFlow<List<VpnConfig>>(emptyList())

    /** Contexto usado para a permissão da VPN (VpnService.prepare). */
    @JvmField
    val context: Context = application

    /**
     * Para o loop de monitoramento antes de derrubar o túnel, para que ele não volte a publicar
     * Connected durante a desconexão.
     */
    fun prepareDisconnect() {
        refreshJob?.cancel(null)
        refreshJob = null
    }

    /**
     * Desconecta a VPN e volta ao estado Disconnected; com [releaseConfig], devolve depois a
     * configuração deste dispositivo à pool do painel.
     */
    suspend fun disconnect(releaseConfig: Boolean = true) {
        withContext(Dispatchers.IO, WireGuardDisconnectLambda(this))
        if (releaseConfig) {
            releaseConfig()
        }
    }

    /**
     * Libera a configuração deste dispositivo na pool do painel. Falhas só são registradas.
     */
    private suspend fun releaseConfig() {
        withContext(Dispatchers.IO) {
            try {
                val deviceId = vpnPrefs.getMacAddress()
                val releaseResponse = NativeApiBridge.performVpnReleaseByDevice(deviceId)
                // Only the first 300 characters of the release response are logged.
                Log.e("WireGuardManager", "\ud83d\udd35 VPN release response: " + releaseResponse.take(300))
            } catch (e: Exception) {
                Log.e("WireGuardManager", "\u274c Erro ao liberar config da pool: " + e.message, e)
            }
        }
    }
    
    /**
     * Para a VPN
     */
    suspend fun stop() {
        // The poll loop is cancelled first so it cannot set the state back to Connected while the
        // tunnel is going down.
        refreshJob?.cancel(null)
        refreshJob = null
        
        // If no tunnel or backend was ever created, this does nothing. Errors while bringing the
        // tunnel down are swallowed.
        withContext(Dispatchers.IO) { bringTunnelDown() }
        // The published state follows the tunnel (Disconnected once it is down).
        refreshState()
    }
    
    private fun bringTunnelDown() {
        try {
            tunnel?.let { t ->
                backend?.setState(t, Tunnel.State.DOWN, null)
            }
        } catch (e: Exception) {
            // Ignorar erro ao desconectar
        }
    }

    /**
     * Conecta com a configuração que aguardava a permissão da VPN
     */
    suspend fun reconnectOnError() {
        // Only a state that is still waiting for permission carries the config to retry. Any other
        // state is a no-op.
        val state = vpnStateMutable.value
        if (state is PermissionRequired) {
            connect(state.config)
        }
    }
    
    /**
     * Conecta a uma VPN específica
     */
    suspend fun connect(config: VpnConfig) {
        // Marks the connection as in progress so that connectWhenReady ignores repeated calls
        // until this finishes.
        vpnStateMutable.value = StaticSingleton.INSTANCE
        selectedConfigMutable.value = config
        
        withContext(Dispatchers.IO) {
            try {
                // Derruba o túnel anterior, se houver, antes de substituir as referências
                bringTunnelDown()
                // Cria backend para esta conexão
                val goBackend = GoBackend(application)
                // A new GoBackend is created on every connect and replaces the previous reference.
                backend = goBackend
                
                // Se a config não tem DNS, adiciona DNS público como fallback
                val configWithDns = withDefaultDns(config.wgConfig)
                // The tunnel is named after the config. It is stored before going UP so that stop
                // can reach it even if setState throws.
                val newTunnel = TunnelHandle(config.name)
                tunnel = newTunnel
                
                // Ativa a conexão
                goBackend.setState(newTunnel, Tunnel.State.UP, configWithDns)
                
                // Cancelar job anterior antes de criar um novo
                refreshJob?.cancel(null)
                // The previous poll loop is cancelled, so only one loop ever polls at a time.
                refreshJob = null
                
                // Atualiza estado imediatamente
                refreshState()
                
                // Inicia job para monitorar a conexão
                refreshJob = scope.launch {
                    // The first poll runs 60 s after connect, because refreshState was already
                    // called right before the loop starts.
                    while (isActive) {
                        delay(timeoutMillis)
                        refreshState()
                    }
                }
            } catch (e: Exception) {
                // Any failure, whether from backend, config or setState, ends in VpnError. An
                // exception without a message gets the default text.
                vpnStateMutable.value = VpnError(e.message ?: "Falha ao conectar à VPN")
            }
        }
    }
    
    /**
     * Atualiza estado da conexão
     */
    suspend fun refreshState() {
        withContext(Dispatchers.IO) {
            // This returns without changing state if connect never got far enough to store a
            // tunnel and backend.
            val t = tunnel ?: return@withContext
            val back = backend ?: return@withContext
            
            val st = back.getState(t)
            val newState = when (st) {
                Tunnel.State.UP -> Connected
                else -> Disconnected
            }
            // Every state other than UP, including TOGGLE, is reported as Disconnected.
            vpnStateMutable.value = newState
            
            // Carrega estatísticas quando conectado
            if (st == Tunnel.State.UP) {
                try {
                    val s = back.getStatistics(t)
                    val stats = TrafficData(
                        rxBytes = s.totalRx(),
                        txBytes = s.totalTx()
                    )
                    // Stats hold a single item with the tunnel's cumulative rx/tx totals. They are
                    // not per-interval deltas.
                    statsMutable.value = listOf(stats)
                } catch (e: Exception) {
                    statsMutable.value = emptyList()
                }
            } else {
                statsMutable.value = emptyList()
            }
        }
    }

    /**
     * Verifica a segurança, busca a configuração e conecta
     * ou pede a permissão da VPN.
     */
    suspend fun connectWhenReady(replace: Boolean) {
        // Verificação de segurança primeiro
        if (!NativeApiBridge.performSecurityCheck()) {
            // On a failed check, the VPN state is left untouched and only this flag is raised.
            securityFailedState.value = true
            return
        }
        
        // The SDK check happens before marking the connection in progress, so an old device never
        // gets stuck in that state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            vpnStateMutable.value = VpnError("VPN requer Android 7.0 ou superior")
            return
        }
        
        // Ignora se já estiver conectando
        if (vpnStateMutable.value is StaticSingleton) {
            // Calls made while a connection is in progress are dropped, which prevents two
            // parallel connects.
            return
        }
        vpnStateMutable.value = StaticSingleton.INSTANCE
        
        // Busca configuração
        val result = withContext(Dispatchers.IO) {
            onReady()
        }
        
        val config = result.first
        val connected = result.second
        
        if (config == null) {
            vpnStateMutable.value = VpnError("Nenhuma VPN disponível no momento")
            return
        }
        
        // When replacing and onReady reports not connected, the app does not connect. It only
        // resyncs with the real tunnel state.
        if (replace && connected == false) {
            vpnStateMutable.value = Disconnected
            refreshState()
        } else {
            // Pede a permissão da VPN se ainda não foi concedida
            val intent = VpnService.prepare(application)
            // A null intent from VpnService.prepare means permission is already granted. Otherwise
            // the UI must request it and then call reconnectOnError.
            if (intent == null) {
                connect(config)
            } else {
                vpnStateMutable.value = PermissionRequired(config, replace)
            }
        }
    }
    
    /**
     * Pede à pool do painel a configuração deste dispositivo: a configuração (ou null) e a
     * indicação de conexão automática do painel.
     */
    private suspend fun onReady(): Pair<VpnConfig?, Boolean?> {
        return try {
            val deviceName = vpnPrefs.getMacAddress()

            // Obter URL base da conta ativa
            val account = accountRepository.getActiveAccount()
            // Without an active account, an empty base URL is passed on.
            val baseUrl = account?.serverUrl ?: ""

            // Chamar API VPN usando CallbackInterface
            val jsonResponse = NativeApiBridge.performVpnRequestByDevice(deviceName, baseUrl)

            // fromJson may yield null (for example on empty input), which is handled below.
            val response = Gson().fromJson(jsonResponse, VpnRequestResponse::class.java)

            if (response != null && response.success && response.vpnConfig != null) {
                val vpnConfig = VpnConfig(
                    response.vpnConfig.id,
                    response.vpnConfig.name,
                    response.vpnConfig.configContent
                )
                // The available list is replaced by this single config only on a successful
                // response.
                availableConfigs.value = listOf(vpnConfig)
                Pair(vpnConfig, response.autoConnectVpn)
            } else {
                // A response without a config can still carry the auto-connect flag. The flag is
                // null only when there is no response.
                Pair(null, response?.autoConnectVpn)
            }
        } catch (e: Exception) {
            // Any exception yields both values null.
            Pair(null, null)
        }
    }

    companion object {
        /**
         * Garante que a configuração tenha DNS válido.
         * Se não tiver DNS configurado, adiciona DNS público do Google.
         */
        private fun withDefaultDns(config: com.wireguard.config.Config): com.wireguard.config.Config {
            // An existing DNS list is kept as is. DNS is added only when the config has none.
            val iface = config.getInterface()
            // Se já tem DNS configurado, usa a config original
            if (iface.getDnsServers().isNotEmpty()) {
                return config
            }
            
            // Cria nova interface com DNS padrão
            val configBuilder = Config.Builder()
            val ifaceBuilder = Interface.Builder()
            
            // Copia configurações existentes
            ifaceBuilder.parseAddresses(iface.getAddresses().joinToString(",") { it.toString() })
            if (iface.getListenPort().isPresent) {
                ifaceBuilder.parseListenPort(iface.getListenPort().get().toString())
            }
            // The private key is copied as Base64. Without it the rebuilt interface would be
            // unusable.
            ifaceBuilder.parsePrivateKey(iface.getKeyPair().getPrivateKey().toBase64())
            if (iface.getMtu().isPresent) {
                ifaceBuilder.parseMtu(iface.getMtu().get().toString())
            }
            
            // Adiciona DNS público do Google como fallback
            ifaceBuilder.parseDnsServers("8.8.8.8,8.8.4.4")
            
            configBuilder.setInterface(ifaceBuilder.build())
            
            // Copia os peers
            config.getPeers().forEach { peer ->
                configBuilder.addPeer(peer)
            }
            
            // Peers are reused unchanged. Only the interface gets the added DNS.
            return configBuilder.build()
        }
    }
}
