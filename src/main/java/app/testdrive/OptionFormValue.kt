package app.testdrive

/**
 * Selected option for drop-down form fields.
 */
data class OptionFormValue(override val field: TestDriveField, override val value: FieldOption?) : FormValue<FieldOption?>(value)
