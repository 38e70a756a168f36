/*
 * Adapts a zero-argument action into a one-argument function whose behaviour depends on caseIndex.
 * Most indexes ignore the argument, run the action and return Unit. Case 7 and every index outside
 * 0..28 first cast the argument to Boolean, so any other argument fails before the action runs.
 * Case 16 instead reads the argument as a Context and the action's result as GoogleMapOptions. It
 * builds a ScheduleMapView from them, hooks it to component and lifecycle callbacks, and returns
 * the view rather than Unit.
 */
package app.batterycharging

import android.content.Context
import androidx.lifecycle.g_2
import c1.MenuItemTapLambda
import com.google.android.gms.maps.GoogleMapOptions
import app.session4.ContentPresenter
import app.session4.ContextCallbacks
import app.schedule.ScheduleMapView

internal class LambdaDispatcher(
    private val caseIndex: Int,
    private val action: () -> Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { action(); Unit }
        1 -> { action(); Unit }
        2 -> { action(); Unit }
        3 -> { action(); Unit }
        4 -> { action(); Unit }
        5 -> { action(); Unit }
        6 -> { action(); Unit }
        7 -> {
            p1 as Boolean
            action()
            Unit
        }
        8 -> { action(); Unit }
        9 -> { action(); Unit }
        10 -> { action(); Unit }
        11 -> { action(); Unit }
        12 -> { action(); Unit }
        13 -> { action(); Unit }
        14 -> { action(); Unit }
        15 -> { action(); Unit }
        16 -> {
            val context = (p1 as Context)
            // The action must return GoogleMapOptions here; any other result makes this cast fail
            // before the view is created.
            val mapView = ScheduleMapView(context, action() as GoogleMapOptions)
            val componentCallbacks = ContextCallbacks(mapView)
            context.registerComponentCallbacks(componentCallbacks)
            val lifecycleCallback = g_2(mapView)
            // Both callback objects are stored together in the view's tag. This keeps the instance
            // registered with the context reachable from the returned view.
            mapView.tag = ContentPresenter(componentCallbacks, lifecycleCallback)
            // The lifecycle callback is also handed to the view's attach-state listener, so attach
            // and detach events reach code that holds it.
            mapView.addOnAttachStateChangeListener(MenuItemTapLambda(lifecycleCallback))
            mapView
        }
        17 -> { action(); Unit }
        18 -> { action(); Unit }
        19 -> { action(); Unit }
        20 -> { action(); Unit }
        21 -> { action(); Unit }
        22 -> { action(); Unit }
        23 -> { action(); Unit }
        24 -> { action(); Unit }
        25 -> { action(); Unit }
        26 -> { action(); Unit }
        27 -> { action(); Unit }
        28 -> { action(); Unit }
        else -> { p1 as Boolean
            action()
            Unit }
    }
}
