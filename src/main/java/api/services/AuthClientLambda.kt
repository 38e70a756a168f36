package api.services

import app.auth2.AuthInterceptor
import app.di20.create
import app.environment.AuthSettings
import app.environment.EnvironmentHostProvider
import app.environment.MockApiKeyInterceptor
import app.format.ValueHelpers
import app.loader.Loader
import app.network.RetryInterceptor
import auth.logout.Scope
import reflect.ClassNameResolver
import quanetra.CertStoreHolder

/**
 * authNoLoggingClient repeats these steps and differs only in clientName and the isLogging flag.
 */
internal suspend fun Scope.authClient() =
    get<EnvironmentHostProvider>().let { env ->
        listOf(
            get<AuthInterceptor>(),
            get<MockApiKeyInterceptor>()
        ).let { ints ->
            get<AuthSettings>().let { auth ->
                get<Loader>(ValueHelpers.classIdOfPair(ClassNameResolver.resolve(CertStoreHolder::class), "null"))
                    .load<CertStoreHolder>()
                    .let { storeHolder ->
                        create(
                            inputCall = auth,
                            clientName = BFF_AUTH,
                            certStoreHolder = storeHolder,
                            retryInterceptor = get<RetryInterceptor>(),
                            interceptors = ints,
                            sessionConfig = env
                        )
                    }
            }
        }
    }

/**
 * Internal because the API suppliers and authConfigCall build their lookup keys from it.
 */
internal const val BFF_AUTH = "bff-api-auth"
