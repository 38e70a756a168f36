/*
 * Holds one shared Moshi builder with the custom adapters registered on it, plus a Moshi built
 * from that builder on first use.
 */
package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Suppress("EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
object Serializer {
    @JvmStatic
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
        .apply {
            add(OffsetDateTimeAdapter())
            add(LocalDateTimeAdapter())
            add(LocalDateAdapter())
            add(UUIDAdapter())
            add(ByteArrayAdapter())
            add(URIAdapter())
            // Moshi checks adapters in the order they are added, so the adapters above take
            // precedence over this reflective factory for the types they handle.
            add(KotlinJsonAdapterFactory())
            add(BigDecimalAdapter())
            add(BigIntegerAdapter())
        }

    @JvmStatic
    val moshi: Moshi by lazy {
        // Moshi is built on first access, so later changes to the shared moshiBuilder do not reach
        // this instance.
        moshiBuilder.build()
    }
}
