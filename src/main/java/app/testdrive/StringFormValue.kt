package app.testdrive

/**
 * Test Drive Form value for free text fields.
 * The value is a plain string.
 */
data class StringFormValue(override val field: TestDriveField, override val value: String) : FormValue<String>(value)
