/*
 * Sets the owner's retry counter to 2 and runs store.fetchAndUpdate. It then sends an unchanged
 * copy of the request down the same chain and returns that response.
 */
package app.network

import app.data.remote.RetryCounter
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class PrefetchCoroutine(private val owner: RetryInterceptor, private val chain: Interceptor.Chain, private val request: Request) {
    suspend operator fun invoke(): Response = with(owner){
        with(cache as RetryCounter){
            value = 2
        }
        store.fetchAndUpdate()
        val retryRequest = request.newBuilder().build()
        chain.proceed(retryRequest)
    }
}
