package client

import limits.StayLimits
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * The arm of ComponentFactory that callers build: id 7, the parameters with which the maps' platform context
 * provider asks Koin for its cache validity holder (app.cache2.AppContext): one value, the validity window
 * StayLimits.initial. The original (left out of the build) merges it with serializers, API clients, analytics events
 * and Compose states that no caller builds; any other id throws IllegalStateException.
 */
class ComponentFactory(@JvmField val id: Int) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = when (id) {
        // Builds a one-element list, so the resulting parameters always hold a single Duration.
        7 -> parametersOf(StayLimits.initial)
        else -> throw IllegalStateException("ComponentFactory id $id is built by no caller")
    }
}
