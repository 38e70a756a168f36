package app.screens2

import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.vehicle.StatusCollector
import app.vehicle.delivery.Capabilities
import kotlinx.coroutines.flow.Flow

/**
 * Loads each capabilities result that the capability steps pass on into [collector] (a newer result cancels the
 * handling of an older one); events that carry no capabilities (loading, errors) leave the state as it is.
 *
 * In app.screens2 beside the generic collectAndLoad, so that app.vehicle.StateFlowCollector (which imports that one by
 * name) reaches this form too.
 */
suspend fun Flow<UiEvent<*>>.collectAndLoad(collector: StatusCollector) =
    collectAndLoad { event: UiEvent<*> ->
        val capabilities = (event as? SuccessResult<*>)?.value as? Capabilities
        if (capabilities != null) collector(capabilities)
    }
