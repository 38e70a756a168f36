package app.parking.ui

import app.render.Render
import app.state5.Listener

/**
 * Remote-parking title-bar state.
 */
data class TitleState(
    val title: String,
    val render: Render?,
    val isVehicleSupported: Boolean,
) : Listener {

    /** The view model's start state, built from Java with the render first. */
    constructor(initialRender: Render?, title: String, isVehicleSupported: Boolean) : this(title, initialRender, isVehicleSupported)
    /**
     * Prints as "State(...)", the same shape as the other screen states.
     */
    override fun toString(): String =
        "State(title=$title, render=$render, isVehicleSupported=$isVehicleSupported)"
}
