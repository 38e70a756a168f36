package charging.cpoi.models

import kotlinx.serialization.Serializable

/**
 * Uses the plugin-generated serializer; every property is required because none has a default.
 */
@Serializable
data class LoyaltyProgram(
    val title: String,
    val content: String,
    val logoURL: String,
    val linkOutLabel: String,
    val linkOutURL: String,
) {
    companion object
}
