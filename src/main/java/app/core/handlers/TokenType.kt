package app.core.handlers

/**
 * The kind of a signed-in token pair: [Connect] is the account's profile token (full scope list),
 * [DeleteUser] the token that may only delete the account ("openid delete"). The ordinal picks the
 * client id, the scopes and the store the pair is saved to.
 */
enum class TokenType {
    Connect,
    DeleteUser,
}
