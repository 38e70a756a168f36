package cz.prinenix.api.bff_loyalty_program.v2

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * One badge; collectedAt is set once the member has collected it.
 */
data class BadgeDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "collected")
    val collected: Boolean,
    @Json(name = "weight")
    val weight: Double,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "collectedAt")
    val collectedAt: OffsetDateTime? = null,
)
