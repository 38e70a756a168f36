/*
 * Builds a second authenticated HTTP client that matches authClient in every collaborator. It
 * differs only in its service label and in passing withLogging = false to createHttpClient. Its
 * dependencies are resolved from the Koin scope in nested let blocks before the factory call.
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
 * The interceptors, auth settings, retry interceptor and certificate store holder come from the
 * same scope lookups as authClient. That keeps the two clients aligned apart from logging.
 */
internal suspend fun Scope.authNoLoggingClient() =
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
                            serviceLabel = BFF_AUTH_NO_LOGGING,
                            certStoreHolder = storeHolder,
                            retryInterceptor = get<RetryInterceptor>(),
                            headers = ints,
                            messageProvider = env,
                            withLogging = false
                        )
                    }
            }
        }
    }

/**
 * Used as this client's label and inside the qualifier that authNoLoggingConfigCall loads its
 * OkHttpClient by.
 */
internal const val BFF_AUTH_NO_LOGGING = "bff-api-auth-no-logging"
