/*
 * Sign-in client contract that adds a connect call and a response callback to Api.Client.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {

    void onSignInResponse(com.google.android.gms.signin.internal.d_2 response);

    void connect();

}
