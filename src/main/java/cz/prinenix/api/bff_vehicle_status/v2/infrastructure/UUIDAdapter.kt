/*
 * Moshi adapter that turns a UUID into its string form and back; fromJson throws
 * IllegalArgumentException on malformed text.
 */
package cz.prinenix.api.bff_vehicle_status.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.UUID

class UUIDAdapter {
    @FromJson
    fun fromJson(s: String): UUID {
        return UUID.fromString(s)
    }
    @ToJson
    fun toJson(uuid: UUID): String {
        return uuid.toString()
    }
}
