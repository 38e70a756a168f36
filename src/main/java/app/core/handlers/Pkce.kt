package app.core.handlers

/**
 *
 * Represents a pkce code challenge and its verifier.
 *
 */
data class Pkce(val codeChallenge: String, val codeChallengeVerifier: String)
