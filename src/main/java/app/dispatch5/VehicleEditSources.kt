package app.dispatch5

import app.resources.StringResource
import app.ui10.toErrorState as toFormErrorState
import app.vehicle.delivery.Capabilities
import app.vehicle.usecase.GetVehicleUseCase

/**
 * Where the vehicle edit screen's loader (EnrollmentStateLoader) reads the car's capabilities for the title
 * (`accountProvider.fetchName()`): the view model's vehicle use case.
 */
internal val VehicleEditViewModel.accountProvider: GetVehicleUseCase
    get() = getVehicleUseCase

/**
 * The edit screen's title for the car's brand: [b2BNameRes] for pay-to-fuel-or-park brands, otherwise
 * [b2BAlternateNameRes] (also while the capabilities are unknown), as app.ui10.getLocalizedString chooses.
 */
internal fun StringResource.getLocalizedString(
    capabilities: Capabilities?,
    b2BNameRes: Int,
    b2BAlternateNameRes: Int,
): String = app.ui10.getLocalizedString(this, capabilities, b2BNameRes, b2BAlternateNameRes)

/** The error as the form shows it (app.ui10.toErrorState), with the strings under the collectors' name. */
internal fun app.flow3.ErrorResult.toErrorState(resourceProvider: StringResource): app.state5.ErrorInfo =
    toFormErrorState(stringResource = resourceProvider)

/** The screen's mode (`Route.execute(sessionStore) == Enrolled` is edit mode): whether it edits a car of the garage. */
internal val VehicleEditViewModel.sessionStore: app.vehicle.settings.VehicleSettingsUseCase
    get() = vehicleSettingsUseCase

/** The car whose plate the form shows (Loading, then the car or the error), collected by StateCollector's plate branch. */
internal val VehicleEditViewModel.licenseRepository: app.vehicle.usecase.FetchVehicleDataUseCase
    get() = fetchVehicleDataUseCase

/**
 * After a saved plate in edit mode: the screen closes, back to the car (the save already stored the updated car).
 * The screen has one way out (closeEvents), so both modes leave through it.
 */
internal val VehicleEditViewModel.vehicleFlowSource: () -> Unit
    get() = { events.sendEvent(closeEvents) }

/** After a saved plate during an enrollment: the plate step closes and the enrollment goes on from where it opened it. */
internal val VehicleEditViewModel.updateUseCase: () -> Unit
    get() = { events.sendEvent(closeEvents) }
