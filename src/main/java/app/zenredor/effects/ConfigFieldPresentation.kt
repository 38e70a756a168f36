/*
 * One pairing config field: value, validation pattern, error flag and field type.
 */
package app.zenredor.effects

data class ConfigFieldPresentation(
    val id: String,
    val value: String,
    val label: String,
    val isErrorVisible: Boolean,
    val validation: String,
    val errorMessage: String,
    val placeHolder: String?,
    val type: BraveLinState
)
