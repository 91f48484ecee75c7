/*
 * ConnectivityManager callback that reports network gain and loss to its DeferredRunner owner
 * through one static method. It passes the network with true when it becomes available and false
 * when it is lost.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Framework [ConnectivityManager] callback that forwards relevant events to owner.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final DeferredRunner owner;

    public NetworkStateCallback(DeferredRunner deferredRunner) {
        this.owner = deferredRunner;
    }

    @Override
    public final void onAvailable(Network network) {
        DeferredRunner.onNetworkAvailabilityChanged(this.owner, network, true);
    }

    @Override
    public final void onLost(Network network) {
        DeferredRunner.onNetworkAvailabilityChanged(this.owner, network, false);
    }
}
