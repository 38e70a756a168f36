package cz.prinenix.api.bff.v1

import com.squareup.moshi.Json

/**
 * UsersRelatedVehicle information
 *
 * @property isDefault Users primary Vehicle
 * @property id Vehicles identifier
 * @property licencePlate Vehicles licence plate
 */
data class UserVehicleDto(
    /* Users primary Vehicle */
    @Json(name = "isDefault")
    val isDefault: Boolean,
    /* Vehicles identifier */
    @Json(name = "id")
    val id: String,
    /* Vehicles licence plate */
    @Json(name = "licencePlate")
    val licencePlate: String,
)
