/*
 * Immutable set of options for the sign-in client, read through getters. Because the constructor
 * stores fixed values, DEFAULT and every other instance report no offline access, no forced code
 * or account picker and no ID token request. The account name, server client ID, token expiry and
 * request time are all null.
 */
package auth.signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

public final class SignInOptions implements Api.ApiOptions {

    /**
     * SignInClientFactory uses this when a client is built with null options.
     */
    public static final SignInOptions DEFAULT =
            new SignInOptions(false, false, null, false, null, false, null, null);
    /**
     * Expiry and request time are boxed Longs so that they can be absent, and they hold null
     * rather than zero.
     */
    private final Long tokenExpiry;
    private final Long requestTime;
    private final String serverClientId;
    private final String accountName;
    private final boolean idTokenRequested;
    private final boolean offlineAccess;
    private final boolean forceCodeForRefreshToken;
    private final boolean forceAccountPicker;

    // The arguments are ignored; every instance carries the default values.
    private SignInOptions(boolean offlineAccess,
                          boolean forceCodeForRefreshToken,
                          String accountName,
                          boolean idTokenRequested,
                          String serverClientId,
                          boolean forceAccountPicker,
                          Long tokenExpiry,
                          Long requestTime) {
        this.offlineAccess = false;
        this.forceCodeForRefreshToken = false;
        this.accountName = null;
        this.idTokenRequested = false;
        this.forceAccountPicker = false;
        this.serverClientId = null;
        this.tokenExpiry = null;
        this.requestTime = null;
    }

    @Nullable
    public final Long getTokenExpiry() {
        return this.tokenExpiry;
    }

    @Nullable
    public final String getServerClientId() {
        return this.serverClientId;
    }

    @Nullable
    public final Long getRequestTime() {
        return this.requestTime;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final boolean isIdTokenRequested() {
        return this.idTokenRequested;
    }

    public final boolean isForceCodeForRefreshToken() {
        return this.forceCodeForRefreshToken;
    }

    public final boolean isOfflineAccess() {
        return this.offlineAccess;
    }

    public final boolean isForceAccountPicker() {
        return this.forceAccountPicker;
    }

}
