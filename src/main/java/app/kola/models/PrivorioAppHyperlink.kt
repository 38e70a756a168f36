package app.kola.models

import kotlinx.serialization.Serializable

/**
 * visible is sent alongside link, so a link can exist yet be hidden.
 */
@Serializable
data class PrivorioAppHyperlink(val link: String, val visible: Boolean)
