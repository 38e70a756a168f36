/*
 * Builds the network stack from a Koin scope: an OkHttp client assembled from an ordered
 * interceptor chain, an optional authenticator and optional certificate pinning, and a Retrofit
 * instance that wraps such a client with a Moshi converter. Interceptors are pulled from the
 * receiving scope, so building throws if one is not defined there. The client from
 * createHttpClient is what createRetrofit takes as input.
 */
package app.di20

import app.certificate.CertStoreHolder
import app.certificate.pinning.PinningTrustManager
import app.data.remote.EnvironmentProvider
import app.data.remote.MessageProvider
import app.api.requests.ModuleDefinitions as ModuleDeclarations
import org.koin.core.scope.Scope
import org.koin.core.module.Module
import app.logging.FileLogger
import app.messages.MessageFormatter
import app.module.ConfigurableInterceptor
import app.network.EnvironmentInterceptor
import app.network.RefreshInterceptor
import app.network.RequestHandler
import app.network.RetryInterceptor
import app.network.inspection.ResponseLoggingInterceptor
import app.network.logging.LoggingInterceptor
import app.ui9.classTag
import com.squareup.moshi.Moshi
import cz.beldavik.prinenix.library.serialization.infrastructure.BigDecimalAdapter
import cz.beldavik.prinenix.library.serialization.infrastructure.LocalDateAdapter
import cz.beldavik.prinenix.library.serialization.infrastructure.OffsetDateTimeAdapter
import cz.beldavik.prinenix.library.serialization.infrastructure.URIAdapter
import cz.beldavik.prinenix.library.serialization.infrastructure.UUIDAdapter
import okhttp3.OkHttpClient
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import util.CustomAdapterFactory
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

abstract class HttpClientFactory {

    companion object {
        // Module whose definitions are registered by the shared declaration block.
        @JvmField
        val networkModule: Module = run {
            // Built once, when the companion is first initialized: an empty module is created, the
            // declaration block registers its definitions into it, and that filled module becomes
            // the value.
            val declarations = ModuleDeclarations(11)
            val module = Module(false)
            declarations.invoke(module)
            module
        }

        /**
         * As an extension on Scope, every get call below resolves from the receiver scope. With
         * only defaults, the client gets the fixed interceptors plus logging, and has no
         * authenticator and no pinning.
         */
        @JvmStatic
        fun Scope.createHttpClient(
            messageProvider: MessageProvider? = null,
            headers: List<RequestHandler>? = null,
            authenticator: Authenticator? = null,
            serviceLabel: String = "unknown",
            certStoreHolder: CertStoreHolder? = null,
            retryInterceptor: RetryInterceptor? = null,
            withLogging: Boolean = true
        ): OkHttpClient {
            // OkHttp runs application interceptors in the order they are added, so the first entry
            // sees the request first and the retry interceptor, added last, sits closest to the
            // network.
            val interceptors: MutableList<Interceptor> = ArrayList()
            interceptors.add(ConfigurableInterceptor(2))
            interceptors.add(ConfigurableInterceptor(1))
            if (messageProvider != null) {
                interceptors.add(EnvironmentInterceptor(get<EnvironmentProvider>(), messageProvider))
            }
            interceptors.add(get<EnvironmentInterceptor>())
            if (headers != null) {
                interceptors.add(EnvironmentInterceptor(get<EnvironmentProvider>(), headers))
            }
            interceptors.add(get<RefreshInterceptor>())
            // Logging is placed after the earlier interceptors so it sees requests after they have
            // changed them.
            if (withLogging) {
                val loggingInterceptor: LoggingInterceptor = get<LoggingInterceptor>()
                // The label is set on whatever instance the scope returns; if that definition is
                // shared, every client built from the scope changes the same object.
                loggingInterceptor.serviceLabel = serviceLabel
                interceptors.add(loggingInterceptor)
                interceptors.add(get<HttpLoggingInterceptor>())
            }
            if (retryInterceptor != null) {
                interceptors.add(retryInterceptor)
            }
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            builder.readTimeout(30L, TimeUnit.SECONDS)
            builder.writeTimeout(30L, TimeUnit.SECONDS)
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            if (authenticator != null) {
                builder.authenticator(authenticator)
            }
            if (certStoreHolder != null) {
                val pinningTrustManager: TrustManager = PinningTrustManager(certStoreHolder)
                val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance("X509")
                // A null KeyStore makes the factory load the platform's default trusted
                // certificates, which back the fallback trust managers.
                trustManagerFactory.init(null as KeyStore?)
                val originalTrustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                // Pinning trust manager first, followed by the platform defaults.
                val newManagers: Array<TrustManager> = arrayOf(pinningTrustManager, *originalTrustManagers)
                val socketFactory: SSLSocketFactory = try {
                    val sc: SSLContext = SSLContext.getInstance("TLS")
                    sc.init(null, newManagers, null)
                    sc.socketFactory
                } catch (e: NoSuchAlgorithmException) {
                    // Both checked setup failures are rethrown unchecked, so building fails
                    // instead of continuing without the pinned socket factory.
                    throw RuntimeException(e)
                } catch (e2: KeyManagementException) {
                    throw RuntimeException(e2)
                }
                // OkHttp takes an X509 trust manager alongside the socket factory; here a separate
                // pinning instance over the same holder is supplied.
                builder.sslSocketFactory(socketFactory, PinningTrustManager(certStoreHolder))
            } else {
                // Without a holder the builder keeps OkHttp's default TLS setup, and a warning is
                // logged under a tag taken from the builder.
                FileLogger.log("*MS:" + classTag(builder), 2, MessageFormatter.format("SSL pinning is not configured."))
            }
            return builder.build()
        }

        @JvmStatic
        fun Scope.createRetrofit(okHttpClient: OkHttpClient): Retrofit {
            val builder: Retrofit.Builder = Retrofit.Builder()
            builder.callFactory(okHttpClient)
            // Retrofit requires the base URL to end with a slash; relative endpoint paths are
            // resolved against it.
            builder.baseUrl("https://vehicle-app.example/")
            val builder2: Moshi.Builder = Moshi.Builder()
            // Moshi gives earlier-added adapters precedence, so the custom factory is consulted
            // before the type adapters below and Moshi's built-ins.
            builder2.add(CustomAdapterFactory())
            builder2.add(LocalDateAdapter())
            builder2.add(URIAdapter())
            builder2.add(OffsetDateTimeAdapter())
            builder2.add(BigDecimalAdapter())
            builder2.add(UUIDAdapter())
            val moshi: Moshi = builder2.build()
            builder.addConverterFactory(MoshiConverterFactory.create(moshi))
            val build: Retrofit = builder.build()
            return build
        }
    }
}
