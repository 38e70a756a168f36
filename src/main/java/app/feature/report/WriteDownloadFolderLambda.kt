package app.feature.report

import app.action3.observe
import app.permission.AudioPermission

/**
 * Checks [AudioPermission.WriteDownloadFolder] and, if granted, collects the flow observed
 * from [VehicleEditViewModel.logger]. Does nothing when the permission is denied.
 */
private suspend fun VehicleEditViewModel.writeDownloadFolder() {
    val result = permissionChecker.check(AudioPermission.WriteDownloadFolder)

    // A denied permission returns silently. When granted, this suspends until the observed flow
    // completes.
    if (result.granted) {
        observe(logger)
            .collect(::handleDownload)
    }
}
