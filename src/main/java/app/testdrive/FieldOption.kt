package app.testdrive

/**
 * A selectable option of a form field; [code] identifies it, [name] holds its label as a
 * [BraveLinState].
 */
data class FieldOption(val code: String, val name: String)
