/*
 * Assembles the authenticated HTTP client for the bff-api-auth label. It resolves each
 * collaborator from the Koin scope in nested let blocks, then makes a single createHttpClient call
 * with all of them.
 */
package api.services

import app.auth2.AuthInterceptor
import app.di20.HttpClientFactory.Companion.createHttpClient
import app.environment.AuthSettings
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
 * The headers list holds the auth interceptor first and the mock API key interceptor second. The
 * certificate store holder comes through a Loader whose qualifier is the holder's full class name
 * followed by the text null.
 */
internal suspend fun Scope.authClient() =
    get<EnvironmentHostProvider>().let { env ->
        listOf(
            get<AuthInterceptor>(),
            get<MockApiKeyInterceptor>()
        ).let { ints ->
            get<AuthSettings>().let { auth ->
                get<Loader>(named(CertStoreHolder::class.getFullName() + "null"))
                    .load<CertStoreHolder>()
                    .let { storeHolder ->
                        createHttpClient(
                            authenticator = auth,
                            serviceLabel = BFF_AUTH,
                            certStoreHolder = storeHolder,
                            retryInterceptor = get<RetryInterceptor>(),
                            headers = ints,
                            messageProvider = env
                        )
                    }
            }
        }
    }

/**
 * Serves both as this client's service label and as the bracketed part of the qualifier that
 * authConfigCall uses.
 */
internal const val BFF_AUTH = "bff-api-auth"
