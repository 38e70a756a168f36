package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.mapplaces.flow.ParkingMapCollector

/**
 * Collects the permission source flow into a ParkingMapCollector for this view model.
 */
suspend fun collectLicenseFlow(viewModel: PermissionViewModel) {
    FlowHelper.asFlow(viewModel.permissionSource).collect(ParkingMapCollector(viewModel))
}

/**
 * The body above as the view model's Java launches it: `new LicenseFlowCollector(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class LicenseFlowCollector(
    private val viewModel: PermissionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectLicenseFlow(viewModel)
}
