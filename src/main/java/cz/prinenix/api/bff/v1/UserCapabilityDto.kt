package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * Representation of service api for capability specified in [id]
 *
 * @property id Identifier of of the capability parameter
 * @property status Status of the capability
 */
data class UserCapabilityDto(
    /* Identifier of of the capability parameter */
    @Json(name = "id")
    val id: String,
    /* Status of the capability */
    @Json(name = "status")
    val status: String? = null,
)
