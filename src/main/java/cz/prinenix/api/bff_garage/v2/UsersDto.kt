/*
 * Wraps the list of users carried under the JSON key users.
 */
package cz.prinenix.api.bff_garage.v2

import com.squareup.moshi.Json

data class UsersDto (

    @Json(name = "users")
    val users: List<UserDto>

)
