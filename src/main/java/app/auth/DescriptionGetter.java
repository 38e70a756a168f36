/*
 * A Producer that, when invoked, returns the currentType field of its TokenRequest. It reaches the
 * field by casting to AuthTokenRepository, so any other implementation makes invoke throw
 * ClassCastException.
 */
package app.auth;

import app.action3.Producer;
import app.auth.token.AuthTokenRepository;

public final class DescriptionGetter implements Producer {
    public final TokenRequest source;

    public DescriptionGetter(TokenRequest tokenRequest) {
        this.source = tokenRequest;
    }

    @Override // app.action3.Producer
    public final Object invoke() {
        String str;
        str = ((AuthTokenRepository) this.source).currentType;
        return str;
    }
}
