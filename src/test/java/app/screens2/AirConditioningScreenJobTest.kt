package app.screens2

import app.R
import app.climate4.AirConditioningDisplayState
import app.climate4.ClimaOperationRequestStatus
import app.climate4.ClimateScreenState
import app.climate4.WindowHeatingState
import app.emitter.AcAction
import app.measure.ClimateStatus
import app.measure.TemperatureUnit
import app.polling.AndroidResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The air-conditioning screen's job as its mappers show it (the event collector that calls them is not in the build
 * yet): a start or stop sent is shown at once as running or off where the car takes commands fire-and-forget, else the
 * state waits for the car while the request is sent; window heating is sent apart without touching a climate request.
 */
@RunWith(RobolectricTestRunner::class)
class AirConditioningScreenJobTest {

    private val strings = AndroidResources(RuntimeEnvironment.getApplication())

    private fun screen(fireAndForget: Boolean) =
        ClimateScreenState(isFireAndForgetEnabled = fireAndForget).withTemperature(ClimateStatus(22.0, TemperatureUnit.Celsius), strings)

    // As the event collector calls it: the request counts as done at once when the car takes it fire-and-forget
    private fun ClimateScreenState.sent(action: AcAction) = withOperationState(strings, action, isFireAndForgetEnabled)

    @Test
    fun `a start sent fire-and-forget shows the air conditioning starting and running`() {
        val started = screen(fireAndForget = true).sent(AcAction.StartAirConditioning)
        assertEquals(AirConditioningDisplayState.Running, started.climateState)
        assertEquals(strings.getString(R.string.fahrzeugklima_status_wird_gestartet), started.statusTitle)
    }

    @Test
    fun `a stop sent fire-and-forget after a start shows the air conditioning stopping and off`() {
        val stopped = screen(fireAndForget = true).sent(AcAction.StartAirConditioning).sent(AcAction.StopAirConditioning)
        assertEquals(AirConditioningDisplayState.Off, stopped.climateState)
        assertEquals(strings.getString(R.string.fahrzeugklima_status_wird_gestoppt), stopped.statusTitle)
    }

    @Test
    fun `a start waiting for the car stays off, window heating sent apart keeps the start pending`() {
        val sending = screen(fireAndForget = false).sent(AcAction.StartAirConditioning)
        assertEquals(AirConditioningDisplayState.Off, sending.climateState)
        assertEquals(ClimaOperationRequestStatus.SendingStart, sending.climaOperationRequestStatus)
        assertEquals(strings.getString(R.string.fahrzeugklima_status_aus), sending.statusTitle)

        val heating = sending.sent(AcAction.StartWindowHeating)
        assertEquals(WindowHeatingState.Sending, heating.windowHeatingState)
        assertEquals(ClimaOperationRequestStatus.SendingStart, heating.climaOperationRequestStatus)
        assertNull(heating.climaStatusSubtitle)
        // A new target temperature is shown as sent
        assertEquals(strings.getString(R.string.fahrzeugklima_fensterheizung_status_info_gesendet),
            heating.sent(AcAction.SetTargetTemperature).climaStatusSubtitle)
    }
}
