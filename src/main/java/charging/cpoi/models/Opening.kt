/*
 * Open flag with a label and extra text; OpeningSerializer requires all three fields.
 */
package charging.cpoi.models

import kotlinx.serialization.Serializable

@Serializable(with = OpeningSerializer::class)
data class Opening(
    val isOpen: Boolean,
    val label: String,
    val additionalText: String
) {
    companion object
}
