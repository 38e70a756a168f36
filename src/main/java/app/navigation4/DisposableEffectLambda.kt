/*
 * Wraps invokeargcount in a StandStillStatus observer, registers it on thisref through
 * addObserver, and returns a Direction that holds the controller and the same observer.
 */
package app.navigation4

import androidx.navigation.NavController as ComposeRetryTarget
import androidx.compose.runtime.DisposableEffectScope

/** Registers an observer on [thisref] and returns the result that unregisters it again. */
class DisposableEffectLambda(
    val thisref: ComposeRetryTarget,
    val invokeargcount: Function1<*, *>,
    val invokeargs: Int,
) : (DisposableEffectScope) -> Any {
    override fun invoke(p1: DisposableEffectScope): Any {
        // The two flags are swapped between the branches. invokeargs 0 gives the observer flag 1
        // and the Direction flag 0. Any other value, negative included, gives 0 and 1.
        return when (invokeargs) {
            0 -> {
                val observer = StandStillStatus(1, invokeargcount)
                thisref.addObserver(observer)
                Direction(thisref, observer, 0)
            }
            else -> {
                val observer = StandStillStatus(0, invokeargcount)
                thisref.addObserver(observer)
                Direction(thisref, observer, 1)
            }
        }
    }
}
