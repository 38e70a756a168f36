/*
 * Moshi adapter mapping byte arrays to and from JSON strings as UTF-8 text, not Base64.
 */
package cz.prinenix.api.vas.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray()

    @ToJson
    fun toJson(data: ByteArray): String = String(data)
}
