/*
 * Models one badge: the collected flag and weight are required, while the description, image URL
 * and collection time may be null.
 */
package rewards

import java.time.OffsetDateTime

data class Badge(
    val id: String,
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val isCollected: Boolean,
    val weight: Double,
    val collectedAt: OffsetDateTime?
)
