/*
 * Sends a BugReport through CostPair's price request with SendReportContinuation. The report API
 * behind it comes from ReportApiLoader, which resolves a Retrofit from a Koin root scope where a
 * single Loader is bound under a named qualifier. The loaders chain from the scope binding to the
 * Retrofit to the report API. The test then checks the reports recorded in BackendStandIn.state,
 * both after an accepted report and after a refused one.
 */
package app.cost

import api.services.ReportApiLoader
import app.bugreport.BugReport
import app.bugreport.BugReportAttachment
import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.network.HttpError
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.koin.ext.getFullName
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The problem report job: the user reports a problem with the car, the app's logs attached as a ZIP file. */
@RunWith(RobolectricTestRunner::class)
class BugReportJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * The opt-in covers the Koin internals used below, the scope registry's root scope and the
     * qualifier name built from the class.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun `a report reaches the backend with its attachment, and one with a wrong e-mail is refused`() = runBlocking {
        // The report API as its loader builds it, on the Retrofit bound under the no-logging qualifier
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val retrofits = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit as T
        }
        val scope = koinApplication {
            // The name joins Retrofit's full class name with the bracketed tag, and named
            // qualifiers match only on the exact string.
            modules(module { single<Loader>(named(Retrofit::class.getFullName() + "[bff-api-auth-no-logging]")) { retrofits } })
        }.koin.scopeRegistry.rootScope
        // Every loadNext builds a new report API from the Koin scope.
        val reports = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = ReportApiLoader(scope).load() as T
        }
        val pair = CostPair(ApiRequester(), reports)
        // Takes the VIN of the first car across all garages in the backend state, and first()
        // fails if the garages hold no car.
        val vin = BackendStandIn.state.garage.values.flatten().first().vin
        // The attachment's content is given as a base64 string under a .zip file name.
        val report = BugReport("Alex", "Driver", "driver@mail.example", "The app froze while unlocking.", "1.0.0", vin,
            BugReportAttachment("logs-1", "UEsDBA==", "logs.zip"), "Sending")

        // first() takes only the first emission, which here must already be the success result.
        assertTrue(pair.price.request(SendReportContinuation(pair, report)).first() is SuccessResult<*>)
        // single() checks that exactly one report was stored across all keys.
        val sent = BackendStandIn.state.reports.values.flatten().single()
        assertEquals(listOf("The app froze while unlocking.", vin), listOf(sent["issueDescription"], sent["vin"]))
        assertEquals("APPLICATION_ZIP", (sent["attachment"] as Map<*, *>)["mimeType"])

        // An e-mail with no domain and no attachment: the backend's 400 comes back as an
        // ErrorResult wrapping an HttpError.
        val wrong = pair.price.request(SendReportContinuation(pair, report.copy(email = "driver", attachment = null))).first()
        assertEquals(400, ((wrong as ErrorResult).cause as HttpError).statusCode)
        // The refused report is not stored, so the count stays at one.
        assertEquals(1, BackendStandIn.state.reports.values.flatten().size)
    }
}
