/*
 * Immutable screen state of title, subtitle, parking space options and the selected option. A
 * static copy helper lets Java callers replace chosen fields while keeping the others.
 */
package parking

import app.fuel.ParkingSpaceOption
import app.state5.Listener

data class ScreenState(
    val title: String,
    val largeTitle: Boolean,
    val subtitle: String,
    val options: List<ParkingSpaceOption>,
    @JvmField
    val selectedOption: ParkingSpaceOption?,
) : Listener {
    /**
     * Example: mask 5 (bits 1 and 4) keeps title and subtitle and takes largeTitle, options and
     * selectedOption from the arguments. A null title, subtitle or options whose bit is clear
     * fails its cast with an exception.
     */
    companion object {
        /** Java's form of copy: a set bit of mask keeps that property's current value (Kotlin's copy default). */
        @JvmStatic
        fun copy(state: ScreenState, title: String?, largeTitle: Boolean, subtitle: String?, options: List<ParkingSpaceOption>?, selectedOption: ParkingSpaceOption?, mask: Int): ScreenState = state.copy(
            title = if ((mask and 1) != 0) state.title else title as String,
            largeTitle = if ((mask and 2) != 0) state.largeTitle else largeTitle,
            subtitle = if ((mask and 4) != 0) state.subtitle else subtitle as String,
            options = if ((mask and 8) != 0) state.options else options as List<ParkingSpaceOption>,
            selectedOption = if ((mask and 16) != 0) state.selectedOption else selectedOption,
        )
    }

    override fun toString(): String =
        "State(title=$title, largeTitle=$largeTitle, subtitle=$subtitle, options=$options, selectedOption=$selectedOption)"
}
