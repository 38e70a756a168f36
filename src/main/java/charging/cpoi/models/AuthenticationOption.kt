/*
 * Label and type string pair; AuthenticationOptionSerializer requires both when decoding.
 */
package charging.cpoi.models

import kotlinx.serialization.Serializable

@Serializable(with = AuthenticationOptionSerializer::class)
data class AuthenticationOption(val label: String, val type: String) {
    companion object
}
