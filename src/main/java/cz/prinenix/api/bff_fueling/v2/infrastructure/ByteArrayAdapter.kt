/*
 * Maps JSON strings to a ByteArray of their UTF-8 bytes and back, with no Base64 step.
 */
package cz.prinenix.api.bff_fueling.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray()

    @ToJson
    fun toJson(data: ByteArray): String = data.toString(Charsets.UTF_8)
}
