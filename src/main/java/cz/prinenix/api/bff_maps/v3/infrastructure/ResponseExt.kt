/*
 * Parses a Retrofit error body into T with a Moshi built anew on each call, and returns null when
 * there is no error body.
 */
package cz.prinenix.api.bff_maps.v3.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

inline fun <reified T : Any> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? {
  val serializer = serializerBuilder.build()
  val reader = errorBody()?.source()
  if (reader != null) {
    return serializer.adapter(T::class.java).fromJson(reader)
  }
  return null
}
