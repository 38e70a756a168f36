package app.account2

import app.settings8.Battery

/**
 * The QR scanner view model's input validator (QrScannerViewModel.cameraSource, read by ValidateInputLambda as its
 * inputValidator): checks a typed VIN before it is looked up.
 */
class CameraSource {
    /**
     * [InputValidation.VinNotFormatted] when [input] is not 17 VIN characters, [InputValidation.InvalidVin] when it is
     * but the maker's VIN check ([LicensePlateValidator.validateVin]) rejects it, else [InputValidation.Valid].
     */
    fun validate(input: String): InputValidation = when {
        !vinFormat.matches(input) -> InputValidation.VinNotFormatted
        LicensePlateValidator.validateVin(input) != Battery.Valid -> InputValidation.InvalidVin
        else -> InputValidation.Valid
    }

    private companion object {
        /** Any VIN's shape (ISO 3779): 17 characters, digits and capital letters other than I, O and Q. */
        val vinFormat = Regex("[A-HJ-NPR-Z0-9]{17}")
    }
}
