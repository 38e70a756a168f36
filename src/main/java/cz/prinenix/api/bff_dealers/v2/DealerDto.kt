package cz.prinenix.api.bff_dealers.v2

import com.squareup.moshi.Json

/**
 * A dealer: where it is, how to reach it and when it is open.
 */
data class DealerDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "location")
    val location: DealerLocationDto,
    @Json(name = "address")
    val address: DealerAddressDto,
    @Json(name = "contact")
    val contact: DealerContactDto? = null,
    @Json(name = "openingHours")
    val openingHours: List<DealerOpeningHoursDto>? = null,
)
