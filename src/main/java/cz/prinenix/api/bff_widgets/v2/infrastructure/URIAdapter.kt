/*
 * Maps java.net.URI to and from its JSON string form; URI.create throws on malformed text.
 */
package cz.prinenix.api.bff_widgets.v2.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

class URIAdapter {
    @FromJson
    fun fromJson(s: String): URI = URI.create(s)
    
    @ToJson
    fun toJson(uri: URI): String = uri.toString()
}
