package app.network.result

import app.capture.ResponseTypeConfig
import app.chargingstation.api.ChargingStationApi
import app.consent3.BffError
import app.invoice.InvoiceApi
import app.kola.models.ChargingStationRenameRequest
import app.serializers.PairChargingStationRequest
import app.serializers.PairChargingStationResponse
import app.invoicedata.Commission
import app.testing.SignedInStandIn
import backend.BackendStandIn
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * The app's network result call: a service call answering `Result<Data, Error>` goes through the app's [ResultCall]
 * and the Retrofit callback it enqueues (PairHolder's project arm), which answers a success with its body (a
 * downloaded file renamed as the server names it, no content as Unit), an API error with its code, message, error
 * body and trace, and a failed connection as a network error.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkResultCallJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * As ResultCallAdapterFactory and its adapter (TaggedHolder kind 2) build it, neither of which is in the build
     * yet: the response type is the data's raw class, the error converter the one for the error type, and the call
     * is the app's ResultCall over that configuration.
     */
    private object ResultAdapterAsTheApp : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (returnType !is ParameterizedType || getRawType(returnType) != Call::class.java) return null
            val resultType = getParameterUpperBound(0, returnType)
            if (resultType !is ParameterizedType || getRawType(resultType) != Result::class.java) return null
            val rawType = getRawType(getParameterUpperBound(0, resultType))
            val config = ResponseTypeConfig(rawType, retrofit.responseBodyConverter<Any>(getParameterUpperBound(1, resultType), arrayOf()), false)
            return object : CallAdapter<Any, Any> {
                override fun responseType(): Type = rawType
                override fun adapt(call: Call<Any>): Any = ResultCall(call, config)
            }
        }
    }

    private fun retrofit(baseUrl: String, token: String, folder: File, vararg interceptors: Interceptor): Retrofit {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }
        interceptors.forEach { client.addInterceptor(it) }
        // As RetrofitFactory builds it: the result adapter, the file converter first, then the JSON one
        return Retrofit.Builder().baseUrl(baseUrl).client(client.build())
            .addCallAdapterFactory(ResultAdapterAsTheApp)
            .addConverterFactory(FileConverterFactory(folder))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    @Test
    fun `the invoices answer as a success, a download under the server's name, an unknown invoice as an API error`() = runBlocking {
        val signedIn = SignedInStandIn()
        val folder = Files.createTempDirectory("pdf").toFile()
        val traced = Interceptor { chain -> chain.proceed(chain.request().newBuilder().header("traceparent", "00-trace-01").build()) }
        val api = retrofit(signedIn.baseUrl, signedIn.accessToken, folder, traced).create(InvoiceApi::class.java)

        val list = api.getInvoices()
        assertTrue(list.isSuccess)
        val groups = ((list as Success<*>).value as Commission).groups
        assertEquals(listOf("inv-3", "inv-2"), groups.first().invoices.map { it.id })

        // The converter writes a randomly named file; the callback renames it as Content-Disposition names it
        val file = ((api.getInvoice("inv-3") as Success<*>).value as File)
        assertEquals(File(folder, "inv-3.pdf"), file)
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF-"))
        assertEquals(listOf("inv-3.pdf"), folder.list()!!.toList())

        val error = api.getInvoice("inv-9") as ApiError<*>
        assertTrue(error.isFailure)
        assertEquals(404, error.code)
        assertEquals("Not Found", error.message)
        assertTrue(error.error is BffError)
        assertEquals("00-trace-01", error.traceContext)
    }

    @Test
    fun `a name with path parts keeps the download in its folder under the converter's name`() = runBlocking {
        val signedIn = SignedInStandIn()
        val folder = Files.createTempDirectory("pdf").toFile()
        val hostile = Interceptor { chain ->
            chain.proceed(chain.request()).newBuilder().header("Content-Disposition", "attachment; filename=\"../outside.pdf\"").build()
        }
        val api = retrofit(signedIn.baseUrl, signedIn.accessToken, folder, hostile).create(InvoiceApi::class.java)

        val file = (api.getInvoice("inv-3") as Success<*>).value as File
        assertEquals(folder, file.parentFile)
        assertTrue(file.name.startsWith("pdfExport_") && file.exists())
        assertFalse(File(folder.parentFile, "outside.pdf").exists())
    }

    @Test
    fun `an answer without content is Unit, a failed connection a network error`() = runBlocking {
        val signedIn = SignedInStandIn()
        val api = retrofit(signedIn.baseUrl, signedIn.accessToken, Files.createTempDirectory("pdf").toFile())
            .create(ChargingStationApi::class.java)
        val paired = api.pair(PairChargingStationRequest(listOf(
            PairChargingStationRequest.Field("serialNumber", "WB-1000-0001"),
            PairChargingStationRequest.Field("pin", "4711"),
        )))
        val id = ((paired as Success<*>).value as PairChargingStationResponse).privorioId

        // The rename answers 204: no body, so the Unit data type makes it a success of Unit
        assertEquals(Success(Unit), api.rename(id, ChargingStationRenameRequest("Garage")))

        BackendStandIn.stop()
        val failed = api.rename(id, ChargingStationRenameRequest("Carport"))
        assertTrue(failed is NetworkError)
        assertTrue((failed as NetworkError).error is IOException)
        assertFalse(failed.isSuccess || failed.isFailure)
    }
}
