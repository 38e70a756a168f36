/*
 * Holds one power label, optional type and price texts, and the plug items listed under it.
 */
package app.poi

data class PowerGroup(
    val power: String,
    val type: String?,
    val price: String?,
    val connectors: List<PlugItem>,
)
