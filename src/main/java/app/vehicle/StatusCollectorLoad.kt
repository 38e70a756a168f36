package app.vehicle

import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.screens2.collectAndLoad
import app.vehicle.delivery.Capabilities
import kotlinx.coroutines.flow.Flow

/**
 * Loads each capabilities result that the capability steps pass on into [collector] (a newer result cancels the
 * handling of an older one); events that carry no capabilities (loading, errors) leave the state as it is.
 */
internal suspend fun Flow<UiEvent<*>>.collectAndLoad(collector: StatusCollector) =
    collectAndLoad { event: UiEvent<*> ->
        val capabilities = (event as? SuccessResult<*>)?.value as? Capabilities
        if (capabilities != null) collector(capabilities)
    }
