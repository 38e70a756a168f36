/*
 * Moshi adapter that turns a JSON string into its UTF-8 bytes and decodes bytes back as UTF-8
 * text.
 */
package cz.prinenix.api.bff_maps.v3.infrastructure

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
