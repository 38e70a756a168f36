/*
 * Wraps a single string identifier serialized as one required element.
 */
package app.kola

import kotlinx.serialization.Serializable

@Serializable
public data class KolaTariffId(
    val id: String
)
