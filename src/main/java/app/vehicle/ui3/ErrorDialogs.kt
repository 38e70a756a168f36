package app.vehicle.ui3

import app.resources.StringResource
import dialog.ErrorDialog

/** The vehicle screen's error dialogs: the warning dialog queue and the error overlay it already reports to. */
val VehicleViewModel.errorDialog: ErrorDialog
    get() = ErrorDialog(showWarning, showError)

/** The strings the vehicle screen's dialogs read (its resource provider). */
val VehicleViewModel.plainGroup: StringResource
    get() = resourceProvider
