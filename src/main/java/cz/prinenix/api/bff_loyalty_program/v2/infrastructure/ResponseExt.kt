/*
 * Decodes a failed Retrofit response's error body into the type T the caller asks for, using the
 * shared Moshi configuration.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

import com.squareup.moshi.Moshi

import retrofit2.Response

inline fun <reified T : Any> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? {
    val serializer = serializerBuilder.build()
    val parser = serializer.adapter(T::class.java)
    // string() reads the body to its end, so it can be read only once; with no error body the
    // function returns null.
    val response = errorBody()?.string()
    if (response != null) {
        return parser.fromJson(response)
    }
    return null
}
