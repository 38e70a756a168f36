package cz.prinenix.api.vas.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * Get the content of the errorBody from the service.
 *
 * @param [serializerBuilder] The serializerBuilder used to create the moshi parser.
 * @return [T] The error response object or null if there is no error body.
 */
inline fun <reified T : Any> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? {
    // Builds a new Moshi per call, so a custom builder can be passed in.
    val adapter = serializerBuilder.build().adapter(T::class.java)

    // Returns null with no error body; the body source is consumed, so it can be read only once.
    return this.errorBody()?.source()?.let { adapter.fromJson(it) }
}
