/*
 * Suspend lambda that connects a VpnConfig profile through a VpnConnectionManager. It parses the
 * profile's text as a WireGuard config, brings up a tunnel named after the profile on a GoBackend,
 * publishes VpnConnected, and replaces the manager's refreshJob with a new launch. Any exception
 * along the way instead publishes a VpnError and clears the tunnel and the selected config.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;

import java.io.BufferedReader;
import java.io.StringReader;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class VpnConnectAction extends SuspendLambda2 implements SuspendFunction2 {

    public final VpnConfig profile;
    public final VpnConnectionManager viewModel;

    public VpnConnectAction(VpnConfig profileEntity, VpnConnectionManager vpnConnectionManager, Continuation continuation) {
        super(2, continuation);
        profile = profileEntity;
        viewModel = vpnConnectionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VpnConnectAction(profile, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VpnConnectAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableState = viewModel.vpnStateMutable;
        ResultUtils.throwOnFailure(obj);
        try {
            // withDefaultDns adjusts the parsed config before use; a parse failure jumps to the
            // catch block before anything on the manager has changed.
            Config config = VpnConnectionManager.withDefaultDns(viewModel, Config.parse(new BufferedReader(new StringReader(profile.configContent))));
            final VpnConnectionManager viewModel2 = viewModel;
            TunnelHandle handle = new TunnelHandle(profile.name);
            // The handle is stored before the backend call, so a failure in setState leaves a
            // tunnel that the catch block then clears.
            viewModel2.tunnel = handle;
            // The backend is created on the first connect and reused afterwards.
            if (viewModel2.backend == null) {
                viewModel2.backend = new GoBackend(viewModel2.application);
            }
            viewModel2.backend.setState(handle, Tunnel.State.UP, config);
            final VpnConnected state = VpnConnected.INSTANCE;
            mutableState.getClass();
            mutableState.setValue(state);
            Job heartbeatJob = viewModel2.refreshJob;
            // The earlier job is cancelled before its field is overwritten, so it does not keep
            // going after its reference is dropped.
            if (heartbeatJob != null) {
                heartbeatJob.cancel(null);
            }
            viewModel2.refreshJob = null;
            viewModel2.refreshJob = CoroutineBuildersKt.launch(viewModel2.scope, null, new SettingsTaskCoroutine(viewModel2, null, 9), 3);
        } catch (Exception e) {
            e.getMessage();
            final String message = e.getMessage();
            // A null exception message falls back to a fixed text.
            final VpnError state = new VpnError(message != null ? message : "Erro desconhecido ao conectar VPN");
            mutableState.getClass();
            mutableState.setValue(state);
            // Failure leaves the backend and refreshJob untouched.
            viewModel.tunnel = null;
            viewModel.selectedConfigMutable.setValue(null);
        }
        return UnitValue.INSTANCE;
    }
}
