/*
 * Carries a mutable nonce that stays null until set; a null nonce is rejected when a token is
 * requested.
 */
package security.integrity;

public final class TokenRequest {
    public String nonce;
}
