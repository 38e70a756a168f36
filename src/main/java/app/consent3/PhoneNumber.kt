/*
 * Holds two strings, displayNumber and uriNumber, encoded by PhoneNumberSerializer.
 */
package app.consent3

import kotlinx.serialization.Serializable

@Serializable(with = PhoneNumberSerializer::class)
data class PhoneNumber(
    val displayNumber: String,
    val uriNumber: String
)
