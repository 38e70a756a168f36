package app.climate4

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.HolderAction
import app.action3.UseCase
import app.actions3.ActiveVehicleProvider
import app.actions3.ActiveVehicleSetter
import app.actions3.ClimateFlowProvider
import app.actions3.ClimateParams
import app.actions3.ProgressSource
import app.airconditioning.AirConditioningStore
import app.airconditioning.DataHolder
import app.api.ApiClient2
import app.cache2.AppContext
import app.certificate.update.ApiService
import app.config6.Environment2
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data.pipeline.UserRepository
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.events.EventHandler
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow18.RenderEventSource
import app.keystore.SecretKeyProvider
import app.loader.Loader
import app.measure.ClimateStatus
import app.measure.TemperatureUnit.Celsius
import app.modules4.CoroutineDispatchers
import app.polling.AndroidResources
import app.userprofile.GetUserStateAction
import connection.Connection
import connection.ItemLoader
import connection.TopicSubscriptionAction
import garage.render.VehicleIdentifierRepository
import java.io.File
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The climate control screen's target temperature: raised or lowered by half a degree, sent to the car and shown as
 * the car's once it takes it; a refused start shown as an error, sent again when the user allows the air conditioning
 * without external power.
 */
@RunWith(RobolectricTestRunner::class)
class ClimateTargetTemperatureJobTest {

    /** The car's answer to the climate requests (the use case the screen is given). */
    private class Car(var refuse: Boolean = false) : UseCase<ClimateParams, Flow<Any?>> {
        val sent = mutableListOf<ClimateParams>()
        override fun execute(input: ClimateParams): Flow<Any?> {
            sent += input
            return flowOf(if (refuse) ErrorResult(IllegalStateException("no external power")) else SuccessResult(Unit))
        }
    }

    /** A store that never answers (no signed-in user's id, no stored status). */
    private val never = object : Loader {
        override suspend fun <T> loadFirst(): T = awaitCancellation()
        override suspend fun <T> loadNext(): T = awaitCancellation()
    }
    private val stamp = object : AppContext { override fun clear() {}; override fun stamp() {} }

    /** The chosen car's identifiers, with no car chosen: neither the car's climate status nor a request's reports come. */
    private val noCar = HolderAction(CoroutineDispatchers(VehicleIdentifierRepository(SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel()).let { keys ->
        PreferencesRepository(PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "climate-${System.nanoTime()}.preferences_pb") },
            CarSessionRepository(keys), CarSessionStore(keys))
    })))

    /** The status and the requests' reports as the screen follows them (their status reader and report sink, reached by neither, left out). */
    private fun status() = ClimateFlowProvider(AirConditioningStore(never, never, never, stamp), null, noCar, ActiveVehicleProvider(DataHolder()), ActiveVehicleSetter(DataHolder()))
    private fun requests() = object : Connection {}.let { broker ->
        ProgressSource(ApiClient2(noCar, GetUserStateAction(UserRepository(never, stamp)),
            TopicSubscriptionAction(broker, object : ApiService { override suspend fun getEnvironment() = Environment2.Live }), ItemLoader(broker)), null, null)
    }

    private fun screen(car: Car) = PlanEditViewModel(AndroidResources(RuntimeEnvironment.getApplication()), null, null, null, null,
        car, Navigator(), status(), requests(), EventHandler(RenderEventSource())).apply {
        // As the status collectors fill it from the car: running off, at 21 °C
        setState(currentState.copy(powerState = PowerState.Off, currentTemperature = ClimateStatus(21.0, Celsius),
            targetTemperature = ClimateStatus(21.0, Celsius)))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the target temperature is raised by half degrees and taken by the car`() {
        val car = Car()
        val model = screen(car)

        model.onIncreaseTemperature()
        model.onIncreaseTemperature()
        model.onDecreaseTemperature()
        model.onSaveTemperature()
        idle()

        assertEquals(listOf(ClimateParams(ClimateStatus(21.5, Celsius), null)), car.sent)
        assertEquals(ClimateStatus(21.5, Celsius), model.planState.value.currentTemperature)
        assertEquals(OperationState.Enabled, model.planState.value.operationState)
        assertNull(model.planState.value.operationType)
    }

    @Test
    fun `a refused start is shown as an error and sent again without external power`() {
        val car = Car(refuse = true)
        val model = screen(car)

        model.onGaugeAction()
        idle()
        assertEquals(OperationState.Error, model.planState.value.operationState)
        assertEquals(ClimateStatus(21.0, Celsius), model.planState.value.currentTemperature)

        car.refuse = false
        model.onEnableExternalPowerSource()
        idle()

        assertEquals(listOf(ClimateParams(ClimateStatus(21.0, Celsius), null), ClimateParams(ClimateStatus(21.0, Celsius), true)), car.sent)
        assertEquals(OperationState.Enabled, model.planState.value.operationState)
        assertTrue(model.planState.value.isErrorDismissed)
        assertFalse(model.planState.value.errorState)
    }
}
