/*
 * Adapts Retrofit calls declared as Call<Result<Data, Error>> so that answers reach the caller
 * wrapped in a Result. get() reads the data and error types from the declared type and builds the
 * mapping, and ResultCall applies it to each answer of the wrapped call. Through enqueue, both
 * HTTP errors and thrown failures arrive as a successful Response holding a Success, ApiError,
 * NetworkError or UnknownError.
 */
package app.testing

import app.network.result.ApiError
import app.network.result.NetworkError
import app.network.result.Success
import app.network.result.UnknownError
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Stands in for the app's ResultCallAdapterFactory: a Call<Result<Data, Error>> gives
 * Success with the body (Unit without one), an ApiError with the converted error body, or a network/unknown error.
 */
object NetworkResultAdapter : CallAdapter.Factory() {
    /**
     * Returns null for any type other than Call<Result<..>>, so Retrofit goes on to its other
     * adapter factories.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        // The cast assumes Call is declared with a type argument.
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != app.network.result.Result::class.java) return null
        val dataType = getParameterUpperBound(0, resultType as ParameterizedType)
        // The error converter is made once per method, from Result's second type argument, and
        // reused for every response.
        val errorConverter = retrofit.responseBodyConverter<Any?>(getParameterUpperBound(1, resultType), arrayOf())
        return object : CallAdapter<Any, Call<Any>> {
            // Retrofit converts the body to the data type, not to Result; the mapping below does
            // the wrapping.
            override fun responseType(): Type = dataType
            override fun adapt(call: Call<Any>): Call<Any> = ResultCall(call) { response ->
                val body = response.body()
                when {
                    response.isSuccessful && body != null -> Success(body)
                    // An empty successful body counts as success only when the data type is Unit.
                    // Any other empty 2xx answer falls through to ApiError.
                    response.isSuccessful && dataType == Unit::class.java -> Success(Unit)
                    else -> ApiError(runCatching { response.errorBody()?.let { errorConverter.convert(it) } }.getOrNull(),
                        response.message(), response.code(), response.raw().request.header("traceparent"))
                }
            }
        }
    }

    private class ResultCall(private val delegate: Call<Any>, private val map: (Response<Any>) -> Any) : Call<Any> {
        override fun enqueue(callback: Callback<Any>) = delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) =
                callback.onResponse(this@ResultCall, Response.success(map(response)))
            // An IOException becomes NetworkError and any other throwable UnknownError. Both are
            // passed on through onResponse as a successful response rather than through onFailure.
            override fun onFailure(call: Call<Any>, t: Throwable) = callback.onResponse(this@ResultCall,
                Response.success(if (t is IOException) NetworkError(t) else UnknownError(t)))
        })
        override fun clone(): Call<Any> = ResultCall(delegate.clone(), map)
        /**
         * Only answers are mapped here: an exception thrown by the wrapped execute() reaches the
         * caller unwrapped.
         */
        override fun execute(): Response<Any> = Response.success(map(delegate.execute()))
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
