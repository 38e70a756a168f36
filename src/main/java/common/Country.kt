package common

import kotlinx.serialization.Serializable

/** A country that a form offers for picking: its display name and its ISO code. */
@Serializable
data class Country(
    val name: String,
    val code: String,
)
