package app.testdrive

/**
 * The request body for creating a test drive.
 */
internal data class TestDriveRequest(val vehicleModel: FormValue? = null, val requestedDealer: FormValue? = null, val requestedDate: FormValue? = null, val requestedTime: FormValue? = null, val contactDetails: ContactDetails? = null, val additionalInformation: FormValue? = null)
