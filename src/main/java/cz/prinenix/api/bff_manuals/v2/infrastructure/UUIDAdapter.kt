/*
 * Moshi adapter that maps java.util.UUID to and from its string form.
 */
package cz.prinenix.api.bff_manuals.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {
    @FromJson
    fun fromJson(s: String): UUID {
        // fromString throws IllegalArgumentException when the text is not a valid UUID.
        return UUID.fromString(s)
    }

    @ToJson
    fun toJson(uuid: UUID): String {
        return uuid.toString()
    }
}
