/*
 * Retrofit call-adapter factory that accepts only return types shaped as Call<Result<Data,
 * Error>>. For any other shape it returns null, so Retrofit tries other factories. It reads the
 * Data and Error type arguments and asks Retrofit for a body converter for Error. It then packs
 * the raw Data class and that converter into a ResponseTypeConfig, returned inside a TaggedHolder.
 */
package app.network.result

import app.capture.ResponseTypeConfig
import app.capture.TaggedHolder
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// Builds an adapter for service methods that return Call<Result<Data, Error>>.
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val callType = findTypeArgument(
            returnType,
            Call::class.java,
            0
        ) ?: return null


        val resultType = findTypeArgument(
            callType,
            Result::class.java,
            0
        ) ?: return null

        // Reads the same Call argument again, so callTypeFetch equals callType.
        val callTypeFetch = findTypeArgument(
            returnType,
            Call::class.java,
            0
        ) ?: return null
        // Index 1 is the Error argument; for Call<Result<User, ApiMessage>> this gives ApiMessage.
        val TFetch = findTypeArgument(
            callTypeFetch,
            Result::class.java,
            1
        ) ?: return null


        // Raw class of Data; for Result<List<User>, E> this is List.
        val rawType = getRawType(resultType)!!
        // Retrofit returns the first registered converter that can read Error and throws if none
        // can.
        val converter = retrofit.responseBodyConverter<Any>(TFetch, arrayOf())
        val config = ResponseTypeConfig(rawType, converter, false)
        return TaggedHolder(2, config, rawType, false)

    }

    companion object {
        // Returns the type argument at [index] if [type] is a parameterized [target], else null.
        private fun findTypeArgument(
            type: Type?,
            target: Class<*>,
            index: Int
        ): Type? {
            if (type !is ParameterizedType) {
                return null
            }

            if (getRawType(type) != target)
                return null
            // A wildcard such as ? extends User is reduced to User; an index past the argument
            // count throws.
            return getParameterUpperBound(index, type)
        }
    }
}
