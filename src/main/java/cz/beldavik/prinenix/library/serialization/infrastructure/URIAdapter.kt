/*
 * A Moshi adapter that stores a URI as its string form; URI.create throws on malformed text.
 */
package cz.beldavik.prinenix.library.serialization.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

class URIAdapter {
    @FromJson
    fun fromJson(s: String): URI = URI.create(s)

    @ToJson
    fun toJson(uri: URI): String = uri.toString()
}
