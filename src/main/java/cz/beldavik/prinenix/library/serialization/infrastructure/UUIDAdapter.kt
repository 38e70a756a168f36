/*
 * A Moshi adapter that stores a UUID as its string form; UUID.fromString throws on malformed text.
 */
package cz.beldavik.prinenix.library.serialization.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)

    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()
}
