/*
 * Holds the Moshi builder that every JSON adapter in this package is registered on, plus one Moshi
 * instance built from it on first use.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Serializer {
    @JvmStatic
    val moshiBuilder: Moshi.Builder = Moshi.Builder().apply {
        add(OffsetDateTimeAdapter())
        add(LocalDateTimeAdapter())
        add(LocalDateAdapter())
        add(UUIDAdapter())
        add(ByteArrayAdapter())
        add(URIAdapter())
        // Moshi tries adapters in the order they were added, so the adapters after this factory
        // apply only to types the earlier ones decline.
        add(KotlinJsonAdapterFactory())
        add(BigDecimalAdapter())
        add(BigIntegerAdapter())
    }

    @JvmStatic
    val moshi: Moshi by lazy {
        // Built once from the builder's state at first access, so adapters added to moshiBuilder
        // afterwards do not reach this instance.
        moshiBuilder.build()
    }
}
