/*
 * Moshi adapter that maps URI to and from its string form; URI.create throws
 * IllegalArgumentException on malformed text.
 */
package cz.prinenix.api.bff_common.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

/**
 * Adapter for Moshi to serialize URI.
 */
internal class URIAdapter {

    @FromJson
    fun fromJson(s: String): URI = URI.create(s)

    @ToJson
    fun toJson(uri: URI): String = uri.toString()
}
