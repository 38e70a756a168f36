package app.auth;

import app.flow3.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Marker supertype shared by SignInRequest and TokenRequest.
 * Both are a token store of one token type: it refreshes, saves and clears that type's tokens.
 */
public interface AuthParams {
    /** The access token held in memory, null until one is saved or after the tokens are cleared. */
    String getCurrentType();

    /** Refreshes the access token unless one other than {@code type} is already held; null asks for a plain refresh. */
    Object updateTokenType(String type, Continuation<? super Result<?>> continuation);

    /** Trades the stored refresh token for a new token pair (a SettledResult of TokenBundle). */
    Object refreshToken(Continuation<? super Result<?>> continuation);

    /** Keeps the access token in memory and stores the refresh token. */
    Object saveToken(String accessToken, String refreshToken, Continuation<? super Unit> continuation);

    /** Drops the stored refresh token and the access token held in memory. */
    Object clearTokens(Continuation<? super Unit> continuation);
}
