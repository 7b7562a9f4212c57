/*
 * Holds the client keys and builders for two Play services sign-in APIs and constructs those APIs
 * once, in a static initializer. The public builder makes SignInClientImpl instances through
 * SignInClientFactory, and the internal builder is PlaceholderClientFactory, which throws when
 * used.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignIn {

    private static final Api.ClientKey<SignInClientImpl> clientKey = new Api.ClientKey<>();
    private static final Api.ClientKey<SignInClientImpl> internalClientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> clientBuilder = new SignInClientFactory();
    private static final Api.AbstractClientBuilder<SignInClientImpl, Object> internalClientBuilder = new PlaceholderClientFactory();

    static {
        new Scope("profile");
        new Scope("email");
        new Api<>("SignIn.API", clientBuilder, clientKey);
        new Api<>("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);
    }

}
