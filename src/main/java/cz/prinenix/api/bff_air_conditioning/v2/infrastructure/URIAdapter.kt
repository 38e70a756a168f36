/*
 * Moshi adapter between URI and its string form; URI.create throws IllegalArgumentException on
 * malformed input.
 */
package cz.prinenix.api.bff_air_conditioning.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.net.URI

public class URIAdapter {
    @FromJson
    public fun fromJson(s: String): URI = URI.create(s)

    @ToJson
    public fun toJson(uri: URI): String = uri.toString()
}
