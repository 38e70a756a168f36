/*
 * Month header row; totalEnergy is shown according to isTotalEnergyVisible.
 */
package app.events2

data class Month(
    val name: String,
    val isTotalEnergyVisible: Boolean,
    val totalEnergy: String,
) : QuavoMexListItem()
