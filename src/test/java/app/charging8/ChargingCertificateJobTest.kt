package app.charging8

import api.services.LazyCoroutineTask
import app.cache2.ValidityTracker
import app.charging9.Certificate2
import app.charging9.CertificateProvider
import app.charging9.CertificateStatus
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Plug & Charge job: the user picks the car's contract certificate, installs it, sees it installed and uninstalls it. */
@RunWith(RobolectricTestRunner::class)
class ChargingCertificateJobTest {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the picked certificate stays selected and shows installed, then available again`() = runBlocking {
        // Kind 22 is the lazy loader through which the app's Koin module hands out the charging API
        val charging = LazyCoroutineTask(SignedInStandIn().scope(Serializer.moshi), 22) as Loader
        val backend = ActiveRewardMapper(charging)
        val viewModel = ChargingViewModel(ValidityTracker(ValidityTracker.DEFAULT_VALIDITY))
        // Each fetched list reaches the view model as the certificate mapper of the app's module builds it
        suspend fun refresh() = viewModel.onDataReceived(SuccessResult(fetchCertificates(backend, car.vin).body()!!.certificates.map {
            Certificate2(it.id, if (it.issuer == "ELLI") CertificateProvider.Zensania else CertificateProvider.Unspecified,
                CertificateStatus.valueOf(it.state.lowercase().replaceFirstChar(Char::uppercase)))
        }))

        refresh()
        viewModel.selectedEntryState.value = ((viewModel.profilesFlow.value as SuccessResult<List<Certificate2>>).value).single()
        assertEquals(CertificateStatus.Available, viewModel.selectedEntryFlow.value!!.state)

        assertTrue(installCertificate(backend, car.vin, viewModel.selectedEntryFlow.value!!).isSuccessful)
        refresh()
        assertEquals(CertificateStatus.Installed, viewModel.selectedEntryFlow.value!!.state)

        assertTrue(UninstallCertificateAction(ServiceBinding(ApiRequester(), charging), car.vin, viewModel.selectedEntryFlow.value!!).execute().isSuccessful)
        refresh()
        assertEquals(CertificateStatus.Available, viewModel.selectedEntryFlow.value!!.state)
    }
}
