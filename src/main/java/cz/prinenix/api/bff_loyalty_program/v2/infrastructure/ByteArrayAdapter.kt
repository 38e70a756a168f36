/*
 * Moshi adapter turning JSON strings into bytes with UTF-8 encoding and decoding bytes back with
 * the same charset.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlin.text.Charsets

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray(Charsets.UTF_8)

    @ToJson
    fun toJson(data: ByteArray): String = data.toString(Charsets.UTF_8)
}
