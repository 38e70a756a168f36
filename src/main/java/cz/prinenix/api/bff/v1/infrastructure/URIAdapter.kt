/*
 * Moshi adapter that reads and writes java.net.URI values as JSON strings.
 */
package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

class URIAdapter {
    @FromJson
    fun fromJson(s: String): URI {
        // URI.create throws IllegalArgumentException on syntax errors.
        return URI.create(s)
    }

    @ToJson
    fun toJson(uri: URI): String {
        return uri.toString()
    }
}
