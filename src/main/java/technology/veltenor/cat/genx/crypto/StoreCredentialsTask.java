/*
 * Defers one of two CredentialStoreWithSecureStorage calls until invoke(), choosing by kind and
 * casting the stored input to the type that call needs.
 */
package technology.veltenor.cat.genx.crypto;

import kotlin.jvm.functions.Function0;

public final class StoreCredentialsTask implements Function0 {
    public final int kind;
    public final Object input;

    public StoreCredentialsTask(Object input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        // The input must match kind: kind 0 needs a SessionCredentials and every other kind needs
        // a byte[]. A mismatch throws ClassCastException when invoke() runs, not at construction.
        switch (kind) {
            case 0:
                return CredentialStoreWithSecureStorage.sessionCredentialsMessage((SessionCredentials) input);
            default:
                return CredentialStoreWithSecureStorage.credentialBytesMessage((byte[]) input);
        }
    }
}
