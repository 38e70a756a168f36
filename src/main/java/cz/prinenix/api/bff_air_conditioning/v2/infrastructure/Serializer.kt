package cz.prinenix.api.bff_air_conditioning.v2.infrastructure

import com.squareup.moshi.Moshi
import util.JsonAdapterFactory

object Serializer {
    @JvmStatic
    val moshiBuilder: Moshi.Builder = Moshi.Builder()
            .b(OffsetDateTimeAdapter())
            .b(LocalDateTimeAdapter())
            .b(LocalDateAdapter())
            .b(UUIDAdapter())
            .b(ByteArrayAdapter())
            .b(URIAdapter())
            .a(JsonAdapterFactory())
            .b(BigDecimalAdapter())
            .b(BigIntegerAdapter())

    @JvmStatic
    val moshi: Moshi by lazy {
        moshiBuilder.build()
    }
}
