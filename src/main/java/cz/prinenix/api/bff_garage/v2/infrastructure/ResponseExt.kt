/*
 * Decodes a Retrofit error body into T with a Moshi built from the given builder. It returns null
 * when there is no error body or the JSON is null, and reading the body consumes it.
 */
package cz.prinenix.api.bff_garage.v2.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

inline fun <reified T> Response<*>.getErrorResponse(
    serializerBuilder: Moshi.Builder = Serializer.moshiBuilder
): T? {
    val content = errorBody()?.string() ?: return null
    return serializerBuilder.build().adapter(T::class.java).fromJson(content)
}
