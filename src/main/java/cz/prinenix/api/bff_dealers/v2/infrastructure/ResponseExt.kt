/*
 * Reads a Retrofit response's error body as JSON into type T.
 */
package cz.prinenix.api.bff_dealers.v2.infrastructure

import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Response

inline fun <reified T> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? {
    val serializer = serializerBuilder.build()
    // Call only when errorBody() is non-null, as for failed responses.
    val reader = (errorBody() as ResponseBody).source()
    return serializer.adapter(T::class.java).fromJson(reader)
}
