/*
 * A Producer that, when invoked, returns the currentType field of its SignInRequest. It reaches
 * the field by casting to AuthTokenRepository, so any other implementation makes invoke throw
 * ClassCastException.
 */
package app.auth;

import app.action3.Producer;
import app.auth.token.AuthTokenRepository;

public final class ErrorMessageGetter implements Producer {
    public final SignInRequest source;

    public ErrorMessageGetter(SignInRequest signInRequest) {
        this.source = signInRequest;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        String str;
        str = ((AuthTokenRepository) this.source).currentType;
        return str;
    }
}
