/*
 * A client builder whose factory method always throws NoSuchMethodError, so the API registered
 * with it cannot build a client; SignIn pairs it with the internal sign-in key.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

final class PlaceholderClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client a(Context context,
                              Looper looper,
                              com.google.android.gms.common.internal.d_2 clientSettings,
                              Object rawOptions,
                              com.google.android.gms.common.api.d_2 connectionCallbacks,
                              com.google.android.gms.common.api.e_2 connectionFailedListener) {
        throw new NoSuchMethodError();
    }

}
