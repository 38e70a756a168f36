/*
 * Assembles the HTTP client for the bff-api-no-auth label. It resolves its collaborators from the
 * Koin scope and calls createHttpClient without an authenticator argument.
 */
package api.services

import app.appcheck.AppCheckInterceptor
import app.di20.HttpClientFactory.Companion.createHttpClient
import app.environment.EnvironmentHostProvider
import app.environment.MockApiKeyInterceptor
import org.koin.core.qualifier.named
import app.loader.Loader
import app.loader.load
import app.network.RetryInterceptor
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import app.certificate.CertStoreHolder

/**
 * The outer it is the EnvironmentHostProvider, which is passed on as messageProvider.
 */
internal suspend fun Scope.noAuthClient() =
    get<EnvironmentHostProvider>().let {
        // The headers list holds the mock API key interceptor first and the app check interceptor
        // second. No auth interceptor is included here.
        listOf(
            get<MockApiKeyInterceptor>(),
            get<AppCheckInterceptor>()
        ).let { ints ->
            get<Loader>(named(CertStoreHolder::class.getFullName() + "null"))
                .load<CertStoreHolder>()
                .let { storeHolder ->
                    createHttpClient(
                        serviceLabel = BFF_NO_AUTH,
                        certStoreHolder = storeHolder,
                        retryInterceptor = get<RetryInterceptor>(),
                        headers = ints,
                        messageProvider = it
                    )
                }
        }
    }

/**
 * This constant is file-private, so NoAuthConfigCallLambda declares its own copy with the same
 * text, and the compiler does not tie the two together.
 */
private const val BFF_NO_AUTH = "bff-api-no-auth"
