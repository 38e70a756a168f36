/*
 * Moshi adapter that converts between JSON strings and their UTF-8 byte arrays.
 */
package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray {
        // toByteArray uses UTF-8 by default, mirroring toJson.
        return data.toByteArray()
    }

    @ToJson
    fun toJson(data: ByteArray): String {
        return data.toString(Charsets.UTF_8)
    }
}
