package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Provides a [Moshi.Builder] with the required adapters for custom OpenAPI types who are not natively supported.
 **/
object Serializer {

  /**
   * Adapters are registered in this order; for the same type Moshi uses the one added first.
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

  @JvmStatic
  val moshi: Moshi by lazy {
    // Built once on first use; changes made to moshiBuilder after that are not seen.
    moshiBuilder.build()
  }
}
