package app.dialogs

import app.R
import app.resources.StringResource
import warning.WarningData

/**
 * The dialog that the vehicle security screen shows when an unlock is refused for a missing S-PIN
 * (UnlockErrors.insufficientSpinError): the S-PIN request's title and text, "OK" to go on to the
 * enrollment QR intro (the positive answer) and "Cancel" to dismiss it.
 */
fun StringResource.warningOnFailureIntent(): WarningData =
    WarningData(
        getString(R.string.spin_request_unlock_title),
        getString(R.string.spin_request_unlock_description),
        getString(R.string.dialog_ok),
        getString(R.string.dialog_cancel),
    )
