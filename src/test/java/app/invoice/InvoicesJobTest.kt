package app.invoice

import api.error.ApiErrorException
import app.network.result.FileConverterFactory
import app.testing.NetworkResultAdapter
import app.testing.SignedInStandIn
import backend.BackendStandIn
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The invoices job: the user's invoices listed by year, newest first, and one downloaded as a PDF file. */
@RunWith(RobolectricTestRunner::class)
class InvoicesJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the invoices are listed by year and one is saved as a PDF, an unknown one refused`() = runBlocking {
        val signedIn = SignedInStandIn()
        val folder = Files.createTempDirectory("pdf").toFile()
        // As RetrofitFactory builds it: the file converter first, then the JSON one
        val retrofit = Retrofit.Builder().baseUrl(signedIn.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${signedIn.accessToken}").build())
            }.build())
            .addCallAdapterFactory(NetworkResultAdapter)
            .addConverterFactory(FileConverterFactory(folder))
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .build()
        val repository = InvoiceRepository(retrofit.create(InvoiceApi::class.java))

        val groups = repository.getInvoices().groups
        val year = java.time.LocalDate.now().year
        assertEquals(listOf("$year", "${year - 1}"), groups.map { it.year })
        assertEquals(listOf("inv-3", "inv-2"), groups.first().invoices.map { it.id })
        assertEquals("180.00 CZK", groups.first().invoices.first().value)

        val file = repository.getInvoice("inv-3")!!
        assertEquals(folder, file.parentFile)
        val text = file.readText(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-") && "Invoice inv-3" in text)

        assertEquals(404, assertThrows(ApiErrorException::class.java) { runBlocking { repository.getInvoice("inv-9") } }.statusCode)
    }
}
