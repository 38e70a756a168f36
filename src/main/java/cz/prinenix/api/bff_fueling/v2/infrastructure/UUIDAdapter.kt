/*
 * Lets Moshi map UUIDs to and from JSON strings; a malformed string makes UUID.fromString throw.
 */
package cz.prinenix.api.bff_fueling.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter() {
    @FromJson fun fromJson(s : String) : UUID = UUID.fromString(s)
    @ToJson fun toJson(uuid: UUID): String = uuid.toString()
}
