/*
 * Maps ByteArray to and from JSON strings through UTF-8 text encoding rather than Base64, so the
 * bytes are treated as text.
 */
package cz.prinenix.api.bff_manuals.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray {
        return data.toByteArray(Charsets.UTF_8)
    }

    @ToJson
    fun toJson(data: ByteArray): String {
        return data.toString(Charsets.UTF_8)
    }
}
