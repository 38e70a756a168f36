/*
 * Maps UUIDs to JSON strings and back for Moshi; text that is not a UUID throws.
 */
package cz.prinenix.api.bff_air_conditioning.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {
    @ToJson
    fun toJson(uuid: UUID) = uuid.toString()

    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)
}
