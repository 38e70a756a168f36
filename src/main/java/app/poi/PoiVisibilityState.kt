/*
 * A visibility flag paired with optional POI details, used as Listener state.
 */
package app.poi

import app.state5.Listener

data class PoiVisibilityState(val isVisible: Boolean, val poi: PoiDetails4?) : Listener {
    override fun toString(): String = "State(isVisible=$isVisible, poi=$poi)"
}
