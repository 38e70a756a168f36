/*
 * Holds one shared Moshi builder carrying the date, time, UUID, byte array, URI and big-number
 * adapters. ApiClient's default converter and getErrorResponse build their Moshi instances from
 * it.
 */
package cz.prinenix.api.vas.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Serializer {
    @JvmStatic
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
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
     * Built once on first use, so adapters added to moshiBuilder later reach only createMoshi
     * results.
     */
    @JvmStatic
    val moshi: Moshi by lazy {
        moshiBuilder.build()
    }

    /** A Moshi built now from [moshiBuilder] (what [moshi] builds once). */
    @JvmStatic
    fun createMoshi(): Moshi = moshiBuilder.build()
}
