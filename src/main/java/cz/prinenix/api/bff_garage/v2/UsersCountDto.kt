/*
 * Wraps a single required integer count of users for JSON mapping.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class UsersCountDto(
    @Json(name = "count") val count: Int,
)
