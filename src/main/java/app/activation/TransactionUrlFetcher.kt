/*
 * Builds an https URL that carries a transaction id and opens it through the deeplink handler
 * owned by the request invoker. It returns the flow that open gives back.
 */
package app.activation

import app.action3.SuspendHandler
import app.coroutine3.RemoteRefresher
import app.net.request.UrlRequestInvoker
import app.deeplink2.DeeplinkHandler
import okhttp3.HttpUrl
import java.net.URL
import kotlinx.coroutines.flow.Flow

class TransactionUrlFetcher(
    private val httpClient: RemoteRefresher,
    private val requester: UrlRequestInvoker,
) : SuspendHandler<String, Flow<Any?>> {

    override suspend fun handle(refreshCode: String): Flow<Any?> {
        return fetchTransaction(refreshCode)
    }

    suspend fun fetchTransaction(transactionId: String): Flow<Any?> {
        // addQueryParameter encodes the id, so an id containing & or spaces stays one parameter
        // value.
        val urlString = HttpUrl.Builder()
            .run {
                scheme("https")
                host(httpClient.fetchData())
                addQueryParameter("transactionId", transactionId)
                build().toUrl().toString()
            }

        return (requester.owner as DeeplinkHandler).open(URL(urlString), false, false, true, false)
    }
}
