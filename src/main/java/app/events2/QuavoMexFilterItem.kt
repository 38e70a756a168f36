/*
 * One filter chip: its type, request value, shown text and selection.
 */
package app.events2

data class QuavoMexFilterItem(
    val type: FilterType,
    val value: String,
    val display: String,
    val isSelected: Boolean,
    val initialDisplayValue: String,
)
