/*
 * Maps UUIDs to and from JSON text. UUID.fromString throws IllegalArgumentException for text not
 * in UUID form.
 */
package cz.prinenix.api.bff_test_drive.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)

    @ToJson 
    fun toJson(uuid: UUID): String = uuid.toString()
}
