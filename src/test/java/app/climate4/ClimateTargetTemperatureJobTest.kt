package app.climate4

import android.os.Looper
import app.action3.UseCase
import app.actions3.ClimateParams
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.measure.ClimateStatus
import app.measure.TemperatureUnit.Celsius
import app.polling.AndroidResources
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

    /** The car's answer to the climate requests (the use case the screen is given; its own is not in the build yet). */
    private class Car(var refuse: Boolean = false) : UseCase<ClimateParams, Flow<Any?>> {
        val sent = mutableListOf<ClimateParams>()
        override fun execute(input: ClimateParams): Flow<Any?> {
            sent += input
            return flowOf(if (refuse) ErrorResult(IllegalStateException("no external power")) else SuccessResult(Unit))
        }
    }

    private fun screen(car: Car) = PlanEditViewModel(AndroidResources(RuntimeEnvironment.getApplication()), null, null, null, null,
        car, Navigator()).apply {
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
