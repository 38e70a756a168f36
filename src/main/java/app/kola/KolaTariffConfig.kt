/*
 * Holds a currency string with required start and end instants.
 */
package app.kola

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
public data class KolaTariffConfig(
    val currency: String,
    val startsAt: Instant,
    val endsAt: Instant
)
