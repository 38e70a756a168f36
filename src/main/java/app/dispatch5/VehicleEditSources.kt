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
