package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

/**
 * A JsonAdapter for [UUID] that uses [UUID.fromString], [UUID.toString]
 */
class UUIDAdapter {
    /**
     * Writes the UUID in its canonical hyphenated form, so the value round-trips through fromJson
     * unchanged.
     */
    @ToJson
    fun toJson(uuid: UUID) = uuid.toString()

    /**
     * UUID.fromString throws IllegalArgumentException on malformed input, so a bad id fails
     * parsing instead of yielding null.
     */
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)
}
