/*
 * Lets Moshi read and write UUID fields as their standard hyphenated string form.
 */
package cz.prinenix.api.bff_garage.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {

    @FromJson
    fun fromJson(s: String): UUID {
        // Malformed strings throw IllegalArgumentException, which fails the parse.
        return UUID.fromString(s)
    }

    @ToJson
    fun toJson(uuid: UUID): String {
        return uuid.toString()
    }
}
