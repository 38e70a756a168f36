/*
 * Moshi adapter mapping URI values to and from JSON strings; malformed text makes fromJson throw
 * IllegalArgumentException.
 */
package cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure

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
