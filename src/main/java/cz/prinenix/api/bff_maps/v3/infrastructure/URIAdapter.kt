/*
 * Moshi adapter between JSON strings and URI; text with invalid syntax makes URI.create throw
 * IllegalArgumentException.
 */
package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

class URIAdapter {
  @FromJson
  fun fromJson(s: String): URI {
    return URI.create(s)
  }

  @ToJson
  fun toJson(uri: URI): String {
    return uri.toString()
  }
}
