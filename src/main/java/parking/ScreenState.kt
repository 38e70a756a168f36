package parking

import app.fuel.ParkingSpaceOption
import app.state5.Listener

/**
 * selectedOption may be null when no option is chosen.
 */
data class ScreenState(
    val title: String,
    val largeTitle: Boolean,
    val subtitle: String,
    val options: List<ParkingSpaceOption>,
    val selectedOption: ParkingSpaceOption?,
) : Listener {
    /**
     * Prints the name State rather than ScreenState, so logs match the other state classes.
     */
    override fun toString(): String =
        "State(title=$title, largeTitle=$largeTitle, subtitle=$subtitle, options=$options, selectedOption=$selectedOption)"
}
