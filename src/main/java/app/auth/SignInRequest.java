package app.auth;

import app.flow3.Result;
import kotlin.coroutines.Continuation;

/**
 * Implementations are cast to AuthTokenRepository by ErrorMessageGetter and TokenExchangeCall.
 */
public interface SignInRequest extends AuthParams {
    /** Refreshes the access token unless one other than {@code type} is already held; null asks for a plain refresh. */
    Object updateTokenType(String type, Continuation<? super Result<?>> continuation);
}
