/*
 * Decodes a Retrofit response's error body into a type T that the caller chooses.
 */
package cz.prinenix.api.bff.v1.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

inline fun <reified T> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T {
    // Each call builds a new Moshi. A missing error body, or a body that decodes to null, ends in
    // IllegalStateException from error().
    return serializerBuilder
        .build()
        .adapter(T::class.java)
        .let { adapter -> errorBody()?.source()?.let { source -> adapter.fromJson(source) } }
        ?: error("No data to serialize the response into ${T::class.java.simpleName}.")
}
