package app.dispatch5

import app.flow3.SuccessResult
import app.ui10.getLocalizedString
import app.ui10.isPayToFuelOrPark
import app.vehicle.delivery.Capabilities
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.R

/**
 * ReviewViewModel's start: follows the chosen car's capabilities (its source, ProviderAction: the load results of the
 * car's capabilities) for the settings' pay-to-fuel row (app.ui10.SearchBarRenderer), which opens the pay-to-fuel
 * account panel: the row shows while the car can pay for fuel or parking (PayToFuel or EvraNex, as the panel's other
 * entries check), titled as the panel titles itself (EvraNexLoadEffect's title over the same capabilities).
 * Assumption: no file shows the row's condition or title.
 */
class ObserveVehicleEffect(private val viewModel: ReviewViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.source.invoke() as Flow<Any?>).collect { event ->
            // A load still running or failed leaves the row as it is
            val capabilities = (event as? SuccessResult<*> ?: return@collect).value as? Capabilities
            viewModel.updateState(
                VisibleRowState(capabilities.isPayToFuelOrPark(), getLocalizedString(viewModel.strings, capabilities, R.string.fueling_history_title, R.string.fueling_history_title_b2b)),
            )
        }
    }
}
