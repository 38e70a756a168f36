package app.actions2

import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.loader.Loader
import app.network.HttpError
import app.testing.SignedInStandIn
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.Vin
import app.vehicle.equipment.VehicleEquipment
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The car's equipment on the vehicle screen, each with its how-to video: a delivered car's by its VIN, an ordered
 * one's by its commission number before the handover; a car that is not the user's has none.
 */
@RunWith(RobolectricTestRunner::class)
class CarEquipmentJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    private val api by lazy { SignedInStandIn().retrofit(Serializer.moshi).create(VehicleInformationApi::class.java) }
    private val loader = object : Loader {
        override suspend fun <T> loadFirst(): T = loadNext()
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> loadNext(): T = api as T
    }

    private suspend fun settled(results: Flow<Any?>) = results.first { it !is Loading }

    @Test
    fun `a delivered and an ordered car's equipment is listed with its videos`() = runBlocking {
        val account = BackendStandIn.state.accounts.first()
        val vin = BackendStandIn.state.garage.getValue(account.id).first().vin
        val order = BackendStandIn.state.orderedVehicles.getValue(account.id).first()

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
}
