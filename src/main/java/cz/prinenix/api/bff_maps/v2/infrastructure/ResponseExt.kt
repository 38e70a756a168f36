package cz.prinenix.api.bff_maps.v2.infrastructure

import com.squareup.moshi.Moshi
import retrofit2.Response

/**
 * Returns a typed error response.
 * @param T error response class type
 * @param serializerBuilder is a factory for initializing the Moshi.Builder, which
 * enables the conversion of JSON objects to strings and strings to JSON objects. If omitted, the
 * default serializer builder is used.
 * @return instance of error response class type
 */
inline fun <reified T> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T {
    val moshi: Moshi = serializerBuilder.build()
    // Throws NullPointerException when there is no error body or it parses to JSON null; string()
    // consumes the body, so it can be read only once.
    return moshi.adapter(T::class.java).fromJson(errorBody()!!.string())!!
}
