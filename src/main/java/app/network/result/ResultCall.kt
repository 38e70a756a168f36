/*
 * Call wrapper that forwards every operation to the wrapped Retrofit call and keeps the
 * response-reading config beside it. Only enqueue differs: the delegate gets a PairHolder built
 * from this wrapper and the caller's callback, not the callback itself. clone copies the delegate
 * but reuses the same config object. execute skips that path and returns the delegate's raw
 * Response.
 */
package app.network.result

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCall<T>(
    private val delegate: Call<T>,
    private val adapter: app.capture.ResponseTypeConfig,
) : Call<T> {
    /** How this call's response is read (success type, error converter), for its callback. */
    val requestBuilder: app.capture.ResponseTypeConfig get() = adapter

    override fun clone(): Call<T> {
        return ResultCall(delegate.clone(), adapter)
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(app.capture.PairHolder(this@ResultCall, callback) as Callback<T>)
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }


    override fun request(): Request {
        return delegate.request()
    }

    override fun execute(): Response<T> {
        return delegate.execute()
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
