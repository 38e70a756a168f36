/*
 * Converts between JSON strings and byte arrays by UTF-8 encoding, so byte sequences that are not
 * valid UTF-8 come back altered.
 */
package cz.prinenix.api.bff_test_drive.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.nio.charset.StandardCharsets

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray(StandardCharsets.UTF_8)

    @ToJson 
    fun toJson(data: ByteArray): String = String(data, StandardCharsets.UTF_8)
}
