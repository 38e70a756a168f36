package app.vehicle11

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.analytics3.ForwardEvent
import app.analytics3.PopUpEvent
import app.coroutine5.IllegalStateError
import app.navigation.ClearBackStackEvent
import app.navigation.NavigationEvent

/**
 * DeferredAction.kt is left out of the build. R8 merged the car stack's deferred calls (kinds 0 to 28:
 * keychain removal, prompts, Bluetooth/GenX messages, beacon receiver, map clustering, snackbar and session tasks,
 * over classes declared nowhere) with the navigation handler into one class. This file keeps, unchanged, the arm that
 * the build uses: the navigation arm (any kind outside 0 to 28), which carries out a [NavigationEvent] of the app's
 * navigator on the [NavController] in [second] and then runs [third]; mainactivity.MainActivityContent builds it with
 * kind [NAVIGATION] for each event of app.flags3.Navigator. Kinds 0 to 28 throw.
 */
@Suppress("UNCHECKED_CAST")
class DeferredAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            in 0..28 -> throw IllegalStateException("DeferredAction kind $kind is not in the build (DeferredAction.kt is left out)")

            else -> {
                // Every kind outside 0 to 28 lands here, so first must be a NavigationEvent.
                val event = first as NavigationEvent
                val navController = second as NavController
                val onDone = third as () -> Unit
                when (event) {
                    is ClearBackStackEvent -> {
                        // popBackStack() with no arguments removes only the top entry.
                        navController.popBackStack()
                        onDone()
                    }

                    is PopUpEvent -> {
                        // Already at the target, nothing is popped unless the target itself goes (inclusive: a screen
                        // closing itself, as the favourites' list does once a favourite is picked); onDone still runs.
                        if (event.inclusive || navController.currentDestination?.route != event.route.route()) {
                            navController.popBackStack(event.route.route(), event.inclusive)
                        }
                        onDone()
                    }

                    is ForwardEvent -> {
                        // Already at the target, nothing happens and onDone is not called.
                        if (navController.currentDestination?.route != event.route.route()) {
                            var navOptions: NavOptions? = null
                            // Pop options are built only when clearBackStack is set.
                            if (event.clearBackStack) {
                                val clearRoute = event.clearBackStackRoute
                                navOptions = if (clearRoute != null) {
                                    NavOptions.Builder().setPopUpTo(clearRoute.route(), event.inclusive).build()
                                } else {
                                    NavOptions.Builder().setPopUpTo(0, false).build()
                                }
                            }
                            // The pop options go to the first intermediate route only and are then
                            // cleared, so later routes push without popping. With no intermediate
                            // routes, they reach the final navigate.
                            event.backStackRoutes?.forEach { route ->
                                navController.navigate(route.route(), navOptions)
                                navOptions = null
                            }
                            // getBackStackEntry throws IllegalArgumentException for an absent
                            // route, which serves here as an existence check.
                            val keepInStack = try {
                                navController.getBackStackEntry(event.route.route())
                                true
                            } catch (e: IllegalArgumentException) {
                                false
                            }
                            // When popUpToRoute is set, an existing entry is returned to instead
                            // of pushing a duplicate.
                            if (event.popUpToRoute && keepInStack) {
                                navController.popBackStack(event.route.route(), false)
                            } else {
                                navController.navigate(event.route.route(), navOptions)
                            }
                            onDone()
                        }
                    }

                    else -> throw IllegalStateError()
                }
                Unit
            }
        }
    }

    companion object {
        /** The kind of the navigation arm (the first kind after the car stack's 0 to 28). */
        const val NAVIGATION: Int = 29
    }
}
