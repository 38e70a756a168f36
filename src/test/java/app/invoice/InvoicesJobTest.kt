/*
 * Checks the invoices feature at three levels. Each test builds Retrofit on SignedInStandIn's base
 * URL, with an interceptor that adds the bearer token and NetworkResultAdapter as the call
 * adapter. The first test uses InvoiceRepository directly: it groups the invoices by year,
 * downloads a PDF through FileConverterFactory, and gets an ApiErrorException for an unknown id.
 * The second drives InvoicesViewModel from a failed load through a retry to its rows and a tap.
 * The third renders InvoicesOverviewRoute in a Robolectric activity and follows a tapped invoice
 * to a PDF chooser intent. idleUntil pumps the main looper while they wait.
 */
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
import android.os.Looper
import app.invoices.Invoice
import app.invoices.InvoicesUiState
import app.invoices.InvoicesViewModel
import app.invoices.OnInvoiceClick
import app.invoices.RetryClick
import app.invoices.Year
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import ui.loadingcontent.ErrorUiState
import ui.loadingcontent.ErrorUiStateNoInternet
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.compose3.AppLocalization
import app.registry.ServiceLocator
import org.robolectric.Robolectric
import ui.loadingcontent.LoadingContentState
import kotlin.reflect.KClass

/** The invoices job: the user's invoices listed by year, newest first, and one downloaded as a PDF file. */
@RunWith(RobolectricTestRunner::class)
class InvoicesJobTest {

    /**
     * Runs after each test, so each test starts from the state BackendStandIn sets up.
     */
    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the invoices are listed by year and one is saved as a PDF, an unknown one refused`() = runBlocking {
        // Provides the base URL and the access token used in the Authorization header.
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
        // The file converter is registered first, so a response the file converter takes is
        // written into the temp folder instead of being parsed as JSON.
        val repository = InvoiceRepository(retrofit.create(InvoiceApi::class.java))

        // Groups run newest year first. The expected years come from the device clock, so the
        // backend's invoices must fall in the current year and the one before it.
        val groups = repository.getInvoices().groups
        val year = java.time.LocalDate.now().year
        assertEquals(listOf("$year", "${year - 1}"), groups.map { it.year })
        // Within a year the newest invoice comes first: inv-3 before inv-2.
        assertEquals(listOf("inv-3", "inv-2"), groups.first().invoices.map { it.id })
        // The amount is shown with two decimals, followed by the currency code.
        assertEquals("180.00 CZK", groups.first().invoices.first().value)

        // `!!` fails the test if no file comes back. The parent check shows the file was written
        // into the converter's folder.
        val file = repository.getInvoice("inv-3")!!
        assertEquals(folder, file.parentFile)
        // ISO-8859-1 maps every byte to one character, so the binary PDF can be read as text
        // without decoding errors.
        val text = file.readText(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-") && "Invoice inv-3" in text)

        // An unknown id throws ApiErrorException with status 404 rather than returning null. The
        // inner runBlocking is needed because assertThrows takes a plain, non-suspending lambda.
        assertEquals(404, assertThrows(ApiErrorException::class.java) { runBlocking { repository.getInvoice("inv-9") } }.statusCode)
    }

    @Test
    fun `the invoices screen shows each year over its invoices, a failed load shown until retried`() {
        val signedIn = SignedInStandIn()
        // The interceptor reads this flag on every request, so clearing it lets the retry through.
        var offline = true
        // The first load finds no connection; the retry reaches the backend
        val retrofit = Retrofit.Builder().baseUrl(signedIn.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                if (offline) throw java.io.IOException("no connection")
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${signedIn.accessToken}").build())
            }.build())
            .addCallAdapterFactory(NetworkResultAdapter)
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .build()
        // No file converter is registered here, because only the invoice list is loaded.
        val repository = InvoiceRepository(retrofit.create(InvoiceApi::class.java))
        // Collects the ids that the view model passes to its tapped-invoice callback.
        val opened = mutableListOf<String>()
        // As the program builds it: the repository's list and the screen's callback for a tapped invoice
        val screen = InvoicesViewModel(repository::getInvoices) { opened += it }
        // The view model loads as soon as it is created. The IOException from the interceptor
        // shows up as ErrorUiStateNoInternet.
        idleUntil { screen.state.value.value is ErrorUiState }
        assertEquals(ErrorUiStateNoInternet, (screen.state.value.value as ErrorUiState).content)

        offline = false
        // The retry is sent only after the flag is cleared, so its request reaches the backend.
        screen.onUiEvent(RetryClick)
        idleUntil { screen.state.value.value is InvoicesUiState }
        val year = java.time.LocalDate.now().year
        // Each row is flattened to a string: a year header, or an invoice id marked " last" when
        // it ends its year. Any other item falls back to toString, so an unexpected row shows up
        // in the failure message.
        val rows = (screen.state.value.value as InvoicesUiState).items.map {
            when (it) {
                is Year -> it.value
                is Invoice -> it.id + if (it.isLast) " last" else ""
                else -> it.toString()
            }
        }
        // Each year is followed by its invoices, newest first, and only the final invoice of each
        // year is marked last.
        assertEquals(listOf("$year", "inv-3", "inv-2 last", "${year - 1}", "inv-1 last"), rows)
        // A tap only passes the id to the callback; the view model starts no download here.
        screen.onUiEvent(OnInvoiceClick("inv-2"))
        assertEquals(listOf("inv-2"), opened)
    }

    /**
     * The invoices flow (the SDK's InvoicesFlow: InvoicesOverviewRoute as its flow host draws it, with its locator and
     * the brand's invoices screen): the invoice the user taps is downloaded on the PDF download screen and handed to a
     * PDF viewer, the flow back on its overview.
     */
    @Test
    fun `an invoice tapped in the invoices flow is downloaded and opened as a PDF`() {
        val signedIn = SignedInStandIn()
        // setup() takes the activity through to resumed, so setContent can compose at once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // As RetrofitFactory builds it: the PDFs in the files' pdf folder that the PDF file provider shares
        val retrofit = Retrofit.Builder().baseUrl(signedIn.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${signedIn.accessToken}").build())
            }.build())
            .addCallAdapterFactory(NetworkResultAdapter)
            .addConverterFactory(FileConverterFactory(java.io.File(activity.filesDir, "pdf/")))
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .build()
        // The file converter writes into the activity's pdf folder, which is where the file is
        // read back later.
        val repository = InvoiceRepository(retrofit.create(InvoiceApi::class.java))
        // Every resolve call returns the repository, whatever class is asked for, and the cast is
        // unchecked.
        val locator = object : ServiceLocator {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> resolve(clazz: KClass<T>): T = repository as T
        }
        activity.setContent {
            // The route finds its dependencies through the locator and draws its list with
            // BrandInvoicesUi.
            CompositionLocalProvider(AppLocalization.lokatorLocal provides locator, AppLocalization.brandLocal provides BrandInvoicesUi) {
                app.ui9.InvoicesOverviewRoute()
            }
        }
        // Flattens the semantics tree depth first, starting with the node itself.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Searches the views depth first for the first one that is a Compose RootForTest. It
        // returns null until content has been attached.
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // A lambda, so each call reads the current composition. It gives an empty list while no
        // Compose root exists.
        val shown = { root(activity.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty() }
        // Finds the first node whose Text values include this exact string. Nodes without a Text
        // property count as having none.
        fun row(text: String) = shown().firstOrNull { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }
        // Waits until the list has loaded and inv-2 is drawn.
        idleUntil { row("inv-2") != null }
        // Runs the clickable's OnClick semantics action directly, with no touch event dispatched.
        row("inv-2")!!.config[SemanticsActions.OnClick].action!!.invoke()

        var opened: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so it is kept in opened
        // as soon as it appears. The wait also lasts until inv-2 is drawn again on the overview.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { opened = it } != null && row("inv-2") != null }
        // A chooser intent carries the intent it wraps in EXTRA_INTENT.
        val pdf = opened!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, opened!!.action)
        assertEquals("application/pdf", pdf.type)
        // The downloaded file is found by taking the URI's last segment inside the same pdf folder
        // the converter wrote to.
        val file = java.io.File(activity.filesDir, "pdf/" + pdf.data!!.lastPathSegment)
        assertTrue("Invoice inv-2" in file.readText(Charsets.ISO_8859_1))
        assertTrue("back on the overview", row("inv-2") != null)
    }

    /** The brand's invoices screen, as the SDK provides it: the invoices' ids, each tapped to open it. */
    private object BrandInvoicesUi : app.invoices.presentation.InvoicesUi {
        /**
         * Draws only the Invoice items of a loaded InvoicesUiState, so year headers and the
         * loading and error states show nothing. Tapping an id sends OnInvoiceClick with that id.
         */
        @Composable
        override fun Content(state: LoadingContentState, onUiEvent: (app.invoices.Action) -> Unit) {
            Column {
                ((state.value as? InvoicesUiState)?.items.orEmpty()).filterIsInstance<Invoice>().forEach {
                    Text(it.id, Modifier.clickable { onUiEvent(OnInvoiceClick(it.id)) })
                }
            }
        }
    }

    /**
     * Pumps the main looper, then sleeps 10 ms so background work such as OkHttp calls can move
     * on, and checks the condition. It always runs at least once and stops after 10 s without
     * failing; a condition still unmet then fails the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }
}
