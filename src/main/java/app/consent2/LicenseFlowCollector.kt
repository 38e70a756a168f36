package app.consent2

import app.action3.FlowHelper
import app.mapplaces.flow.ParkingMapCollector

/**
 * Collects the permission source flow into a ParkingMapCollector for this view model.
 */
suspend fun collectLicenseFlow(viewModel: PermissionViewModel) {
    FlowHelper.asFlow(viewModel.permissionSource).collect(ParkingMapCollector(viewModel))
}
