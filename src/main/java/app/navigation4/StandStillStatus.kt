package app.navigation4

import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * A navigation destination listener registered for a composition's lifetime ([DisposableEffectLambda]): each change
 * of destination reaches [callback] as [DestinationListener] of the same [kind] reports it (kind 0 the route found by
 * its name, any other kind the raw route).
 */
class StandStillStatus(kind: Int, callback: Function1<*, *>) : NavController.OnDestinationChangedListener {
    @Suppress("UNCHECKED_CAST")
    private val listener = DestinationListener(kind, callback as (Any?) -> Unit)

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        listener.onDestinationChanged(controller, destination)
    }
}

/** Registers [listener] for this controller's destination changes. */
fun NavController.addObserver(listener: NavController.OnDestinationChangedListener) {
    addOnDestinationChangedListener(listener)
}

/** The effect's end: [listener] no longer hears [controller]'s destination changes. */
class Direction(
    private val controller: NavController,
    private val listener: NavController.OnDestinationChangedListener,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        controller.removeOnDestinationChangedListener(listener)
    }
}
