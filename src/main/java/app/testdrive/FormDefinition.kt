package app.testdrive

/**
 * Test Drive Form Definition
 * The structure of the test drive booking form: its locale, fields, consents and vehicles.
 */
internal data class FormDefinition(
    val locale: String?,
    val fields: List<TestDriveField>,
    val consents: List<TestDriveConsent>,
    val vehicles: List<TestDriveVehicle>,
)
