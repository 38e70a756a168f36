/*
 * Lets Moshi read and write URI as its string form.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.net.URI

class URIAdapter {
    @FromJson
    fun fromJson(s: String): URI {
        // Invalid URI syntax makes create throw IllegalArgumentException.
        return URI.create(s)
    }

    @ToJson
    fun toJson(uri: URI): String {
        return uri.toString()
    }
}
