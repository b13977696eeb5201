// Stand-in for Google Play services' GoogleApiClient (not the real client): connecting needs no
// service here, so connect() reports onConnected on the main thread and the client stays connected
// until disconnect().
package stubs.gms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import androidx.fragment.app.FragmentActivity;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Imitates GoogleApiClient without Play services: connect() posts to the main looper and, unless
 * disconnect() ran first, marks the client connected and calls each registered onConnected with a
 * null bundle, while failure listeners are stored but never called.
 */
public class StandInGoogleApiClient extends GoogleApiClient {
    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connecting;
    private boolean connected;

    StandInGoogleApiClient(Context context, List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners) {
        this.context = context;
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!connecting) {
                return;
            }
            connecting = false;
            connected = true;
            for (ConnectionCallbacks c : new ArrayList<>(callbacks)) {
                c.onConnected(null);
            }
        });
    }

    @Override
    public ConnectionResult blockingConnect() {
        connecting = false;
        connected = true;
        return ConnectionResult.RESULT_SUCCESS;
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        return blockingConnect();
    }

    @Override
    public void disconnect() {
        connecting = false;
        connected = false;
    }

    @Override
    public void reconnect() {
        disconnect();
        connect();
    }

    @Override
    public ConnectionResult getConnectionResult(Api<?> api) {
        return connected ? ConnectionResult.RESULT_SUCCESS : new ConnectionResult(ConnectionResult.SERVICE_MISSING);
    }

    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        // Unlike the real client, which returns a PendingResult, this stub throws.
        throw new UnsupportedOperationException("no accounts in this stand-in");
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println(prefix + "StandInGoogleApiClient connected=" + connected);
    }

    @Override
    public boolean hasConnectedApi(Api<?> api) {
        return connected;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    @Override
    public void registerConnectionCallbacks(ConnectionCallbacks listener) {
        callbacks.add(listener);
    }

    @Override
    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.add(listener);
    }

    @Override
    public void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
        callbacks.remove(listener);
    }

    @Override
    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        failedListeners.remove(listener);
    }

    @Override
    public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) {
        return callbacks.contains(listener);
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
        return failedListeners.contains(listener);
    }

    @Override
    public void stopAutoManage(FragmentActivity activity) {
    }
}
