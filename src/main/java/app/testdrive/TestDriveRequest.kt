package app.testdrive

/**
 * The request body for creating a test drive.
 */
internal data class TestDriveRequest(val vehicleModel: FormValue<String>? = null, val requestedDealer: FormValue<String>? = null, val requestedDate: FormValue<String>? = null, val requestedTime: FormValue<String>? = null, val contactDetails: ContactDetails? = null, val additionalInformation: FormValue<String>? = null)
