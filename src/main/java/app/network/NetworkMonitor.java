/*
 * Ties a ConnectivityManager to a NetworkListener and creates a ConnectivityCallback bound to this
 * monitor; connected is a plain mutable flag that starts as Java's default false.
 */
package app.network;

import android.net.ConnectivityManager;
import callbacks.ConnectivityCallback;
import listeners.NetworkListener;

public final class NetworkMonitor {
    public final ConnectivityManager connectivityManager;
    public final NetworkListener listener;
    public boolean connected;
    public final ConnectivityCallback callback;

    public NetworkMonitor(ConnectivityManager connectivityManager, NetworkListener networkListener) {
        this.connectivityManager = connectivityManager;
        this.listener = networkListener;
        // Created last, after connectivityManager and listener are assigned, so the callback is
        // handed a monitor whose fields are already set.
        this.callback = new ConnectivityCallback(this, 2);
    }
}
