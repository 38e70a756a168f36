/*
 * Maps UUID to and from JSON strings; UUID.fromString throws IllegalArgumentException on invalid
 * text.
 */
package cz.prinenix.api.bff_widgets.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)
    
    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()
}
