/*
 * Timer card text: the short formatted time and its summary line.
 */
package app.charging.ui2

data class TimerCardData(
    val time: String,
    val frequency: String
)
