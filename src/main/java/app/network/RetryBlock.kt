package app.network

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * RetryInterceptor's retry after a TLS certificate failure: the certificate store is updated (the interceptor's
 * CertStoreUpdateTask), then the request goes down the chain again; a failure of this second attempt reaches the
 * caller.
 */
class RetryBlock(
    private val owner: RetryInterceptor,
    private val chain: Interceptor.Chain,
    private val request: Request,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Response {

    override suspend fun invoke(scope: CoroutineScope): Response {
        owner.store.refresh()
        return chain.proceed(request)
    }

    /** Runs the retry on the io dispatcher, blocking the interceptor's thread until its response. */
    fun proceedBlocking(): Response = runBlocking(Dispatchers.IO) { invoke(this) }
}
