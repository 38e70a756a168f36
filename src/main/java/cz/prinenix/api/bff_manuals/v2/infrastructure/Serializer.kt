/*
 * Holds one shared Moshi.Builder with the java.time, UUID, URI, number and Kotlin reflection
 * adapters registered, plus a Moshi built from it.
 */
package cz.prinenix.api.bff_manuals.v2.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Serializer {
    @JvmStatic
    val moshiBuilder: Moshi.Builder =
        Moshi.Builder()
            .add(OffsetDateTimeAdapter())
            .add(LocalDateTimeAdapter())
            .add(LocalDateAdapter())
            .add(UUIDAdapter())
            .add(ByteArrayAdapter())
            .add(URIAdapter())
            .add(KotlinJsonAdapterFactory())
            .add(BigDecimalAdapter())
            .add(BigIntegerAdapter())

    /**
     * Built on first access, so anything added to moshiBuilder afterwards reaches only Moshi
     * instances built later, such as those in getErrorResponse.
     */
    @JvmStatic
    val moshi: Moshi by lazy { moshiBuilder.build() }
}
