// Stand-in for the embedded multi-charge SDK's data layer (the SDK's code is not available): its network settings
// and the invoices it keeps on the device.
package data

import app.module.appJsonFormat
import app.network.result.ResultCallAdapterFactory
import app.registry.CacheHolder
import app.registry.ServiceDefinition
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Locale

/** What the SDK's calls to its backend use: the address, the user's token, the language, and where events go. */
class SdkNetwork(
    val bffBaseUrl: String,
    val authToken: () -> String?,
    val locale: () -> Locale,
    val onEvent: (Any) -> Unit,
    val onAvailabilityChanged: (Boolean) -> Unit,
)

/**
 * Registers the SDK's [SdkNetwork] with its locator, and the Retrofit that its flows call their backend with (the
 * subscription checkout, its confirmation and overview, the payment chooser): over [bffBaseUrl], else the local backend stand-in (the
 * app gives the SDK no address), with the user's token and the app's result calls.
 */
fun networkModule(
    bffBaseUrl: String,
    authToken: () -> String?,
    locale: () -> Locale,
    onEvent: (Any) -> Unit,
    onAvailabilityChanged: (Boolean) -> Unit,
): (CacheHolder) -> Unit = { holder ->
    holder.definitions.add(
        ServiceDefinition(true, { SdkNetwork(bffBaseUrl, authToken, locale, onEvent, onAvailabilityChanged) }, SdkNetwork::class)
    )
    holder.definitions.add(ServiceDefinition(true, {
        Retrofit.Builder().baseUrl(bffBaseUrl.ifEmpty { checkNotNull(System.getProperty("backend.standin.baseUrl")) { "No SDK backend" } })
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().apply { authToken()?.let { header("Authorization", "Bearer $it") } }.build())
            }.build())
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(appJsonFormat.asConverterFactory("application/json".toMediaType()))
            .build()
    }, Retrofit::class))
}

/** One invoice of a charging session. */
data class Invoice(val id: String, val sessionId: String, val amount: Double, val currency: String)

/** The invoices the SDK keeps on the device; [clear] drops them when the user signs out. */
class InvoiceRepositoryImpl {
    private val store = MutableStateFlow<List<Invoice>>(emptyList())

    val invoices: StateFlow<List<Invoice>> get() = store

    fun add(invoice: Invoice) {
        store.value = store.value + invoice
    }

    fun clear() {
        store.value = emptyList()
    }
}
