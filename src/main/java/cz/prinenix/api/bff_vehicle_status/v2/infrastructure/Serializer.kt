package cz.prinenix.api.bff_vehicle_status.v2.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Serializer {

    /**
     * This builder is shared and mutable. Anything added to it later also affects getErrorResponse
     * callers that rely on the default.
     */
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
     * The Moshi is built once, on first access, so later changes to moshiBuilder do not reach it.
     */
    @JvmStatic
    val moshi: Moshi by lazy {
        moshiBuilder.build()
    }

    /** A Moshi built now from [moshiBuilder] (what [moshi] builds once). */
    @JvmStatic
    fun buildMoshi(): Moshi = moshiBuilder.build()
}
