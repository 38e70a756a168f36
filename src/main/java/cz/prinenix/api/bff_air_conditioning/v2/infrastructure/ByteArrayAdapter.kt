/*
 * Moshi adapter that writes a ByteArray as its UTF-8 decoded text and turns the string back into
 * UTF-8 bytes.
 */
package cz.prinenix.api.bff_air_conditioning.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @ToJson
    fun toJson(data: ByteArray): String = data.toString(Charsets.UTF_8)

    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray(Charsets.UTF_8)
}
