package app.auth.token

/** A generator of PKCE verifier/challenge pairs; the credentials take it as their [CredentialsSource]. */
interface PkceGenerator : CredentialsSource
