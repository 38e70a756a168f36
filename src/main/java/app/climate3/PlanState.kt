/*
 * Holds a title, text and a disabled flag, which starts as true.
 */
package app.climate3

data class PlanState(
    val title: String = "",
    val text: String = "",
    val isDisabled: Boolean = true
)
