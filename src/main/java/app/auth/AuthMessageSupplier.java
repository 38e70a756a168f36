/*
 * When invoked, builds a message about a token step for one TokenType, with the TokenType put into
 * the text through string concatenation. messageKind picks the wording: 0 is signing, 1 is the
 * start of an authorization code exchange.
 */
package app.auth;

import app.core.handlers.TokenType;
import kotlin.jvm.functions.Function0;

public final class AuthMessageSupplier implements Function0 {
    public final int messageKind;
    public final TokenType config;

    public AuthMessageSupplier(TokenType tokenType, int i) {
        this.messageKind = i;
        this.config = tokenType;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.messageKind) {
            case 0:
                str = "Signing for " + this.config + " token";
                break;
            case 1:
                str = "Exchanging authorization code for " + this.config + " token";
                break;
            // Any messageKind other than 0 or 1, negative values included, gives the "finished"
            // text.
            default:
                str = "Exchanging authorization code for " + this.config + " token finished";
                break;
        }
        return str;
    }
}
