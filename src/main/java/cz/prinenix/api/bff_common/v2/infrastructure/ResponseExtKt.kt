/*
 * Decodes a Retrofit error body into T through a freshly built Moshi; a missing error body throws.
 */
package cz.prinenix.api.bff_common.v2.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

inline fun <reified T : Any> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? {
    return serializerBuilder.build().adapter(T::class.java).fromJson(errorBody()!!.string())
}
