/*
 * Describes one tab: its text, selection state, click callback and optional test tags.
 */
package app.textfield

data class Tab(
    val text: String,
    val selected: Boolean,
    val onClick: () -> Unit,
    val textTestTag: String? = null,
    val tabTestTag: String? = null
)
