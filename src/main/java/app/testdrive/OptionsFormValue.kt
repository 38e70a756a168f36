package app.testdrive

/**
 * Test Drive Form value for multi-select fields.
 *
 * The selected options live in a `Set<FieldOption>`.
 */
data class OptionsFormValue(override val field: TestDriveField, override val value: Set<FieldOption>) : FormValue<Set<FieldOption>>(value)
