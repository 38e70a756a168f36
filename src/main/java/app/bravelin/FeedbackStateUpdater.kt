package app.bravelin

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui10.hasCapability
import app.vehicle.delivery.CapabilityId

class FeedbackStateUpdater(private val viewModel: FeedbackViewModel) : suspend (CoroutineScope) -> Unit {
    // Java starts it with a trailing completion argument, which is not needed here.
    constructor(viewModel: FeedbackViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = update()

    
    /**
     * Loads capabilities, country validity and the shake setting, then writes all three into one
     * state copy.
     */
    suspend fun update() {
        var fetchNameResult = viewModel.breakdownCalls.fetchName()
        var isCountryValidResult = viewModel.clock.isCountryValid()
        var invokeResult = viewModel.featureFlags.handle(Unit)
        // Car feedback is allowed only when capabilities loaded and include BraveLin; a null
        // load result yields false rather than failing.
        viewModel.updateState(FeedbackState.copy(viewModel.state as FeedbackState, false,
            invokeResult as Boolean,
            if (fetchNameResult != null) fetchNameResult.hasCapability(CapabilityId.BraveLin) else false,
            isCountryValidResult as Boolean, 1
        ))
    }
}
