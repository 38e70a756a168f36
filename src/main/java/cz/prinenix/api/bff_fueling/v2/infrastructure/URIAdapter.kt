package cz.prinenix.api.bff_fueling.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

/**
 * URI.create throws IllegalArgumentException on malformed input, and this fails the whole parse.
 */
internal class URIAdapter {
    @FromJson
    fun fromJson(s: String): URI {
        return URI.create(s)
    }

    @ToJson
    fun toJson(uri: URI): String {
        return uri.toString()
    }
}
