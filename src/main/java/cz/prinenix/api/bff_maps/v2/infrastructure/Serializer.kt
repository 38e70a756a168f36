/*
 * Keeps one shared Moshi.Builder loaded with this package's type adapters and reflective Kotlin
 * support, plus a Moshi built from it lazily on first use.
 */
package cz.prinenix.api.bff_maps.v2.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Serializer {

    @JvmStatic
    val moshiBuilder: Moshi.Builder = run {
        val builder = Moshi.Builder()
        builder.add(OffsetDateTimeAdapter())
        builder.add(LocalDateTimeAdapter())
        builder.add(LocalDateAdapter())
        builder.add(UUIDAdapter())
        builder.add(ByteArrayAdapter())
        builder.add(URIAdapter())
        builder.add(KotlinJsonAdapterFactory())
        builder.add(BigDecimalAdapter())
        builder.add(BigIntegerAdapter())
        builder
    }

    /**
     * Adapters added to moshiBuilder after this is first read are not seen here, because build
     * copies the registrations at that moment.
     */
    @JvmStatic
    val moshi: Moshi by lazy { moshiBuilder.build() }
}
