package app.auth

import okhttp3.HttpUrl

/** The identity provider's authorization endpoint, below its host. */
internal const val AUTHORIZE_PATH = "oidc/v1/authorize"

/** Points the builder at the authorization endpoint of the identity provider. */
internal fun HttpUrl.Builder.applyDefaultPath(): HttpUrl.Builder = addPathSegments(AUTHORIZE_PATH)
