/*
 * Converts java.net.URI to and from strings. URI.create throws IllegalArgumentException on
 * malformed input.
 */
package cz.prinenix.api.bff_maps.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

class URIAdapter {
    @FromJson
    fun fromJson(s: String): URI = URI.create(s)

    @ToJson
    fun toJson(uri: URI): String = uri.toString()
}
