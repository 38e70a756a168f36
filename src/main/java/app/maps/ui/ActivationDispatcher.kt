/*
 * When invoked with no arguments, routes to one of six view-model actions chosen by kind, and
 * casts the stored receiver to the view model type that action needs. Most actions start work on
 * that view model: running a use case, launching a coroutine in its viewModelScope, or writing its
 * state. The last one updates the shared session and asks the navigator to move on.
 */
package app.maps.ui

import Eu.I_2
import Eu.K_2
import androidx.lifecycle.viewModelScope
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.logging.FileLogger
import app.naming.logTag
import app.order.OrderDetailViewModel
import app.order.OrderListViewModel
import app.order.OrderSourceHandler
import app.places3.ChipStateCoroutine
import app.places3.ChipsViewModel
import app.screens2.NavigationMappers
import app.screens2.withMinimumLoading
import app.signal.NoOpSignal
import app.state5.getState
import app.vehicle.delivery.DevicePlatform
import dealer.state.ProfileStateUpdater
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.messages.MessageFormatter
import usecase.UseCaseRunner

// Shared bound function reference; [kind] selects which receiver method is invoked.
class ActivationDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), () -> Unit {
    /**
     * Runs the list view model's order gateway through UseCaseRunner and discards the result.
     */
    fun dispatch(viewModel: OrderListViewModel) {
        UseCaseRunner.run(viewModel.orderGateway)
    }

    fun resetOrder(viewModel: OrderDetailViewModel) {
        UseCaseRunner.run(viewModel.orderRequests)
    }

    /**
     * Launched in viewModelScope, so the ChipStateCoroutine is cancelled when the view model is
     * cleared.
     */
    fun start(viewModel: ChipsViewModel) {
        viewModel.viewModelScope.launch(block = ChipStateCoroutine(viewModel, null))
    }

    fun attemptConfirmation(viewModel: OrderDetailViewModel) {
        // Writes back a copy of the current state with no fields changed.
        viewModel.setState(viewModel.getState().copy())
    }

    fun finish(viewModel: OrderDetailViewModel) {
        // The order source flow is wrapped with an OrderSourceHandler, then passed to
        // withMinimumLoading, and that result is used by the final step.
        val source = UseCaseRunner.run(viewModel.orderSource)
        val loading = withMinimumLoading(K_2(source, OrderSourceHandler(viewModel, null)))
        // Collection begins only here, through launchIn in viewModelScope, so nothing upstream
        // runs before this line and it stops when the view model is cleared.
        I_2(loading, ProfileStateUpdater(viewModel, null, 14)).launchIn(viewModel.viewModelScope)
    }

    fun finishVehicleActivation(viewModel: OrderDetailViewModel) {
        val vin = viewModel.getState().vin
        // With no vin, the only effect is a log entry at level 4; the session and navigation stay
        // untouched.
        if (vin == null) {
            FileLogger.log(
                "*MS:" + logTag(viewModel),
                4,
                MessageFormatter.format("Unable to finish vehicle activation. Vin is null."),
            )
        } else {
            val dispatchers = viewModel.dispatchers
            val session = dispatchers.session
            // Platform and vin are written to the session before navigate is called, so they are
            // already set when the EnrollmentFlow event is sent.
            session.platform = DevicePlatform.Ordered
            session.vin = vin
            dispatchers.navigator.navigate(
                ForwardEvent(ActionKind.EnrollmentFlow, true, NavigationMappers.wrap(NoOpSignal)),
            )
        }
    }

    override fun invoke() {
        // Kinds 0 to 4 map to the matching branches; any other value, negative ones included,
        // falls through to finishVehicleActivation. A receiver of a different type makes the cast
        // throw ClassCastException.
        when (kind) {
            0 -> start(this.receiver as ChipsViewModel)
            1 -> dispatch(this.receiver as OrderListViewModel)
            2 -> resetOrder(this.receiver as OrderDetailViewModel)
            3 -> attemptConfirmation(this.receiver as OrderDetailViewModel)
            4 -> finish(this.receiver as OrderDetailViewModel)
            else -> finishVehicleActivation(this.receiver as OrderDetailViewModel)
        }
    }
}
