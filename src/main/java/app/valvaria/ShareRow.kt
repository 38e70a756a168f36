/*
 * Holds a share option's title and whether it is enabled.
 */
package app.valvaria

internal data class ShareRow(
    val title: String,
    val isEnabled: Boolean,
)
