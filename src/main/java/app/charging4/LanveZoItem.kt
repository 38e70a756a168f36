/*
 * Menu row carrying a status text; isVisible simply returns visible.
 */
package app.charging4

data class LanveZoItem(
    override val title: String,
    val visible: Boolean,
    val status: String,
) : ChargerItem {
    override val isVisible: Boolean get() = visible
}
