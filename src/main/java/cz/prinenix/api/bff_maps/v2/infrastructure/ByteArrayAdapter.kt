/*
 * Converts byte arrays to and from strings as raw UTF-8 text, with no Base64 or other encoding
 * step.
 */
package cz.prinenix.api.bff_maps.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray(Charsets.UTF_8)

    @ToJson
    fun toJson(data: ByteArray): String = String(data, Charsets.UTF_8)
}
