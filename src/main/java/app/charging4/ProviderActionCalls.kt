package app.charging4

import app.account2.ProviderAction
import app.action3.FlowHelper
import app.flow3.SuccessResult
import app.vehicle.delivery.Capabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The selected vehicle's capabilities each time they load: the values of the provider's successful results (a plain
 * capabilities value passes as it is); loading and failed results give none.
 */
internal fun ProviderAction.observe(): Flow<Capabilities> =
    FlowHelper.asFlow(this).mapNotNull { value -> (if (value is SuccessResult<*>) value.value else value) as? Capabilities }
