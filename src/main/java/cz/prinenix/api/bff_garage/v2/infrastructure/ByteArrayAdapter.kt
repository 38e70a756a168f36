/*
 * Moshi adapter that maps JSON strings to byte arrays as UTF-8 text, with no Base64 step. Invalid
 * UTF-8 bytes are replaced when written.
 */
package cz.prinenix.api.bff_garage.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray {
        return data.toByteArray(Charsets.UTF_8)
    }

    @ToJson
    fun toJson(data: ByteArray): String {
        return String(data, Charsets.UTF_8)
    }
}
