package app.map.compose

import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import app.vehicle.events.ClickAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Producer body: invalidations of the view become events; the channel closes once the
// view has been attached and detached again.
class CallbackFlowLambda(val view: ComposeMapView) {

    suspend fun invoke(producerScope: ProducerScope<Unit>) {
        // Shared flag marking that a frame wait is already pending, shared with the callback.
        val framePending = Ref.BooleanRef()
        val tap = ClickAction(8, framePending, producerScope)
        view.invalidateCallback = { tap() }
        // Nesting ensures the detach that closes the channel is one after an attach.
        view.doOnAttach {
            view.doOnDetach { producerScope.close() }
        }
        // Suspends until the channel closes so the callback stays registered.
        producerScope.awaitClose { view.invalidateCallback = {} }
    }
}
