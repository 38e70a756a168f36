package app.testdrive

/**
 * Test Drive Form Field definition
 * Defines the structure and validation rules for each form input field.
 */
data class TestDriveField(val code: String, val fieldType: FieldKind, val mandatory: Boolean, val validation: String? = null, val options: List<FieldOption>? = null)

/** The field's type under the name the form's readers use. */
val TestDriveField.kind: FieldKind get() = fieldType
