package app.core.handlers

/** Names one token kind: the key of its stored token row and of its cached PKCE verifier. */
data class CacheKey(val type: String)
