/*
 * Lets Moshi read and write UUID values as JSON strings; malformed text makes UUID.fromString
 * throw IllegalArgumentException.
 */
package cz.prinenix.api.bff_maps.v2.infrastructure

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
