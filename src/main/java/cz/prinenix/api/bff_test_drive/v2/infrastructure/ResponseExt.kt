/*
 * Decodes a failed response's error body into T with a newly built Moshi, returning null when
 * there is no error body.
 */
package cz.prinenix.api.bff_test_drive.v2.infrastructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import retrofit2.Response

inline fun <reified T : Any> Response<*>.getErrorResponse(serializerBuilder: Moshi.Builder = Serializer.moshiBuilder): T? {
    val moshi = serializerBuilder.build()
    val errorAdapter: JsonAdapter<T> = moshi.adapter(T::class.java)
    return errorBody()?.source()?.let {
        errorAdapter.fromJson(it)
    }
}
