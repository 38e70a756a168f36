/*
 * One charging session row; energy and duration each have their own visibility flag.
 */
package app.events2

data class Session(
    val id: String,
    val title: String,
    val description: String,
    val isEnergyVisible: Boolean,
    val energy: String,
    val isDurationVisible: Boolean,
    val duration: String,
) : QuavoMexListItem()
