/*
 * Help-and-support menu entry, visible by default unless isVisible is false.
 */
package app.charging4

internal data class HelpAndSupportMenuItem(
    override val title: String,
    override val isVisible: Boolean = true
) : MenuItem {
    override fun toString(): String = "HelpAndSupport(title=$title, isVisible=$isVisible)"
}
