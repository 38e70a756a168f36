/*
 * A charger list item with a title, visible unless told otherwise.
 */
package app.charging4

data class WelviVia(
    override val title: String,
    override val isVisible: Boolean = true,
) : ChargerItem
