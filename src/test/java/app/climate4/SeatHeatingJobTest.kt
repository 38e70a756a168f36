package app.climate4

import app.climate6.SeatHeating
import app.screens2.next
import kotlin.time.Duration.Companion.milliseconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The seat heating on the car seats screen: the car's values shown as on, off or not available, a seat tapped
 * toggling (a seat without a value staying so), saving offered once the seats differ from the car's, never in demo
 * mode; the driver's seat drawn on the steering wheel's side.
 */
class SeatHeatingJobTest {

    private val car = SeatHeating(frontLeft = true, frontRight = false, rearLeft = null, rearRight = null)

    private fun shown(car: SeatHeating, demo: Boolean = false) = CarSeatsState(
        car.frontLeft.toSeatState(), car.frontRight.toSeatState(), car.rearLeft?.toSeatState(), car.rearRight?.toSeatState(),
        OpeningHoursMap.Left, isSaveAvailable = false, isDemoMode = demo, seatAnimationDuration = 300.milliseconds,
        areBackSeatsAvailable = false,
    )

    @Test
    fun `seats toggled differ from the car's and can be saved, except in demo mode`() {
        val state = shown(car).withCurrentSeatAdjustments(car)
        assertEquals(listOf(SeatState.Active, SeatState.Inactive), listOf(state.leftSeat, state.rightSeat))
        assertFalse(state.isSaveAvailable)

        val toggled = state.copy(rightSeat = state.rightSeat.next()).withCurrentSeatAdjustments(car)
        assertEquals(SeatState.Active, toggled.rightSeat)
        assertTrue(toggled.isSaveAvailable)
        // Toggled back: as the car has it, nothing to save
        assertFalse(toggled.copy(rightSeat = toggled.rightSeat.next()).withCurrentSeatAdjustments(car).isSaveAvailable)
        assertFalse(shown(car, demo = true).copy(rightSeat = SeatState.Active).withCurrentSeatAdjustments(car).isSaveAvailable)
    }

    @Test
    fun `a seat without a value is not available and stays so, rear seats compared too`() {
        assertEquals(SeatState.Disabled, null.toSeatState())
        assertEquals(SeatState.Disabled, SeatState.Disabled.next())
        val withRear = car.copy(rearLeft = false)
        // The car reports a rear seat that the screen does not hold: differs
        assertTrue(shown(car).withCurrentSeatAdjustments(withRear).isSaveAvailable)
        assertFalse(shown(withRear).withCurrentSeatAdjustments(withRear).isSaveAvailable)
        assertTrue(shown(withRear).copy(leftRearSeat = SeatState.Active).withCurrentSeatAdjustments(withRear).isSaveAvailable)
    }

    @Test
    fun `the seat on the steering wheel's side is drawn as the driver's`() {
        val both = shown(car.copy(frontRight = true))
        assertNotEquals(both.leftSeatPosition, both.rightSeatPosition)
        val mirrored = both.copy(steeringWheel = OpeningHoursMap.Right)
        assertEquals(both.leftSeatPosition, mirrored.rightSeatPosition)
        assertEquals(both.rightSeatPosition, mirrored.leftSeatPosition)
    }
}
