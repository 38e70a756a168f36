package app.network

import android.content.Context
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatDelegate
import app.certificate.update.InstallationIdSource
import app.config6.SystemId
import app.data.remote.EnvironmentProvider
import app.data.remote.MessageProvider
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Depending on how it was built, adds app and device headers to each request, moves each request
 * to the host of the current environment, or passes each request through a list of [RequestHandler]s.
 */
internal class RequestHeaderInterceptor private constructor(
    private val kind: Int,
    val source: Any,
    private val ctx: Any,
) : Interceptor {

    /**
     * Adds app version, installation id, platform, language and country headers.
     *
     * @param source Provides the installation id sent in the headers.
     * @param ctx Context used to read the network country of the device.
     */
    constructor(source: InstallationIdSource, ctx: Context) : this(0, source, ctx)

    /**
     * Replaces the host of each request with the host of the current environment.
     *
     * @param source Provides the current environment.
     * @param environmentHostResource Resolves the host for an environment.
     */
    constructor(source: EnvironmentProvider, environmentHostResource: MessageProvider) : this(
        1,
        source,
        environmentHostResource,
    )

    /**
     * Passes each request through [interceptors] for the current environment.
     *
     * @param source Provides the current environment.
     * @param interceptors Request transformers applied in order.
     */
    constructor(source: EnvironmentProvider, interceptors: List<RequestHandler>) : this(
        2,
        source,
        interceptors,
    )

    /**
     * kind is fixed by the constructor used: 0 adds headers, 1 rewrites the host, anything else
     * runs the handler list.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        when (kind) {
            0 -> {
                // The first app-chosen locale wins; with no app locale set, the JVM default locale
                // is used.
                val locale = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale.getDefault()
                val telephonyManager =
                    (ctx as Context).getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                var country = locale.country
                // A language-only locale has an empty country; the network country ISO then stands
                // in, and may itself be empty.
                if (country.isBlank()) {
                    country = telephonyManager.networkCountryIso
                }
                val builder = chain.request().newBuilder()
                // Version name and code are repeated in the User-Agent below; change both places
                // together.
                builder.header("X-APP-VERSION-NAME", "7.8.2")
                builder.header("X-APP-VERSION-CODE", 241127002.toString())
                builder.header(
                    "X-APP-INSTALLATION-ID",
                    runBlocking {
                        InstallationIdCoroutine(this@RequestHeaderInterceptor).invoke()
                    },
                )
                builder.header("X-APP-PLATFORM", "Android")
                builder.header("X-DEVICE-LANGUAGE", locale.language)
                builder.header("X-DEVICE-COUNTRY", country)

                val userAgent = "CarCompanion/Android/7.8.2/241127002"
                builder.header("User-Agent", userAgent)
                return chain.proceed(builder.build())
            }

            1 -> {
                // The environment is read on every request, so a switch takes effect from the next
                // call.
                val environment = runBlocking {
                    ResourceFetchCoroutine(this@RequestHeaderInterceptor).invoke()
                }
                val request = chain.request()
                val url = request.url
                val environmentHostResource = ctx as MessageProvider
                val refilledUrlPath = environmentHostResource.formatMessage(environment)
                val newUrl = url.newBuilder()
                // Only the host changes; scheme, port, path and query stay as the caller built
                // them.
                newUrl.host(refilledUrlPath)
                // A local backend stand-in, when configured, takes every environment's requests.
                System.getProperty("backend.standin.baseUrl")?.toHttpUrlOrNull()?.let { standIn ->
                    newUrl.scheme(standIn.scheme).host(standIn.host).port(standIn.port)
                }
                val builtUrl = newUrl.build()
                val updatedRequest = request.newBuilder()
                updatedRequest.url(builtUrl)
                // The tag lets later interceptors read which system the request was routed to.
                updatedRequest.tag(SystemId::class.java, SystemId(environmentHostResource.getTitle()))
                return chain.proceed(updatedRequest.build())
            }

            else -> {
                val environment = runBlocking {
                    ResourceFetchRetryCoroutine(this@RequestHeaderInterceptor).invoke()
                }
                var hydratedInterceptorChainRequest = chain.request()
                // Each handler receives the previous handler's output, so list order matters; an
                // empty list forwards the request unchanged.
                for (requestInterceptor in (ctx as List<RequestHandler>)) {
                    hydratedInterceptorChainRequest = requestInterceptor.process(
                        environment,
                        hydratedInterceptorChainRequest,
                    )
                }
                return chain.proceed(hydratedInterceptorChainRequest)
            }
        }
    }
}
