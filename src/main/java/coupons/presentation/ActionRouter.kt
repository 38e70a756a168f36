package coupons.presentation

import analytics.UserProperty
import app.cache2.ValidityTracker
import app.charging4.ChargeModeState
import app.charging4.ChargingScreenViewModel
import app.compose3.NavigatorViewModel
import app.departures.DepartureTimersUpdater
import app.login.LoginSession
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * The small callbacks that screens and jobs hand on: [kind] picks what the callback does with its
 * [receiver]. Most are the lazy messages of the app's log helpers; the others go back in a
 * navigator, tell whether cached data is still valid, build a tracker's state or clear a pending
 * choice. The receiver is cast to what the kind expects.
 */
class ActionRouter(private val receiver: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Whether the search's session data is still valid (the check that withMutexLock takes)
        2 -> (((receiver as app.action4.SearchFlowFactory).syncer as LoginSession).delegate as ValidityTracker).isValid()
        // Goes back one screen in the navigator's graph
        8 -> (receiver as NavigatorViewModel).runWithBinding { it.navController.popBackStack() }
        // The tracker's elapsed-time state (the latest reported timestamp, its events as a StateFlow in its scope):
        // built only by app.features.ElapsedTracker, which is left out of the build (its library names are made up),
        // so this arm is left out. Its body would be:
        //     9 -> (receiver as app.features.ElapsedTracker).let { it.events.stateIn(it.scope, SharingStarted.Eagerly, null) }
        9 -> throw IllegalStateException("arm 9 left out: app.features.ElapsedTracker does not compile")
        10, 11, 12, 13 -> "navigate back from ${receiver!!::class.java.simpleName}"
        14 -> "open url from ${receiver!!::class.java.simpleName}"
        // With nothing to do for the request, the pending charge mode is dropped
        20 -> (receiver as ChargingScreenViewModel).let {
            it.updateState((it.currentState() as ChargeModeState).copy(pendingChargeMode = null))
        }
        21 -> (receiver as UserProperty).let { "set user property ${it.name} = ${it.value}" }
        28 -> "reconnect requested on ${receiver!!::class.java.simpleName}"
        else -> throw IllegalArgumentException("no action $kind")
    }

    /**
     * The suspending checks of this family: kind 1 tells whether the departure timers apply to the
     * user's car.
     */
    suspend fun check(): Boolean = when (kind) {
        1 -> DepartureTimersUpdater.isDepartureSoon(receiver as DepartureTimersUpdater)
        else -> invoke() as Boolean
    }
}
