/*
 * A SuspendHandler that casts its SignInRequest to AuthTokenRepository and runs a
 * HasTokenContinuation for it on CoroutineConfig.dispatcher. It uses withContext, so the caller
 * suspends until that block ends and gets its result. The obj argument is not read.
 */
package app.auth;

import app.action3.SuspendHandler;
import app.auth.token.AuthTokenRepository;
import app.auth.token.HasTokenContinuation;
import app.dispatch3.CoroutineConfig;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class TokenExchangeCall implements SuspendHandler {
    public final SignInRequest source;

    public TokenExchangeCall(SignInRequest signInRequest) {
        this.source = signInRequest;
    }

    @Override // app.action3.SuspendHandler
    public final Object handle(Object obj, Continuation continuation) {
        AuthTokenRepository authTokenRepository = (AuthTokenRepository) this.source;
        // Calling getClass throws NullPointerException at once if source is null.
        authTokenRepository.getClass();
        return BuildersKt.withContext(CoroutineConfig.dispatcher, new HasTokenContinuation(authTokenRepository, null), continuation);
    }
}
