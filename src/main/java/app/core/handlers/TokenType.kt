package app.core.handlers

/**
 * The kind of a signed-in token pair: the first is the account's profile token (full scope list),
 * the second the token that may only delete the account ("openid delete").
 */
enum class TokenType {
    Profile,
    Deletion,
}
