package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.Moshi
import util.CarStatus

/**
 * Provides a [Moshi.Builder] with the required adapters for custom OpenAPI types who are not natively supported.
 **/
object Serializer {

  /**
   * Adapters are registered in this order; for the same type Moshi uses the one added first.
   */
  @JvmStatic
  val moshiBuilder: Moshi.Builder = Moshi.Builder()
    .b(OffsetDateTimeAdapter())
    .b(LocalDateTimeAdapter())
    .b(LocalDateAdapter())
    .b(UUIDAdapter())
    .b(ByteArrayAdapter())
    .b(URIAdapter())
    .a(CarStatus())
    .b(BigDecimalAdapter())
    .b(BigIntegerAdapter())

  @JvmStatic
  val moshi: Moshi by lazy {
    // Built once on first use; changes made to moshiBuilder after that are not seen.
    moshiBuilder.build()
  }
}
