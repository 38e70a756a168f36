/*
 * Converts UUIDs to and from JSON strings for Moshi.
 */
package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {

    /**
     * Malformed strings make fromString throw.
     */
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)

    @ToJson
    fun toJson(uuid: UUID) = uuid.toString()
}
