package cz.prinenix.api.bff_air_conditioning.v2.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * Parse the error response to the specified type
 *
 * @return Parsed error response
 */
inline fun <reified T: Any> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T {
    // Throws a NullPointerException when there is no error body or when the body parses to JSON
    // null.
    return serializerBuilder.build().adapter(T::class.java).fromJson(errorBody()!!.string())!!
}
