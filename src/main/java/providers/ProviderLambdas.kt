package providers

import app.annotation.AnnotationRepository
import app.auth2.AuthInterceptor
import app.di20.HttpClientFactory.Companion.createHttpClient
import app.environment.EnvironmentHostProvider
import app.environment.MockApiKeyInterceptor
import app.network.RetryInterceptor
import app.notifications.settings.NotificationSettingsViewModel
import app.store.PreferencesStore
import coil.ImageLoader
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The definitions that the defaults module (app.defaults.limits.DiModuleLambda) registers by
 * kind: the enrollment state (11), the notification settings view model (13), the authorised
 * BFF client without certificate pinning (14), the image loader on that client (15) and the
 * preferences store (16).
 */
class ProviderLambdas(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        when (kind) {
            11 -> AnnotationRepository()
            13 -> NotificationSettingsViewModel(
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
            )
            // The authorised BFF client as the other auth clients build it, without a certificate
            // store, so no pinning is applied.
            14 -> scope.createHttpClient(
                messageProvider = scope.get<EnvironmentHostProvider>(),
                headers = listOf(scope.get<AuthInterceptor>(), scope.get<MockApiKeyInterceptor>()),
                serviceLabel = NO_SSL_PINNING,
                retryInterceptor = scope.get<RetryInterceptor>()
            )
            // Images that the BFF serves behind authorisation load through that client.
            15 -> ImageLoader.Builder(scope.androidContext())
                .okHttpClient(scope.get<OkHttpClient>(named(NO_SSL_PINNING)))
                .build()
            16 -> PreferencesStore(scope.get())
            else -> throw IllegalArgumentException("Unknown provider kind: $kind")
        }

    private companion object {
        const val NO_SSL_PINNING = "bff-api-auth-no-ssl-pinning"
    }
}
