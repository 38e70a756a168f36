/*
 * Value and unit string pair; PowerSerializer requires both when decoding.
 */
package charging.cpoi.models

import kotlinx.serialization.Serializable

@Serializable(with = PowerSerializer::class)
data class Power(val value: String, val unit: String) {
    companion object
}
