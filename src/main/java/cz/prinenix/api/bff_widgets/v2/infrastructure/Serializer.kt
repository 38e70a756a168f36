/*
 * Holds one shared Moshi.Builder with the project's type adapters and the Kotlin reflection
 * factory registered, and hands out Moshi instances built from it, either cached or fresh.
 */
package cz.prinenix.api.bff_widgets.v2.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Serializer {
    @JvmStatic
    val moshiBuilder: Moshi.Builder =
        Moshi.Builder()
            .apply { 
                add(OffsetDateTimeAdapter())
                add(LocalDateTimeAdapter())
                add(LocalDateAdapter())
                add(UUIDAdapter())
                add(ByteArrayAdapter())
                add(URIAdapter())
                add(KotlinJsonAdapterFactory())
                add(BigDecimalAdapter())
                add(BigIntegerAdapter())
            }

    @JvmStatic
    val moshi: Moshi by lazy {
        moshiBuilder.build()
    }

    /** A Moshi built now from [moshiBuilder] (what [moshi] builds once). */
    @JvmStatic
    fun createMoshi(): Moshi = moshiBuilder.build()
}
