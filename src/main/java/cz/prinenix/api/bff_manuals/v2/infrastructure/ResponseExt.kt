package cz.prinenix.api.bff_manuals.v2.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * Builds a new Moshi from the builder on every call rather than reusing Serializer.moshi.
 */
inline fun <reified T: Any> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? {
    // returns null when the response has no error body
    val adapter: com.squareup.moshi.JsonAdapter<T?> = serializerBuilder.build().adapter(T::class.java)
    // The elvis return exits the whole function, so a missing error body yields null before
    // parsing starts.
    return adapter.fromJson(errorBody()?.source() ?: return null)
}
