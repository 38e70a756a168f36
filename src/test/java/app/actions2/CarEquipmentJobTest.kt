/*
 * Loads equipment through SignedInStandIn's Retrofit API, which a Loader hands to the code under
 * test, and takes each flow's first settled result. A delivered car's list by VIN and an ordered
 * car's by commission must hold the same two entries, and an unknown commission must end in a 404
 * HttpError. The video test keeps an address with AssignEmptyAction, builds a UrlLoader over it
 * and catches the Open request that DeeplinkHandler publishes.
 */
package app.actions2

import app.action3.ListenerInvoker
import app.data.remote.ApiRequester
import app.deeplink2.DeeplinkHandler
import app.deeplink2.Open
import app.di6.ConfigSource
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.loader.Loader
import app.net.request.UrlRequestInvoker
import app.network.HttpError
import app.testing.SignedInStandIn
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.Vin
import app.vehicle.equipment.VehicleEquipment
import app.viewmodel2.LoadState
import app.viewmodel2.UrlLoader
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The car's equipment on the vehicle screen, each with its how-to video: a delivered car's by its VIN, an ordered
 * one's by its commission number before the handover; a car that is not the user's has none. A video picked plays
 * in the app's browser.
 */
@RunWith(RobolectricTestRunner::class)
class CarEquipmentJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Lazy, so the Retrofit client is only built on the first load; the video test never loads and
     * never builds it.
     */
    private val api by lazy { SignedInStandIn().retrofit(Serializer.moshi).create(VehicleInformationApi::class.java) }
    /**
     * Answers both loads with the API, cast unchecked to whatever T is asked for; a caller
     * expecting another type fails on use with a ClassCastException.
     */
    private val loader = object : Loader {
        override suspend fun <T> loadFirst(): T = loadNext()
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> loadNext(): T = api as T
    }

    /**
     * Skips Loading emissions and returns the first value that is not Loading; if the flow
     * completes without one, first throws NoSuchElementException.
     */
    private suspend fun settled(results: Flow<Any?>) = results.first { it !is Loading }

    @Test
    fun `a delivered and an ordered car's equipment is listed with its videos`() = runBlocking {
        // The first account's first garage car and first ordered vehicle; getValue throws if the
        // account has no entry in either map.
        val account = BackendStandIn.state.accounts.first()
        val vin = BackendStandIn.state.garage.getValue(account.id).first().vin
        val order = BackendStandIn.state.orderedVehicles.getValue(account.id).first()

        // An ErrorResult here fails the cast with a ClassCastException rather than an assertion
        // message.
        val delivered = (settled(ConfigInteractor(ApiRequester(), loader).observeEquipment(Vin(vin))) as SuccessResult<*>).value as List<*>
        val ordered = (settled(ConfigUseCase(ApiRequester(), loader).observeCommission(CommissionId(order.commissionId))) as SuccessResult<*>)
            .value as List<*>

        for (equipment in listOf(delivered, ordered)) {
            assertEquals(listOf("Matrix LED headlights" to "https://video.standin.example/matrix-led.mp4",
                "Heat pump" to "https://video.standin.example/heat-pump.mp4"),
                equipment.map { (it as VehicleEquipment).name to it.videoUrl })
        }
    }

    @Test
    fun `a car that is not the user's has no equipment to show`() = runBlocking {
        val unknown = settled(ConfigUseCase(ApiRequester(), loader).observeCommission(CommissionId("CM-UNKNOWN")))
        assertEquals(404, ((unknown as ErrorResult).cause as HttpError).statusCode)
    }

    @Test
    fun `a picked video is opened in the app's browser and the player stops loading`() = runBlocking {
        val video = ConfigSource()
        val browser = DeeplinkHandler()
        // Started undispatched so that it is already collecting requestFlow when the UrlLoader is
        // built. With a normal start under runBlocking it would only begin after that, and could
        // miss the request. If nothing comes within a second it yields null, and the cast below
        // then fails.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(1_000) { browser.requestFlow.first() } }
        // the picked video's address kept (ServiceFactory arm 9), the player built as arm 14 builds it
        AssignEmptyAction(video)("https://video.standin.example/heat-pump.mp4")
        // Building the UrlLoader is all that is needed: nothing is called on it before the request
        // is awaited.
        val player = UrlLoader(ValueSupplier(video), ListenerInvoker(Navigator()), UrlRequestInvoker(browser))

        val request = opened.await() as Open
        // in the app's browser (with its animations), no deep link awaited
        assertEquals(listOf("https://video.standin.example/heat-pump.mp4", true, true, false, false), request.run {
            listOf(url.toString(), isStartAnimationEnabled, isEndAnimationEnabled, isExpectsDeeplink, useExternalBrowser) })
        assertEquals(LoadState(false), player.state)
    }
}
