/*
 * Builds the sign-in API's client from Play services connection arguments and passes all of them
 * through to SignInClientImpl.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client a(
            Context context,
            Looper looper,
            com.google.android.gms.common.internal.d_2 clientSettings,
            Object rawOptions,
            com.google.android.gms.common.api.d_2 connectionCallbacks,
            com.google.android.gms.common.api.e_2 connectionFailedListener) {

        // Options arrive untyped. A null means the caller gave none, so SignInOptions.DEFAULT is
        // used, and an object of any other type fails this cast with ClassCastException.
        SignInOptions options = (SignInOptions) rawOptions;
        if (options == null) {
            options = SignInOptions.DEFAULT;
        }
        // The third argument is fixed to true for every client built here.
        return new SignInClientImpl(
                context,
                looper,
                true,
                clientSettings,
                options,
                connectionCallbacks,
                connectionFailedListener);

    }

}
