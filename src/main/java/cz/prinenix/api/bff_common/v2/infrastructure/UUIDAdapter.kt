/*
 * Moshi adapter that maps UUID to and from its string form; UUID.fromString throws
 * IllegalArgumentException on malformed text.
 */
package cz.prinenix.api.bff_common.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

/**
 * Adapter for Moshi to serialize UUID.
 */
internal class UUIDAdapter {

    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)

    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()
}
