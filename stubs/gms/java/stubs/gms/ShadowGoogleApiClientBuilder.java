// Stand-in for Google Play services' GoogleApiClient (not the real client): under Robolectric there
// are no Play services to bind to, so build() gives a StandInGoogleApiClient that connects at once
// and tells the callbacks the builder was given.
package stubs.gms;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

@Implements(value = GoogleApiClient.Builder.class, isInAndroidSdk = false)
public class ShadowGoogleApiClientBuilder {
    @RealObject
    private GoogleApiClient.Builder realBuilder;

    private Context context;
    private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();
    private final List<GoogleApiClient.OnConnectionFailedListener> failedListeners = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context;
    }

    @Implementation
    protected GoogleApiClient.Builder addApi(com.google.android.gms.common.api.Api<?> api) {
        return realBuilder;
    }

    @Implementation
    protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
        callbacks.add(listener);
        return realBuilder;
    }

    @Implementation
    protected GoogleApiClient.Builder addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        failedListeners.add(listener);
        return realBuilder;
    }

    @Implementation
    protected GoogleApiClient build() {
        return new StandInGoogleApiClient(context, callbacks, failedListeners);
    }
}
