/*
 * Same shape: a titled charger item, shown by default.
 */
package app.charging4

data class ZenreDor(
    override val title: String,
    override val isVisible: Boolean = true,
) : ChargerItem
