package app.di20

import app.callback.Callback2
import app.data.remote.MessageProvider
import app.di20.HttpClientFactory.Companion.createHttpClient
import app.di20.HttpClientFactory.Companion.createRetrofit
import app.network.RequestHandler
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * The client of a backend that signs its calls in (the IDK API's, di34 ModuleDefinitionLambda kind 25): the app's
 * client from [createHttpClient] with [baseUrlProvider]'s environment headers, [requestHandlers] in their order and
 * [breadcrumbTag] as the logging label, which answers authentication challenges with [bffSessionConfig] (the
 * token-refreshing authenticator bound as Callback2).
 */
fun HttpClientFactory.Companion.createHttpClientDefaults(
    with: Scope,
    baseUrlProvider: MessageProvider,
    requestHandlers: List<RequestHandler>,
    bffSessionConfig: Callback2,
    breadcrumbTag: String,
): OkHttpClient = with.createHttpClient(
    messageProvider = baseUrlProvider,
    headers = requestHandlers,
    serviceLabel = breadcrumbTag,
).newBuilder()
    .authenticator(bffSessionConfig as Authenticator)
    .build()

/** The app's Retrofit (base URL, Moshi adapters) over [client], as [createRetrofit] builds it. */
fun HttpClientFactory.Companion.build(scope: Scope, client: OkHttpClient): Retrofit = scope.createRetrofit(client)
