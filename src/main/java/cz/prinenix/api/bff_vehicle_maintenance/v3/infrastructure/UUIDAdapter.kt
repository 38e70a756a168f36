/*
 * Converts UUIDs to and from JSON strings; parsing text not in UUID form throws
 * IllegalArgumentException.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure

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
